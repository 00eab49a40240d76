package io.v.x.ref.cmd.vrpc.internal;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * TypeTesterClientFactory creates TypeTesterClients.
 */
public final class TypeTesterClientFactory {

    /**
     * Creates a client stub for the {@link TypeTester} RPC service.
     *
     * <p>Uses the client from the context by default.
     */
    public static TypeTesterClient getTypeTesterClient(String name) {
        return getTypeTesterClient(name, null);
    }

    /**
     * Only a Client stored under "io.v.v23.CLIENT" is used. With null opts or no such entry, the
     * stub uses the context's client on each call.
     */
    public static TypeTesterClient getTypeTesterClient(String name, Options opts) {
        Client client = null;
        if (opts != null && opts.get("io.v.v23.CLIENT") != null) {
            client = opts.get("io.v.v23.CLIENT", Client.class);
        }
        return new TypeTesterClientImpl(client, name);
    }

    /**
     * Static factory only; never instantiated.
     */
    private TypeTesterClientFactory() {}
}
