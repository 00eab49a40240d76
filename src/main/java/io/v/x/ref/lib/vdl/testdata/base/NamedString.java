/*
 * Wraps a Java string as a VDL string of its own named type. Both constructors pass VDL_TYPE,
 * which is derived once by reflection from this class.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlString;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedString")
public class NamedString extends VdlString {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedString.class);

    public NamedString(String value) {
        super(VDL_TYPE, value);
    }

    public NamedString() {
        super(VDL_TYPE);
    }
}
