/*
 * Holds a Java int as a VDL uint32 value. Constructors without a type derive it from VdlUint32,
 * and those without a value use zero.
 */
package io.v.v23.vdl;

/**
 * A VDL uint32 value.
 */
public class VdlUint32 extends VdlPrimitive<Integer> {
    private static final long serialVersionUID = 1L;

    public VdlUint32(VdlType type, int value) {
        super(type, value);
    }

    public VdlUint32(VdlType type) {
        this(type, 0);
    }

    public VdlUint32(int value) {
        this(Types.getVdlTypeFromReflect(VdlUint32.class), value);
    }

    public VdlUint32() {
        this(0);
    }
}
