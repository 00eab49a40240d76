/*
 * Pairs a discharge with the time it was cached, as a two-field VDL struct whose fields the
 * runtime finds through their annotations and the reflected type object. Constructors and
 * accessors only store and return references, and equals, hashCode and toString cover both fields
 * in index order.
 */
package io.v.x.ref.lib.security;

import io.v.v23.security.Discharge;
import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

import org.joda.time.DateTime;

/**
 * A discharge together with the time it was cached.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/security.CachedDischarge")
public class CachedDischarge extends AbstractVdlStruct {

    private static final long serialVersionUID = 1L;
    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(CachedDischarge.class);

    @GeneratedFromVdl(name = "Discharge", index = 0)
    private Discharge discharge;
    @GeneratedFromVdl(name = "CacheTime", index = 1)
    private DateTime cacheTime;

    /**
     * Leaves both fields null, so both getters return null until the setters or the other
     * constructor supply values.
     */
    public CachedDischarge() {
        super(VDL_TYPE);
        this.discharge = null;
        this.cacheTime = null;
    }

    /**
     * Keeps the given references without copying or null checks.
     */
    public CachedDischarge(Discharge discharge, DateTime cacheTime) {
        super(VDL_TYPE);
        this.discharge = discharge;
        this.cacheTime = cacheTime;
    }

    public Discharge getDischarge() {
        return this.discharge;
    }

    public void setDischarge(Discharge discharge) {
        this.discharge = discharge;
    }

    public DateTime getCacheTime() {
        return this.cacheTime;
    }

    public void setCacheTime(DateTime cacheTime) {
        this.cacheTime = cacheTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CachedDischarge that = (CachedDischarge) other;
        if (this.discharge == null) {
            if (that.discharge != null) {
                return false;
            }
        } else if (!this.discharge.equals(that.discharge)) {
            return false;
        }
        // Joda-Time DateTime equality compares both the instant and the chronology, so the same
        // moment held in two different time zones makes two otherwise equal structs unequal.
        if (this.cacheTime == null) {
            if (that.cacheTime != null) {
                return false;
            }
        } else if (!this.cacheTime.equals(that.cacheTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the same scheme as the other structs: a null field adds 0, so with both fields
        // null the result is 31 times 31, 961.
        int result = 1;
        int prime = 31;
        result = prime * result + ((discharge == null) ? 0 : discharge.hashCode());
        result = prime * result + ((cacheTime == null) ? 0 : cacheTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Output has the form {discharge:..., cacheTime:...}, each part printed through the
        // field's own toString or as null.
        String result = "{";
        result += "discharge" + ":" + discharge + ", ";
        result += "cacheTime" + ":" + cacheTime;
        return result + "}";
    }
}
