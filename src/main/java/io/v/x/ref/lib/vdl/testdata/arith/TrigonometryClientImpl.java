package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Type;

@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
final class TrigonometryClientImpl implements TrigonometryClient {
    private final io.v.v23.rpc.Client client;
    private final String vName;
    
    public TrigonometryClientImpl(io.v.v23.rpc.Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }
    
    // Get the client from the context if there's no client provided.
    private io.v.v23.rpc.Client getClient(io.v.v23.context.VContext context) {
        return client != null ? client : io.v.v23.V.getClient(context);
    }

    
    @Override
    public ListenableFuture<Double> sine(io.v.v23.context.VContext _context, double angle) {
        return sine(_context, angle, null);
    }
    
    @Override
    public ListenableFuture<Double> sine(io.v.v23.context.VContext _context, double angle, io.v.v23.Options _opts) {
        // Create the args list
        Object[] _args = new Object[1];
        
        _args[0] = angle;
        
        Type[] _argTypes = new Type[1];
        
        _argTypes[0] = Double.class;
        
        ListenableFuture<io.v.v23.rpc.ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "sine", _args, _argTypes, _opts);
        return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, Double>() {
            @Override
            public ListenableFuture<Double> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                // Finish the call and get the response
                
                Type[] _resultTypes = new Type[1];
                
                _resultTypes[0] = Double.class;
                
                return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Double>() {
                    @Override
                    public Double apply(Object[] _results) {
                        return (Double) _results[0];
                    }
                });
            }
        }));
    }

    
    @Override
    public ListenableFuture<Double> cosine(io.v.v23.context.VContext _context, double angle) {
        return cosine(_context, angle, null);
    }
    
    @Override
    public ListenableFuture<Double> cosine(io.v.v23.context.VContext _context, double angle, io.v.v23.Options _opts) {
        // Create the args list
        Object[] _args = new Object[1];
        
        _args[0] = angle;
        
        Type[] _argTypes = new Type[1];
        
        _argTypes[0] = Double.class;
        
        ListenableFuture<io.v.v23.rpc.ClientCall> _callFuture = getClient(_context).startCall(_context, vName, "cosine", _args, _argTypes, _opts);
        return io.v.v23.VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, Double>() {
            @Override
            public ListenableFuture<Double> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                // Finish the call and get the response
                
                Type[] _resultTypes = new Type[1];
                
                _resultTypes[0] = Double.class;
                
                return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Double>() {
                    @Override
                    public Double apply(Object[] _results) {
                        return (Double) _results[0];
                    }
                });
            }
        }));
    }

}
