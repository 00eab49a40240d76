package io.v.x.ref.lib.raft;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUint64;

/**
 * Index is used to index the entries of the raft log.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/raft.Index")
public class Index extends VdlUint64 {

    private static final long serialVersionUID = 1L;
    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(Index.class);

    public Index(long index) {
        super(VDL_TYPE, index);
    }

    public Index() {
        super(VDL_TYPE);
    }
}
