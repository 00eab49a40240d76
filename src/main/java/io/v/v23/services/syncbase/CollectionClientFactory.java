package io.v.v23.services.syncbase;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * CollectionClientFactory creates CollectionClients.
 */
public final class CollectionClientFactory {

    /**
     * Creates a client stub for the {@link Collection} RPC service.
     *
     * <p>Uses the client from the context by default.
     */
    public static CollectionClient getCollectionClient(String name) {
        return getCollectionClient(name, null);
    }

    /**
     * Only a Client stored under "io.v.v23.CLIENT" is used. With null opts or no such entry, the
     * stub uses the context's client on each call.
     */
    public static CollectionClient getCollectionClient(String name, Options opts) {
        Client client = null;
        if (opts != null && opts.get("io.v.v23.CLIENT") != null) {
            client = opts.get("io.v.v23.CLIENT", Client.class);
        }
        return new CollectionClientImpl(client, name);
    }

    /**
     * Static factory only; never instantiated.
     */
    private CollectionClientFactory() {}
}
