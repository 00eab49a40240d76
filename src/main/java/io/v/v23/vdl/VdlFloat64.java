/*
 * Wraps a Java double as a VDL float64. Constructors without a type take the cached float64 type,
 * and the defaults are zero.
 */
package io.v.v23.vdl;

/**
 * A VDL float64 value.
 */
public class VdlFloat64 extends VdlPrimitive<Double> {
    private static final long serialVersionUID = 1L;

    public VdlFloat64(VdlType type, double value) {
        super(type, value);
    }

    public VdlFloat64(VdlType type) {
        this(type, 0.0);
    }

    public VdlFloat64(double value) {
        this(Types.getVdlTypeFromReflect(VdlFloat64.class), value);
    }

    public VdlFloat64() {
        this(0.0);
    }
}
