package io.v.v23;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.v.v23.context.VContext;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Hands the outcomes of the runtime's futures to user code.
 */
public final class VFutures {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setDaemon(true).setNameFormat("user-%d").build());

    /**
     * The same outcome as the future, handed over on a runtime executor thread, so that a callback
     * that blocks cannot stall a connection.
     */
    public static <T> ListenableFuture<T> withUserLandChecks(VContext ctx,
            ListenableFuture<T> future) {
        final SettableFuture<T> result = SettableFuture.create();
        Futures.addCallback(future, new FutureCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onFailure(Throwable t) {
                result.setException(t);
            }
        }, EXECUTOR);
        return result;
    }

    private VFutures() {}
}
