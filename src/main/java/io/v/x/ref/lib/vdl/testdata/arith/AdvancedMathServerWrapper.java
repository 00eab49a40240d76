package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.x.ref.lib.vdl.testdata.arith.exp.ExpServerWrapper;

import java.util.ArrayList;
import java.util.List;

// AdvancedMathServerWrapper wraps a {@link AdvancedMathServer} and
// converts between native Java types and their associated types.
@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
public final class AdvancedMathServerWrapper {
    private final TrigonometryServerWrapper wrapperTrigonometry;
    private final ExpServerWrapper wrapperExp;
    
    public AdvancedMathServerWrapper(AdvancedMathServer server) {
        this.wrapperTrigonometry = new TrigonometryServerWrapper(server);
        this.wrapperExp = new ExpServerWrapper(server);
    }

    /**
      * Describes the methods of this server
      */
    public io.v.v23.vdlroot.signature.Interface signature() {
        List<io.v.v23.vdlroot.signature.Embed> embeds = new ArrayList<>();
        
        embeds.add(new io.v.v23.vdlroot.signature.Embed("Trigonometry", "io.v.x.ref.lib.vdl.testdata.arith", "// Trigonometry is an interface that specifies a couple trigonometric functions."));
        
        embeds.add(new io.v.v23.vdlroot.signature.Embed("Exp", "io.v.x.ref.lib.vdl.testdata.arith.exp", ""));
        
        List<io.v.v23.vdlroot.signature.Method> methods = new ArrayList<>();
        
        return new io.v.v23.vdlroot.signature.Interface("AdvancedMath", "io.v.x.ref.lib.vdl.testdata.arith", "", embeds, methods);
    }
    
    public io.v.v23.vdl.VdlValue[] getMethodTags(String method) throws io.v.v23.verror.VException {
        io.v.v23.vdl.VdlValue[] tagsTrigonometry = wrapperTrigonometry.getMethodTags(method);
        if (tagsTrigonometry != null) {
            return tagsTrigonometry;
        }
        io.v.v23.vdl.VdlValue[] tagsExp = wrapperExp.getMethodTags(method);
        if (tagsExp != null) {
            return tagsExp;
        }
        return null;
    }
    
    public ListenableFuture<Double> exp(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, double x) throws io.v.v23.verror.VException {
        return wrapperExp.exp(ctx, call, x);
    }
    
    public ListenableFuture<Double> cosine(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, double angle) throws io.v.v23.verror.VException {
        return wrapperTrigonometry.cosine(ctx, call, angle);
    }
    
    public ListenableFuture<Double> sine(io.v.v23.context.VContext ctx, io.v.v23.rpc.StreamServerCall call, double angle) throws io.v.v23.verror.VException {
        return wrapperTrigonometry.sine(ctx, call, angle);
    }
}
