package io.v.v23.rpc;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.context.VContext;

import java.lang.reflect.Type;

/**
 * Starts calls to the servers named by {@code /host:port}.
 */
public interface Client {
    /**
     * Sends the request; the future fails with a {@link io.v.v23.verror.VException} when the name
     * cannot be reached.
     */
    ListenableFuture<ClientCall> startCall(VContext ctx, String name, String method, Object[] args,
            Type[] argTypes, Options opts);
}
