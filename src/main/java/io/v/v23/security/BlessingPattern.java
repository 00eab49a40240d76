/*
 * A VDL string type for blessing patterns; both constructors hand VdlString the shared type,
 * derived once from this class by reflection.
 */
package io.v.v23.security;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlString;
import io.v.v23.vdl.VdlType;

/**
 * BlessingPattern is a pattern that blessing names are matched against.
 */
@GeneratedFromVdl(name = "v.io/v23/security.BlessingPattern")
public class BlessingPattern extends VdlString {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(BlessingPattern.class);

    public BlessingPattern(String value) {
        super(VDL_TYPE, value);
    }

    public BlessingPattern() {
        super(VDL_TYPE);
    }
}
