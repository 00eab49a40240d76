/*
 * Wraps a Java byte as a VDL int8. Since equality needs the same class, VdlInt8 of 1 never equals
 * VdlByte of 1.
 */
package io.v.v23.vdl;

/**
 * A VDL int8 value.
 */
public class VdlInt8 extends VdlPrimitive<Byte> {
    private static final long serialVersionUID = 1L;

    public VdlInt8(VdlType type, byte value) {
        super(type, value);
    }

    public VdlInt8(VdlType type) {
        this(type, (byte) 0);
    }

    public VdlInt8(byte value) {
        this(Types.getVdlTypeFromReflect(VdlInt8.class), value);
    }

    public VdlInt8() {
        this((byte) 0);
    }
}
