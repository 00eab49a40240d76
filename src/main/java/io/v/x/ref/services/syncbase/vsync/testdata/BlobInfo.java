/*
 * Carries one info string as a VDL struct with its VDL type read by reflection from this class.
 * The no-arg constructor sets info to the empty string, the other stores what it is given, null
 * included. equals, hashCode and toString work on that single field and each handles null.
 */
package io.v.x.ref.services.syncbase.vsync.testdata;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/services/syncbase/vsync/testdata.BlobInfo")
public class BlobInfo extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Info", index = 0)
    private String info;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(BlobInfo.class);

    public BlobInfo() {
        super(VDL_TYPE);
        this.info = "";
    }

    public BlobInfo(String info) {
        super(VDL_TYPE);
        this.info = info;
    }

    public String getInfo() {
        return this.info;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // The exact-class check above makes this cast safe to perform; subclasses never compare
        // equal.
        BlobInfo other = (BlobInfo) obj;
        if (this.info == null) {
            if (other.info != null) {
                return false;
            }
        } else if (!this.info.equals(other.info)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // An empty or null info both give 31*1+0 = 31.
        result = prime * result + (this.info == null ? 0 : this.info.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        // Concatenation prints a null info as "null", giving "{info:null}".
        result += "info:" + this.info;
        result += "}";
        return result;
    }
}
