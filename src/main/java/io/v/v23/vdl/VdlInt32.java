/*
 * Wraps a Java int as a VDL int32. Constructors without a type take the cached int32 type, and the
 * defaults are zero.
 */
package io.v.v23.vdl;

/**
 * A VDL int32 value.
 */
public class VdlInt32 extends VdlPrimitive<Integer> {
    private static final long serialVersionUID = 1L;

    public VdlInt32(VdlType type, int value) {
        super(type, value);
    }

    public VdlInt32(VdlType type) {
        this(type, 0);
    }

    public VdlInt32(int value) {
        this(Types.getVdlTypeFromReflect(VdlInt32.class), value);
    }

    public VdlInt32() {
        this(0);
    }
}
