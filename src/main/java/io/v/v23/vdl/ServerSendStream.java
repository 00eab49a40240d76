package io.v.v23.vdl;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The server's end of a call that streams items of type S to the client.
 */
public interface ServerSendStream<S> {
    ListenableFuture<Void> send(S item);
}
