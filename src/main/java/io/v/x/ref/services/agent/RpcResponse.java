/*
 * Holds an agent RPC response as a VDL struct with three fields: a VdlUint64 id, a VException
 * error and a VdlUint32 argument count. Its VDL type is read by reflection from the annotated
 * fields, whose index values fix their order. The getters and setters hand out and store the field
 * references directly, with no copying or validation. equals, hashCode and toString each work
 * field by field and accept null in any field.
 */
package io.v.x.ref.services.agent;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

@GeneratedFromVdl(name = "v.io/x/ref/services/agent.RpcResponse")
public class RpcResponse extends AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Id", index = 0)
    private VdlUint64 id;

    @GeneratedFromVdl(name = "Err", index = 1)
    private VException err;

    @GeneratedFromVdl(name = "NumArgs", index = 2)
    private VdlUint32 numArgs;

    /**
     * Static, so it is set when the class initializes, before any constructor passes it to the
     * superclass.
     */
    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(RpcResponse.class);

    /**
     * id and numArgs start as fresh default-constructed values, and err starts null.
     */
    public RpcResponse() {
        super(VDL_TYPE);
        this.id = new VdlUint64();
        this.err = null;
        this.numArgs = new VdlUint32();
    }

    /**
     * Stores the given references as they are, so null is accepted for any field.
     */
    public RpcResponse(
                VdlUint64 id, 
                VException err, 
                VdlUint32 numArgs) {
        super(VDL_TYPE);
        this.id = id;
        this.err = err;
        this.numArgs = numArgs;
    }

    public VdlUint64 getId() {
        return this.id;
    }

    public void setId(VdlUint64 id) {
        this.id = id;
    }

    public VException getErr() {
        return this.err;
    }

    public void setErr(VException err) {
        this.err = err;
    }

    public VdlUint32 getNumArgs() {
        return this.numArgs;
    }

    public void setNumArgs(VdlUint32 numArgs) {
        this.numArgs = numArgs;
    }

    /**
     * The getClass comparison means an instance of a subclass never equals an RpcResponse. Two
     * fields match when both are null or when equals on this object's field returns true.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        RpcResponse other = (RpcResponse) obj;
        if (this.id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!this.id.equals(other.id)) {
            return false;
        }
        if (this.err == null) {
            if (other.err != null) {
                return false;
            }
        } else if (!this.err.equals(other.err)) {
            return false;
        }
        if (this.numArgs == null) {
            if (other.numArgs != null) {
                return false;
            }
        } else if (!this.numArgs.equals(other.numArgs)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declared order with multiplier 31, and a null field counts as 0. With
     * all three fields null, the result is 31*(31*(31*1+0)+0)+0 = 29791.
     */
    @Override
    public int hashCode() {
        int result = 1;
        int prime = 31;
        result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
        result = prime * result + ((this.err == null) ? 0 : this.err.hashCode());
        result = prime * result + ((this.numArgs == null) ? 0 : this.numArgs.hashCode());
        return result;
    }

    /**
     * A null field prints as "null", for example "err:null" when no error is set.
     */
    @Override
    public String toString() {
        String result = "{";
        result += "id" + ":" + this.id; 
        result += ", ";
        result += "err" + ":" + this.err; 
        result += ", ";
        result += "numArgs" + ":" + this.numArgs; 
        result += "}";
        return result;
    }

}
