package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.CheckReturnValue;

@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
@io.v.v23.vdl.VServer(serverWrapper = CalculatorServerWrapper.class)
public interface CalculatorServer extends ArithServer, AdvancedMathServer {
    @CheckReturnValue
    ListenableFuture<Void> on(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call);

    @CheckReturnValue
    ListenableFuture<Void> off(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call);
}
