/*
 * Wraps a Java byte as a VDL byte of its own named type. Each constructor passes VDL_TYPE, which
 * is derived by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlByte;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedByte")
public class NamedByte extends VdlByte {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedByte.class);

    public NamedByte(byte value) {
        super(VDL_TYPE, value);
    }

    public NamedByte() {
        super(VDL_TYPE);
    }
}
