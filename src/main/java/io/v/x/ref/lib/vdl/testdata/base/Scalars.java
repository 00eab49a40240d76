/*
 * Holds one value of each scalar kind as a mutable struct: fifteen fields of primitive and
 * built-in types (a0 to a14) and fourteen fields of the Named* types (b0 to b13). Each field's
 * annotation gives it a name and an index. Both constructors pass the shared VDL_TYPE, built by
 * reflection over this class, to the superclass. The no-argument constructor fills every field
 * with a default, the full constructor stores its arguments as given, and getters and setters read
 * and replace single fields. equals, hashCode and toString all walk the same 29 fields in
 * declaration order.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.verror.VException;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.Scalars")
public class Scalars extends io.v.v23.vdl.AbstractVdlStruct {
    /**
     * The index in each annotation equals the field's position in declaration order, running from
     * 0 through 28 across both the A and the B groups.
     */
    @GeneratedFromVdl(name = "A0", index = 0)
    private boolean a0;

    @GeneratedFromVdl(name = "A1", index = 1)
    private byte a1;

    @GeneratedFromVdl(name = "A2", index = 2)
    private io.v.v23.vdl.VdlUint16 a2;

    @GeneratedFromVdl(name = "A3", index = 3)
    private io.v.v23.vdl.VdlUint32 a3;

    @GeneratedFromVdl(name = "A4", index = 4)
    private io.v.v23.vdl.VdlUint64 a4;

    @GeneratedFromVdl(name = "A5", index = 5)
    private io.v.v23.vdl.VdlInt8 a5;

    @GeneratedFromVdl(name = "A6", index = 6)
    private short a6;

    @GeneratedFromVdl(name = "A7", index = 7)
    private int a7;

    @GeneratedFromVdl(name = "A8", index = 8)
    private long a8;

    @GeneratedFromVdl(name = "A9", index = 9)
    private float a9;

    @GeneratedFromVdl(name = "A10", index = 10)
    private double a10;

    @GeneratedFromVdl(name = "A11", index = 11)
    private String a11;

    /**
     * This is the only field whose default is null. equals, hashCode and toString each handle a
     * null value here without failing.
     */
    @GeneratedFromVdl(name = "A12", index = 12)
    private VException a12;

    @GeneratedFromVdl(name = "A13", index = 13)
    private io.v.v23.vdl.VdlAny a13;

    @GeneratedFromVdl(name = "A14", index = 14)
    private io.v.v23.vdl.VdlTypeObject a14;

    /**
     * The B names restart at B0, but their annotation indexes continue from 15, right after A14.
     */
    @GeneratedFromVdl(name = "B0", index = 15)
    private NamedBool b0;

    @GeneratedFromVdl(name = "B1", index = 16)
    private NamedByte b1;

    @GeneratedFromVdl(name = "B2", index = 17)
    private NamedUint16 b2;

    @GeneratedFromVdl(name = "B3", index = 18)
    private NamedUint32 b3;

    @GeneratedFromVdl(name = "B4", index = 19)
    private NamedUint64 b4;

    @GeneratedFromVdl(name = "B5", index = 20)
    private NamedInt8 b5;

    @GeneratedFromVdl(name = "B6", index = 21)
    private NamedInt16 b6;

    @GeneratedFromVdl(name = "B7", index = 22)
    private NamedInt32 b7;

    @GeneratedFromVdl(name = "B8", index = 23)
    private NamedInt64 b8;

    @GeneratedFromVdl(name = "B9", index = 24)
    private NamedFloat32 b9;

    @GeneratedFromVdl(name = "B10", index = 25)
    private NamedFloat64 b10;

    @GeneratedFromVdl(name = "B11", index = 26)
    private NamedString b11;

    @GeneratedFromVdl(name = "B12", index = 27)
    private NamedEnum b12;

    @GeneratedFromVdl(name = "B13", index = 28)
    private NamedUnion b13;

    /**
     * Calls super(VDL_TYPE) first, then gives each field a default: false or zero for the
     * primitives, an empty string for a11, null for a12, the constant NamedEnum.A for b12, and a
     * newly built object for every other reference field, including a NamedUnion.A for b13.
     * Because those objects are created here with new, two default instances share no field object
     * except the enum constant.
     */
    public Scalars () {
        super(VDL_TYPE);
        this.a0 = false;
        this.a1 = 0;
        this.a2 = new io.v.v23.vdl.VdlUint16();
        this.a3 = new io.v.v23.vdl.VdlUint32();
        this.a4 = new io.v.v23.vdl.VdlUint64();
        this.a5 = new io.v.v23.vdl.VdlInt8();
        this.a6 = 0;
        this.a7 = 0;
        this.a8 = 0L;
        // The int literal 0 widens to 0.0f here and to 0.0 for the double on the next line.
        this.a9 = 0;
        this.a10 = 0;
        this.a11 = "";
        this.a12 = null;
        this.a13 = new io.v.v23.vdl.VdlAny();
        this.a14 = new io.v.v23.vdl.VdlTypeObject();
        this.b0 = new NamedBool();
        this.b1 = new NamedByte();
        this.b2 = new NamedUint16();
        this.b3 = new NamedUint32();
        this.b4 = new NamedUint64();
        this.b5 = new NamedInt8();
        this.b6 = new NamedInt16();
        this.b7 = new NamedInt32();
        this.b8 = new NamedInt64();
        this.b9 = new NamedFloat32();
        this.b10 = new NamedFloat64();
        this.b11 = new NamedString();
        this.b12 = NamedEnum.A;
        this.b13 = new NamedUnion.A();
    }

    /**
     * Stores each argument directly, with no copying and no null checks, so the caller's objects
     * stay shared with the struct. A null passed for any reference field is kept as is: equals and
     * hashCode treat it as null, and toString prints it as null.
     */
    public Scalars (boolean a0, byte a1, io.v.v23.vdl.VdlUint16 a2, io.v.v23.vdl.VdlUint32 a3, io.v.v23.vdl.VdlUint64 a4, io.v.v23.vdl.VdlInt8 a5, short a6, int a7, long a8, float a9, double a10, String a11, VException a12, io.v.v23.vdl.VdlAny a13, io.v.v23.vdl.VdlTypeObject a14, NamedBool b0, NamedByte b1, NamedUint16 b2, NamedUint32 b3, NamedUint64 b4, NamedInt8 b5, NamedInt16 b6, NamedInt32 b7, NamedInt64 b8, NamedFloat32 b9, NamedFloat64 b10, NamedString b11, NamedEnum b12, NamedUnion b13) {
        super(VDL_TYPE);
        this.a0 = a0;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.a7 = a7;
        this.a8 = a8;
        this.a9 = a9;
        this.a10 = a10;
        this.a11 = a11;
        this.a12 = a12;
        this.a13 = a13;
        this.a14 = a14;
        this.b0 = b0;
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.b6 = b6;
        this.b7 = b7;
        this.b8 = b8;
        this.b9 = b9;
        this.b10 = b10;
        this.b11 = b11;
        this.b12 = b12;
        this.b13 = b13;
    }

    /**
     * Every getter returns the stored field itself, and every setter replaces it without checks.
     * For reference fields, the caller therefore gets the very object the struct holds, not a
     * copy.
     */
    public boolean getA0() {
        return this.a0;
    }

    public void setA0(boolean a0) {
        this.a0 = a0;
    }

    public byte getA1() {
        return this.a1;
    }

    public void setA1(byte a1) {
        this.a1 = a1;
    }

    public io.v.v23.vdl.VdlUint16 getA2() {
        return this.a2;
    }

    public void setA2(io.v.v23.vdl.VdlUint16 a2) {
        this.a2 = a2;
    }

    public io.v.v23.vdl.VdlUint32 getA3() {
        return this.a3;
    }

    public void setA3(io.v.v23.vdl.VdlUint32 a3) {
        this.a3 = a3;
    }

    public io.v.v23.vdl.VdlUint64 getA4() {
        return this.a4;
    }

    public void setA4(io.v.v23.vdl.VdlUint64 a4) {
        this.a4 = a4;
    }

    public io.v.v23.vdl.VdlInt8 getA5() {
        return this.a5;
    }

    public void setA5(io.v.v23.vdl.VdlInt8 a5) {
        this.a5 = a5;
    }

    public short getA6() {
        return this.a6;
    }

    public void setA6(short a6) {
        this.a6 = a6;
    }

    public int getA7() {
        return this.a7;
    }

    public void setA7(int a7) {
        this.a7 = a7;
    }

    public long getA8() {
        return this.a8;
    }

    public void setA8(long a8) {
        this.a8 = a8;
    }

    public float getA9() {
        return this.a9;
    }

    public void setA9(float a9) {
        this.a9 = a9;
    }

    public double getA10() {
        return this.a10;
    }

    public void setA10(double a10) {
        this.a10 = a10;
    }

    public String getA11() {
        return this.a11;
    }

    public void setA11(String a11) {
        this.a11 = a11;
    }

    public VException getA12() {
        return this.a12;
    }

    /**
     * Accepts null, which matches this field's default.
     */
    public void setA12(VException a12) {
        this.a12 = a12;
    }

    public io.v.v23.vdl.VdlAny getA13() {
        return this.a13;
    }

    public void setA13(io.v.v23.vdl.VdlAny a13) {
        this.a13 = a13;
    }

    public io.v.v23.vdl.VdlTypeObject getA14() {
        return this.a14;
    }

    public void setA14(io.v.v23.vdl.VdlTypeObject a14) {
        this.a14 = a14;
    }

    public NamedBool getB0() {
        return this.b0;
    }

    public void setB0(NamedBool b0) {
        this.b0 = b0;
    }

    public NamedByte getB1() {
        return this.b1;
    }

    public void setB1(NamedByte b1) {
        this.b1 = b1;
    }

    public NamedUint16 getB2() {
        return this.b2;
    }

    public void setB2(NamedUint16 b2) {
        this.b2 = b2;
    }

    public NamedUint32 getB3() {
        return this.b3;
    }

    public void setB3(NamedUint32 b3) {
        this.b3 = b3;
    }

    public NamedUint64 getB4() {
        return this.b4;
    }

    public void setB4(NamedUint64 b4) {
        this.b4 = b4;
    }

    public NamedInt8 getB5() {
        return this.b5;
    }

    public void setB5(NamedInt8 b5) {
        this.b5 = b5;
    }

    public NamedInt16 getB6() {
        return this.b6;
    }

    public void setB6(NamedInt16 b6) {
        this.b6 = b6;
    }

    public NamedInt32 getB7() {
        return this.b7;
    }

    public void setB7(NamedInt32 b7) {
        this.b7 = b7;
    }

    public NamedInt64 getB8() {
        return this.b8;
    }

    public void setB8(NamedInt64 b8) {
        this.b8 = b8;
    }

    public NamedFloat32 getB9() {
        return this.b9;
    }

    public void setB9(NamedFloat32 b9) {
        this.b9 = b9;
    }

    public NamedFloat64 getB10() {
        return this.b10;
    }

    public void setB10(NamedFloat64 b10) {
        this.b10 = b10;
    }

    public NamedString getB11() {
        return this.b11;
    }

    public void setB11(NamedString b11) {
        this.b11 = b11;
    }

    public NamedEnum getB12() {
        return this.b12;
    }

    public void setB12(NamedEnum b12) {
        this.b12 = b12;
    }

    public NamedUnion getB13() {
        return this.b13;
    }

    public void setB13(NamedUnion b13) {
        this.b13 = b13;
    }

    /**
     * Returns true only for another object of exactly this class, since getClass is used rather
     * than instanceof, so a subclass instance is never equal. All 29 fields must match. Primitive
     * fields are compared with != under Java's numeric rules, including a9 and a10. Reference
     * fields match when both are null or when this side's equals accepts the other's value. The
     * method returns false at the first mismatch, checking fields in declaration order.
     */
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
        // The cast cannot throw, because the exact class check above has already passed.
        Scalars other = (Scalars) obj;
        if (this.a0 != other.a0) {
            return false;
        }
        if (this.a1 != other.a1) {
            return false;
        }
        // This null-aware pattern repeats for every reference field. A null here matches only a
        // null on the other side. Otherwise the field's own equals decides, and it may receive a
        // null argument from the other object.
        if (this.a2 == null) {
            if (other.a2 != null) {
                return false;
            }
        } else if (!this.a2.equals(other.a2)) {
            return false;
        }
        if (this.a3 == null) {
            if (other.a3 != null) {
                return false;
            }
        } else if (!this.a3.equals(other.a3)) {
            return false;
        }
        if (this.a4 == null) {
            if (other.a4 != null) {
                return false;
            }
        } else if (!this.a4.equals(other.a4)) {
            return false;
        }
        if (this.a5 == null) {
            if (other.a5 != null) {
                return false;
            }
        } else if (!this.a5.equals(other.a5)) {
            return false;
        }
        if (this.a6 != other.a6) {
            return false;
        }
        if (this.a7 != other.a7) {
            return false;
        }
        if (this.a8 != other.a8) {
            return false;
        }
        if (this.a9 != other.a9) {
            return false;
        }
        if (this.a10 != other.a10) {
            return false;
        }
        if (this.a11 == null) {
            if (other.a11 != null) {
                return false;
            }
        } else if (!this.a11.equals(other.a11)) {
            return false;
        }
        if (this.a12 == null) {
            if (other.a12 != null) {
                return false;
            }
        } else if (!this.a12.equals(other.a12)) {
            return false;
        }
        if (this.a13 == null) {
            if (other.a13 != null) {
                return false;
            }
        } else if (!this.a13.equals(other.a13)) {
            return false;
        }
        if (this.a14 == null) {
            if (other.a14 != null) {
                return false;
            }
        } else if (!this.a14.equals(other.a14)) {
            return false;
        }
        if (this.b0 == null) {
            if (other.b0 != null) {
                return false;
            }
        } else if (!this.b0.equals(other.b0)) {
            return false;
        }
        if (this.b1 == null) {
            if (other.b1 != null) {
                return false;
            }
        } else if (!this.b1.equals(other.b1)) {
            return false;
        }
        if (this.b2 == null) {
            if (other.b2 != null) {
                return false;
            }
        } else if (!this.b2.equals(other.b2)) {
            return false;
        }
        if (this.b3 == null) {
            if (other.b3 != null) {
                return false;
            }
        } else if (!this.b3.equals(other.b3)) {
            return false;
        }
        if (this.b4 == null) {
            if (other.b4 != null) {
                return false;
            }
        } else if (!this.b4.equals(other.b4)) {
            return false;
        }
        if (this.b5 == null) {
            if (other.b5 != null) {
                return false;
            }
        } else if (!this.b5.equals(other.b5)) {
            return false;
        }
        if (this.b6 == null) {
            if (other.b6 != null) {
                return false;
            }
        } else if (!this.b6.equals(other.b6)) {
            return false;
        }
        if (this.b7 == null) {
            if (other.b7 != null) {
                return false;
            }
        } else if (!this.b7.equals(other.b7)) {
            return false;
        }
        if (this.b8 == null) {
            if (other.b8 != null) {
                return false;
            }
        } else if (!this.b8.equals(other.b8)) {
            return false;
        }
        if (this.b9 == null) {
            if (other.b9 != null) {
                return false;
            }
        } else if (!this.b9.equals(other.b9)) {
            return false;
        }
        if (this.b10 == null) {
            if (other.b10 != null) {
                return false;
            }
        } else if (!this.b10.equals(other.b10)) {
            return false;
        }
        if (this.b11 == null) {
            if (other.b11 != null) {
                return false;
            }
        } else if (!this.b11.equals(other.b11)) {
            return false;
        }
        if (this.b12 == null) {
            if (other.b12 != null) {
                return false;
            }
        } else if (!this.b12.equals(other.b12)) {
            return false;
        }
        if (this.b13 == null) {
            if (other.b13 != null) {
                return false;
            }
        } else if (!this.b13.equals(other.b13)) {
            return false;
        }
        // Reached only when all 29 fields have matched.
        return true;
    }

    /**
     * Folds the 29 fields into result with a multiplier of 31, in the same order equals checks
     * them. A null reference field contributes 0, and int overflow simply wraps. Example with the
     * defaults a0 = false and a1 = 0: Boolean.hashCode(false) is 1237, so result becomes 31 * 1 +
     * 1237 = 1268, then 31 * 1268 + 0 = 39308 before a2 is mixed in.
     */
    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        result = prime * result + Boolean.valueOf(a0).hashCode();
        // The byte widens with its sign, so a1 = -1 subtracts 1 rather than adding 255.
        result = prime * result + a1;
        result = prime * result + (a2 == null ? 0 : a2.hashCode());
        result = prime * result + (a3 == null ? 0 : a3.hashCode());
        result = prime * result + (a4 == null ? 0 : a4.hashCode());
        result = prime * result + (a5 == null ? 0 : a5.hashCode());
        // The short widens to int with its sign, as a1 does above, while a7 on the next line is
        // added unchanged.
        result = prime * result + a6;
        result = prime * result + a7;
        // Long.hashCode XORs the high and low 32 bits, so a8 = 1L << 32 hashes to 1.
        result = prime * result + Long.valueOf(a8).hashCode();
        // Float.hashCode and Double.hashCode on the next line are derived from each value's bit
        // pattern.
        result = prime * result + Float.valueOf(a9).hashCode();
        result = prime * result + Double.valueOf(a10).hashCode();
        result = prime * result + (a11 == null ? 0 : a11.hashCode());
        result = prime * result + (a12 == null ? 0 : a12.hashCode());
        result = prime * result + (a13 == null ? 0 : a13.hashCode());
        result = prime * result + (a14 == null ? 0 : a14.hashCode());
        result = prime * result + (b0 == null ? 0 : b0.hashCode());
        result = prime * result + (b1 == null ? 0 : b1.hashCode());
        result = prime * result + (b2 == null ? 0 : b2.hashCode());
        result = prime * result + (b3 == null ? 0 : b3.hashCode());
        result = prime * result + (b4 == null ? 0 : b4.hashCode());
        result = prime * result + (b5 == null ? 0 : b5.hashCode());
        result = prime * result + (b6 == null ? 0 : b6.hashCode());
        result = prime * result + (b7 == null ? 0 : b7.hashCode());
        result = prime * result + (b8 == null ? 0 : b8.hashCode());
        result = prime * result + (b9 == null ? 0 : b9.hashCode());
        result = prime * result + (b10 == null ? 0 : b10.hashCode());
        result = prime * result + (b11 == null ? 0 : b11.hashCode());
        result = prime * result + (b12 == null ? 0 : b12.hashCode());
        result = prime * result + (b13 == null ? 0 : b13.hashCode());
        return result;
    }

    /**
     * Builds text of the form {a0:..., a1:..., ..., b13:...} by repeated string concatenation.
     * Keys are lowercase, in declaration order, and separated by ", ". Each value is rendered
     * through string conversion, so a null field prints as null. A default instance begins with
     * {a0:false, a1:0.
     */
    @Override
    public String toString() {
        String result = "{";
        result += "a0:" + this.a0;
        result += ", ";
        result += "a1:" + this.a1;
        result += ", ";
        result += "a2:" + this.a2;
        result += ", ";
        result += "a3:" + this.a3;
        result += ", ";
        result += "a4:" + this.a4;
        result += ", ";
        result += "a5:" + this.a5;
        result += ", ";
        result += "a6:" + this.a6;
        result += ", ";
        result += "a7:" + this.a7;
        result += ", ";
        result += "a8:" + this.a8;
        result += ", ";
        result += "a9:" + this.a9;
        result += ", ";
        result += "a10:" + this.a10;
        result += ", ";
        result += "a11:" + this.a11;
        result += ", ";
        result += "a12:" + this.a12;
        result += ", ";
        result += "a13:" + this.a13;
        result += ", ";
        result += "a14:" + this.a14;
        result += ", ";
        result += "b0:" + this.b0;
        result += ", ";
        result += "b1:" + this.b1;
        result += ", ";
        result += "b2:" + this.b2;
        result += ", ";
        result += "b3:" + this.b3;
        result += ", ";
        result += "b4:" + this.b4;
        result += ", ";
        result += "b5:" + this.b5;
        result += ", ";
        result += "b6:" + this.b6;
        result += ", ";
        result += "b7:" + this.b7;
        result += ", ";
        result += "b8:" + this.b8;
        result += ", ";
        result += "b9:" + this.b9;
        result += ", ";
        result += "b10:" + this.b10;
        result += ", ";
        result += "b11:" + this.b11;
        result += ", ";
        result += "b12:" + this.b12;
        result += ", ";
        // The last entry has no trailing separator, and the closing brace is added on return.
        result += "b13:" + this.b13;
        return result + "}";
    }

    private static final long serialVersionUID = 1L;
    /**
     * Computed once, when the class is initialized, by Types.getVdlTypeFromReflect from
     * Scalars.class. Because it is static, both constructors hand the same shared value to super.
     */
    public final static io.v.v23.vdl.VdlType VDL_TYPE =
            io.v.v23.vdl.Types.getVdlTypeFromReflect(Scalars.class);
}
