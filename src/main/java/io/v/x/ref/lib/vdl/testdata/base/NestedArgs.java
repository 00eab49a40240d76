/*
 * Wraps one Args value as a VDL struct whose type descriptor is read by reflection from this
 * class, with value-based equality, hashing and a brace-delimited string form. The no-arg
 * constructor fills args with a fresh Args, while the other stores whatever it is given, null
 * included, and equals, hashCode and toString all handle a null args.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NestedArgs")
public class NestedArgs extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Args", index = 0)
    private Args args;

    /**
     * Static initialization runs before any constructor, so both constructors can pass this
     * descriptor to super.
     */
    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(NestedArgs.class);

    public NestedArgs() {
        super(VDL_TYPE);
        this.args = new Args();
    }

    public NestedArgs(Args args) {
        super(VDL_TYPE);
        this.args = args;
    }

    public Args getArgs() {
        return this.args;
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
        // The getClass check above makes this cast safe to perform and means a subclass never
        // equals a NestedArgs.
        NestedArgs other = (NestedArgs) obj;
        if (this.args == null) {
            if (other.args != null) {
                return false;
            }
        } else if (!this.args.equals(other.args)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // With args null the result is 31*1+0 = 31, the same as for an Args whose hashCode is 0.
        result = prime * result + (this.args == null ? 0 : this.args.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        // Concatenation prints a null args as "null", giving "{args:null}".
        result += "args:" + this.args;
        result += "}";
        return result;
    }
}
