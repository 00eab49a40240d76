/*
 * Wraps a Java short as a VDL int16. Constructors without a type take the cached int16 type, and
 * the defaults are zero.
 */
package io.v.v23.vdl;

/**
 * A VDL int16 value.
 */
public class VdlInt16 extends VdlPrimitive<Short> {
    private static final long serialVersionUID = 1L;

    public VdlInt16(VdlType type, short value) {
        super(type, value);
    }

    public VdlInt16(VdlType type) {
        this(type, (short) 0);
    }

    public VdlInt16(short value) {
        this(Types.getVdlTypeFromReflect(VdlInt16.class), value);
    }

    public VdlInt16() {
        this((short) 0);
    }
}
