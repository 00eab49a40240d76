/*
 * A VDL map from tag name to a list of blessing patterns; both constructors pass VdlMap the
 * class's VDL type, derived once by reflection.
 */
package io.v.v23.security.access;

import io.v.v23.security.BlessingPattern;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlMap;
import io.v.v23.vdl.VdlType;

import java.util.List;
import java.util.Map;

/**
 * Permissions maps a tag name to the blessing patterns that it admits.
 */
@GeneratedFromVdl(name = "v.io/v23/security/access.Permissions")
public class Permissions extends VdlMap<String, List<BlessingPattern>> {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(Permissions.class);

    /**
     * The given map goes to VdlMap together with the type; the no-argument form passes only the
     * type.
     */
    public Permissions(Map<String, List<BlessingPattern>> value) {
        super(VDL_TYPE, value);
    }

    public Permissions() {
        super(VDL_TYPE);
    }
}
