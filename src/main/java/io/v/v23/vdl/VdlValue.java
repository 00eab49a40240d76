package io.v.v23.vdl;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The base of every VDL value: it knows its VDL type.
 */
public abstract class VdlValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private final VdlType type;

    protected VdlValue(VdlType type) {
        this.type = type;
    }

    public VdlType vdlType() {
        return type;
    }

    /**
     * A VDL value comes back as it is; a boxed primitive or a string is wrapped in its value
     * class. Anything else throws {@link IllegalArgumentException}.
     */
    public static VdlValue valueOf(Object value, Type type) {
        if (value instanceof VdlValue) {
            return (VdlValue) value;
        } else if (value instanceof Boolean) {
            return new VdlBool((Boolean) value);
        } else if (value instanceof Byte) {
            return new VdlByte((Byte) value);
        } else if (value instanceof Short) {
            return new VdlInt16((Short) value);
        } else if (value instanceof Integer) {
            return new VdlInt32((Integer) value);
        } else if (value instanceof Long) {
            return new VdlInt64((Long) value);
        } else if (value instanceof Float) {
            return new VdlFloat32((Float) value);
        } else if (value instanceof Double) {
            return new VdlFloat64((Double) value);
        } else if (value instanceof String) {
            return new VdlString((String) value);
        }
        throw new IllegalArgumentException("Not a VDL value: " + value + " of type " + type);
    }
}
