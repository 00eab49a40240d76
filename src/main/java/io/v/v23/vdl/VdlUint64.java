/*
 * Holds a Java long as a VDL uint64 value. Constructors without a type derive it from VdlUint64,
 * and those without a value use zero.
 */
package io.v.v23.vdl;

/**
 * A VDL uint64 value.
 */
public class VdlUint64 extends VdlPrimitive<Long> {
    private static final long serialVersionUID = 1L;

    public VdlUint64(VdlType type, long value) {
        super(type, value);
    }

    public VdlUint64(VdlType type) {
        this(type, 0L);
    }

    public VdlUint64(long value) {
        this(Types.getVdlTypeFromReflect(VdlUint64.class), value);
    }

    public VdlUint64() {
        this(0L);
    }
}
