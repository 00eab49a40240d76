/*
 * Holds a Java short as a VDL uint16 value. Constructors without a type derive it from VdlUint16,
 * and those without a value use zero.
 */
package io.v.v23.vdl;

/**
 * A VDL uint16 value.
 */
public class VdlUint16 extends VdlPrimitive<Short> {
    private static final long serialVersionUID = 1L;

    public VdlUint16(VdlType type, short value) {
        super(type, value);
    }

    public VdlUint16(VdlType type) {
        this(type, (short) 0);
    }

    public VdlUint16(short value) {
        this(Types.getVdlTypeFromReflect(VdlUint16.class), value);
    }

    public VdlUint16() {
        this((short) 0);
    }
}
