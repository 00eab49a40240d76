/*
 * A VDL map from string keys to unsigned 64-bit values, tagged with its own reflected VDL type;
 * one constructor hands an existing map to VdlMap and the other passes none.
 */
package io.v.x.ref.services.syncbase.server.interfaces;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlMap;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUint64;

import java.util.Map;

/**
 * GenVector is the generation vector of a Syncbase: a generation number by device.
 */
@GeneratedFromVdl(name = "v.io/x/ref/services/syncbase/server/interfaces.GenVector")
public class GenVector extends VdlMap<String, VdlUint64> {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(GenVector.class);

    public GenVector(Map<String, VdlUint64> value) {
        super(VDL_TYPE, value);
    }

    public GenVector() {
        super(VDL_TYPE);
    }
}
