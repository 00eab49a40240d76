/*
 * Starts a BenchmarkArchiver server that records the arguments it receives and answers with a URL
 * built from the source code and the number of runs. The test then checks the returned URL, and
 * checks that the scenario, code and runs arrive equal to what the client sent.
 */
package io.v.x.ref.services.ben.archive;

import static org.junit.Assert.assertEquals;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;
import io.v.x.ref.services.ben.Run;
import io.v.x.ref.services.ben.Scenario;
import io.v.x.ref.services.ben.SourceCode;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BenchmarkArchiverTest {
    @Test
    public void archiveReachesTheServerAndAnswersItsUrl() throws Exception {
        VContext ctx = V.init();
        // The handler appends scenario, code and runs in that order, and the final assertion
        // compares them as one list.
        final List<Object> received = new ArrayList<Object>();
        String name = V.newServer(ctx, "127.0.0.1:0", new BenchmarkArchiverServer() {
            @Override
            public ListenableFuture<String> archive(VContext context, ServerCall call,
                    Scenario scenario, SourceCode code, List<Run> runs) {
                received.addAll(Arrays.asList(scenario, code, runs));
                // With code "abc123" and two runs, the test expects ".../abc123/2", so the reply
                // depends on how code renders as a string.
                return Futures.immediateFuture("https://benchmarks.test/" + code + "/" + runs.size());
            }
        }).getName();
        Scenario scenario = new Scenario("amd64 2 cores", "linux");
        SourceCode code = new SourceCode("abc123");
        // The two runs differ in every field, and the second uses zeros, so the round trip is
        // checked across different values. The VdlUint wrappers carry the unsigned fields.
        List<Run> runs = Arrays.asList(
                new Run("BenchmarkA", new VdlUint64(100), 12.5, new VdlUint64(3),
                        new VdlUint64(64), 1.5, new VdlUint32(1)),
                new Run("BenchmarkB", new VdlUint64(200), 7.25, new VdlUint64(0),
                        new VdlUint64(0), 0, new VdlUint32(4)));
        String url = BenchmarkArchiverClientFactory.getBenchmarkArchiverClient(name)
                .archive(ctx, scenario, code, runs).get();
        assertEquals("https://benchmarks.test/abc123/2", url);
        assertEquals(Arrays.asList(scenario, code, runs), received);
    }
}
