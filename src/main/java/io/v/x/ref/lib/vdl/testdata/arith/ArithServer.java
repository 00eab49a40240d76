package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.x.ref.lib.vdl.testdata.base.Args;
import io.v.x.ref.lib.vdl.testdata.base.NestedArgs;

import javax.annotation.CheckReturnValue;

@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
@io.v.v23.vdl.VServer(serverWrapper = ArithServerWrapper.class)
public interface ArithServer {
    @CheckReturnValue
    ListenableFuture<Integer> add(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, int a, int b);

    @CheckReturnValue
    ListenableFuture<DivModOut> divMod(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, int a, int b);

    @CheckReturnValue
    ListenableFuture<Integer> sub(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, Args args);

    @CheckReturnValue
    ListenableFuture<Integer> mul(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, NestedArgs nested);

    @CheckReturnValue
    ListenableFuture<Void> genError(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call);

    @CheckReturnValue
    ListenableFuture<Void> count(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, int start, io.v.v23.vdl.ServerSendStream<Integer> stream);

    @CheckReturnValue
    ListenableFuture<Integer> streamingAdd(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, io.v.v23.vdl.ServerStream<Integer, Integer> stream);

    @CheckReturnValue
    ListenableFuture<io.v.v23.vdl.VdlAny> quoteAny(io.v.v23.context.VContext ctx, io.v.v23.rpc.ServerCall call, io.v.v23.vdl.VdlAny a);

    /**
     * Multi-return value for method divMod.
     */
    @io.v.v23.vdl.MultiReturn
    class DivModOut {
        public int quot;
        public int rem;
    }
}
