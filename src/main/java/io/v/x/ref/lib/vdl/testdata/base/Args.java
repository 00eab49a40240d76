/*
 * Holds two int fields as a VDL struct, with equality, hashing and a brace-delimited text form,
 * each computed over both fields.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.Args")
public class Args extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "A", index = 0)
    private int a;

    @GeneratedFromVdl(name = "B", index = 1)
    private int b;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Args.class);

    /**
     * Both fields start at 0, the same as Java's default for an int.
     */
    public Args() {
        super(VDL_TYPE);
        this.a = 0;
        this.b = 0;
    }

    public Args(int a, int b) {
        super(VDL_TYPE);
        this.a = a;
        this.b = b;
    }

    public int getA() {
        return this.a;
    }

    public int getB() {
        return this.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a plain Args, even when
        // both fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Args other = (Args) obj;
        if (this.a != other.a) {
            return false;
        }
        if (this.b != other.b) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the usual multiply-by-31 scheme; for a=1, b=2: 31*(31*1+1)+2 =
        // 994. Overflow wraps silently, and equal instances always get equal hashes.
        int result = 1;
        final int prime = 31;
        result = prime * result + Integer.hashCode(this.a);
        result = prime * result + Integer.hashCode(this.b);
        return result;
    }

    @Override
    public String toString() {
        // For a=1, b=2 this builds {a:1, b:2}.
        String result = "{";
        result += "a:" + this.a;
        result += ", ";
        result += "b:" + this.b;
        result += "}";
        return result;
    }
}
