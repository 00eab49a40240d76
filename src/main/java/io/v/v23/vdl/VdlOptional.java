package io.v.v23.vdl;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * A VDL optional value: either empty or holding one element.
 */
public class VdlOptional<T extends VdlValue> extends VdlValue {
    private static final long serialVersionUID = 1L;

    private final T elem;

    /**
     * An empty optional of the given type, such as {@code VdlOptional<BlobInfo>}.
     */
    public VdlOptional(Type type) {
        super(Types.getVdlTypeFromReflect(type));
        this.elem = null;
    }

    public VdlOptional(T elem) {
        super(VdlType.of(Kind.OPTIONAL, elem.vdlType()));
        this.elem = elem;
    }

    public T getElem() {
        return elem;
    }

    public boolean isNull() {
        return elem == null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VdlOptional && Objects.equals(elem, ((VdlOptional<?>) obj).elem);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(elem);
    }
}
