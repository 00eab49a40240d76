package io.v.x.ref.lib.vdl.testdata.arith;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * TrigonometryClientFactory creates TrigonometryClients.
 */
public final class TrigonometryClientFactory {

    /**
     * Creates a client stub for the {@link Trigonometry} RPC service.
     *
     * <p>Uses the client from the context by default.
     */
    public static TrigonometryClient getTrigonometryClient(String name) {
        return getTrigonometryClient(name, null);
    }

    /**
     * Only a Client stored under "io.v.v23.CLIENT" is used. With null opts or no such entry, the
     * stub uses the context's client on each call.
     */
    public static TrigonometryClient getTrigonometryClient(String name, Options opts) {
        Client client = null;
        if (opts != null && opts.get("io.v.v23.CLIENT") != null) {
            client = opts.get("io.v.v23.CLIENT", Client.class);
        }
        return new TrigonometryClientImpl(client, name);
    }

    /**
     * Static factory only; never instantiated.
     */
    private TrigonometryClientFactory() {}
}
