/*
 * A generated VDL array type of int32 values whose annotation fixes the length at two. The default
 * constructor passes a two-element array of zeros, and all instances share VDL_TYPE.
 */
package io.v.x.ref.cmd.vrpc.internal;

import io.v.v23.vdl.ArrayLength;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlArray;
import io.v.v23.vdl.VdlType;

/**
 * Array2Int is an array of two int32 values.
 */
@GeneratedFromVdl(name = "v.io/x/ref/cmd/vrpc/internal.Array2Int")
@ArrayLength(2)
public class Array2Int extends VdlArray<Integer> {

    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(Array2Int.class);

    public Array2Int(Integer[] value) {
        super(VDL_TYPE, value);
    }

    public Array2Int() {
        this(new Integer[] {0, 0});
    }
}
