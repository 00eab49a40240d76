/*
 * Holds the persisted state of a blessing store as a VDL struct. It has five fields: a map from
 * blessing pattern to peer blessings, a default blessings value, two maps keyed by
 * DischargeCacheKey (one to Discharge, one to CachedDischarge), and a uint32 cache key format. The
 * VDL runtime finds the fields through their annotations and the type object built by reflection.
 * Constructors, getters and setters only move references, while equals, hashCode and toString
 * cover all five fields in index order.
 */
package io.v.x.ref.lib.security;

import io.v.v23.security.BlessingPattern;
import io.v.v23.security.Blessings;
import io.v.v23.security.Discharge;
import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUint32;

import java.util.HashMap;
import java.util.Map;

/**
 * Persisted state of a blessing store.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/security.blessingStoreState")
class BlessingStoreState extends AbstractVdlStruct {

    private static final long serialVersionUID = 1L;
    /**
     * Built once from this class by reflection, so it follows the annotated fields below; every
     * constructor hands it to the superclass so each instance reports the same VDL type.
     */
    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(BlessingStoreState.class);

    /**
     * The name and index in each annotation tie the Java field to its VDL struct field; indices 0
     * to 4 follow the declaration order.
     */
    @GeneratedFromVdl(name = "PeerBlessings", index = 0)
    private Map<BlessingPattern, Blessings> peerBlessings;
    @GeneratedFromVdl(name = "DefaultBlessings", index = 1)
    private Blessings defaultBlessings;
    @GeneratedFromVdl(name = "DischargeCache", index = 2)
    private Map<DischargeCacheKey, Discharge> dischargeCache;
    @GeneratedFromVdl(name = "Discharges", index = 3)
    private Map<DischargeCacheKey, CachedDischarge> discharges;
    @GeneratedFromVdl(name = "CacheKeyFormat", index = 4)
    private VdlUint32 cacheKeyFormat;

    /**
     * Starts with empty, mutable HashMaps and a fresh VdlUint32, so the maps can be filled in
     * place without null checks; only defaultBlessings begins as null.
     */
    public BlessingStoreState() {
        super(VDL_TYPE);
        this.peerBlessings = new HashMap<BlessingPattern, Blessings>();
        this.defaultBlessings = null;
        this.dischargeCache = new HashMap<DischargeCacheKey, Discharge>();
        this.discharges = new HashMap<DischargeCacheKey, CachedDischarge>();
        this.cacheKeyFormat = new VdlUint32();
    }

    /**
     * Stores the given references as they are, with no copying and no null checks, so later
     * changes to the passed maps show through this object and any field may end up null.
     */
    public BlessingStoreState(Map<BlessingPattern, Blessings> peerBlessings, Blessings defaultBlessings, Map<DischargeCacheKey, Discharge> dischargeCache, Map<DischargeCacheKey, CachedDischarge> discharges, VdlUint32 cacheKeyFormat) {
        super(VDL_TYPE);
        this.peerBlessings = peerBlessings;
        this.defaultBlessings = defaultBlessings;
        this.dischargeCache = dischargeCache;
        this.discharges = discharges;
        this.cacheKeyFormat = cacheKeyFormat;
    }

    /**
     * Returns the live map rather than a copy; changing its entries changes this state, and with
     * it equals and hashCode.
     */
    public Map<BlessingPattern, Blessings> getPeerBlessings() {
        return this.peerBlessings;
    }

    public void setPeerBlessings(Map<BlessingPattern, Blessings> peerBlessings) {
        this.peerBlessings = peerBlessings;
    }

    public Blessings getDefaultBlessings() {
        return this.defaultBlessings;
    }

    public void setDefaultBlessings(Blessings defaultBlessings) {
        this.defaultBlessings = defaultBlessings;
    }

    public Map<DischargeCacheKey, Discharge> getDischargeCache() {
        return this.dischargeCache;
    }

    public void setDischargeCache(Map<DischargeCacheKey, Discharge> dischargeCache) {
        this.dischargeCache = dischargeCache;
    }

    public Map<DischargeCacheKey, CachedDischarge> getDischarges() {
        return this.discharges;
    }

    public void setDischarges(Map<DischargeCacheKey, CachedDischarge> discharges) {
        this.discharges = discharges;
    }

    public VdlUint32 getCacheKeyFormat() {
        return this.cacheKeyFormat;
    }

    public void setCacheKeyFormat(VdlUint32 cacheKeyFormat) {
        this.cacheKeyFormat = cacheKeyFormat;
    }

    @Override
    public boolean equals(Object other) {
        // getClass is compared rather than using instanceof, so an instance of a subclass never
        // equals a BlessingStoreState.
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BlessingStoreState that = (BlessingStoreState) other;
        // Compares field by field in index order; a null field matches only a null field, and the
        // first mismatch returns false.
        if (this.peerBlessings == null) {
            if (that.peerBlessings != null) {
                return false;
            }
        } else if (!this.peerBlessings.equals(that.peerBlessings)) {
            return false;
        }
        if (this.defaultBlessings == null) {
            if (that.defaultBlessings != null) {
                return false;
            }
        } else if (!this.defaultBlessings.equals(that.defaultBlessings)) {
            return false;
        }
        if (this.dischargeCache == null) {
            if (that.dischargeCache != null) {
                return false;
            }
        } else if (!this.dischargeCache.equals(that.dischargeCache)) {
            return false;
        }
        if (this.discharges == null) {
            if (that.discharges != null) {
                return false;
            }
        } else if (!this.discharges.equals(that.discharges)) {
            return false;
        }
        if (this.cacheKeyFormat == null) {
            if (that.cacheKeyFormat != null) {
                return false;
            }
        } else if (!this.cacheKeyFormat.equals(that.cacheKeyFormat)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in with multiplier 31, a null field adding 0, which keeps the hash in
        // step with equals; with all five fields null the result is 1 times 31 five times,
        // 28629151.
        int result = 1;
        int prime = 31;
        result = prime * result + ((peerBlessings == null) ? 0 : peerBlessings.hashCode());
        result = prime * result + ((defaultBlessings == null) ? 0 : defaultBlessings.hashCode());
        result = prime * result + ((dischargeCache == null) ? 0 : dischargeCache.hashCode());
        result = prime * result + ((discharges == null) ? 0 : discharges.hashCode());
        result = prime * result + ((cacheKeyFormat == null) ? 0 : cacheKeyFormat.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints each field through its own toString and null as the word null, so a fresh
        // instance shows its maps as {} and defaultBlessings:null.
        String result = "{";
        result += "peerBlessings" + ":" + peerBlessings + ", ";
        result += "defaultBlessings" + ":" + defaultBlessings + ", ";
        result += "dischargeCache" + ":" + dischargeCache + ", ";
        result += "discharges" + ":" + discharges + ", ";
        result += "cacheKeyFormat" + ":" + cacheKeyFormat;
        return result + "}";
    }
}
