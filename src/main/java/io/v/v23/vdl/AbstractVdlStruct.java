package io.v.v23.vdl;

/**
 * The base of the generated VDL structs.
 */
public abstract class AbstractVdlStruct extends VdlValue {
    private static final long serialVersionUID = 1L;

    protected AbstractVdlStruct(VdlType type) {
        super(type);
    }
}
