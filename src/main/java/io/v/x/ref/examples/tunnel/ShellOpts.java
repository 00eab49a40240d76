/*
 * A VDL struct with one boolean field, UsePty, which is false by default; equals, hashCode and
 * toString all go by that field alone.
 */
package io.v.x.ref.examples.tunnel;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/examples/tunnel.ShellOpts")
public class ShellOpts extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "UsePty", index = 0)
    private boolean usePty;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(ShellOpts.class);

    public ShellOpts() {
        super(VDL_TYPE);
        this.usePty = false;
    }

    public ShellOpts(boolean usePty) {
        super(VDL_TYPE);
        this.usePty = usePty;
    }

    public boolean getUsePty() {
        return this.usePty;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing classes exactly means an instance of any subclass never equals a plain
        // ShellOpts, even with the same usePty.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ShellOpts other = (ShellOpts) obj;
        if (this.usePty != other.usePty) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // For example, true gives 31*1 + Boolean.hashCode(true) = 31 + 1231 = 1262, and false
        // gives 31 + 1237 = 1268.
        result = prime * result + Boolean.hashCode(this.usePty);
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        // For example, usePty true prints as "{usePty:true}".
        result += "usePty:" + this.usePty;
        result += "}";
        return result;
    }
}
