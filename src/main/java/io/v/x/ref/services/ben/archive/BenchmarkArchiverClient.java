package io.v.x.ref.services.ben.archive;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.CheckReturnValue;

/**
 * BenchmarkArchiver is the interface to store microbenchmark results.
 */
public interface BenchmarkArchiverClient {

    /**
     * Archive saves results in 'runs' under the assumption that the
     * benchmarks were run on a machine whose configuration is defined by
     * 'scenario' and the were built from source code described by 'code'
     * (a commit hash of a repository, the manifest of a jiri project etc.)
     * 
     * Returns a URL that can be used to browse the uploaded benchmark
     * results.
     */
    @CheckReturnValue
    ListenableFuture<String> archive(
            io.v.v23.context.VContext context,
            io.v.x.ref.services.ben.Scenario scenario,
            io.v.x.ref.services.ben.SourceCode code,
            List<io.v.x.ref.services.ben.Run> runs);

    /**
     * Archive saves results in 'runs' under the assumption that the
     * benchmarks were run on a machine whose configuration is defined by
     * 'scenario' and the were built from source code described by 'code'
     * (a commit hash of a repository, the manifest of a jiri project etc.)
     * 
     * Returns a URL that can be used to browse the uploaded benchmark
     * results.
     */
    @CheckReturnValue
    ListenableFuture<String> archive(
            io.v.v23.context.VContext context,
            io.v.x.ref.services.ben.Scenario scenario,
            io.v.x.ref.services.ben.SourceCode code,
            List<io.v.x.ref.services.ben.Run> runs,
            io.v.v23.Options options);
}
