/*
 * Holds a fixed-length VDL array in a Java array that is stored as passed, not copied. Equality
 * needs the same concrete class and deep element equality, with a matching deep hash.
 */
package io.v.v23.vdl;

import java.util.Arrays;

/**
 * The base of the generated VDL arrays, of a fixed length.
 */
public abstract class VdlArray<T> extends VdlValue {
    private static final long serialVersionUID = 1L;

    private final T[] elems;

    protected VdlArray(VdlType type, T[] elems) {
        super(type);
        this.elems = elems;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless index is from 0 to length() minus 1.
     */
    public T get(int index) {
        return elems[index];
    }

    public int length() {
        return elems.length;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass()
                && Arrays.deepEquals(elems, ((VdlArray<?>) obj).elems);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(elems);
    }
}
