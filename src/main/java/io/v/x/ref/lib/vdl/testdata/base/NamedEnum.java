/*
 * Defines a VDL enum with exactly three shared instances, A, B and C. The private constructor
 * stops any others from being made, and valueOf maps a label back to its instance.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlEnum;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedEnum")
public class NamedEnum extends VdlEnum {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "A", index = 0)
    public static final NamedEnum A;

    @GeneratedFromVdl(name = "B", index = 1)
    public static final NamedEnum B;

    @GeneratedFromVdl(name = "C", index = 2)
    public static final NamedEnum C;

    /**
     * This is declared before the static block, so it is already set when A, B and C are built;
     * moving it below the block would pass null to each constructor.
     */
    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedEnum.class);

    static {
        A = new NamedEnum("A");
        B = new NamedEnum("B");
        C = new NamedEnum("C");
    }

    private NamedEnum(String name) {
        super(VDL_TYPE, name);
    }

    public static NamedEnum valueOf(String name) {
        if ("A".equals(name)) {
            return A;
        }
        if ("B".equals(name)) {
            return B;
        }
        if ("C".equals(name)) {
            return C;
        }
        // Any other name, including null or a different case such as "a", ends here.
        throw new IllegalArgumentException();
    }
}
