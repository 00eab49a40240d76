/*
 * Wraps a Java long as a VDL int64. Constructors without a type take the cached int64 type, and
 * the defaults are zero.
 */
package io.v.v23.vdl;

/**
 * A VDL int64 value.
 */
public class VdlInt64 extends VdlPrimitive<Long> {
    private static final long serialVersionUID = 1L;

    public VdlInt64(VdlType type, long value) {
        super(type, value);
    }

    public VdlInt64(VdlType type) {
        this(type, 0L);
    }

    public VdlInt64(long value) {
        this(Types.getVdlTypeFromReflect(VdlInt64.class), value);
    }

    public VdlInt64() {
        this(0L);
    }
}
