package io.v.v23.rpc;

/**
 * The server's end of a call, as a server method sees it.
 */
public interface ServerCall {
}
