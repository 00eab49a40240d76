/*
 * A VDL string type for batch handles, the batch argument of every Collection method; both
 * constructors supply VdlString with the class's VDL type.
 */
package io.v.v23.services.syncbase;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlString;
import io.v.v23.vdl.VdlType;

/**
 * BatchHandle is a reference to a batch.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase.BatchHandle")
public class BatchHandle extends VdlString {

    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(BatchHandle.class);

    public BatchHandle(String value) {
        super(VDL_TYPE, value);
    }

    public BatchHandle() {
        super(VDL_TYPE);
    }
}
