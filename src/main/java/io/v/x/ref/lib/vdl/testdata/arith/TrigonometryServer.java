package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.CheckReturnValue;

// Trigonometry is an interface that specifies a couple trigonometric functions.
@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
@io.v.v23.vdl.VServer(serverWrapper = TrigonometryServerWrapper.class)
public interface TrigonometryServer {
    @CheckReturnValue
    ListenableFuture<Double> sine(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, double angle);

    @CheckReturnValue
    ListenableFuture<Double> cosine(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, double angle);
}
