package io.v.x.ref.services.allocator;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * AllocatorClientFactory creates AllocatorClients.
 */
public final class AllocatorClientFactory {

    /**
     * Creates a client stub for the {@link Allocator} RPC service.
     *
     * <p>Uses the client from the context by default.
     */
    public static AllocatorClient getAllocatorClient(String name) {
        return getAllocatorClient(name, null);
    }

    /**
     * Only a Client stored under "io.v.v23.CLIENT" is used. With null opts or no such entry, the
     * stub uses the context's client on each call.
     */
    public static AllocatorClient getAllocatorClient(String name, Options opts) {
        Client client = null;
        if (opts != null && opts.get("io.v.v23.CLIENT") != null) {
            client = opts.get("io.v.v23.CLIENT", Client.class);
        }
        return new AllocatorClientImpl(client, name);
    }

    /**
     * Static factory only; never instantiated.
     */
    private AllocatorClientFactory() {}
}
