package io.v.v23.rpc;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Type;

/**
 * The client's end of a call.
 */
public interface ClientCall {
    ListenableFuture<Void> send(Object item, Type type);

    /**
     * The next item that the server streamed; fails with {@link java.io.EOFException} once the
     * server has ended.
     */
    ListenableFuture<Object> recv(Type type);

    /**
     * Ends the client's stream.
     */
    ListenableFuture<Void> closeSend();

    /**
     * The server's results; fails with the server's {@link io.v.v23.verror.VException}.
     */
    ListenableFuture<Object[]> finish(Type[] resultTypes);
}
