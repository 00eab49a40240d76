/*
 * Holds one enum label. Two values are equal when they share concrete class and label, while
 * hashCode and toString use the label alone. The label must be non-null for equals and hashCode.
 */
package io.v.v23.vdl;

/**
 * The base of the generated VDL enums: equal by class and label.
 */
public abstract class VdlEnum extends VdlValue {
    private static final long serialVersionUID = 1L;

    private final String name;

    protected VdlEnum(VdlType type, String name) {
        super(type);
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && name.equals(((VdlEnum) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
