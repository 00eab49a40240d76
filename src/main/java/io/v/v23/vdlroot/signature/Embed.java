/*
 * A VDL struct that records an embedded interface as a name, a package path and a doc string, with
 * equality, hashing and a text form over those three strings. All instances share the VDL_TYPE
 * derived by reflection from this class, and the field annotations give each field's VDL name and
 * position. No method here changes a field after construction.
 */
package io.v.v23.vdlroot.signature;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

/**
 * Embed describes the signature of an embedded interface.
 */
@GeneratedFromVdl(name = "v.io/v23/vdlroot/signature.Embed")
public class Embed extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Name", index = 0)
    private String name;

    @GeneratedFromVdl(name = "PkgPath", index = 1)
    private String pkgPath;

    @GeneratedFromVdl(name = "Doc", index = 2)
    private String doc;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Embed.class);

    public Embed() {
        super(VDL_TYPE);
        this.name = "";
        this.pkgPath = "";
        // A default Embed holds three empty strings, not nulls.
        this.doc = "";
    }

    public Embed(String name, String pkgPath, String doc) {
        super(VDL_TYPE);
        this.name = name;
        this.pkgPath = pkgPath;
        // This constructor stores its arguments as given, null included, which is the case the
        // null checks in equals and hashCode handle.
        this.doc = doc;
    }

    public String getName() {
        return this.name;
    }

    public String getPkgPath() {
        return this.pkgPath;
    }

    public String getDoc() {
        return this.doc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals an Embed.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Embed other = (Embed) obj;
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!this.name.equals(other.name)) {
            return false;
        }
        if (this.pkgPath == null) {
            if (other.pkgPath != null) {
                return false;
            }
        } else if (!this.pkgPath.equals(other.pkgPath)) {
            return false;
        }
        if (this.doc == null) {
            if (other.doc != null) {
                return false;
            }
        } else if (!this.doc.equals(other.doc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // An empty string hashes to 0, so three empty fields give 1, then 31, 961 and 29791.
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.pkgPath == null ? 0 : this.pkgPath.hashCode());
        result = prime * result + (this.doc == null ? 0 : this.doc.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        String result = "{";
        result += "name:" + this.name;
        result += ", ";
        result += "pkgPath:" + this.pkgPath;
        result += ", ";
        result += "doc:" + this.doc;
        result += "}";
        return result;
    }
}
