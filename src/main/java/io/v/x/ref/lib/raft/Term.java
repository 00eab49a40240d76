package io.v.x.ref.lib.raft;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUint64;

/**
 * Term is used to index the leadership term that certain commands occurred.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/raft.Term")
public class Term extends VdlUint64 {

    private static final long serialVersionUID = 1L;
    /**
     * The VDL type is derived from this class once, and both constructors tag every Term with it.
     */
    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(Term.class);

    public Term(long term) {
        super(VDL_TYPE, term);
    }

    public Term() {
        super(VDL_TYPE);
    }
}
