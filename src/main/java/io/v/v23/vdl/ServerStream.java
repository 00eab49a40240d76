package io.v.v23.vdl;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The server's end of a call that also receives items of type R from the client.
 */
public interface ServerStream<S, R> extends ServerSendStream<S> {
    /**
     * The next item; fails with {@link java.io.EOFException} once the client has closed its stream.
     */
    ListenableFuture<R> recv();
}
