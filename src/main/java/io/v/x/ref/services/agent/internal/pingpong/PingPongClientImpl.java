/*
 * Client stub for the ping RPC. It starts a call named "ping" on the stored name with one String
 * argument, then chains the call's completion so that the returned future yields the server's
 * single String reply. The Client given at construction is used when it is non-null; otherwise
 * each call takes the client from its own context.
 */
package io.v.x.ref.services.agent.internal.pingpong;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.VFutures;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;

import java.lang.reflect.Type;

final class PingPongClientImpl implements PingPongClient {

    private final Client client;
    private final String vName;

    public PingPongClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    private Client getClient(VContext context) {
        return client != null
                ? client
                : V.getClient(context);
    }


    @Override
    public ListenableFuture<String> ping(VContext _context, String message) {
        // Delegates to the full form with null options, which startCall then receives.
        return ping(_context, message, null);
    }

    @Override
    public ListenableFuture<String> ping(VContext _context, String message, Options _opts) {
        // _args and _argTypes are parallel arrays: each value sits at the same index as its type.
        // Both must change together if the parameters change.
        Object[] _args = { message };
        final Type[] _argTypes = { String.class };
        ListenableFuture<ClientCall> _callFuture = getClient(_context)
                .startCall(_context, vName, "ping", _args, _argTypes, _opts);

        // If starting the call fails, Futures.transform skips the function and the returned future
        // fails with that error. Otherwise finish is awaited asynchronously and its only result is
        // cast to String.
        return VFutures.withUserLandChecks(_context, Futures.transform(
                _callFuture,
                new AsyncFunction<ClientCall, String>() {
                    @Override
                    public ListenableFuture<String> apply(final ClientCall _call) throws Exception {
                        Type[] _resultTypes = new Type[] { String.class };
                        return Futures.transform(_call.finish(_resultTypes),
                                new Function<Object[], String>() {
                                    @Override
                                    public String apply(Object[] _results) {
                                        return ((String) _results[0]);
                                    }
                                });
                    }
                }));
    }
}
