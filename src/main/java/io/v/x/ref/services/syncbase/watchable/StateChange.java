package io.v.x.ref.services.syncbase.watchable;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlEnum;
import io.v.v23.vdl.VdlType;

/**
 * StateChange conveys a change in the state of the Syncbase store.
 * 
 * PauseSync indicates syncing must be paused.
 * ResumeSync indicates syncing can now be resumed.
 */
@GeneratedFromVdl(name = "v.io/x/ref/services/syncbase/watchable.StateChange")
public class StateChange extends VdlEnum {

    @SuppressWarnings("hiding")
    @GeneratedFromVdl(name = "PauseSync", index = 0)
    public static final StateChange PauseSync;

    @SuppressWarnings("hiding")
    @GeneratedFromVdl(name = "ResumeSync", index = 1)
    public static final StateChange ResumeSync;
    /**
     * Static initializers run in text order, so VDL_TYPE is set before the static block below
     * calls the constructor. Moving the block above this line would pass null to super.
     */
    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(StateChange.class);
    static {
        PauseSync = new StateChange("PauseSync");
        ResumeSync = new StateChange("ResumeSync");
    }

    private StateChange(String name) {
        super(VDL_TYPE, name);
    }

    /**
     * Names match exactly and are case-sensitive. Any other name, including null, throws
     * IllegalArgumentException.
     */
    public static StateChange valueOf(String name) {
        if ("PauseSync".equals(name)) {
            return PauseSync;
        }
        if ("ResumeSync".equals(name)) {
            return ResumeSync;
        }
        throw new IllegalArgumentException();
    }
}
