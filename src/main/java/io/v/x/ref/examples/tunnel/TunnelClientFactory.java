package io.v.x.ref.examples.tunnel;

import io.v.v23.Options;
import io.v.v23.rpc.Client;

/**
 * Creates instances of {@link TunnelClient}.
 */
public final class TunnelClientFactory {
  /**
   * Creates a client stub that connects to the service identified by
   * {@code vName}. The client stub can be used to call all the methods of the
   * service.
   * <p>
   * The client stub uses the default client of the context passed to each call.
   *
   * @param  vName  the name of the service to connect to
   * @return        the client stub that connects to the service
   */
  public static TunnelClient getTunnelClient(String vName) {
    return getTunnelClient(vName, null);
  }

  /**
   * Creates a client stub that connects to the service identified by
   * {@code vName}. The client stub can be used to call all the methods of the
   * service.
   * <p>
   * The client stub uses the client given in the options, if any; otherwise it
   * uses the default client of the context passed to each call.
   *
   * @param  vName  the name of the service to connect to
   * @param  opts  the options to be used to create the client. Recognized
   *               options include {@code "io.v.v23.CLIENT"}.
   * @return        the client stub that connects to the service
   */
  public static TunnelClient getTunnelClient(String vName, Options opts) {
    Client client = null;
    if (opts != null && opts.get("io.v.v23.CLIENT") != null) {
      client = opts.get("io.v.v23.CLIENT", Client.class);
    }
    return new TunnelClientImpl(client, vName);
  }

  private TunnelClientFactory() {}
}
