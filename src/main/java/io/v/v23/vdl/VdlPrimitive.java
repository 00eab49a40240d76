/*
 * The shared base for the primitive values, holding one boxed value. Equality needs the same
 * concrete class and an equal value, but not the same VDL type. As a result VdlInt32 of 1 differs
 * from VdlInt64 of 1. The value must be non-null for equals and hashCode.
 */
package io.v.v23.vdl;

/**
 * The shared base of the primitive values: equal by class and value.
 */
public abstract class VdlPrimitive<T> extends VdlValue {
    private static final long serialVersionUID = 1L;

    private final T value;

    protected VdlPrimitive(VdlType type, T value) {
        super(type);
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass()
                && value.equals(((VdlPrimitive<?>) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
