/*
 * A VDL struct holding one string ID, compared, hashed and printed by that ID alone; its VDL type
 * is derived once from the class.
 */
package io.v.v23.security;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

/**
 * Discharge holds the ID of a discharge for a third-party caveat.
 */
@GeneratedFromVdl(name = "v.io/v23/security.Discharge")
public class Discharge extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Id", index = 0)
    private String id;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Discharge.class);

    public Discharge() {
        super(VDL_TYPE);
        // The default ID is the empty string rather than null.
        this.id = "";
    }

    public Discharge(String id) {
        super(VDL_TYPE);
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Discharge other = (Discharge) obj;
        // Two null IDs are equal; a null ID never equals a set one.
        if (this.id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!this.id.equals(other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // A null ID hashes to 31; otherwise the result is 31 plus the string's hash.
        result = prime * result + (this.id == null ? 0 : this.id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // ID abc prints as {id:abc}.
        String result = "{";
        result += "id:" + this.id;
        result += "}";
        return result;
    }
}
