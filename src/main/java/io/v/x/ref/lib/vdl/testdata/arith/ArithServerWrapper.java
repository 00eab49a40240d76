package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.x.ref.lib.vdl.testdata.base.Args;
import io.v.x.ref.lib.vdl.testdata.base.NestedArgs;

import java.util.ArrayList;
import java.util.List;

// ArithServerWrapper wraps a {@link ArithServer} and
// converts between native Java types and their associated types.
@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
public final class ArithServerWrapper {
    private final ArithServer server;
    
    public ArithServerWrapper(ArithServer server) {
        this.server = server;
    }

    /**
      * Describes the methods of this server
      */
    public io.v.v23.vdlroot.signature.Interface signature() {
        List<io.v.v23.vdlroot.signature.Embed> embeds = new ArrayList<>();
        
        List<io.v.v23.vdlroot.signature.Method> methods = new ArrayList<>();
        
        // Method add
        List<io.v.v23.vdlroot.signature.Arg> inArgs = new ArrayList<>();
        
        inArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        inArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs = new ArrayList<>();
        
        outArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("add", "", inArgs, outArgs, null, null, tags));
        
        // Method divMod
        List<io.v.v23.vdlroot.signature.Arg> inArgs1 = new ArrayList<>();
        
        inArgs1.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        inArgs1.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs1 = new ArrayList<>();
        
        outArgs1.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        outArgs1.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags1 = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("divMod", "", inArgs1, outArgs1, null, null, tags1));
        
        // Method sub
        List<io.v.v23.vdlroot.signature.Arg> inArgs2 = new ArrayList<>();
        
        inArgs2.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Args.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs2 = new ArrayList<>();
        
        outArgs2.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags2 = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("sub", "", inArgs2, outArgs2, null, null, tags2));
        
        // Method mul
        List<io.v.v23.vdlroot.signature.Arg> inArgs3 = new ArrayList<>();
        
        inArgs3.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(NestedArgs.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs3 = new ArrayList<>();
        
        outArgs3.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags3 = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("mul", "", inArgs3, outArgs3, null, null, tags3));
        
        // Method genError
        List<io.v.v23.vdlroot.signature.Arg> inArgs4 = new ArrayList<>();
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs4 = new ArrayList<>();
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags4 = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("genError", "", inArgs4, outArgs4, null, null, tags4));
        
        // Method count
        List<io.v.v23.vdlroot.signature.Arg> inArgs5 = new ArrayList<>();
        
        inArgs5.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs5 = new ArrayList<>();
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags5 = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("count", "", inArgs5, outArgs5, null, new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)), tags5));
        
        // Method streamingAdd
        List<io.v.v23.vdlroot.signature.Arg> inArgs6 = new ArrayList<>();
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs6 = new ArrayList<>();
        
        outArgs6.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags6 = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("streamingAdd", "", inArgs6, outArgs6, new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)), new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Integer.class)), tags6));
        
        // Method quoteAny
        List<io.v.v23.vdlroot.signature.Arg> inArgs7 = new ArrayList<>();
        
        inArgs7.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(io.v.v23.vdl.VdlAny.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs7 = new ArrayList<>();
        
        outArgs7.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(io.v.v23.vdl.VdlAny.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags7 = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("quoteAny", "", inArgs7, outArgs7, null, null, tags7));
        
        return new io.v.v23.vdlroot.signature.Interface("Arith", "io.v.x.ref.lib.vdl.testdata.arith", "", embeds, methods);
    }
    
    public io.v.v23.vdl.VdlValue[] getMethodTags(String method) throws io.v.v23.verror.VException {
        if ("add".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"add\": %s", e.getMessage()));
            }
        }
        if ("count".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"count\": %s", e.getMessage()));
            }
        }
        if ("divMod".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"divMod\": %s", e.getMessage()));
            }
        }
        if ("genError".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"genError\": %s", e.getMessage()));
            }
        }
        if ("mul".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"mul\": %s", e.getMessage()));
            }
        }
        if ("quoteAny".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"quoteAny\": %s", e.getMessage()));
            }
        }
        if ("streamingAdd".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"streamingAdd\": %s", e.getMessage()));
            }
        }
        if ("sub".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"sub\": %s", e.getMessage()));
            }
        }
        return null;
    }
    
    public ListenableFuture<Integer> add(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call, int a, int b) {
        return server.add(_ctx, _call, a, b);
    }
    
    public ListenableFuture<ArithServer.DivModOut> divMod(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call, int a, int b) {
        return server.divMod(_ctx, _call, a, b);
    }
    
    public ListenableFuture<Integer> sub(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call, Args args) {
        return server.sub(_ctx, _call, args);
    }
    
    public ListenableFuture<Integer> mul(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call, NestedArgs nested) {
        return server.mul(_ctx, _call, nested);
    }
    
    public ListenableFuture<Void> genError(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call) {
        return server.genError(_ctx, _call);
    }
    
    public ListenableFuture<Void> count(io.v.v23.context.VContext _ctx, 
            final io.v.v23.rpc.StreamServerCall _call, int start) {
        io.v.v23.vdl.ServerSendStream<Integer> _stream = new io.v.v23.vdl.ServerSendStream<Integer>() {
            @Override
            public ListenableFuture<Void> send(Integer item) {
                return _call.send(item, Integer.class);
            }
        };
        return server.count(_ctx, _call, start, _stream);
    }
    
    public ListenableFuture<Integer> streamingAdd(io.v.v23.context.VContext _ctx, 
            final io.v.v23.rpc.StreamServerCall _call) {
        io.v.v23.vdl.ServerStream<Integer, Integer> _stream = new io.v.v23.vdl.ServerStream<Integer, Integer>() {
            @Override
            public ListenableFuture<Void> send(Integer item) {
                return _call.send(item, Integer.class);
            }
            
            @Override
            public ListenableFuture<Integer> recv() {
                return Futures.transform(_call.recv(Integer.class), new Function<Object, Integer>() {
                    @Override
                    public Integer apply(Object result) {
                        return (Integer) result;
                    }
                });
            }
        };
        return server.streamingAdd(_ctx, _call, _stream);
    }
    
    public ListenableFuture<io.v.v23.vdl.VdlAny> quoteAny(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call, io.v.v23.vdl.VdlAny a) {
        return server.quoteAny(_ctx, _call, a);
    }
}
