/*
 * Wraps a Java long as a VDL 64-bit integer of its own named type. Each instance carries VDL_TYPE,
 * which is derived by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlInt64;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedInt64")
public class NamedInt64 extends VdlInt64 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedInt64.class);

    public NamedInt64(long value) {
        super(VDL_TYPE, value);
    }

    public NamedInt64() {
        super(VDL_TYPE);
    }
}
