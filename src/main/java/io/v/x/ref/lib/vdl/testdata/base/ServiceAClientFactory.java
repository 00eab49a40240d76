package io.v.x.ref.lib.vdl.testdata.base;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * ServiceAClientFactory creates ServiceAClients.
 */
public final class ServiceAClientFactory {

    /**
     * Creates a client stub for service A.
     *
     * <p>Uses the client from the context by default.
     */
    public static ServiceAClient getServiceAClient(String name) {
        return getServiceAClient(name, null);
    }

    /**
     * Only a Client stored under "io.v.v23.CLIENT" is used. With null opts or no such entry, the
     * stub uses the context's client on each call.
     */
    public static ServiceAClient getServiceAClient(String name, Options opts) {
        Client client = null;
        if (opts != null && opts.get("io.v.v23.CLIENT") != null) {
            client = opts.get("io.v.v23.CLIENT", Client.class);
        }
        return new ServiceAClientImpl(client, name);
    }

    /**
     * Static factory only; never instantiated.
     */
    private ServiceAClientFactory() {}
}
