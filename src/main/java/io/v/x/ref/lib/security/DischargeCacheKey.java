/*
 * Wraps a Java string as a VDL string of its own named type. Both constructors pass VDL_TYPE,
 * which is derived once by reflection from this class.
 */
package io.v.x.ref.lib.security;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlString;
import io.v.v23.vdl.VdlType;

/**
 * DischargeCacheKey is the key of a cached discharge.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/security.dischargeCacheKey")
class DischargeCacheKey extends VdlString {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(DischargeCacheKey.class);

    public DischargeCacheKey(String value) {
        super(VDL_TYPE, value);
    }

    public DischargeCacheKey() {
        super(VDL_TYPE);
    }
}
