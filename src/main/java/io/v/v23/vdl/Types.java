/*
 * Maps Java types to VDL types by reflection and keeps each result in a cache keyed by the Java
 * type. build tries these cases in order: the primitive table, byte arrays, parameterized List,
 * VdlOptional, Set and Map, then exceptions, DateTime, and classes annotated with
 * GeneratedFromVdl. For the annotated classes, named chooses a layout from the direct superclass.
 * Element, key and field types are resolved through getVdlTypeFromReflect, so they are cached too.
 * A type matching no case raises IllegalArgumentException.
 */
package io.v.v23.vdl;

import io.v.v23.verror.VException;

import org.joda.time.DateTime;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Derives VDL types from Java types by reflection.
 */
public final class Types {
    /**
     * A concurrent map lets threads read and fill the cache without locking. Two threads building
     * the same type at once produce results equal under VdlType.equals.
     */
    private static final Map<Type, VdlType> CACHE = new ConcurrentHashMap<Type, VdlType>();
    /**
     * Filled only by the static block below and only read afterwards. Several Java types can share
     * one kind; for example int, Integer and VdlInt32 all map to INT32.
     */
    private static final Map<Type, Kind> PRIMITIVES = new HashMap<Type, Kind>();

    static {
        put(Kind.BOOL, boolean.class, Boolean.class, VdlBool.class);
        put(Kind.BYTE, byte.class, Byte.class, VdlByte.class);
        // The unsigned kinds and INT8 are reached only through their wrapper classes, since byte
        // and Byte map to BYTE.
        put(Kind.UINT16, VdlUint16.class);
        put(Kind.UINT32, VdlUint32.class);
        put(Kind.UINT64, VdlUint64.class);
        put(Kind.INT8, VdlInt8.class);
        put(Kind.INT16, short.class, Short.class, VdlInt16.class);
        put(Kind.INT32, int.class, Integer.class, VdlInt32.class);
        put(Kind.INT64, long.class, Long.class, VdlInt64.class);
        put(Kind.FLOAT32, float.class, Float.class, VdlFloat32.class);
        put(Kind.FLOAT64, double.class, Double.class, VdlFloat64.class);
        put(Kind.STRING, String.class, VdlString.class);
        put(Kind.ANY, VdlAny.class);
        put(Kind.TYPEOBJECT, VdlTypeObject.class);
    }

    private static void put(Kind kind, Class<?>... classes) {
        for (Class<?> c : classes) {
            PRIMITIVES.put(c, kind);
        }
    }

    /**
     * The VDL type of a Java type; throws {@link IllegalArgumentException} for a type that has
     * none.
     */
    public static VdlType getVdlTypeFromReflect(Type type) {
        // The get and put are separate steps, so a type can be built more than once, but the
        // cached value stays one of the equal results.
        VdlType result = CACHE.get(type);
        if (result == null) {
            result = build(type);
            CACHE.put(type, result);
        }
        return result;
    }

