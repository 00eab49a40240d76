/*
 * A VDL struct describing an interface by name, package path and doc, plus its embedded interfaces
 * as Embed values and its methods as Method values. All instances share the VDL_TYPE derived by
 * reflection from this class, and the annotations give each field's VDL name and position.
 * Equality, hashing and the text form walk all five fields. Through the lists they reach each
 * Embed and Method, whose own equals and hashCode decide list equality.
 */
package io.v.v23.vdlroot.signature;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface describes the signature of an interface.
 */
@GeneratedFromVdl(name = "v.io/v23/vdlroot/signature.Interface")
public class Interface extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Name", index = 0)
    private String name;

    @GeneratedFromVdl(name = "PkgPath", index = 1)
    private String pkgPath;

    @GeneratedFromVdl(name = "Doc", index = 2)
    private String doc;

    @GeneratedFromVdl(name = "Embeds", index = 3)
    private List<Embed> embeds;

    @GeneratedFromVdl(name = "Methods", index = 4)
    private List<Method> methods;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Interface.class);

    public Interface() {
        super(VDL_TYPE);
        this.name = "";
        this.pkgPath = "";
        this.doc = "";
        this.embeds = new ArrayList<Embed>();
        // The default gives fresh, empty, mutable lists, so a default instance can be filled
        // through the getters.
        this.methods = new ArrayList<Method>();
    }

    public Interface(String name, String pkgPath, String doc, List<Embed> embeds, List<Method> methods) {
        super(VDL_TYPE);
        this.name = name;
        this.pkgPath = pkgPath;
        this.doc = doc;
        this.embeds = embeds;
        // The lists are stored as passed, not copied, so the caller still shares them.
        this.methods = methods;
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

    /**
     * The stored list itself is returned. Changing it changes this Interface's equals result and
     * its hash, which matters if the Interface is a key in a hash-based collection.
     */
    public List<Embed> getEmbeds() {
        return this.embeds;
    }

    public List<Method> getMethods() {
        return this.methods;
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
        Interface other = (Interface) obj;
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
        if (this.embeds == null) {
            if (other.embeds != null) {
                return false;
            }
        } else if (!this.embeds.equals(other.embeds)) {
            // List equality needs the same size and equal elements in the same order, so two lists
            // holding the same methods in different orders are not equal.
            return false;
        }
        if (this.methods == null) {
            if (other.methods != null) {
                return false;
            }
        } else if (!this.methods.equals(other.methods)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.pkgPath == null ? 0 : this.pkgPath.hashCode());
        result = prime * result + (this.doc == null ? 0 : this.doc.hashCode());
        // A list's hash comes from its elements in order, so it changes when an element is added,
        // removed or reordered.
        result = prime * result + (this.embeds == null ? 0 : this.embeds.hashCode());
        result = prime * result + (this.methods == null ? 0 : this.methods.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        result += "name:" + this.name;
        result += ", ";
        result += "pkgPath:" + this.pkgPath;
        result += ", ";
        result += "doc:" + this.doc;
        result += ", ";
        // Each list prints through its own toString.
        result += "embeds:" + this.embeds;
        result += ", ";
        result += "methods:" + this.methods;
        result += "}";
        return result;
    }
}
