package io.v.v23.vdl;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The client's end of a call that streams items of type S both ways and receives items of type R.
 */
public interface ClientStream<S, R, F> extends ClientRecvStream<R, F> {
    ListenableFuture<Void> send(S item);

    /**
     * Ends the client's stream; the call stays open for {@link #recv} and {@link #finish}.
     */
    ListenableFuture<Void> close();
}
