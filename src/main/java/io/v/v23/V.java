package io.v.v23;

import io.v.v23.context.VContext;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientImpl;
import io.v.v23.rpc.Server;
import io.v.v23.rpc.ServerImpl;
import io.v.v23.verror.VException;

/**
 * The entry points of the runtime.
 */
public final class V {
    private static final Object CLIENT_KEY = new Object();

    /**
     * A root context that holds the default client.
     */
    public static VContext init() {
        return VContext.create().withValue(CLIENT_KEY, new ClientImpl());
    }

    public static Client getClient(VContext ctx) {
        return (Client) ctx.value(CLIENT_KEY);
    }

    /**
     * Serves the object at a TCP address {@code host:port} (port 0 picks a free port) through the
     * wrapper of its {@link io.v.v23.vdl.VServer} interface.
     */
    public static Server newServer(VContext ctx, String address, Object server) throws VException {
        return new ServerImpl(ctx, address, server);
    }

    private V() {}
}
