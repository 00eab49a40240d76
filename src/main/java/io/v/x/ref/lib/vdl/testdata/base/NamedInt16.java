/*
 * Wraps a Java short as a VDL 16-bit integer of its own named type. Each instance carries
 * VDL_TYPE, which is derived by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlInt16;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedInt16")
public class NamedInt16 extends VdlInt16 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedInt16.class);

    public NamedInt16(short value) {
        super(VDL_TYPE, value);
    }

    public NamedInt16() {
        super(VDL_TYPE);
    }
}
