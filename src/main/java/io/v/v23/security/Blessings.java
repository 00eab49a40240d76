/*
 * A VDL struct with one field, the list of names, compared, hashed and printed by that list alone.
 */
package io.v.v23.security;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Blessings holds the blessing names of a principal.
 */
@GeneratedFromVdl(name = "v.io/v23/security.Blessings")
public class Blessings extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Names", index = 0)
    private List<String> names;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Blessings.class);

    public Blessings() {
        super(VDL_TYPE);
        // The no-argument form starts with an empty list rather than null.
        this.names = new ArrayList<String>();
    }

    public Blessings(List<String> names) {
        super(VDL_TYPE);
        // The given list is kept itself, not copied, so later changes to it show in this struct.
        this.names = names;
    }

    public List<String> getNames() {
        return this.names;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a Blessings.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Blessings other = (Blessings) obj;
        // Two null lists are equal; a null list never equals a set one.
        if (this.names == null) {
            if (other.names != null) {
                return false;
            }
        } else if (!this.names.equals(other.names)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // Null names hash to 31; otherwise the result is 31 plus the list's hash.
        result = prime * result + (this.names == null ? 0 : this.names.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Names [a, b] print as {names:[a, b]}.
        String result = "{";
        result += "names:" + this.names;
        result += "}";
        return result;
    }
}
