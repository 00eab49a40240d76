/*
 * Holds a single handle string as a VDL struct describing a service instance, with its VDL type
 * read by reflection from the class. The no-arg constructor sets the handle to the empty string
 * and the other stores what it is given, null included. equals, hashCode and toString each work on
 * that one field and handle null.
 */
package io.v.x.ref.services.allocator;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

/**
 * Instance describes a service instance.
 */
@GeneratedFromVdl(name = "v.io/x/ref/services/allocator.Instance")
public class Instance extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Handle", index = 0)
    private String handle;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Instance.class);

    public Instance() {
        super(VDL_TYPE);
        this.handle = "";
    }

    public Instance(String handle) {
        super(VDL_TYPE);
        this.handle = handle;
    }

    public String getHandle() {
        return this.handle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals an Instance.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Instance other = (Instance) obj;
        if (this.handle == null) {
            if (other.handle != null) {
                return false;
            }
        } else if (!this.handle.equals(other.handle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // For handle "" this gives 31*1+0 = 31, the same as for a null handle, since "".hashCode()
        // is 0.
        result = prime * result + (this.handle == null ? 0 : this.handle.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        // A handle "abc" prints as "{handle:abc}".
        result += "handle:" + this.handle;
        result += "}";
        return result;
    }
}
