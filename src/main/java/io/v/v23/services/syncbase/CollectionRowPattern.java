/*
 * Value type holding three strings: a collection blessing, a collection name and a row key. It is
 * bound to the VDL type system through VDL_TYPE, which is derived by reflection from this class,
 * with each field's annotation giving its wire name and position. equals, hashCode and toString
 * cover all three fields and accept null in any of them.
 */
package io.v.v23.services.syncbase;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

/**
 * CollectionRowPattern defines how rows in a given collection should
 * be accessed.
 */
@GeneratedFromVdl(name = "v.io/v23/services/syncbase.CollectionRowPattern")
public class CollectionRowPattern extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "CollectionBlessing", index = 0)
    private String collectionBlessing;

    @GeneratedFromVdl(name = "CollectionName", index = 1)
    private String collectionName;

    @GeneratedFromVdl(name = "RowKey", index = 2)
    private String rowKey;

    /**
     * Computed once from the annotated fields; both constructors hand it to the superclass so
     * every instance carries the same type description.
     */
    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(CollectionRowPattern.class);

    /**
     * Fields start as empty strings, not null, so a default instance equals another default
     * instance.
     */
    public CollectionRowPattern() {
        super(VDL_TYPE);
        this.collectionBlessing = "";
        this.collectionName = "";
        this.rowKey = "";
    }

    /**
     * Values are stored as given, including null, which the null checks in equals and hashCode
     * allow for.
     */
    public CollectionRowPattern(String collectionBlessing, String collectionName, String rowKey) {
        super(VDL_TYPE);
        this.collectionBlessing = collectionBlessing;
        this.collectionName = collectionName;
        this.rowKey = rowKey;
    }

    public String getCollectionBlessing() {
        return this.collectionBlessing;
    }

    public void setCollectionBlessing(String collectionBlessing) {
        this.collectionBlessing = collectionBlessing;
    }

    public String getCollectionName() {
        return this.collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getRowKey() {
        return this.rowKey;
    }

    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class even when all three fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CollectionRowPattern other = (CollectionRowPattern) obj;
        // Null-safe field comparison: two nulls match, and null never matches a non-null value.
        // The same pattern repeats for each field.
        if (this.collectionBlessing == null) {
            if (other.collectionBlessing != null) {
                return false;
            }
        } else if (!this.collectionBlessing.equals(other.collectionBlessing)) {
            return false;
        }
        if (this.collectionName == null) {
            if (other.collectionName != null) {
                return false;
            }
        } else if (!this.collectionName.equals(other.collectionName)) {
            return false;
        }
        if (this.rowKey == null) {
            if (other.rowKey != null) {
                return false;
            }
        } else if (!this.rowKey.equals(other.rowKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Order-sensitive hash; for example, with all three fields empty (hash 0), the result is
        // 31 → 961 → 29791.
        int result = 1;
        final int prime = 31;
        result = prime * result + (this.collectionBlessing == null ? 0 : this.collectionBlessing.hashCode());
        result = prime * result + (this.collectionName == null ? 0 : this.collectionName.hashCode());
        result = prime * result + (this.rowKey == null ? 0 : this.rowKey.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds "{collectionBlessing:…, collectionName:…, rowKey:…}", and a null field prints as
        // the text null.
        String result = "{";
        result += "collectionBlessing:" + this.collectionBlessing;
        result += ", ";
        result += "collectionName:" + this.collectionName;
        result += ", ";
        result += "rowKey:" + this.rowKey;
        result += "}";
        return result;
    }
}
