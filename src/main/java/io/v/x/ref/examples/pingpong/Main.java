package io.v.x.ref.examples.pingpong;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Server;
import io.v.v23.rpc.ServerCall;
import io.v.x.ref.services.agent.internal.pingpong.PingPongClient;
import io.v.x.ref.services.agent.internal.pingpong.PingPongClientFactory;
import io.v.x.ref.services.agent.internal.pingpong.PingPongServer;

/**
 * Serves a PingPong server at 127.0.0.1:0 (or at the system property "address"), then pings it
 * once for each argument and prints each reply on its own line.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        VContext ctx = V.init();
        Server server = V.newServer(ctx, System.getProperty("address", "127.0.0.1:0"),
                new PingPongServer() {
                    @Override
                    public ListenableFuture<String> ping(VContext context, ServerCall call,
                            String message) {
                        return Futures.immediateFuture("pong: " + message);
                    }
                });
        PingPongClient client = PingPongClientFactory.getPingPongClient(server.getName());
        for (String message : args) {
            System.out.println(client.ping(ctx, message).get());
        }
    }

    private Main() {}
}
