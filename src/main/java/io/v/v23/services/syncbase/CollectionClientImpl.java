/*
 * Client stub for a remote collection: every operation packs its arguments and their reflective
 * types into two parallel arrays and starts an RPC on vName, naming the method by a string. It
 * then chains on the call future to finish the call and decode the reply by the expected result
 * types. Overloads without Options pass null options. Every returned future is wrapped by
 * VFutures.withUserLandChecks with the caller's context. scan instead returns a stream object
 * whose send, close, recv and finish all chain on the one call future that scan starts at once.
 */
package io.v.v23.services.syncbase;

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
import io.v.v23.security.access.Permissions;
import io.v.v23.vdl.ClientRecvStream;
import io.v.v23.vdl.ClientStream;

import java.lang.reflect.Type;

final class CollectionClientImpl implements CollectionClient {
    /**
     * May be null; every call then resolves a client through getClient, so the choice is made per
     * call rather than at construction.
     */
    private final Client client;
    private final String vName;

    public CollectionClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * Uses the client given to the constructor when there is one, otherwise the client obtained
     * from the context of this particular call.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    @Override
    public ListenableFuture<Void> create(final VContext _context, final BatchHandle bh, final Permissions perms) {
        // Plain delegation with null options; each method pair below follows this same pattern.
        return create(_context, bh, perms, null);
    }

