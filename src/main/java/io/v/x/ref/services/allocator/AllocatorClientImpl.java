/*
 * Client stub for the Allocator service. create, destroy and list each start a call by method name
 * on the stored name, then chain the call's finish so the returned future yields the decoded
 * result. Each overload without Options passes null options to the full form. finish returns an
 * Object array matching the requested result types: one String for create, nothing for destroy,
 * and one List of Instance for list.
 */
package io.v.x.ref.services.allocator;

import com.google.common.base.Function;
import com.google.common.reflect.TypeToken;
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
import java.util.List;

final class AllocatorClientImpl implements AllocatorClient {

    private final Client client;
    private final String vName;

    public AllocatorClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * The client is looked up on every call rather than cached. When no client was given at
     * construction, each call uses whatever client its context carries.
     */
    private Client getClient(VContext context) {
        return client != null
                ? client
                : V.getClient(context);
    }


    @Override
    public ListenableFuture<String> create(VContext _context) {
        return create(_context, null);
    }

    @Override
    public ListenableFuture<String> create(VContext _context, Options _opts) {
        // create sends empty argument and type arrays. The two arrays must always stay the same
        // length.
        Object[] _args = {  };
        final Type[] _argTypes = {  };
        ListenableFuture<ClientCall> _callFuture = getClient(_context)
                .startCall(_context, vName, "create", _args, _argTypes, _opts);

        // A failure in startCall or in finish reaches the returned future through
        // Futures.transform. On success, the single result is cast to String.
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

    @Override
    public ListenableFuture<Void> destroy(VContext _context, String handle) {
        return destroy(_context, handle, null);
    }

    @Override
    public ListenableFuture<Void> destroy(VContext _context, String handle, Options _opts) {
        // handle is sent as the only argument, declared as String.
        Object[] _args = { handle };
        final Type[] _argTypes = { String.class };
        ListenableFuture<ClientCall> _callFuture = getClient(_context)
                .startCall(_context, vName, "destroy", _args, _argTypes, _opts);

        return VFutures.withUserLandChecks(_context, Futures.transform(
                _callFuture,
                new AsyncFunction<ClientCall, Void>() {
                    @Override
                    public ListenableFuture<Void> apply(final ClientCall _call) throws Exception {
                        // The empty result-type array asks finish for no results. The mapping
                        // function therefore ignores its input and completes the future with null.
                        Type[] _resultTypes = new Type[] {};
                        return Futures.transform(_call.finish(_resultTypes),
                                new Function<Object[], Void>() {
                                    @Override
                                    public Void apply(Object[] _results) {
                                        return null;
                                    }
                                });
                    }
                }));
    }

    @Override
    public ListenableFuture<List<Instance>> list(VContext _context) {
        return list(_context, null);
    }

    @Override
    public ListenableFuture<List<Instance>> list(VContext _context, Options _opts) {
        Object[] _args = {  };
        final Type[] _argTypes = {  };
        ListenableFuture<ClientCall> _callFuture = getClient(_context)
                .startCall(_context, vName, "list", _args, _argTypes, _opts);

        return VFutures.withUserLandChecks(_context, Futures.transform(
                _callFuture,
                new AsyncFunction<ClientCall, List<Instance>>() {
                    @Override
                    public ListenableFuture<List<Instance>> apply(final ClientCall _call) throws Exception {
                        // The anonymous TypeToken subclass keeps the element type Instance, which
                        // List.class would lose to erasure. finish needs that type to decode each
                        // element as an Instance.
                        Type[] _resultTypes = new Type[] { (new TypeToken<List<Instance>>() { }.getType()) };
                        return Futures.transform(_call.finish(_resultTypes),
                                new Function<Object[], List<Instance>>() {
                                    @Override
                                    public List<Instance> apply(Object[] _results) {
                                        return ((List<Instance>) _results[0]);
                                    }
                                });
                    }
                }));
    }
}
