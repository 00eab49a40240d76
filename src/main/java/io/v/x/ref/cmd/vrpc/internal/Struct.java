/*
 * A generated VDL struct holding two int fields, X and Y, with equality, hashing and a text form
 * over both.
 */
package io.v.x.ref.cmd.vrpc.internal;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/cmd/vrpc/internal.Struct")
public class Struct extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "X", index = 0)
    private int x;

    @GeneratedFromVdl(name = "Y", index = 1)
    private int y;

    /**
     * Derived once from the class and shared by both constructors.
     */
    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Struct.class);

    public Struct() {
        super(VDL_TYPE);
        this.x = 0;
        this.y = 0;
    }

    /**
     * Any pair of ints is accepted, and no range is checked.
     */
    public Struct(int x, int y) {
        super(VDL_TYPE);
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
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
            // An exact class match is required, so a subclass instance never equals a Struct.
            return false;
        }
        Struct other = (Struct) obj;
        if (this.x != other.x) {
            return false;
        }
        if (this.y != other.y) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // Integer.hashCode(v) is v itself, so x = 1 and y = 2 give 31 * (31 * 1 + 1) + 2 = 994.
        result = prime * result + Integer.hashCode(this.x);
        result = prime * result + Integer.hashCode(this.y);
        return result;
    }

    @Override
    public String toString() {
        // The output looks like {x:1, y:2}.
        String result = "{";
        result += "x:" + this.x;
        result += ", ";
        result += "y:" + this.y;
        result += "}";
        return result;
    }
}
