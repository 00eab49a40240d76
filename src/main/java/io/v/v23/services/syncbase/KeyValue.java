/*
 * Holds one string key with its byte value as a VDL struct. All instances share one type, built
 * once by reflection over the two annotated fields. Equality, hashing and printing treat the bytes
 * by content rather than by array identity.
 */
package io.v.v23.services.syncbase;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

import java.util.Arrays;

/**
 * KeyValue is a key-value pair.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase.KeyValue")
public class KeyValue extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Key", index = 0)
    private String key;

    @GeneratedFromVdl(name = "Value", index = 1)
    private byte[] value;

    /**
     * Built from the instance fields annotated with GeneratedFromVdl, in index order, so its
     * string form is "v.io/v23/services/syncbase.KeyValue struct{Key string;Value []byte}".
     */
    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(KeyValue.class);

    /**
     * The defaults are an empty key and an empty array rather than null.
     */
    public KeyValue() {
        super(VDL_TYPE);
        this.key = "";
        this.value = new byte[0];
    }

    public KeyValue(String key, byte[] value) {
        super(VDL_TYPE);
        this.key = key;
        // The array is stored as passed, so later writes to the caller's array show through
        // getValue and change equals and hashCode.
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public byte[] getValue() {
        return this.value;
    }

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
        KeyValue other = (KeyValue) obj;
        if (this.key == null) {
            if (other.key != null) {
                return false;
            }
        } else if (!this.key.equals(other.key)) {
            return false;
        }
        // Arrays.equals compares contents, so two pairs built from separate arrays with the same
        // bytes are equal.
        if (!Arrays.equals(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        result = prime * result + (this.key == null ? 0 : this.key.hashCode());
        result = prime * result + Arrays.hashCode(this.value);
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        result += "key:" + this.key;
        result += ", ";
        // Bytes print as signed numbers, for example {key:a, value:[1, -1]}.
        result += "value:" + Arrays.toString(this.value);
        result += "}";
        return result;
    }
}
