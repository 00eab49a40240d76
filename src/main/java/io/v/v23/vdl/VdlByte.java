/*
 * Wraps a Java byte as a VDL byte. It differs from VdlInt8, which has the same Java value type but
 * another class and kind.
 */
package io.v.v23.vdl;

/**
 * A VDL byte value.
 */
public class VdlByte extends VdlPrimitive<Byte> {
    private static final long serialVersionUID = 1L;

    public VdlByte(VdlType type, byte value) {
        super(type, value);
    }

    public VdlByte(VdlType type) {
        this(type, (byte) 0);
    }

    public VdlByte(byte value) {
        this(Types.getVdlTypeFromReflect(VdlByte.class), value);
    }

    public VdlByte() {
        this((byte) 0);
    }
}
