/*
 * Wraps a value as a VDL 32-bit unsigned integer of its own named type. The constructor takes a
 * Java int, which has no unsigned form.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedUint32")
public class NamedUint32 extends VdlUint32 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedUint32.class);

    public NamedUint32(int value) {
        super(VDL_TYPE, value);
    }

    public NamedUint32() {
        super(VDL_TYPE);
    }
}
