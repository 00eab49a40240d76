package io.v.x.ref.services.ben.archive;

import com.google.common.reflect.TypeToken;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * BenchmarkArchiver is the interface to store microbenchmark results.
 */
public final class BenchmarkArchiverServerWrapper {
    private final BenchmarkArchiverServer server;

    public BenchmarkArchiverServerWrapper(BenchmarkArchiverServer server) {
        this.server = server;
    }

    public io.v.v23.vdlroot.signature.Interface signature() {
        List<io.v.v23.vdlroot.signature.Embed> embeds = new ArrayList<io.v.v23.vdlroot.signature.Embed>();
        List<io.v.v23.vdlroot.signature.Method> methods = new ArrayList<io.v.v23.vdlroot.signature.Method>();
        {
            List<io.v.v23.vdlroot.signature.Arg> inArgs = new ArrayList<io.v.v23.vdlroot.signature.Arg>();
            inArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(io.v.x.ref.services.ben.Scenario.class)));
            inArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(io.v.x.ref.services.ben.SourceCode.class)));
            inArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(new TypeToken<List<io.v.x.ref.services.ben.Run>>() {}.getType())));
            List<io.v.v23.vdlroot.signature.Arg> outArgs = new ArrayList<io.v.v23.vdlroot.signature.Arg>();
            outArgs.add(new io.v.v23.vdlroot.signature.Arg("", "", new io.v.v23.vdl.VdlTypeObject(String.class)));
            List<io.v.v23.vdl.VdlAny> tags = new ArrayList<io.v.v23.vdl.VdlAny>();
            methods.add(new io.v.v23.vdlroot.signature.Method("archive", "// Archive saves results in 'runs' under the assumption that the// benchmarks were run on a machine whose configuration is defined by// 'scenario' and the were built from source code described by 'code'// (a commit hash of a repository, the manifest of a jiri project etc.)//// Returns a URL that can be used to browse the uploaded benchmark// results.", inArgs, outArgs, null, null, tags));
        }
        return new io.v.v23.vdlroot.signature.Interface("BenchmarkArchiver", "io.v.x.ref.services.ben.archive", "// BenchmarkArchiver is the interface to store microbenchmark results.", embeds, methods);
    }

    public io.v.v23.vdl.VdlValue[] getMethodTags(String method)
            throws io.v.v23.verror.VException{
        if ("archive".equals(method)) {
            try {
                return new io.v.v23.vdl.VdlValue[] {
                };
            } catch (IllegalArgumentException e) {
                throw new io.v.v23.verror.VException(String.format("Couldn't get tags for method %s: %s", "\"archive\"", e.getMessage()));
            }
        }
        return null;
    }

    // Archive saves results in 'runs' under the assumption that the
    // benchmarks were run on a machine whose configuration is defined by
    // 'scenario' and the were built from source code described by 'code'
    // (a commit hash of a repository, the manifest of a jiri project etc.)
    // 
    // Returns a URL that can be used to browse the uploaded benchmark
    // results.
    public ListenableFuture<String> archive(
            final io.v.v23.context.VContext _ctx, io.v.v23.rpc.StreamServerCall _call,
            io.v.x.ref.services.ben.Scenario scenario,
            io.v.x.ref.services.ben.SourceCode code,
            List<io.v.x.ref.services.ben.Run> runs)  {
        return server.archive(_ctx, _call, scenario, code, runs);
    }
}
