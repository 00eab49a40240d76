package io.v.x.ref.lib.vdl.testdata.arith.exp;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

// ExpServerWrapper wraps a {@link ExpServer} and
// converts between native Java types and their associated types.
@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: exp.vdl")
public final class ExpServerWrapper {
    private final ExpServer server;
    
    public ExpServerWrapper(ExpServer server) {
        this.server = server;
    }

    /**
      * Describes the methods of this server
      */
    public io.v.v23.vdlroot.signature.Interface signature() {
        List<io.v.v23.vdlroot.signature.Embed> embeds = new ArrayList<>();
        
        List<io.v.v23.vdlroot.signature.Method> methods = new ArrayList<>();
        
        // Method exp
        List<io.v.v23.vdlroot.signature.Arg> inArgs = new ArrayList<>();
        
        inArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Double.class)));
        
        List<io.v.v23.vdlroot.signature.Arg> outArgs = new ArrayList<>();
        
        outArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(Double.class)));
        
        // Tags
        List<io.v.v23.vdl.VdlAny> tags = new ArrayList<>();
        
        methods.add(new io.v.v23.vdlroot.signature.Method("exp", "", inArgs, outArgs, null, null, tags));
        
        return new io.v.v23.vdlroot.signature.Interface("Exp", "io.v.x.ref.lib.vdl.testdata.arith.exp", "", embeds, methods);
    }
    
    public io.v.v23.vdl.VdlValue[] getMethodTags(String method) throws io.v.v23.verror.VException {
        if ("exp".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] { };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method \"exp\": %s", e.getMessage()));
            }
        }
        return null;
    }
    
    public ListenableFuture<Double> exp(io.v.v23.context.VContext _ctx, 
            io.v.v23.rpc.StreamServerCall _call, double x) {
        return server.exp(
            _ctx, 
            _call, 
            x);
    }
}
