/*
 * A VDL struct describing one interface method: its name and doc, lists of input and output Arg
 * descriptions, optional Arg descriptions for the input and output streams, and tags held as
 * VdlAny values. All instances share the VDL_TYPE derived by reflection from this class, and the
 * annotations give each field's VDL name and position. Equality, hashing and the text form cover
 * all seven fields and reach into Arg through its equals, hashCode and toString.
 */
package io.v.v23.vdlroot.signature;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Method describes the signature of an interface method.
 */
@GeneratedFromVdl(name = "v.io/v23/vdlroot/signature.Method")
public class Method extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Name", index = 0)
    private String name;

    @GeneratedFromVdl(name = "Doc", index = 1)
    private String doc;

    @GeneratedFromVdl(name = "InArgs", index = 2)
    private List<Arg> inArgs;

    @GeneratedFromVdl(name = "OutArgs", index = 3)
    private List<Arg> outArgs;

    @GeneratedFromVdl(name = "InStream", index = 4)
    private Arg inStream;

    @GeneratedFromVdl(name = "OutStream", index = 5)
    private Arg outStream;

    @GeneratedFromVdl(name = "Tags", index = 6)
    private List<VdlAny> tags;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Method.class);

    public Method() {
        super(VDL_TYPE);
        this.name = "";
        this.doc = "";
        this.inArgs = new ArrayList<Arg>();
        this.outArgs = new ArrayList<Arg>();
        // Unlike the lists, the stream fields default to null, so code reading getInStream or
        // getOutStream must handle null.
        this.inStream = null;
        this.outStream = null;
        this.tags = new ArrayList<VdlAny>();
    }

    public Method(String name, String doc, List<Arg> inArgs, List<Arg> outArgs, Arg inStream, Arg outStream, List<VdlAny> tags) {
        super(VDL_TYPE);
        this.name = name;
        this.doc = doc;
        this.inArgs = inArgs;
        this.outArgs = outArgs;
        this.inStream = inStream;
        this.outStream = outStream;
        // Every argument is stored as given, lists included, so the caller shares those lists and
        // any field may be null.
        this.tags = tags;
    }

    public String getName() {
        return this.name;
    }

    public String getDoc() {
        return this.doc;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this Method's equals and
     * hashCode results.
     */
    public List<Arg> getInArgs() {
        return this.inArgs;
    }

    public List<Arg> getOutArgs() {
        return this.outArgs;
    }

    /**
     * May be null, as in a default Method.
     */
    public Arg getInStream() {
        return this.inStream;
    }

    public Arg getOutStream() {
        return this.outStream;
    }

    public List<VdlAny> getTags() {
        return this.tags;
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
        Method other = (Method) obj;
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
        if (this.inArgs == null) {
            if (other.inArgs != null) {
                return false;
            }
        } else if (!this.inArgs.equals(other.inArgs)) {
            // Argument lists must match in length and order, compared Arg by Arg with Arg.equals.
            return false;
        }
        if (this.outArgs == null) {
            if (other.outArgs != null) {
                return false;
            }
        } else if (!this.outArgs.equals(other.outArgs)) {
            return false;
        }
        // A null stream equals only a null stream. A stream that is set is compared with
        // Arg.equals, which checks name, doc and type.
        if (this.inStream == null) {
            if (other.inStream != null) {
                return false;
            }
        } else if (!this.inStream.equals(other.inStream)) {
            return false;
        }
        if (this.outStream == null) {
            if (other.outStream != null) {
                return false;
            }
        } else if (!this.outStream.equals(other.outStream)) {
            return false;
        }
        if (this.tags == null) {
            if (other.tags != null) {
                return false;
            }
        } else if (!this.tags.equals(other.tags)) {
            // Tags compare through List.equals, so each pair of VdlAny values is checked with
            // VdlAny's own equals.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.doc == null ? 0 : this.doc.hashCode());
        result = prime * result + (this.inArgs == null ? 0 : this.inArgs.hashCode());
        result = prime * result + (this.outArgs == null ? 0 : this.outArgs.hashCode());
        // A null stream adds 0. For example, after an empty name and doc the result is 961, and an
        // empty inArgs list, whose hash is 1, makes it 961 * 31 + 1 = 29792.
        result = prime * result + (this.inStream == null ? 0 : this.inStream.hashCode());
        result = prime * result + (this.outStream == null ? 0 : this.outStream.hashCode());
        result = prime * result + (this.tags == null ? 0 : this.tags.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        result += "name:" + this.name;
        result += ", ";
        result += "doc:" + this.doc;
        result += ", ";
        result += "inArgs:" + this.inArgs;
        result += ", ";
        result += "outArgs:" + this.outArgs;
        result += ", ";
        // A null stream prints as the word null.
        result += "inStream:" + this.inStream;
        result += ", ";
        result += "outStream:" + this.outStream;
        result += ", ";
        result += "tags:" + this.tags;
        result += "}";
        return result;
    }
}
