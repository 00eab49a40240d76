package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.x.ref.lib.vdl.testdata.arith.exp.ExpServerWrapper;
import io.v.x.ref.lib.vdl.testdata.base.Args;
import io.v.x.ref.lib.vdl.testdata.base.NestedArgs;

import java.util.ArrayList;
import java.util.List;

// CalculatorServerWrapper wraps a {@link CalculatorServer} and
// converts between native Java types and their associated types.
@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
public final class CalculatorServerWrapper {
    private final CalculatorServer server;
    private final ArithServerWrapper wrapperArith;
    private final TrigonometryServerWrapper wrapperTrigonometry;
    private final ExpServerWrapper wrapperExp;
    private final AdvancedMathServerWrapper wrapperAdvancedMath;
    
    public CalculatorServerWrapper(CalculatorServer server) {
        this.server = server;
        this.wrapperArith = new ArithServerWrapper(server);
        this.wrapperTrigonometry = new TrigonometryServerWrapper(server);
        this.wrapperExp = new ExpServerWrapper(server);
        this.wrapperAdvancedMath = new AdvancedMathServerWrapper(server);
    }

    /**
      * Describes the methods of this server
      */
    public io.v.v23.vdlroot.signature.Interface signature() {
        List<io.v.v23.vdlroot.signature.Embed> embeds = new ArrayList<>();
        
        List<io.v.v23.vdlroot.signature.Method> methods = new ArrayList<>();
        
        // Method on
        List<io.v.v23.vdlroot.signature.Arg> inArgs = new ArrayList<>();
        List<io.v.v23.vdlroot.signature.Arg> outArgs = new ArrayList<>();
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("on", "", inArgs, outArgs, null, null, tags));
        
        // Method off
        List<io.v.v23.vdlroot.signature.Arg> inArgs1 = new ArrayList<>();
        List<io.v.v23.vdlroot.signature.Arg> outArgs1 = new ArrayList<>();
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags1 = new ArrayList<>();
        tags1.add(new io.v.v23.vdl.VdlAny(io.v.v23.vdl.VdlValue.valueOf("offtag", String.class)));
        
        methods.add(new io.v.v23.vdlroot.signature.Method("off", "", inArgs1, outArgs1, null, null, tags1));
        
        return new io.v.v23.vdlroot.signature.Interface("Calculator", "io.v.x.ref.lib.vdl.testdata.arith", "", embeds, methods);
    }
    
    public io.v.v23.vdl.VdlValue[] getMethodTags(String method) throws io.v.v23.verror.VException {
        if ("off".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { io.v.v23.vdl.VdlValue.valueOf("offtag", String.class), };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"off\": %s", e.getMessage()));
            }
        }
        if ("on".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"on\": %s", e.getMessage()));
            }
        }
        io.v.v23.vdl.VdlValue[] tagsArith = wrapperArith.getMethodTags(method);
        if (tagsArith != null) {
            return tagsArith;
        }
        io.v.v23.vdl.VdlValue[] tagsTrigonometry = wrapperTrigonometry.getMethodTags(method);
        if (tagsTrigonometry != null) {
            return tagsTrigonometry;
        }
        io.v.v23.vdl.VdlValue[] tagsExp = wrapperExp.getMethodTags(method);
        if (tagsExp != null) {
            return tagsExp;
        }
        io.v.v23.vdl.VdlValue[] tagsAdvancedMath = wrapperAdvancedMath.getMethodTags(method);
        if (tagsAdvancedMath != null) {
            return tagsAdvancedMath;
        }
        return null;
    }
    
    public ListenableFuture<Void> on(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call) {
        return server.on(
            _ctx, 
            _call);
    }
    
    public ListenableFuture<Void> off(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call) {
        return server.off(
            _ctx, 
            _call);
    }
    
    public ListenableFuture<Double> exp(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, double x) throws io.v.v23.verror.VException {
        return wrapperExp.exp(ctx, call, x);
    }
    
    public ListenableFuture<Integer> add(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, int a, int b) throws io.v.v23.verror.VException {
        return wrapperArith.add(ctx, call, a, b);
    }
    
    public ListenableFuture<Void> count(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, int start) throws io.v.v23.verror.VException {
        return wrapperArith.count(ctx, call, start);
    }
    
    public ListenableFuture<ArithServer.DivModOut> divMod(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, int a, int b) throws io.v.v23.verror.VException {
        return wrapperArith.divMod(ctx, call, a, b);
    }
    
    public ListenableFuture<Void> genError(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call) throws io.v.v23.verror.VException {
        return wrapperArith.genError(ctx, call);
    }
    
    public ListenableFuture<Integer> mul(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, NestedArgs nested) throws io.v.v23.verror.VException {
        return wrapperArith.mul(ctx, call, nested);
    }
    
    public ListenableFuture<io.v.v23.vdl.VdlAny> quoteAny(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, io.v.v23.vdl.VdlAny a) throws io.v.v23.verror.VException {
        return wrapperArith.quoteAny(ctx, call, a);
    }
    
    public ListenableFuture<Integer> streamingAdd(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call) throws io.v.v23.verror.VException {
        return wrapperArith.streamingAdd(ctx, call);
    }
    
    public ListenableFuture<Integer> sub(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, Args args) throws io.v.v23.verror.VException {
        return wrapperArith.sub(ctx, call, args);
    }
    
    public ListenableFuture<Double> cosine(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, double angle) throws io.v.v23.verror.VException {
        return wrapperTrigonometry.cosine(ctx, call, angle);
    }
    
    public ListenableFuture<Double> sine(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, double angle) throws io.v.v23.verror.VException {
        return wrapperTrigonometry.sine(ctx, call, angle);
    }
}
