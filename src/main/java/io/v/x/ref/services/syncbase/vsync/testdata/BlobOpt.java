/*
 * A mutable VDL struct pairing an info string with an optional BlobInfo, compared by value and
 * printable as text. VDL_TYPE comes from reflection over the annotated fields, and both
 * constructors hand it to the superclass. Getters and setters store and return the references
 * unchanged.
 */
package io.v.x.ref.services.syncbase.vsync.testdata;

import com.google.common.reflect.TypeToken;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlOptional;
import io.v.v23.vdl.VdlType;

@GeneratedFromVdl(name = "v.io/x/ref/services/syncbase/vsync/testdata.BlobOpt")
public class BlobOpt extends AbstractVdlStruct {

    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Info", index = 0)
    private String info;

    @GeneratedFromVdl(name = "Bo", index = 1)
    private VdlOptional<BlobInfo> bo;
    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(BlobOpt.class);

    public BlobOpt() {
        super(VDL_TYPE);
        this.info = "";
        // The anonymous TypeToken subclass keeps the full generic type VdlOptional<BlobInfo>,
        // which erasure would drop. The optional is then built from that type alone, with no value
        // passed.
        this.bo = new VdlOptional<BlobInfo>(new TypeToken<VdlOptional<BlobInfo>>(){}.getType());
    }

    public BlobOpt (
            String info,
            VdlOptional<BlobInfo> bo) {
        // Takes both values as given, so bo may be null; equals then matches it only with another
        // null, and hashCode counts it as 0.
        super(VDL_TYPE);
        this.info = info;
        this.bo = bo;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public VdlOptional<BlobInfo> getBo() {
        return this.bo;
    }

    public void setBo(VdlOptional<BlobInfo> bo) {
        this.bo = bo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison keeps subclass instances unequal; after it, each field matches
        // when both are null or equals holds.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BlobOpt other = (BlobOpt) obj;
        if (this.info == null) {
            if (other.info != null) {
                return false;
            }
        } else if (!this.info.equals(other.info)) {
            return false;
        }
        if (this.bo == null) {
            if (other.bo != null) {
                return false;
            }
        } else if (!this.bo.equals(other.bo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        int prime = 31;
        // With info and bo both null, result goes 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
        result = prime * result + ((this.info == null) ? 0 : this.info.hashCode());
        result = prime * result + ((this.bo == null) ? 0 : this.bo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Gives {info:..., bo:...}, using the optional's own toString for bo.
        String result = "{";
        result += "info:" + this.info;
        result += ", ";
        result += "bo:" + this.bo;
        result += "}";
        return result;
    }
}
