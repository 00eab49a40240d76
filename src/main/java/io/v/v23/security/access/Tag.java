/*
 * A VDL string type for access tag names; both constructors pass VdlString the class's VDL type,
 * derived once by reflection.
 */
package io.v.v23.security.access;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlString;
import io.v.v23.vdl.VdlType;

/**
 * Tag names the kind of access that a method needs.
 */
@GeneratedFromVdl(name = "v.io/v23/security/access.Tag")
public class Tag extends VdlString {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(Tag.class);

    public Tag(String value) {
        super(VDL_TYPE, value);
    }

    public Tag() {
        super(VDL_TYPE);
    }
}
