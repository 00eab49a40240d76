package io.v.x.ref.services.agent.internal.pingpong;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * PingPongClientFactory creates PingPongClients.
 */
public final class PingPongClientFactory {

    /**
     * Creates a client stub for the {@link PingPong} RPC service.
     *
     * <p>Uses the client from the context by default.
     */
    public static PingPongClient getPingPongClient(String name) {
        return getPingPongClient(name, null);
    }

    /**
     * Only a Client stored under "io.v.v23.CLIENT" is used. With null opts or no such entry, the
     * stub uses the context's client on each call.
     */
    public static PingPongClient getPingPongClient(String name, Options opts) {
        Client client = null;
        if (opts != null && opts.get("io.v.v23.CLIENT") != null) {
            client = opts.get("io.v.v23.CLIENT", Client.class);
        }
        return new PingPongClientImpl(client, name);
    }

    /**
     * Static factory only; never instantiated.
     */
    private PingPongClientFactory() {}
}
