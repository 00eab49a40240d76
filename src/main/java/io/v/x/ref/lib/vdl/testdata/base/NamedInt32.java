/*
 * Wraps a Java int as a VDL 32-bit integer of its own named type. Each instance carries VDL_TYPE,
 * which is derived by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlInt32;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedInt32")
public class NamedInt32 extends VdlInt32 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedInt32.class);

    public NamedInt32(int value) {
        super(VDL_TYPE, value);
    }

    public NamedInt32() {
        super(VDL_TYPE);
    }
}