    private static VdlType build(Type type) {
        // Primitives are checked first, so VdlString.class maps to an unnamed string before any
        // annotation is consulted.
        Kind kind = PRIMITIVES.get(type);
        if (kind != null) {
            return VdlType.of(kind, null);
        }
        // Of all Java arrays, only byte[] is handled, as []byte. Other arrays such as int[] reach
        // the final throw.
        if (type == byte[].class) {
            return VdlType.of(Kind.LIST, getVdlTypeFromReflect(byte.class));
        }
        // A raw List or Map is a plain Class, not a ParameterizedType, so it skips this block and
        // is rejected below.
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments();
            Type raw = p.getRawType();
            if (raw == List.class) {
                return VdlType.of(Kind.LIST, getVdlTypeFromReflect(args[0]));
            }
            if (raw == VdlOptional.class) {
                return VdlType.of(Kind.OPTIONAL, getVdlTypeFromReflect(args[0]));
            }
            if (raw == Set.class) {
                // A set passes no element type, only a key. Map<String, Long>, for example, gives
                // "map[string]int64".
                return keyed(Kind.SET, "", args[0], null);
            }
            if (raw == Map.class) {
                return keyed(Kind.MAP, "", args[0], args[1]);
            }
        }
        if (type instanceof Class) {
            Class<?> c = (Class<?>) type;
            // Every VException subclass maps to the same struct, named "error", with string fields
            // Id and Msg.
            if (VException.class.isAssignableFrom(c)) {
                VdlType string = getVdlTypeFromReflect(String.class);
                return new VdlType(Kind.STRUCT, "error", null, null, 0, Arrays.asList(
                        new VdlType.Field("Id", string), new VdlType.Field("Msg", string)),
                        Collections.<String>emptyList());
            }
            if (c == DateTime.class) {
                // DateTime is an int64 renamed, printing as "time.Time int64".
                return getVdlTypeFromReflect(long.class).named("time.Time");
            }
            GeneratedFromVdl annotation = c.getAnnotation(GeneratedFromVdl.class);
            if (annotation != null) {
                // The annotation's name becomes the VDL type's name, while the layout comes from
                // the superclass.
                return named(c, annotation.name());
            }
        }
        throw new IllegalArgumentException("Unsupported type: " + type);
    }

    /**
     * A null elem marks a set; a map has both a key and an elem. Length, fields and labels stay
     * empty.
     */
    private static VdlType keyed(Kind kind, String name, Type key, Type elem) {
        return new VdlType(kind, name, elem == null ? null : getVdlTypeFromReflect(elem),
                getVdlTypeFromReflect(key), 0, Collections.<VdlType.Field>emptyList(),
                Collections.<String>emptyList());
    }

    private static VdlType named(Class<?> c, String name) {
        // Only the direct superclass is examined. For example, a class extending VdlInt32 and
        // annotated "foo.Count" takes the last branch and prints "foo.Count int32".
        Class<?> base = c.getSuperclass();
        List<VdlType.Field> fields = new ArrayList<VdlType.Field>();
        List<String> labels = new ArrayList<String>();
        if (base == AbstractVdlStruct.class) {
            // Struct fields are the instance fields only, ordered by index rather than by
            // declaration order.
            for (Field f : annotated(c.getDeclaredFields(), false)) {
                fields.add(new VdlType.Field(f.getAnnotation(GeneratedFromVdl.class).name(),
                        getVdlTypeFromReflect(f.getGenericType())));
            }
            return new VdlType(Kind.STRUCT, name, null, null, 0, fields, labels);
        }
        if (base == VdlEnum.class) {
            // Enum labels come from the static annotated fields, ordered by index.
            for (Field f : annotated(c.getDeclaredFields(), true)) {
                labels.add(f.getAnnotation(GeneratedFromVdl.class).name());
            }
            return new VdlType(Kind.ENUM, name, null, null, 0, fields, labels);
        }
        if (base == VdlUnion.class) {
            List<Class<?>> members = new ArrayList<Class<?>>();
            // Each union member is an annotated nested class whose field named elem gives the
            // member's type. Members are sorted by index, as struct fields are.
            for (Class<?> member : c.getDeclaredClasses()) {
                if (member.isAnnotationPresent(GeneratedFromVdl.class)) {
                    members.add(member);
                }
            }
            Collections.sort(members, new Comparator<Class<?>>() {
                @Override
                public int compare(Class<?> a, Class<?> b) {
                    return a.getAnnotation(GeneratedFromVdl.class).index()
                            - b.getAnnotation(GeneratedFromVdl.class).index();
                }
            });
            for (Class<?> member : members) {
                try {
                    fields.add(new VdlType.Field(member.getAnnotation(GeneratedFromVdl.class).name(),
                            getVdlTypeFromReflect(member.getDeclaredField("elem").getGenericType())));
                } catch (NoSuchFieldException e) {
                    throw new IllegalArgumentException("Union member without elem: " + member, e);
                }
            }
            return new VdlType(Kind.UNION, name, null, null, 0, fields, labels);
        }
        if (base == VdlArray.class) {
            // The element type comes from the superclass's type argument and the length from
            // ArrayLength. For example, extending VdlArray<VdlByte> with ArrayLength(4) gives
            // [4]byte.
            Type[] args = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments();
            return new VdlType(Kind.ARRAY, name, getVdlTypeFromReflect(args[0]), null,
                    c.getAnnotation(ArrayLength.class).value(), fields, labels);
        }
        if (base == VdlMap.class) {
            Type[] args = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments();
            return keyed(Kind.MAP, name, args[0], args[1]);
        }
        // Otherwise the superclass must be one of the primitive classes, and the result is that
        // kind under the annotation's name.
        Kind kind = PRIMITIVES.get(base);
        if (kind == null) {
            throw new IllegalArgumentException("Unsupported type: " + c);
        }
        return new VdlType(kind, name, null, null, 0, fields, labels);
    }

    /**
     * Passing statics as true selects enum constants; passing false selects struct fields. Both
     * lists come out in ascending index order.
     */
    private static List<Field> annotated(Field[] declared, boolean statics) {
        List<Field> result = new ArrayList<Field>();
        for (Field f : declared) {
            if (f.isAnnotationPresent(GeneratedFromVdl.class)
                    && Modifier.isStatic(f.getModifiers()) == statics) {
                result.add(f);
            }
        }
        Collections.sort(result, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return a.getAnnotation(GeneratedFromVdl.class).index()
                        - b.getAnnotation(GeneratedFromVdl.class).index();
            }
        });
        return result;
    }

    /**
     * Holds only static members, so no instances are made.
     */
    private Types() {}
}
