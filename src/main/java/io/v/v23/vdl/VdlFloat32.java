/*
 * Wraps a Java float as a VDL float32. Constructors without a type take the cached float32 type,
 * and the defaults are zero.
 */
package io.v.v23.vdl;

/**
 * A VDL float32 value.
 */
public class VdlFloat32 extends VdlPrimitive<Float> {
    private static final long serialVersionUID = 1L;

    public VdlFloat32(VdlType type, float value) {
        super(type, value);
    }

    public VdlFloat32(VdlType type) {
        this(type, 0f);
    }

    public VdlFloat32(float value) {
        this(Types.getVdlTypeFromReflect(VdlFloat32.class), value);
    }

    public VdlFloat32() {
        this(0f);
    }
}
