/*
 * Declares the client calls for a service with four methods, each offered with and without a
 * trailing Options argument and each taking a VContext first. methodA1 and methodA2 return
 * ListenableFutures marked CheckReturnValue, so checkers flag an ignored result. methodA3 returns
 * a ClientRecvStream typed on Scalars and String, and methodA4 returns a ClientStream typed on
 * Integer, String and Void.
 */
package io.v.x.ref.lib.vdl.testdata.base;

public interface ServiceAClient {
    @javax.annotation.CheckReturnValue
    com.google.common.util.concurrent.ListenableFuture<Void> methodA1(io.v.v23.context.VContext context);

    @javax.annotation.CheckReturnValue
    com.google.common.util.concurrent.ListenableFuture<Void> methodA1(io.v.v23.context.VContext context, io.v.v23.Options options);

    @javax.annotation.CheckReturnValue
    com.google.common.util.concurrent.ListenableFuture<String> methodA2(io.v.v23.context.VContext context, int a1, String a2);

    @javax.annotation.CheckReturnValue
    com.google.common.util.concurrent.ListenableFuture<String> methodA2(io.v.v23.context.VContext context, int a1, String a2, io.v.v23.Options options);

    io.v.v23.vdl.ClientRecvStream<Scalars, String> methodA3(io.v.v23.context.VContext context, int a1);

    io.v.v23.vdl.ClientRecvStream<Scalars, String> methodA3(io.v.v23.context.VContext context, int a1, io.v.v23.Options options);

    io.v.v23.vdl.ClientStream<Integer, String, Void> methodA4(io.v.v23.context.VContext context, int a1);

    io.v.v23.vdl.ClientStream<Integer, String, Void> methodA4(io.v.v23.context.VContext context, int a1, io.v.v23.Options options);
}
