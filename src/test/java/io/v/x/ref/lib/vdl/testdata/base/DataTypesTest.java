/*
 * Checks generated VDL data types without any RPC. It covers the VDL type each class builds into
 * its VDL_TYPE field, Java serialization round trips with equals and hashCode, and enum lookup and
 * optional fields. It also covers how VdlValue.valueOf and Types.getVdlTypeFromReflect handle
 * tags, strings and unsupported classes. roundTrip is the shared helper: it writes a value with
 * ObjectOutputStream and reads a new copy back.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.v.v23.security.access.Tag;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlInt8;
import io.v.v23.vdl.VdlOptional;
import io.v.v23.vdl.VdlString;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlUint16;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.vdl.VdlValue;
import io.v.v23.verror.VException;
import io.v.x.ref.services.ben.Run;
import io.v.x.ref.services.syncbase.vsync.testdata.BlobInfo;
import io.v.x.ref.services.syncbase.vsync.testdata.BlobOpt;
import io.v.x.ref.services.syncbase.watchable.StateChange;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

public class DataTypesTest {
    /**
     * Closing the output stream before taking the bytes flushes the serialized data; the object
     * read back is a new instance built from those bytes.
     */
    private static Object roundTrip(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void eachTypeDerivesItsVdlTypeWhenItsClassLoads() throws Exception {
        // Classes from several packages, loaded by name so each one's static initialization runs
        // and sets its VDL_TYPE.
        String[] classes = {"io.v.v23.services.syncbase.CollectionRowPattern",
            "io.v.x.ref.lib.raft.Term", "io.v.x.ref.lib.security.BlessingStoreState",
            "io.v.x.ref.lib.security.CachedDischarge", "io.v.x.ref.lib.vdl.testdata.base.Scalars",
            "io.v.x.ref.services.agent.RpcResponse", "io.v.x.ref.services.ben.Run",
            "io.v.x.ref.services.ben.SourceCode", "io.v.x.ref.services.syncbase.vsync.SgLocalState",
            "io.v.x.ref.services.syncbase.vsync.testdata.BlobOpt",
            "io.v.x.ref.services.syncbase.watchable.StateChange"};
        for (String name : classes) {
            Class<?> c = Class.forName(name);
            // getField finds only public fields, so each class must expose VDL_TYPE publicly; the
            // field is static, hence the null receiver in get.
            Field field = c.getField("VDL_TYPE");
            field.setAccessible(true);
            VdlType type = (VdlType) field.get(null);
            // Each type string must start with the name from the class's GeneratedFromVdl
            // annotation followed by a space, with the type's structure after it.
            assertTrue(type.toString().startsWith(c.getAnnotation(GeneratedFromVdl.class).name() + " "));
        }
        // Struct fields print in declaration order as name and type, joined by semicolons.
        assertEquals("v.io/x/ref/services/ben.Run struct{Name string;Iterations uint64;"
                + "NanoSecsPerOp float64;AllocsPerOp uint64;AllocedBytesPerOp uint64;"
                + "MegaBytesPerSec float64;Parallelism uint32}", Run.VDL_TYPE.toString());
        assertEquals("v.io/x/ref/services/syncbase/watchable.StateChange enum{PauseSync;ResumeSync}",
                StateChange.VDL_TYPE.toString());
        String p = "v.io/x/ref/lib/vdl/testdata/base.";
        // Covers each built-in scalar kind in fields A0 to A14 and a named version of each in B0
        // to B13; named field types print with their full package path.
        assertEquals(p + "Scalars struct{A0 bool;A1 byte;A2 uint16;A3 uint32;A4 uint64;A5 int8;"
                + "A6 int16;A7 int32;A8 int64;A9 float32;A10 float64;A11 string;A12 error;A13 any;"
                + "A14 typeobject;B0 " + p + "NamedBool;B1 " + p + "NamedByte;B2 " + p
                + "NamedUint16;B3 " + p + "NamedUint32;B4 " + p + "NamedUint64;B5 " + p
                + "NamedInt8;B6 " + p + "NamedInt16;B7 " + p + "NamedInt32;B8 " + p + "NamedInt64;B9 "
                + p + "NamedFloat32;B10 " + p + "NamedFloat64;B11 " + p + "NamedString;B12 " + p
                + "NamedEnum;B13 " + p + "NamedUnion}", Scalars.VDL_TYPE.toString());
        assertEquals(p + "NamedUnion union{A bool;B string;C int32}", NamedUnion.VDL_TYPE.toString());
        // VException maps to the error type, a struct of Id and Msg strings.
        assertEquals("error struct{Id string;Msg string}",
                Types.getVdlTypeFromReflect(VException.class).toString());
    }

    @Test
    public void filledScalarsReadBackEqual() throws Exception {
        // Fills all 29 fields with distinct non-default values, mostly numbered by position, so a
        // field lost or swapped during serialization breaks equality.
        Scalars scalars = new Scalars(true, (byte) 1, new VdlUint16((short) 2), new VdlUint32(3),
                new VdlUint64(4L), new VdlInt8((byte) -5), (short) 6, 7, 8L, 9.5f, 10.5, "eleven",
                new VException("twelve"), new VdlAny(new NamedString("thirteen")),
                new VdlTypeObject(Run.class), new NamedBool(true), new NamedByte((byte) 16),
                new NamedUint16((short) 17), new NamedUint32(18), new NamedUint64(19L),
                new NamedInt8((byte) 20), new NamedInt16((short) 21), new NamedInt32(22),
                new NamedInt64(23L), new NamedFloat32(24.5f), new NamedFloat64(25.5),
                new NamedString("twenty-six"), NamedEnum.C, new NamedUnion.B("twenty-eight"));
        Object back = roundTrip(scalars);
        // The copy must be a different instance that is equal and has the same hash code.
        assertNotSame(scalars, back);
        assertEquals(scalars, back);
        assertEquals(scalars.hashCode(), back.hashCode());
        // A default Scalars, a union holding a different value, and a value of another VDL type
        // with the same number must all compare unequal.
        assertTrue(!scalars.equals(new Scalars()));
        assertTrue(!new NamedUnion.B("x").equals(new NamedUnion.B("y")));
        assertTrue(!new NamedInt32(1).equals(new VdlUint32(1)));
    }

    @Test
    public void enumLabelsAndOptionals() throws Exception {
        // valueOf returns the one enum constant, and an unknown label throws
        // IllegalArgumentException.
        assertSame(StateChange.PauseSync, StateChange.valueOf("PauseSync"));
        try {
            StateChange.valueOf("Bogus");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Serialization must keep the enum constant equal after reading it back.
        assertEquals(StateChange.ResumeSync, roundTrip(StateChange.ResumeSync));

        // The no-argument constructor leaves the optional bo field empty, so isNull is true; empty
        // and present values still share the same optional VDL type.
        BlobOpt empty = new BlobOpt();
        BlobOpt present = new BlobOpt("info", new VdlOptional<BlobInfo>(new BlobInfo("bo")));
        assertEquals(empty, roundTrip(empty));
        assertEquals(present, roundTrip(present));
        assertTrue(!empty.equals(present));
        assertTrue(empty.getBo().isNull());
        assertEquals(empty.getBo().vdlType(), present.getBo().vdlType());
    }

    @Test
    public void tagsAsTheServerWrappersBuildThem() {
        Tag admin = new Tag("Admin");
        // A value that is already a Tag comes back as the same instance.
        assertSame(admin, VdlValue.valueOf(admin, Tag.class));
        // A plain String becomes a VdlString.
        assertEquals(new VdlString("offtag"), VdlValue.valueOf("offtag", String.class));
        try {
            // An Object has no VDL form, so valueOf throws IllegalArgumentException, as does
            // deriving a type from the raw Map class.
            VdlValue.valueOf(new Object(), Object.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            Types.getVdlTypeFromReflect(Map.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
