/*
 * Adapts a TypeTesterServer implementation for calls that arrive as a StreamServerCall. signature
 * reports every method with its argument, result and stream types, getMethodTags reports their
 * tags, and one method per RPC forwards its arguments to the wrapped server. The only state is
 * that server, fixed by the constructor and shared by every forwarding call. zStream differs from
 * the rest by building a send stream over the incoming call, so the items the server sends are
 * written with the Boolean type the signature declares for its stream.
 */
package io.v.x.ref.cmd.vrpc.internal;

import com.google.common.reflect.TypeToken;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.vdl.ServerSendStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Arg;
import io.v.v23.vdlroot.signature.Embed;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TypeTesterServerWrapper is the server wrapper for the {@link TypeTester}
 * RPC service.
 *
 */

public final class TypeTesterServerWrapper {

    /**
     * The implementation every RPC method delegates to; it is final and set only in the
     * constructor, so one wrapper always forwards to the same server.
     */
    private final TypeTesterServer server;

    /**
     * No null check is made here; a null server only shows up as a NullPointerException when the
     * first RPC method forwards to it.
     */
    public TypeTesterServerWrapper(TypeTesterServer server) {
        this.server = server;
    }


    /**
     * Reports the seventeen methods in the order the server interface declares them. The argument
     * and result types here must match what the client stub sends and decodes.
     */
    public Interface signature() {
        // Stays empty, so TypeTester is reported as embedding no other interface.
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            // Each block builds one Method. Every Arg has an empty name and doc, so arguments are
            // described only by position and by the VdlTypeObject built from the Java type. The
            // block scope lets each block reuse the names inArgs, outArgs and tags.
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(Boolean.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Boolean.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        // The two nulls after outArgs leave the stream slots empty; zStream is the only method
        // that fills one, the sixth, with Boolean. tags is empty here, matching the empty array
        // getMethodTags returns for echoBool.
        methods.add(new Method("echoBool", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // Float.class and Double.class keep the 32-bit and 64-bit float echoes apart,
            // mirroring the float and double parameters of echoFloat32 and echoFloat64 below.
            inArgs.add(new Arg("", "", new VdlTypeObject(Float.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Float.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("echoFloat32", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(Double.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Double.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("echoFloat64", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("echoInt32", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // Long.class pairs with the long parameter of echoInt64, as Integer.class above pairs
            // with the int of echoInt32.
            inArgs.add(new Arg("", "", new VdlTypeObject(Long.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Long.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("echoInt64", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("echoString", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // Byte.class matches the byte that echoByte takes and the Byte its future yields.
            inArgs.add(new Arg("", "", new VdlTypeObject(Byte.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Byte.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("echoByte", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // Java has no unsigned 32-bit integer, so the wrapper class VdlUint32 is used both
            // here and as the echoUint32 parameter type. Integer.class would report the same type
            // as echoInt32.
            inArgs.add(new Arg("", "", new VdlTypeObject(VdlUint32.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(VdlUint32.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("echoUint32", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(VdlUint64.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(VdlUint64.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("echoUint64", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // Array2Int is named by its class directly, because a plain Class already carries its
            // whole type.
            inArgs.add(new Arg("", "", new VdlTypeObject(Array2Int.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Array2Int.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("xEchoArray", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // The anonymous TypeToken subclass captures Map<Integer, String> with its type
            // parameters. Map.class alone would lose them to erasure, leaving the key and value
            // types unknown.
            inArgs.add(new Arg("", "", new VdlTypeObject((new TypeToken<Map<Integer, String>>() { }).getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject((new TypeToken<Map<Integer, String>>() { }).getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("xEchoMap", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // The same TypeToken capture is used for Set<Integer>, keeping the element type that
            // Set.class would drop.
            inArgs.add(new Arg("", "", new VdlTypeObject((new TypeToken<Set<Integer>>() { }).getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject((new TypeToken<Set<Integer>>() { }).getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("xEchoSet", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // List<Integer> is captured the same way and is reported as xEchoSlice.
            inArgs.add(new Arg("", "", new VdlTypeObject((new TypeToken<List<Integer>>() { }).getType())));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject((new TypeToken<List<Integer>>() { }).getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("xEchoSlice", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // Struct is a plain class here, so no TypeToken is needed.
            inArgs.add(new Arg("", "", new VdlTypeObject(Struct.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Struct.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("xEchoStruct", "", inArgs, outArgs, null, null, tags));
        }
        {
            // There are two Integer in-arguments and two Integer out-arguments, in order. The two
            // results reach the caller through the single YMultiArgOut value that the future of
            // yMultiArg yields.
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            inArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            outArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("yMultiArg", "", inArgs, outArgs, null, null, tags));
        }
        {
            // Both lists are left empty rather than null, so yNoArgs is reported with zero
            // arguments and zero results, matching its ListenableFuture<Void>.
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("yNoArgs", "", inArgs, outArgs, null, null, tags));
        }
        {
            // The in-arguments follow the parameter order of zStream: first the int
            // NumStreamItems, then the boolean StreamItem.
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            inArgs.add(new Arg("", "", new VdlTypeObject(Boolean.class)));
            // There are no out-arguments, because the future of zStream is Void; its data goes out
            // on the stream instead.
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        // The Boolean Arg in the sixth slot declares the item type of the stream. It must agree
        // with the Boolean.class that the send stream in zStream passes with each item.
        methods.add(new Method("zStream", "", inArgs, outArgs, null, new Arg("", "", new VdlTypeObject(Boolean.class)), tags));
        }
        // Names the interface TypeTester under the package path io.v.x.ref.cmd.vrpc.internal, with
        // an empty doc and the empty embeds list.
        return new Interface("TypeTester", "io.v.x.ref.cmd.vrpc.internal", "", embeds, methods);
    }

    /**
     * All seventeen methods have no tags and get an empty array. Any unknown name returns null
     * rather than throwing.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        // Each check calls equals on the literal, so a null method matches none of them and falls
        // through to the final return null instead of throwing.
        if ("echoBool".equals(method)) {
            try {
                // A fresh empty array is returned on every call, so callers get zero tags and
                // never share one array.
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoBool\": %s", e.getMessage()));
            }
        }
        if ("echoFloat32".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoFloat32\": %s", e.getMessage()));
            }
        }
        if ("echoFloat64".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoFloat64\": %s", e.getMessage()));
            }
        }
        if ("echoInt32".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoInt32\": %s", e.getMessage()));
            }
        }
        if ("echoInt64".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoInt64\": %s", e.getMessage()));
            }
        }
        if ("echoString".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoString\": %s", e.getMessage()));
            }
        }
        if ("echoByte".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoByte\": %s", e.getMessage()));
            }
        }
        if ("echoUint32".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoUint32\": %s", e.getMessage()));
            }
        }
        if ("echoUint64".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"echoUint64\": %s", e.getMessage()));
            }
        }
        if ("xEchoArray".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"xEchoArray\": %s", e.getMessage()));
            }
        }
        if ("xEchoMap".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"xEchoMap\": %s", e.getMessage()));
            }
        }
        if ("xEchoSet".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"xEchoSet\": %s", e.getMessage()));
            }
        }
        if ("xEchoSlice".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"xEchoSlice\": %s", e.getMessage()));
            }
        }
        if ("xEchoStruct".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"xEchoStruct\": %s", e.getMessage()));
            }
        }
        if ("yMultiArg".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"yMultiArg\": %s", e.getMessage()));
            }
        }
        if ("yNoArgs".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"yNoArgs\": %s", e.getMessage()));
            }
        }
        if ("zStream".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"zStream\": %s", e.getMessage()));
            }
        }
        // Reached for null or for any name outside the seventeen checked above. Because equals is
        // case-sensitive, this includes names that differ only in case, such as "EchoBool".
        return null;
    }


    /**
     * These methods forward straight to the implementation, passing the streaming call as a plain
     * ServerCall; zStream also gets a stream that sends over the call.
     */
    public ListenableFuture<Boolean> echoBool(VContext _ctx, StreamServerCall _call, boolean I1) {
        // The future from the server is returned as is, so its result or failure reaches the
        // caller unchanged; the wrapper adds no conversion.
        return server.echoBool(_ctx, _call, I1);
    }

    public ListenableFuture<Float> echoFloat32(VContext _ctx, StreamServerCall _call, float I1) {
        return server.echoFloat32(_ctx, _call, I1);
    }

    public ListenableFuture<Double> echoFloat64(VContext _ctx, StreamServerCall _call, double I1) {
        return server.echoFloat64(_ctx, _call, I1);
    }

    /**
     * The int parameter matches the Integer.class type that the signature reports for echoInt32.
     */
    public ListenableFuture<Integer> echoInt32(VContext _ctx, StreamServerCall _call, int I1) {
        return server.echoInt32(_ctx, _call, I1);
    }

    public ListenableFuture<Long> echoInt64(VContext _ctx, StreamServerCall _call, long I1) {
        return server.echoInt64(_ctx, _call, I1);
    }

    public ListenableFuture<String> echoString(VContext _ctx, StreamServerCall _call, String I1) {
        return server.echoString(_ctx, _call, I1);
    }

    public ListenableFuture<Byte> echoByte(VContext _ctx, StreamServerCall _call, byte I1) {
        return server.echoByte(_ctx, _call, I1);
    }

    public ListenableFuture<VdlUint32> echoUint32(VContext _ctx, StreamServerCall _call, VdlUint32 I1) {
        // VdlUint32 and VdlUint64 pass through unchanged; the wrapper never converts them to
        // signed Java types.
        return server.echoUint32(_ctx, _call, I1);
    }

    public ListenableFuture<VdlUint64> echoUint64(VContext _ctx, StreamServerCall _call, VdlUint64 I1) {
        return server.echoUint64(_ctx, _call, I1);
    }

    public ListenableFuture<Array2Int> xEchoArray(VContext _ctx, StreamServerCall _call, Array2Int I1) {
        return server.xEchoArray(_ctx, _call, I1);
    }

    public ListenableFuture<Map<Integer, String>> xEchoMap(VContext _ctx, StreamServerCall _call, Map<Integer, String> I1) {
        return server.xEchoMap(_ctx, _call, I1);
    }

    public ListenableFuture<Set<Integer>> xEchoSet(VContext _ctx, StreamServerCall _call, Set<Integer> I1) {
        return server.xEchoSet(_ctx, _call, I1);
    }

    public ListenableFuture<List<Integer>> xEchoSlice(VContext _ctx, StreamServerCall _call, List<Integer> I1) {
        return server.xEchoSlice(_ctx, _call, I1);
    }

    public ListenableFuture<Struct> xEchoStruct(VContext _ctx, StreamServerCall _call, Struct I1) {
        return server.xEchoStruct(_ctx, _call, I1);
    }

    /**
     * Both ints are forwarded in order, and the two results come back in one YMultiArgOut.
     */
    public ListenableFuture<TypeTesterServer.YMultiArgOut> yMultiArg(VContext _ctx, StreamServerCall _call, int I1, int I2) {
        return server.yMultiArg(_ctx, _call, I1, I2);
    }

    public ListenableFuture<Void> yNoArgs(VContext _ctx, StreamServerCall _call) {
        // Only the context and the call are forwarded, and the Void future carries no value.
        return server.yNoArgs(_ctx, _call);
    }

    /**
     * _call is final so that the anonymous stream below can capture it. The stream holds no state
     * of its own beyond that call.
     */
    public ListenableFuture<Void> zStream(VContext _ctx, final StreamServerCall _call, int NumStreamItems, boolean StreamItem) {
        ServerSendStream<Boolean> _stream = new ServerSendStream<Boolean>() {
            @Override
            public ListenableFuture<Void> send(Boolean _item) {
                // The item type is given explicitly as Boolean.class, so each item is sent with
                // the type the signature declares for the stream of zStream. The future from
                // _call.send is returned directly, so the server sees the outcome of each send.
                Type _type = Boolean.class;
                return _call.send(_item, _type);
            }
        };
        // The server gets both the call and the typed stream, with NumStreamItems and StreamItem
        // passed through unchanged.
        return server.zStream(_ctx, _call, NumStreamItems, StreamItem, _stream);
    }

}
