/*
 * Wraps a value as a VDL 16-bit unsigned integer of its own named type. The constructor takes a
 * Java short, which has no unsigned form.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlUint16;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedUint16")
public class NamedUint16 extends VdlUint16 {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedUint16.class);

    public NamedUint16(short value) {
        super(VDL_TYPE, value);
    }

    public NamedUint16() {
        super(VDL_TYPE);
    }
}