    @Override
    public ListenableFuture<Void> create(final VContext _context, final BatchHandle bh, final Permissions perms, final Options _opts) {
        // The argument array and the type array must stay aligned: same length, same order, one
        // type per argument.
        Object[] _args = new Object[] {bh, perms};
        // The anonymous TypeToken subclass captures Permissions as a full reflective Type rather
        // than a bare Class, and that Type is what describes the argument.
        Type[] _argTypes = new Type[] {BatchHandle.class, new com.google.common.reflect.TypeToken<Permissions>() {}.getType()};
        // The string "create" selects the remote method, so it has to match the server side's
        // method name exactly.
        ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "create", _args, _argTypes, _opts);
        return VFutures.withUserLandChecks(_context, Futures.transform(
            _callFuture,
            new AsyncFunction<ClientCall, Void>() {
                @Override
                public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                    // An empty result-type array means finish expects no return values, so the
                    // mapping below has nothing to read and yields null.
                    Type[] _resultTypes = new Type[] {};
                    // Two asynchronous steps run in sequence: the outer transform waits for the
                    // call to start, and this inner transform waits for finish. A failure in
                    // either step fails the returned future.
                    return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Void>() {
                        @SuppressWarnings("unused")
                        @Override
                        public Void apply(Object[] _results) {
                            return null;
                        }
                    });
                }
            }));
    }

    @Override
    public ListenableFuture<Void> destroy(final VContext _context, final BatchHandle bh) {
        return destroy(_context, bh, null);
    }

    @Override
    public ListenableFuture<Void> destroy(final VContext _context, final BatchHandle bh, final Options _opts) {
        // Only the batch handle is sent; the collection itself is identified by vName.
        Object[] _args = new Object[] {bh};
        Type[] _argTypes = new Type[] {BatchHandle.class};
        ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "destroy", _args, _argTypes, _opts);
        return VFutures.withUserLandChecks(_context, Futures.transform(
            _callFuture,
            new AsyncFunction<ClientCall, Void>() {
                @Override
                public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                    Type[] _resultTypes = new Type[] {};
                    return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Void>() {
                        @SuppressWarnings("unused")
                        @Override
                        public Void apply(Object[] _results) {
                            return null;
                        }
                    });
                }
            }));
    }

    @Override
    public ListenableFuture<Boolean> exists(final VContext _context, final BatchHandle bh) {
        return exists(_context, bh, null);
    }

    @Override
    public ListenableFuture<Boolean> exists(final VContext _context, final BatchHandle bh, final Options _opts) {
        Object[] _args = new Object[] {bh};
        Type[] _argTypes = new Type[] {BatchHandle.class};
        ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "exists", _args, _argTypes, _opts);
        return VFutures.withUserLandChecks(_context, Futures.transform(
            _callFuture,
            new AsyncFunction<ClientCall, Boolean>() {
                @Override
                public ListenableFuture<Boolean> apply(ClientCall _call) throws Exception {
                    // Exactly one result is expected, decoded as Boolean, so _results[0] below is
                    // that single decoded value.
                    Type[] _resultTypes = new Type[] {Boolean.class};
                    return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Boolean>() {
                        @Override
                        public Boolean apply(Object[] _results) {
                            // The cast relies on the Boolean.class entry above; the two must be
                            // changed together.
                            return (Boolean) _results[0];
                        }
                    });
                }
            }));
    }

    @Override
    public ListenableFuture<Permissions> getPermissions(final VContext _context, final BatchHandle bh) {
        return getPermissions(_context, bh, null);
    }

    @Override
    public ListenableFuture<Permissions> getPermissions(final VContext _context, final BatchHandle bh, final Options _opts) {
        Object[] _args = new Object[] {bh};
        Type[] _argTypes = new Type[] {BatchHandle.class};
        ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "getPermissions", _args, _argTypes, _opts);
        return VFutures.withUserLandChecks(_context, Futures.transform(
            _callFuture,
            new AsyncFunction<ClientCall, Permissions>() {
                @Override
                public ListenableFuture<Permissions> apply(ClientCall _call) throws Exception {
                    // Same TypeToken technique as for the Permissions argument, here describing
                    // the single result to decode.
                    Type[] _resultTypes = new Type[] {new com.google.common.reflect.TypeToken<Permissions>() {}.getType()};
                    return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Permissions>() {
                        @Override
                        public Permissions apply(Object[] _results) {
                            return (Permissions) _results[0];
                        }
                    });
                }
            }));
    }

    @Override
    public ListenableFuture<Void> setPermissions(final VContext _context, final BatchHandle bh, final Permissions perms) {
        return setPermissions(_context, bh, perms, null);
    }

    @Override
    public ListenableFuture<Void> setPermissions(final VContext _context, final BatchHandle bh, final Permissions perms, final Options _opts) {
        Object[] _args = new Object[] {bh, perms};
        // Same argument layout as create: the handle first, then the permissions with their
        // captured generic type.
        Type[] _argTypes = new Type[] {BatchHandle.class, new com.google.common.reflect.TypeToken<Permissions>() {}.getType()};
        ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "setPermissions", _args, _argTypes, _opts);
        return VFutures.withUserLandChecks(_context, Futures.transform(
            _callFuture,
            new AsyncFunction<ClientCall, Void>() {
                @Override
                public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                    Type[] _resultTypes = new Type[] {};
                    return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Void>() {
                        @SuppressWarnings("unused")
                        @Override
                        public Void apply(Object[] _results) {
                            return null;
                        }
                    });
                }
            }));
    }

    @Override
    public ListenableFuture<Void> deleteRange(final VContext _context, final BatchHandle bh, final byte[] start, final byte[] limit) {
        return deleteRange(_context, bh, start, limit, null);
    }

    @Override
    public ListenableFuture<Void> deleteRange(final VContext _context, final BatchHandle bh, final byte[] start, final byte[] limit, final Options _opts) {
        // start and limit are raw byte keys; the server interface describes the range as [start,
        // limit).
        Object[] _args = new Object[] {bh, start, limit};
        Type[] _argTypes = new Type[] {BatchHandle.class, byte[].class, byte[].class};
        ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "deleteRange", _args, _argTypes, _opts);
        return VFutures.withUserLandChecks(_context, Futures.transform(
            _callFuture,
            new AsyncFunction<ClientCall, Void>() {
                @Override
                public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                    Type[] _resultTypes = new Type[] {};
                    return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Void>() {
                        @SuppressWarnings("unused")
                        @Override
                        public Void apply(Object[] _results) {
                            return null;
                        }
                    });
                }
            }));
    }

    @Override
    public ClientRecvStream<KeyValue, Void> scan(final VContext _context, final BatchHandle bh, final byte[] start, final byte[] limit) {
        return scan(_context, bh, start, limit, null);
    }

    @Override
    public ClientRecvStream<KeyValue, Void> scan(final VContext _context, final BatchHandle bh, final byte[] start, final byte[] limit, final Options _opts) {
        // Same three-argument layout as deleteRange.
        Object[] _args = new Object[] {bh, start, limit};
        Type[] _argTypes = new Type[] {BatchHandle.class, byte[].class, byte[].class};
        // The call starts right here, before any stream method runs, and all four stream methods
        // share this one future and therefore this one call.
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "scan", _args, _argTypes, _opts);
        // The returned object implements the full stream interface but is handed back as a
        // receive-only stream, so callers see only recv and finish.
        return new ClientStream<Void, KeyValue, Void>() {
            @Override
            public ListenableFuture<Void> send(final Void item) {
                // The outgoing item type is Void because this call carries nothing from client to
                // server.
                final Type type = Void.class;
                return VFutures.withUserLandChecks(_context, Futures.transform(
                    _callFuture,
                    new AsyncFunction<ClientCall, Void>() {
                        @Override
                        public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                            return _call.send(item, type);
                        }
                    }));
            }

            @Override
            public ListenableFuture<Void> close() {
                // Chains closeSend on the shared call, ending the outgoing direction only; results
                // still come through recv and finish.
                return VFutures.withUserLandChecks(_context, Futures.transform(
                    _callFuture,
                    new AsyncFunction<ClientCall, Void>() {
                        @Override
                        public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                            return _call.closeSend();
                        }
                    }));
            }

            @Override
            public ListenableFuture<KeyValue> recv() {
                // Each recv decodes one streamed item as KeyValue; calling it repeatedly reads
                // successive rows from the same call.
                final Type recvType = KeyValue.class;
                return VFutures.withUserLandChecks(_context, Futures.transform(
                    _callFuture,
                    new AsyncFunction<ClientCall, KeyValue>() {
                        @Override
                        public ListenableFuture<KeyValue> apply(ClientCall _call) throws Exception {
                            return Futures.transform(_call.recv(recvType), new Function<Object, KeyValue>() {
                                @Override
                                public KeyValue apply(Object result) {
                                    return (KeyValue) result;
                                }
                            });
                        }
                    }));
            }

            @Override
            public ListenableFuture<Void> finish() {
                // The final status carries no values, so finish only reports success or failure of
                // the whole scan.
                final Type[] resultTypes = new Type[] {};
                return VFutures.withUserLandChecks(_context, Futures.transform(
                    _callFuture,
                    new AsyncFunction<ClientCall, Void>() {
                        @Override
                        public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                            return Futures.transform(_call.finish(resultTypes), new Function<Object[], Void>() {
                                @SuppressWarnings("unused")
                                @Override
                                public Void apply(Object[] _results) {
                                    return null;
                                }
                            });
                        }
                    }));
            }
        };
    }
}
