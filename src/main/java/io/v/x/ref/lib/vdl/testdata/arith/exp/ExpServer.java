package io.v.x.ref.lib.vdl.testdata.arith.exp;

import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.CheckReturnValue;

@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: exp.vdl")
@io.v.v23.vdl.VServer(serverWrapper = ExpServerWrapper.class)
public interface ExpServer {
    @CheckReturnValue
    ListenableFuture<Double> exp(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, double x);
}
