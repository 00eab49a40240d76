package io.v.v23.vdl;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The client's end of a call whose server streams items of type R and ends with a result F.
 */
public interface ClientRecvStream<R, F> {
    /**
     * The next item; fails with {@link java.io.EOFException} once the server has ended its stream.
     */
    ListenableFuture<R> recv();

    ListenableFuture<F> finish();
}
