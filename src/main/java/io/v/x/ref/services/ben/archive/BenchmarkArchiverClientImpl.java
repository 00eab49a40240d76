package io.v.x.ref.services.ben.archive;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.VFutures;

import java.lang.reflect.Type;
import java.util.List;

/**
 * BenchmarkArchiver is the interface to store microbenchmark results.
 */
final class BenchmarkArchiverClientImpl
    implements BenchmarkArchiverClient {

    private final io.v.v23.rpc.Client client;
    private final String vName;

    public BenchmarkArchiverClientImpl(io.v.v23.rpc.Client client, String vName) {
        this.client = client;
        this.vName = vName;
    }

    private io.v.v23.rpc.Client getClient(io.v.v23.context.VContext context) {
        if (this.client != null) {
            return this.client;
        }
        return io.v.v23.V.getClient(context);
    }

    /**
     * Archive saves results in 'runs' under the assumption that the
     * benchmarks were run on a machine whose configuration is defined by
     * 'scenario' and the were built from source code described by 'code'
     * (a commit hash of a repository, the manifest of a jiri project etc.)
     * 
     * Returns a URL that can be used to browse the uploaded benchmark
     * results.
     */
    @Override
    public ListenableFuture<String> archive(
            io.v.v23.context.VContext _context,
            io.v.x.ref.services.ben.Scenario scenario,
            io.v.x.ref.services.ben.SourceCode code,
            List<io.v.x.ref.services.ben.Run> runs) {
        return archive(_context, scenario, code, runs, null);
    }

    /**
     * Archive saves results in 'runs' under the assumption that the
     * benchmarks were run on a machine whose configuration is defined by
     * 'scenario' and the were built from source code described by 'code'
     * (a commit hash of a repository, the manifest of a jiri project etc.)
     * 
     * Returns a URL that can be used to browse the uploaded benchmark
     * results.
     */
    @Override
    public ListenableFuture<String> archive(
            io.v.v23.context.VContext _context,
            io.v.x.ref.services.ben.Scenario scenario,
            io.v.x.ref.services.ben.SourceCode code,
            List<io.v.x.ref.services.ben.Run> runs,
            io.v.v23.Options _opts) {
        java.lang.Object[] _args = new java.lang.Object[] {scenario, code, runs};
        Type[] _argTypes = new Type[] {
            io.v.x.ref.services.ben.Scenario.class,
            io.v.x.ref.services.ben.SourceCode.class,
            new com.google.common.reflect.TypeToken<List<io.v.x.ref.services.ben.Run>>() {}.getType()};
        ListenableFuture<io.v.v23.rpc.ClientCall> _callFuture = getClient(_context).startCall(_context, this.vName, "archive", _args, _argTypes, _opts);
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture, new AsyncFunction<io.v.v23.rpc.ClientCall, String>() {
             @Override
             public ListenableFuture<String> apply(io.v.v23.rpc.ClientCall _call) throws Exception {
                 Type[] _resultTypes = new Type[] {
                     String.class};
                 return Futures.transform(_call.finish(_resultTypes), new Function<java.lang.Object[], String>() {
                     @Override
                     public String apply(java.lang.Object[] _results) {
                         return (String) _results[0];
                     }
                 });
             }
         }));
    }
}
