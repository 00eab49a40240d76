/*
 * Wraps a value as a VDL 64-bit unsigned integer of its own named type. The constructor takes a
 * Java long, which has no unsigned form.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedUint64")
public class NamedUint64 extends VdlUint64 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedUint64.class);

    public NamedUint64(long value) {
        super(VDL_TYPE, value);
    }

    public NamedUint64() {
        super(VDL_TYPE);
    }
}
