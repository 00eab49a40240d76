package io.v.x.ref.services.agent.internal.pingpong;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.context.VContext;

import javax.annotation.CheckReturnValue;

/**
 * PingPongClient is the client-side interface for the {@link PingPong} RPC
 * service.
 *
 * <p>Simple service used in the agent tests.
 */

public interface PingPongClient {

    /**
     * The future completes with the server's reply. The overload without options is the same call
     * with null options.
     */
    @CheckReturnValue
    ListenableFuture<String> ping(VContext _context, String message);

    @CheckReturnValue
    ListenableFuture<String> ping(VContext _context, String message, Options _opts);

}
