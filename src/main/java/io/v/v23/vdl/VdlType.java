/*
 * Describes a VDL type immutably and compares types by structure. Kind, name, element, key,
 * length, fields and labels all take part in equals and hashCode, so separately built types of the
 * same shape are equal. The constructors are package-private, and the lists passed in are copied
 * into unmodifiable lists. toString renders VDL syntax, and nested named types appear by name
 * only.
 */
package io.v.v23.vdl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * A VDL type: its kind and name, and as the kind needs, its element, key, length, fields or
 * labels. Instances are built by {@link Types}.
 */
public final class VdlType implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A field of a struct or a member of a union.
     */
    static final class Field implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String name;
        private final VdlType type;

        Field(String name, VdlType type) {
            this.name = name;
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Field)) {
                return false;
            }
            Field other = (Field) obj;
            return name.equals(other.name) && type.equals(other.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, type);
        }
    }

    private final Kind kind;
    private final String name;
    private final VdlType elem;
    private final VdlType key;
    private final int length;
    private final List<Field> fields;
    private final List<String> labels;

    VdlType(Kind kind, String name, VdlType elem, VdlType key, int length, List<Field> fields,
            List<String> labels) {
        this.kind = kind;
        // A null name becomes empty, so ref and toString can test isEmpty to tell unnamed types
        // apart.
        this.name = name == null ? "" : name;
        this.elem = elem;
        this.key = key;
        this.length = length;
        // Copying means later changes to the caller's lists cannot alter this type or its hash.
        this.fields = Collections.unmodifiableList(new ArrayList<Field>(fields));
        this.labels = Collections.unmodifiableList(new ArrayList<String>(labels));
    }

    /**
     * Builds an unnamed type carrying only a kind and an element. Primitives pass a null element,
     * while lists and optionals pass their element type.
     */
    static VdlType of(Kind kind, VdlType elem) {
        return new VdlType(kind, "", elem, null, 0, Collections.<Field>emptyList(),
                Collections.<String>emptyList());
    }

    /**
     * The same type under the given name.
     */
    VdlType named(String name) {
        // Because the name takes part in equals, the result is never equal to the original unless
        // the names match. For example, int64 differs from "time.Time int64".
        return new VdlType(kind, name, elem, key, length, fields, labels);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VdlType)) {
            return false;
        }
        VdlType other = (VdlType) obj;
        return kind == other.kind && name.equals(other.name) && length == other.length
                && Objects.equals(elem, other.elem) && Objects.equals(key, other.key)
                && fields.equals(other.fields) && labels.equals(other.labels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, name, elem, key, length, fields, labels);
    }

    /**
     * The VDL form of this type, after its name and a space when it is named.
     */
    @Override
    public String toString() {
        // For example, an unnamed map from string to int64 prints "map[string]int64".
        return name.isEmpty() ? form() : name + " " + form();
    }

    private String ref() {
        // Nested named types print as their name only. A list of KeyValue, for example, prints
        // "[]v.io/v23/services/syncbase.KeyValue".
        return name.isEmpty() ? form() : name;
    }

    private String form() {
        // Each kind reads only the parts it sets: a set uses key, a map uses key and elem, and
        // optional, array and list use elem.
        switch (kind) {
            case OPTIONAL:
                return "?" + elem.ref();
            case ARRAY:
                return "[" + length + "]" + elem.ref();
            case LIST:
                return "[]" + elem.ref();
            case SET:
                return "set[" + key.ref() + "]";
            case MAP:
                return "map[" + key.ref() + "]" + elem.ref();
            case ENUM:
                // For example, labels A and B give "enum{A;B}".
                return "enum{" + String.join(";", labels) + "}";
            case STRUCT:
            case UNION:
                List<String> parts = new ArrayList<String>();
                for (Field field : fields) {
                    parts.add(field.name + " " + field.type.ref());
                }
                // Fields are joined in their stored index order, as in "struct{Key string;Value
                // []byte}".
                return kind.name().toLowerCase(Locale.ROOT) + "{" + String.join(";", parts) + "}";
            default:
                // The remaining kinds print as the lowercase kind name, such as int32, any or
                // typeobject.
                return kind.name().toLowerCase(Locale.ROOT);
        }
    }
}
