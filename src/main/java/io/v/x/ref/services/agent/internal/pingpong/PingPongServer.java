package io.v.x.ref.services.agent.internal.pingpong;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.VServer;

import javax.annotation.CheckReturnValue;

/**
 * PingPongServer is the server interface for the {@link PingPong} RPC
 * service.
 *
 * <p>Simple service used in the agent tests.
 */
@VServer(serverWrapper=PingPongServerWrapper.class)

public interface PingPongServer {

    /**
     * The wrapper forwards each incoming "ping" here. The returned future supplies the reply
     * string.
     */
    @CheckReturnValue
    ListenableFuture<String> ping(VContext _context, ServerCall _call, String message);

}
