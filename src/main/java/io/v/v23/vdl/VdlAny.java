package io.v.v23.vdl;

import java.util.Objects;

/**
 * A value of the VDL type any: empty, or holding a value of any type.
 */
public class VdlAny extends VdlValue {
    private static final long serialVersionUID = 1L;

    private final VdlValue elem;

    public VdlAny(VdlValue value) {
        super(Types.getVdlTypeFromReflect(VdlAny.class));
        this.elem = value;
    }

    public VdlAny() {
        this(null);
    }

    public VdlValue getElem() {
        return elem;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VdlAny && Objects.equals(elem, ((VdlAny) obj).elem);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(elem);
    }
}
