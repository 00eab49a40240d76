package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

// TrigonometryServerWrapper wraps a {@link TrigonometryServer} and
// converts between native Java types and their associated types.
@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
public final class TrigonometryServerWrapper {
    private final TrigonometryServer server;
    
    public TrigonometryServerWrapper(TrigonometryServer server) {
        this.server = server;
    }

    /**
      * Describes the methods of this server
      */
    public io.v.v23.vdlroot.signature.Interface signature() {
        List<io.v.v23.vdlroot.signature.Embed> embeds = new ArrayList<>();
        
        List<io.v.v23.vdlroot.signature.Method> methods = new ArrayList<>();
        
        // Method sine
        List<io.v.v23.vdlroot.signature.Arg> inArgs = new ArrayList<>();
        
        inArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Double.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs = new ArrayList<>();
        
        outArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Double.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("sine", "", inArgs, outArgs, null, null, tags));
        
        // Method cosine
        List<io.v.v23.vdlroot.signature.Arg> inArgs1 = new ArrayList<>();
        
        inArgs1.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Double.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs1 = new ArrayList<>();
        
        outArgs1.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Double.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags1 = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("cosine", "", inArgs1, outArgs1, null, null, tags1));
        
        return new io.v.v23.vdlroot.signature.Interface("Trigonometry", "io.v.x.ref.lib.vdl.testdata.arith", "// Trigonometry is an interface that specifies a couple trigonometric functions.", embeds, methods);
    }
    
    public io.v.v23.vdl.VdlValue[] getMethodTags(String method) throws io.v.v23.verror.VException {
        if ("cosine".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"cosine\": %s", e.getMessage()));
            }
        }
        if ("sine".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"sine\": %s", e.getMessage()));
            }
        }
        return null;
    }
    
    public ListenableFuture<Double> sine(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call, double angle) {
        return server.sine(
            _ctx, 
            _call, 
            angle);
    }
    
    public ListenableFuture<Double> cosine(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call, double angle) {
        return server.cosine(
            _ctx, 
            _call, 
            angle);
    }
}
