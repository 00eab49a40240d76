/*
 * Wraps a Java float as a VDL 32-bit float of its own named type. Both constructors pass VDL_TYPE,
 * which is derived by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlFloat32;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedFloat32")
public class NamedFloat32 extends VdlFloat32 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedFloat32.class);

    public NamedFloat32(float value) {
        super(VDL_TYPE, value);
    }

    public NamedFloat32() {
        super(VDL_TYPE);
    }
}
