package io.v.v23.vdl;

import java.util.Arrays;
import java.util.Objects;

/**
 * The base of the generated VDL unions: the index of the member that is set, and its value.
 */
public abstract class VdlUnion extends VdlValue {
    private static final long serialVersionUID = 1L;

    private final int index;
    private final Object elem;

    protected VdlUnion(VdlType type, int index, Object elem) {
        super(type);
        this.index = index;
        this.elem = elem;
    }

    public int getIndex() {
        return index;
    }

    public Object getElem() {
        return elem;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        VdlUnion other = (VdlUnion) obj;
        return index == other.index && Objects.deepEquals(elem, other.elem);
    }

    @Override
    public int hashCode() {
        return 31 * index + Arrays.deepHashCode(new Object[] {elem});
    }
}
