/*
 * Implements TypeTesterClient by turning each interface method into a remote call on the object
 * named by vName. Each method has a short overload that forwards null options to a full overload.
 * The full overload builds matching arrays of argument values and types and calls startCall. It
 * then uses Guava transform to wait for the ClientCall, call finish with the expected result types
 * and cast the decoded results into the Java return type. The Client is chosen per call by
 * getClient, and every future handed back to callers is passed through withUserLandChecks with
 * that call's context. zStream instead returns a stream object whose send, close, recv and finish
 * all chain off the one call it starts.
 */
package io.v.x.ref.cmd.vrpc.internal;

import static com.google.common.util.concurrent.Futures.transform;
import static io.v.v23.VFutures.withUserLandChecks;

import com.google.common.base.Function;
import com.google.common.reflect.TypeToken;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.vdl.ClientRecvStream;
import io.v.v23.vdl.ClientStream;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no per-call state in fields; each call's state lives in the futures and anonymous
 * functions that its method creates.
 */
final class TypeTesterClientImpl implements TypeTesterClient {
    /**
     * Client used for every call when non-null; when null, getClient looks one up from each call's
     * context instead.
     */
    private final Client client;
    /**
     * Name of the remote object, passed unchanged as the target of every startCall.
     */
    private final String vName;

    /**
     * Neither argument is checked; a null client is accepted and handled later by getClient.
     */
    public TypeTesterClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    /**
     * The client is picked per call rather than at construction, so with a null client field, two
     * calls made with different contexts can use different clients.
     */
    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    /**
     * Short overload: forwards to the full overload with null as the options argument.
     */
    @Override public ListenableFuture<Boolean> echoBool(io.v.v23.context.VContext _context, boolean I1) {
        return echoBool(_context, I1, null);
    }

