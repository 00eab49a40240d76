/*
 * A mutable VDL struct holding a local joiner count, two flags, a remote publisher name and a
 * pending GenVector, compared by value. Each field's annotation gives its VDL name and index.
 * VDL_TYPE is derived by reflection over this class, and both constructors pass that one shared
 * type to the superclass. Fields are stored and returned by reference through plain getters and
 * setters. equals, hashCode and toString each read all five fields in index order.
 */
package io.v.x.ref.services.syncbase.vsync;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUint32;
import io.v.x.ref.services.syncbase.server.interfaces.GenVector;

@GeneratedFromVdl(name = "v.io/x/ref/services/syncbase/vsync.SgLocalState")
public class SgLocalState extends AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    /**
     * The annotation ties this field to the VDL field of that name at position 0; the other four
     * fields follow at indexes 1 to 4.
     */
    @GeneratedFromVdl(name = "NumLocalJoiners", index = 0)
    private VdlUint32 numLocalJoiners;

    @GeneratedFromVdl(name = "Watched", index = 1)
    private boolean watched;

    @GeneratedFromVdl(name = "RemotePublisher", index = 2)
    private String remotePublisher;

    @GeneratedFromVdl(name = "SyncPending", index = 3)
    private boolean syncPending;

    @GeneratedFromVdl(name = "PendingGenVec", index = 4)
    private GenVector pendingGenVec;
    
    /**
     * Built once when the class is initialized, before any constructor runs, so super(VDL_TYPE)
     * always gets a value.
     */
    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(SgLocalState.class);

    public SgLocalState() {
        super(VDL_TYPE);
        // Every field starts non-null (a new VdlUint32, false flags, an empty string and a fresh
        // GenVector), so a default instance holds no nulls.
        this.numLocalJoiners = new VdlUint32();
        this.watched = false;
        this.remotePublisher = "";
        this.syncPending = false;
        this.pendingGenVec = new GenVector();
    }

    public SgLocalState (
            VdlUint32 numLocalJoiners,
            boolean watched,
            String remotePublisher,
            boolean syncPending,
            GenVector pendingGenVec) {
        // Stores each argument as passed, with no null checks or copies; equals, hashCode and
        // toString all accept null fields.
        super(VDL_TYPE);
        this.numLocalJoiners = numLocalJoiners;
        this.watched = watched;
        this.remotePublisher = remotePublisher;
        this.syncPending = syncPending;
        this.pendingGenVec = pendingGenVec;
    }

    public VdlUint32 getNumLocalJoiners() {
        return this.numLocalJoiners;
    }

    public void setNumLocalJoiners(VdlUint32 numLocalJoiners) {
        this.numLocalJoiners = numLocalJoiners;
    }

    public boolean getWatched() {
        return this.watched;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    public String getRemotePublisher() {
        return this.remotePublisher;
    }

    public void setRemotePublisher(String remotePublisher) {
        this.remotePublisher = remotePublisher;
    }

    public boolean getSyncPending() {
        return this.syncPending;
    }

    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }

    /**
     * Returns the held GenVector itself, not a copy, so callers share it with this object.
     */
    public GenVector getPendingGenVec() {
        return this.pendingGenVec;
    }

    public void setPendingGenVec(GenVector pendingGenVec) {
        this.pendingGenVec = pendingGenVec;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals an SgLocalState even when
        // its field values match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SgLocalState other = (SgLocalState) obj;
        // A reference field matches when both sides are null or equals holds; the two flags are
        // compared with != instead.
        if (this.numLocalJoiners == null) {
            if (other.numLocalJoiners != null) {
                return false;
            }
        } else if (!this.numLocalJoiners.equals(other.numLocalJoiners)) {
            return false;
        }
        if (this.watched != other.watched) {
            return false;
        }
        if (this.remotePublisher == null) {
            if (other.remotePublisher != null) {
                return false;
            }
        } else if (!this.remotePublisher.equals(other.remotePublisher)) {
            return false;
        }
        if (this.syncPending != other.syncPending) {
            return false;
        }
        if (this.pendingGenVec == null) {
            if (other.pendingGenVec != null) {
                return false;
            }
        } else if (!this.pendingGenVec.equals(other.pendingGenVec)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, and Boolean hashCode
        // gives 1237 for false. With all references null and both flags false, the running result
        // goes 31, 2198, 68138, 2113515 and finally 65518965.
        int result = 1;
        int prime = 31;
        result = prime * result + ((this.numLocalJoiners == null) ? 0 : this.numLocalJoiners.hashCode());
        result = prime * result + (Boolean.valueOf(this.watched).hashCode());
        result = prime * result + ((this.remotePublisher == null) ? 0 : this.remotePublisher.hashCode());
        result = prime * result + (Boolean.valueOf(this.syncPending).hashCode());
        result = prime * result + ((this.pendingGenVec == null) ? 0 : this.pendingGenVec.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Gives text such as {numLocalJoiners:..., watched:false, ...}, and a null field prints as
        // null.
        String result = "{";
        result += "numLocalJoiners:" + this.numLocalJoiners;
        result += ", ";
        result += "watched:" + this.watched;
        result += ", ";
        result += "remotePublisher:" + this.remotePublisher;
        result += ", ";
        result += "syncPending:" + this.syncPending;
        result += ", ";
        result += "pendingGenVec:" + this.pendingGenVec;
        result += "}";
        return result;
    }
}
