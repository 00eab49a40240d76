/*
 * Wraps a Java byte as a VDL 8-bit integer of its own named type. Each instance carries VDL_TYPE,
 * which is derived by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlInt8;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedInt8")
public class NamedInt8 extends VdlInt8 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedInt8.class);

    public NamedInt8(byte value) {
        super(VDL_TYPE, value);
    }

    public NamedInt8() {
        super(VDL_TYPE);
    }
}
