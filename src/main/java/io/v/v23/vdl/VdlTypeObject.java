/*
 * Wraps a VDL type as a VDL value. Its own type is the one derived for VdlTypeObject, while the
 * held type is derived from a reflected Java type, or from VdlAny by default.
 */
package io.v.v23.vdl;

import java.lang.reflect.Type;

/**
 * A value that is a VDL type.
 */
public class VdlTypeObject extends VdlValue {
    private static final long serialVersionUID = 1L;

    private final VdlType typeObject;

    public VdlTypeObject(Type type) {
        super(Types.getVdlTypeFromReflect(VdlTypeObject.class));
        this.typeObject = Types.getVdlTypeFromReflect(type);
    }

    /**
     * The type any.
     */
    public VdlTypeObject() {
        this(VdlAny.class);
    }

    public VdlType getTypeObject() {
        return typeObject;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the held type is compared, which matches hashCode and toString.
        return obj instanceof VdlTypeObject && typeObject.equals(((VdlTypeObject) obj).typeObject);
    }

    @Override
    public int hashCode() {
        return typeObject.hashCode();
    }

    @Override
    public String toString() {
        return typeObject.toString();
    }
}
