/*
 * Wraps a Java boolean as a VDL bool of its own named type, tagging every instance with VDL_TYPE,
 * which is derived by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlBool;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedBool")
public class NamedBool extends VdlBool {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedBool.class);

    public NamedBool(boolean value) {
        super(VDL_TYPE, value);
    }

    public NamedBool() {
        super(VDL_TYPE);
    }
}
