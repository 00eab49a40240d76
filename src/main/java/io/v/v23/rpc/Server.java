package io.v.v23.rpc;

/**
 * A server listening on a TCP address.
 */
public interface Server {
    /**
     * The name that clients call: {@code /host:port}.
     */
    String getName();
}
