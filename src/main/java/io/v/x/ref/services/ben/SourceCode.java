/*
 * Wraps a single string as the VDL type SourceCode, looked up by reflection on the class; the
 * no-argument constructor leaves the value to the superclass default.
 */
package io.v.x.ref.services.ben;

import io.v.v23.vdl.GeneratedFromVdl;

@GeneratedFromVdl(name = "v.io/x/ref/services/ben.SourceCode")
public class SourceCode extends io.v.v23.vdl.VdlString {

    private static final long serialVersionUID = 1L;

    public static final io.v.v23.vdl.VdlType VDL_TYPE =
        io.v.v23.vdl.Types.getVdlTypeFromReflect(SourceCode.class);

    public SourceCode(java.lang.String value) {
        super(VDL_TYPE, value);
    }

    public SourceCode() {
        super(VDL_TYPE);
    }
}
