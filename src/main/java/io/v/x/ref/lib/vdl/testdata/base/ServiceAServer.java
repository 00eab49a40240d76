package io.v.x.ref.lib.vdl.testdata.base;

/**
 * Server side of service A, served through {@link ServiceAServerWrapper}.
 */
@io.v.v23.vdl.VServer(serverWrapper = ServiceAServerWrapper.class)
public interface ServiceAServer {
    @javax.annotation.CheckReturnValue
    com.google.common.util.concurrent.ListenableFuture<Void> methodA1(io.v.v23.context.VContext context, io.v.v23.rpc.ServerCall call);

    @javax.annotation.CheckReturnValue
    com.google.common.util.concurrent.ListenableFuture<String> methodA2(io.v.v23.context.VContext context, io.v.v23.rpc.ServerCall call, int a1, String a2);

    /**
     * Sends Scalars values on the stream and ends with a String.
     */
    @javax.annotation.CheckReturnValue
    com.google.common.util.concurrent.ListenableFuture<String> methodA3(io.v.v23.context.VContext context, io.v.v23.rpc.ServerCall call, int a1, io.v.v23.vdl.ServerSendStream<Scalars> stream);

    /**
     * Receives Integers and sends Strings on the stream.
     */
    @javax.annotation.CheckReturnValue
    com.google.common.util.concurrent.ListenableFuture<Void> methodA4(io.v.v23.context.VContext context, io.v.v23.rpc.ServerCall call, int a1, io.v.v23.vdl.ServerStream<String, Integer> stream);
}
