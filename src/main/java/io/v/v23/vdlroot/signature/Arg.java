/*
 * A VDL struct that records one argument as a name, a doc string and a VDL type, with equality,
 * hashing and a text form built from those three fields. All instances share the VDL_TYPE derived
 * by reflection from this class, and the field annotations give each field's VDL name and
 * position. No method here changes a field after construction.
 */
package io.v.v23.vdlroot.signature;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlTypeObject;

/**
 * Arg describes the signature of a single argument.
 */
@GeneratedFromVdl(name = "v.io/v23/vdlroot/signature.Arg")
public class Arg extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Name", index = 0)
    private String name;

    @GeneratedFromVdl(name = "Doc", index = 1)
    private String doc;

    @GeneratedFromVdl(name = "Type", index = 2)
    private VdlTypeObject type;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Arg.class);

    public Arg() {
        super(VDL_TYPE);
        this.name = "";
        this.doc = "";
        // VdlTypeObject() holds the type derived from VdlAny, so a default Arg has the any type.
        this.type = new VdlTypeObject();
    }

    public Arg(String name, String doc, VdlTypeObject type) {
        super(VDL_TYPE);
        this.name = name;
        this.doc = doc;
        // Values are stored as given, null included; equals, hashCode and toString all accept null
        // fields.
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public String getDoc() {
        return this.doc;
    }

    public VdlTypeObject getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals an Arg.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Arg other = (Arg) obj;
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!this.name.equals(other.name)) {
            return false;
        }
        if (this.doc == null) {
            if (other.doc != null) {
                return false;
            }
        } else if (!this.doc.equals(other.doc)) {
            return false;
        }
        if (this.type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!this.type.equals(other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        // Fields fold in declaration order with 31. With an empty name and doc the result is 961
        // before the type, then 961 * 31 plus the type's hash.
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.doc == null ? 0 : this.doc.hashCode());
        result = prime * result + (this.type == null ? 0 : this.type.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and the type prints as the text of the type it
        // holds.
        String result = "{";
        result += "name:" + this.name;
        result += ", ";
        result += "doc:" + this.doc;
        result += ", ";
        result += "type:" + this.type;
        result += "}";
        return result;
    }
}
