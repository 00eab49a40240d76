/*
 * Opens a new socket for each call to the host and port in the name, and writes the request before
 * handing the call back.
 */
package io.v.v23.rpc;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.verror.VException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Socket;

/**
 * Calls a server over a new TCP connection per call.
 */
public final class ClientImpl implements Client {
    @Override
    public ListenableFuture<ClientCall> startCall(VContext ctx, String name, String method,
            Object[] args, Type[] argTypes, Options opts) {
        // For "/localhost:8080/x" the leading slash and everything from the next slash are
        // dropped, leaving "localhost:8080", which splits at the last colon into host localhost
        // and port 8080; with no colon the whole address is parsed as the port, which fails unless
        // it is all digits.
        String address = name.startsWith("/") ? name.substring(1) : name;
        if (address.indexOf('/') >= 0) {
            address = address.substring(0, address.indexOf('/'));
        }
        int colon = address.lastIndexOf(':');
        Call call = null;
        try {
            call = new Call(new Socket(address.substring(0, Math.max(colon, 0)),
                    Integer.parseInt(address.substring(colon + 1))));
            call.write(new Call.Request(method, args));
            return Futures.<ClientCall>immediateFuture(call);
        } catch (IOException | RuntimeException e) {
            // A socket that opened but failed the write is closed before the failure is reported
            // as a VException.
            if (call != null) {
                call.close();
            }
            return Futures.immediateFailedFuture(
                    new VException("Couldn't reach " + name + ": " + e.getMessage()));
        }
    }
}
