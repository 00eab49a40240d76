package io.v.v23.rpc;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Type;

/**
 * The server's end of a call, with the streams.
 */
public interface StreamServerCall extends ServerCall {
    ListenableFuture<Void> send(Object item, Type type);

    /**
     * The next item that the client streamed; fails with {@link java.io.EOFException} once the
     * client has closed its stream.
     */
    ListenableFuture<Object> recv(Type type);
}
