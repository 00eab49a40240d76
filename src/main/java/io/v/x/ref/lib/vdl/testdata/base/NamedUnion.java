/*
 * Models a VDL union whose value is one of three cases: a boolean, a string or an int. Each nested
 * case passes its fixed index and element to the shared constructor and also keeps the element in
 * its own field.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUnion;

@GeneratedFromVdl(name = "v.io/x/ref/lib/vdl/testdata/base.NamedUnion")
public abstract class NamedUnion extends VdlUnion {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(NamedUnion.class);

    @GeneratedFromVdl(name = "A", index = 0)
    public static class A extends NamedUnion {
        private static final long serialVersionUID = 1L;

        private boolean elem;

        public A(boolean elem) {
            // Index 0 must match this case's annotation index; B passes 1 and C passes 2.
            super(0, elem);
            this.elem = elem;
        }

        /**
         * The no-argument forms of the three cases default to false, an empty string and 0.
         */
        public A() {
            this(false);
        }
    }

    @GeneratedFromVdl(name = "B", index = 1)
    public static class B extends NamedUnion {
        private static final long serialVersionUID = 1L;

        private String elem;

        public B(String elem) {
            super(1, elem);
            this.elem = elem;
        }

        public B() {
            this("");
        }
    }

    @GeneratedFromVdl(name = "C", index = 2)
    public static class C extends NamedUnion {
        private static final long serialVersionUID = 1L;

        private int elem;

        public C(int elem) {
            super(2, elem);
            this.elem = elem;
        }

        public C() {
            this(0);
        }
    }

    /**
     * Because it is private, only the nested cases can call it, so no outside subclass can add a
     * case.
     */
    private NamedUnion(int index, Object value) {
        super(VDL_TYPE, index, value);
    }
}
