/*
 * Wraps a Java boolean as a VDL bool. Constructors without a type take the cached bool type, and
 * the defaults start at false.
 */
package io.v.v23.vdl;

/**
 * A VDL bool value.
 */
public class VdlBool extends VdlPrimitive<Boolean> {
    private static final long serialVersionUID = 1L;

    public VdlBool(VdlType type, boolean value) {
        super(type, value);
    }

    public VdlBool(VdlType type) {
        this(type, false);
    }

    public VdlBool(boolean value) {
        this(Types.getVdlTypeFromReflect(VdlBool.class), value);
    }

    public VdlBool() {
        this(false);
    }
}
