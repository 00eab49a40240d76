/*
 * Client stub for service A that turns each method call into an RPC on the name vName. It uses the
 * client fixed at construction, or, when that is null, the one looked up from the context on every
 * call. Each method packs its arguments with their Java types, starts the call with startCall, and
 * chains the call future to read results; the streaming methods instead return an object whose
 * operations all wait on that one started call. Every future handed back goes through
 * VFutures.withUserLandChecks with the call's context, and the overloads without Options pass null
 * options.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Type;

/**
 * Implements {@link ServiceAClient}; built by {@link ServiceAClientFactory}.
 */
final class ServiceAClientImpl implements ServiceAClient {
    /**
     * Null means no fixed client, so getClient resolves one from the context on each call.
     */
    private final io.v.v23.rpc.Client client;
    /**
     * Object name every call is addressed to, passed unchanged to each startCall.
     */
    private final String vName;

    public ServiceAClientImpl(io.v.v23.rpc.Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    // Get the client from the context if there's no client provided.
    private io.v.v23.rpc.Client getClient(io.v.v23.context.VContext context) {
        return client != null ? client : io.v.v23.V.getClient(context);
    }

    @Override
    public ListenableFuture<Void> methodA1(io.v.v23.context.VContext _context) {
        return methodA1(_context, null);
    }

    @Override
    public ListenableFuture<Void> methodA1(io.v.v23.context.VContext _context, io.v.v23.Options _opts) {
        // methodA1 takes no arguments, so both arrays are empty but not null, keeping values and
        // types paired by position.
        Object[] _args = new Object[0];
        Type[] _argTypes = new Type[0];
        // The call starts here at once, before the caller does anything with the returned future.
        ListenableFuture<io.v.v23.rpc.ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "methodA1", _args, _argTypes, _opts);
        return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, Void>() {
            @Override
            public ListenableFuture<Void> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                // An empty result-type array tells finish to expect no results, and the transform
                // maps the empty array to null for Void.
                Type[] _resultTypes = new Type[0];
                return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Void>() {
                    @Override
                    public Void apply(Object[] _results) {
                        return null;
                    }
                });
            }
        }));
    }

    @Override
    public ListenableFuture<String> methodA2(io.v.v23.context.VContext _context, int a1, String a2) {
        return methodA2(_context, a1, a2, null);
    }

    @Override
    public ListenableFuture<String> methodA2(io.v.v23.context.VContext _context, int a1, String a2, io.v.v23.Options _opts) {
        // The int a1 is boxed to Integer, which is why the type array lists Integer.class rather
        // than int.class.
        Object[] _args = new Object[] { a1, a2 };
        Type[] _argTypes = new Type[] { Integer.class, String.class };
        ListenableFuture<io.v.v23.rpc.ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "methodA2", _args, _argTypes, _opts);
        return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, String>() {
            @Override
            public ListenableFuture<String> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                // finishString waits for the call to end and takes its single String result.
                return finishString(_call);
            }
        }));
    }

    @Override
    public io.v.v23.vdl.ClientRecvStream<Scalars, String> methodA3(io.v.v23.context.VContext _context, int a1) {
        return methodA3(_context, a1, null);
    }

    @Override
    public io.v.v23.vdl.ClientRecvStream<Scalars, String> methodA3(final io.v.v23.context.VContext _context, int a1, io.v.v23.Options _opts) {
        Object[] _args = new Object[] { a1 };
        Type[] _argTypes = new Type[] { Integer.class };
        // The call is started once and the stream object below shares it; each recv and the finish
        // chain on this one future, so an operation issued before the call is set up just waits
        // for it.
        final ListenableFuture<io.v.v23.rpc.ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "methodA3", _args, _argTypes, _opts);
        return new io.v.v23.vdl.ClientRecvStream<Scalars, String>() {
            @Override
            public ListenableFuture<Scalars> recv() {
                return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, Scalars>() {
                    @Override
                    public ListenableFuture<Scalars> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                        // Each recv asks for one Scalars item and casts it, since the call's recv
                        // yields Object.
                        return Futures.transform(_call.recv(Scalars.class), new Function<Object, Scalars>() {
                            @Override
                            public Scalars apply(Object result) {
                                return (Scalars) result;
                            }
                        });
                    }
                }));
            }

            @Override
            public ListenableFuture<String> finish() {
                return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, String>() {
                    @Override
                    public ListenableFuture<String> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                        // Ends the call and returns its String result, the same way methodA2 does.
                        return finishString(_call);
                    }
                }));
            }
        };
    }

    @Override
    public io.v.v23.vdl.ClientStream<Integer, String, Void> methodA4(io.v.v23.context.VContext _context, int a1) {
        return methodA4(_context, a1, null);
    }

    @Override
    public io.v.v23.vdl.ClientStream<Integer, String, Void> methodA4(final io.v.v23.context.VContext _context, int a1, io.v.v23.Options _opts) {
        Object[] _args = new Object[] { a1 };
        Type[] _argTypes = new Type[] { Integer.class };
        // Started once, like methodA3; items go out as Integers and come back as Strings.
        final ListenableFuture<io.v.v23.rpc.ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "methodA4", _args, _argTypes, _opts);
        return new io.v.v23.vdl.ClientStream<Integer, String, Void>() {
            @Override
            public ListenableFuture<Void> send(final Integer item) {
                return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, Void>() {
                    @Override
                    public ListenableFuture<Void> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                        // Each send returns the future for sending this one item on the started
                        // call.
                        return _call.send(item, Integer.class);
                    }
                }));
            }

            @Override
            public ListenableFuture<Void> close() {
                return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, Void>() {
                    @Override
                    public ListenableFuture<Void> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                        // close maps to closeSend on the call, while finish below is what reads
                        // the call's final outcome.
                        return _call.closeSend();
                    }
                }));
            }

            @Override
            public ListenableFuture<String> recv() {
                return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, String>() {
                    @Override
                    public ListenableFuture<String> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                        return Futures.transform(_call.recv(String.class), new Function<Object, String>() {
                            @Override
                            public String apply(Object result) {
                                return (String) result;
                            }
                        });
                    }
                }));
            }

            @Override
            public ListenableFuture<Void> finish() {
                return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, Void>() {
                    @Override
                    public ListenableFuture<Void> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                        // methodA4 returns no values, so finish expects none and yields null.
                        return Futures.transform(_call.finish(new Type[0]), new Function<Object[], Void>() {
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

    // Finishes a call whose one result is a String.
    private static ListenableFuture<String> finishString(io.v.v23.rpc.ClientCall _call) {
        // The one-element type array asks finish to decode one String; for a result array {"ok"},
        // _results[0] gives "ok".
        return Futures.transform(_call.finish(new Type[] { String.class }), new Function<Object[], String>() {
            @Override
            public String apply(Object[] _results) {
                return (String) _results[0];
            }
        });
    }
}