    /**
     * Works in two asynchronous steps. startCall gives a future ClientCall; once it completes,
     * finish is called on it with the expected result types and the decoded Object[] is reduced to
     * its first element. If starting the call fails, transform never runs the function and the
     * returned future fails with that error.
     */
    @Override public ListenableFuture<Boolean> echoBool(io.v.v23.context.VContext _context, boolean I1, io.v.v23.Options _opts) {
        // The primitive is autoboxed, for example true becomes Boolean.TRUE, which is why the
        // matching entry in _argTypes is Boolean.class rather than boolean.class.
        Object[] _args = {I1};
        // _argTypes must line up with _args by index and length, one type per argument.
        Type[] _argTypes = {Boolean.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoBool", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Boolean>() {
            @Override public ListenableFuture<Boolean> apply(ClientCall _call) throws Exception {
                // One result type, so element 0 of the array that finish returns is expected to
                // hold the decoded Boolean.
                Type[] _resultTypes = {Boolean.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], Boolean>() {
                    @Override public Boolean apply(Object[] _results) {
                        // The cast assumes the decoder produced a Boolean; any other type would
                        // throw ClassCastException here, and transform would deliver that as the
                        // failure of the returned future.
                        return (Boolean)_results[0];
                    }
                });
            }
        }));
    }

    /**
     * Same shape as echoBool; only the boxed type Float and the method name differ.
     */
    @Override public ListenableFuture<Float> echoFloat32(io.v.v23.context.VContext _context, float I1) {
        return echoFloat32(_context, I1, null);
    }

    @Override public ListenableFuture<Float> echoFloat32(io.v.v23.context.VContext _context, float I1, io.v.v23.Options _opts) {
        // A float such as 1.5f is boxed to a Float, which matches Float.class in _argTypes.
        Object[] _args = {I1};
        Type[] _argTypes = {Float.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoFloat32", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Float>() {
            @Override public ListenableFuture<Float> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {Float.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], Float>() {
                    @Override public Float apply(Object[] _results) {
                        return (Float)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Double> echoFloat64(io.v.v23.context.VContext _context, double I1) {
        return echoFloat64(_context, I1, null);
    }

    /**
     * Same pattern as echoFloat32 with double boxed to Double.
     */
    @Override public ListenableFuture<Double> echoFloat64(io.v.v23.context.VContext _context, double I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {Double.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoFloat64", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Double>() {
            @Override public ListenableFuture<Double> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {Double.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], Double>() {
                    @Override public Double apply(Object[] _results) {
                        return (Double)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Integer> echoInt32(io.v.v23.context.VContext _context, int I1) {
        return echoInt32(_context, I1, null);
    }

    /**
     * Same pattern with int boxed to Integer; the remote method name is the literal "echoInt32".
     */
    @Override public ListenableFuture<Integer> echoInt32(io.v.v23.context.VContext _context, int I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {Integer.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoInt32", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Integer>() {
            @Override public ListenableFuture<Integer> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {Integer.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], Integer>() {
                    @Override public Integer apply(Object[] _results) {
                        return (Integer)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Long> echoInt64(io.v.v23.context.VContext _context, long I1) {
        return echoInt64(_context, I1, null);
    }

    /**
     * Same pattern with long boxed to Long and described by Long.class.
     */
    @Override public ListenableFuture<Long> echoInt64(io.v.v23.context.VContext _context, long I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {Long.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoInt64", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Long>() {
            @Override public ListenableFuture<Long> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {Long.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], Long>() {
                    @Override public Long apply(Object[] _results) {
                        return (Long)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<String> echoString(io.v.v23.context.VContext _context, String I1) {
        return echoString(_context, I1, null);
    }

    /**
     * A null string is placed into _args as it is; how it is encoded is left to startCall.
     */
    @Override public ListenableFuture<String> echoString(io.v.v23.context.VContext _context, String I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {String.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoString", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, String>() {
            @Override public ListenableFuture<String> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {String.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], String>() {
                    @Override public String apply(Object[] _results) {
                        return (String)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Byte> echoByte(io.v.v23.context.VContext _context, byte I1) {
        return echoByte(_context, I1, null);
    }

    @Override public ListenableFuture<Byte> echoByte(io.v.v23.context.VContext _context, byte I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {Byte.class};
        // The method name string passed to startCall must match the name the server exposes; here
        // it equals the Java method name, "echoByte".
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoByte", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Byte>() {
            @Override public ListenableFuture<Byte> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {Byte.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], Byte>() {
                    @Override public Byte apply(Object[] _results) {
                        return (Byte)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<VdlUint32> echoUint32(io.v.v23.context.VContext _context, VdlUint32 I1) {
        return echoUint32(_context, I1, null);
    }

    /**
     * Java has no unsigned 32-bit type, so the value travels as a VdlUint32 object and is
     * described by its own class literal on both the send and the decode side.
     */
    @Override public ListenableFuture<VdlUint32> echoUint32(io.v.v23.context.VContext _context, VdlUint32 I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {VdlUint32.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoUint32", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, VdlUint32>() {
            @Override public ListenableFuture<VdlUint32> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {VdlUint32.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], VdlUint32>() {
                    @Override public VdlUint32 apply(Object[] _results) {
                        return (VdlUint32)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<VdlUint64> echoUint64(io.v.v23.context.VContext _context, VdlUint64 I1) {
        return echoUint64(_context, I1, null);
    }

    /**
     * Same as echoUint32, with VdlUint64 for the 64-bit unsigned value.
     */
    @Override public ListenableFuture<VdlUint64> echoUint64(io.v.v23.context.VContext _context, VdlUint64 I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {VdlUint64.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "echoUint64", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, VdlUint64>() {
            @Override public ListenableFuture<VdlUint64> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {VdlUint64.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], VdlUint64>() {
                    @Override public VdlUint64 apply(Object[] _results) {
                        return (VdlUint64)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Array2Int> xEchoArray(io.v.v23.context.VContext _context, Array2Int I1) {
        return xEchoArray(_context, I1, null);
    }

    /**
     * Array2Int has no type parameters, so a plain class literal is enough to describe it, unlike
     * the map, set and list methods below.
     */
    @Override public ListenableFuture<Array2Int> xEchoArray(io.v.v23.context.VContext _context, Array2Int I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {Array2Int.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "xEchoArray", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Array2Int>() {
            @Override public ListenableFuture<Array2Int> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {Array2Int.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], Array2Int>() {
                    @Override public Array2Int apply(Object[] _results) {
                        return (Array2Int)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Map<Integer, String>> xEchoMap(io.v.v23.context.VContext _context, Map<Integer, String> I1) {
        return xEchoMap(_context, I1, null);
    }

    @Override public ListenableFuture<Map<Integer, String>> xEchoMap(io.v.v23.context.VContext _context, Map<Integer, String> I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        // A class literal cannot carry the Integer and String type parameters because of erasure,
        // so an anonymous TypeToken subclass captures the full Map<Integer, String> type for
        // encoding.
        Type[] _argTypes = {new TypeToken<Map<Integer, String>>() {
                            }.getType()};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "xEchoMap", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Map<Integer, String>>() {
            @Override public ListenableFuture<Map<Integer, String>> apply(ClientCall _call) throws Exception {
                // The same full generic type is needed for decoding so that finish can produce
                // Integer keys and String values.
                Type[] _resultTypes = {new TypeToken<Map<Integer, String>>() {
                    }.getType()};
                return transform(_call.finish(_resultTypes), new Function<Object[], Map<Integer, String>>() {
                    @Override public Map<Integer, String> apply(Object[] _results) {
                        // Unchecked cast: the type parameters are not verified at runtime, so a
                        // wrong element type would only show up later when entries are read.
                        return (Map<Integer, String>)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Set<Integer>> xEchoSet(io.v.v23.context.VContext _context, Set<Integer> I1) {
        return xEchoSet(_context, I1, null);
    }

    /**
     * Same TypeToken approach as xEchoMap, here capturing Set<Integer> for both the argument and
     * the result.
     */
    @Override public ListenableFuture<Set<Integer>> xEchoSet(io.v.v23.context.VContext _context, Set<Integer> I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {new TypeToken<Set<Integer>>() {
                            }.getType()};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "xEchoSet", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Set<Integer>>() {
            @Override public ListenableFuture<Set<Integer>> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {new TypeToken<Set<Integer>>() {
                    }.getType()};
                return transform(_call.finish(_resultTypes), new Function<Object[], Set<Integer>>() {
                    @Override public Set<Integer> apply(Object[] _results) {
                        return (Set<Integer>)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<List<Integer>> xEchoSlice(io.v.v23.context.VContext _context, List<Integer> I1) {
        return xEchoSlice(_context, I1, null);
    }

    /**
     * Same TypeToken approach, capturing List<Integer>; the remote method name is "xEchoSlice".
     */
    @Override public ListenableFuture<List<Integer>> xEchoSlice(io.v.v23.context.VContext _context, List<Integer> I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {new TypeToken<List<Integer>>() {
                            }.getType()};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "xEchoSlice", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, List<Integer>>() {
            @Override public ListenableFuture<List<Integer>> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {new TypeToken<List<Integer>>() {
                    }.getType()};
                return transform(_call.finish(_resultTypes), new Function<Object[], List<Integer>>() {
                    @Override public List<Integer> apply(Object[] _results) {
                        return (List<Integer>)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Struct> xEchoStruct(io.v.v23.context.VContext _context, Struct I1) {
        return xEchoStruct(_context, I1, null);
    }

    /**
     * Struct is passed and decoded through its class literal, like Array2Int.
     */
    @Override public ListenableFuture<Struct> xEchoStruct(io.v.v23.context.VContext _context, Struct I1, io.v.v23.Options _opts) {
        Object[] _args = {I1};
        Type[] _argTypes = {Struct.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "xEchoStruct", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Struct>() {
            @Override public ListenableFuture<Struct> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {Struct.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], Struct>() {
                    @Override public Struct apply(Object[] _results) {
                        return (Struct)_results[0];
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<YMultiArgOut> yMultiArg(io.v.v23.context.VContext _context, int I1, int I2) {
        return yMultiArg(_context, I1, I2, null);
    }

    /**
     * Two inputs become a two-element argument array, for example yMultiArg(ctx, 3, 4) sends {3,
     * 4} with types {Integer.class, Integer.class}.
     */
    @Override public ListenableFuture<YMultiArgOut> yMultiArg(io.v.v23.context.VContext _context, int I1, int I2, io.v.v23.Options _opts) {
        Object[] _args = {I1, I2};
        Type[] _argTypes = {Integer.class, Integer.class};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "yMultiArg", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, YMultiArgOut>() {
            @Override public ListenableFuture<YMultiArgOut> apply(ClientCall _call) throws Exception {
                // Two result types, so finish yields two decoded values in this order.
                Type[] _resultTypes = {Integer.class, Integer.class};
                return transform(_call.finish(_resultTypes), new Function<Object[], YMultiArgOut>() {
                    @Override public YMultiArgOut apply(Object[] _results) {
                        YMultiArgOut _ret = new YMultiArgOut();
                        // Results are assigned by position, element 0 to o1 and element 1 to o2.
                        // Each Integer is unboxed into an int field, so a null entry would throw
                        // NullPointerException.
                        _ret.o1 = (Integer)_results[0];
                        _ret.o2 = (Integer)_results[1];
                        return _ret;
                    }
                });
            }
        }));
    }

    @Override public ListenableFuture<Void> yNoArgs(io.v.v23.context.VContext _context) {
        return yNoArgs(_context, null);
    }

    @Override public ListenableFuture<Void> yNoArgs(io.v.v23.context.VContext _context, io.v.v23.Options _opts) {
        // No arguments and no results, so both arrays are empty. finish still runs, so the
        // returned future completes only after the call's finish future completes.
        Object[] _args = {};
        Type[] _argTypes = {};
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "yNoArgs", _args, _argTypes, _opts);
        return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Void>() {
            @Override public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                Type[] _resultTypes = {};
                return transform(_call.finish(_resultTypes), new Function<Object[], Void>() {
                    @Override public Void apply(Object[] _results) {
                        // Void has no value, so success is reported as null.
                        return null;
                    }
                });
            }
        }));
    }

    @Override public ClientRecvStream<Boolean, Void> zStream(io.v.v23.context.VContext _context, int NumStreamItems, boolean StreamItem) {
        return zStream(_context, NumStreamItems, StreamItem, null);
    }

    /**
     * Unlike the other methods, nothing here is chained before returning. The call is started
     * right away, and the returned stream only holds its future, which its methods wait on when
     * used.
     */
    @Override public ClientRecvStream<Boolean, Void> zStream(io.v.v23.context.VContext _context, int NumStreamItems, boolean StreamItem, io.v.v23.Options _opts) {
        Object[] _args = {NumStreamItems, StreamItem};
        Type[] _argTypes = {Integer.class, Boolean.class};
        // This single call future is shared by send, close, recv and finish, so all of them act on
        // the same call and none starts a new one.
        final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "zStream", _args, _argTypes, _opts);
        // Anonymous ClientStream whose send side carries Void, while recv yields Boolean items and
        // finish yields Void.
        return new ClientStream<Void, Boolean, Void>() {
            @Override public ListenableFuture<Void> send(final Void item) {
                // Void.class describes the item for encoding; the only Void value a caller can
                // pass is null.
                final Type type = java.lang.Void.class;
                return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Void>() {
                    @Override public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                        return _call.send(item, type);
                    }
                }));
            }

            @Override public ListenableFuture<Void> close() {
                return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Void>() {
                    @Override public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                        return _call.closeSend();
                    }
                }));
            }

            @Override public ListenableFuture<Boolean> recv() {
                // Each recv decodes exactly one stream item, described as Boolean.
                final Type recvType = java.lang.Boolean.class;
                return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Boolean>() {
                    @Override public ListenableFuture<Boolean> apply(ClientCall _call) throws Exception {
                        return transform(_call.recv(recvType), new Function<Object, Boolean>() {
                            @Override
                            public Boolean apply(Object result) {
                                return (Boolean)result;
                            }
                        });
                    }
                }));
            }

            @Override public ListenableFuture<Void> finish() {
                // Empty result types because the streaming method returns no values besides its
                // stream items.
                final Type[] resultTypes = {};
                return withUserLandChecks(_context, transform(_callFuture, new AsyncFunction<ClientCall, Void>() {
                    @Override public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
                        return transform(_call.finish(resultTypes), new Function<Object[], Void>() {
                            @Override
                            public Void apply(Object[] _results) {
                                // Completion of finish is signalled with null, since Void carries
                                // no value.
                                return null;
                            }
                        });
                    }
                }));
            }
        };
    }
}
