/*
 * Wraps a Java double as a VDL 64-bit float of its own named type. Both constructors pass
 * VDL_TYPE, which is derived by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlFloat64;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedFloat64")
public class NamedFloat64 extends VdlFloat64 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedFloat64.class);

    public NamedFloat64(double value) {
        super(VDL_TYPE, value);
    }

    public NamedFloat64() {
        super(VDL_TYPE);
    }
}
