/*
 * Wraps a Java string as a VDL string value; every constructor chains down to the two-argument one
 * that takes a type.
 */
package io.v.v23.vdl;

/**
 * A VDL string value.
 */
public class VdlString extends VdlPrimitive<String> {
    private static final long serialVersionUID = 1L;

    public VdlString(VdlType type, String value) {
        super(type, value);
    }

    public VdlString(VdlType type) {
        this(type, "");
    }

    public VdlString(String value) {
        // Takes VdlString's own reflected type, so a subclass with its own VDL type must call a
        // constructor that takes one.
        this(Types.getVdlTypeFromReflect(VdlString.class), value);
    }

    public VdlString() {
        this("");
    }
}
