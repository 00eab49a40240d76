/*
 * Serves an anonymous RaftProto implementation on a loopback port and calls each method by name
 * through the generic client, passing arguments as a plain Object array and checking the decoded
 * results. The unary methods return fixed or input-derived values. appendToLog stores its
 * arguments in a list, and installSnapshot writes the streamed chunks into a byte buffer; the test
 * reads both fields back after the calls. It ends by reading the service signature and checking
 * the method names, their order and the snapshot method's stream types.
 */
package io.v.x.ref.lib.raft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ClientCall;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.ServerStream;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class RaftProtoTest {
    /**
     * Filled by appendToLog on the server side and compared with the sent arguments once the call
     * completes.
     */
    private final List<Object> received = new ArrayList<Object>();
    /**
     * Collects every chunk installSnapshot receives, in order.
     */
    private final ByteArrayOutputStream snapshot = new ByteArrayOutputStream();

    private final RaftProtoServer impl = new RaftProtoServer() {
        public ListenableFuture<List<String>> members(VContext ctx, ServerCall call) {
            return Futures.immediateFuture(Arrays.asList("a", "b"));
        }

        public ListenableFuture<String> leader(VContext ctx, ServerCall call) {
            return Futures.immediateFuture("a");
        }

        public ListenableFuture<RequestVoteOut> requestVote(VContext ctx, ServerCall call,
                Term term, String candidateId, Term lastLogTerm, Index lastLogIndex) {
            RequestVoteOut out = new RequestVoteOut();
            // Answers with the next term and grants the vote only to candidate "b" at last log
            // index 4: term 3 from "b" at index 4 gives term 4 and true.
            out.term = new Term(term.getValue() + 1);
            out.granted = candidateId.equals("b") && lastLogIndex.getValue() == 4;
            return Futures.immediateFuture(out);
        }

        public ListenableFuture<Void> appendToLog(VContext ctx, ServerCall call, Term term,
                String leaderId, Index prevIndex, Term prevTerm, Index leaderCommit,
                List<LogEntry> cmds) {
            // Stores the six arguments in call order so the test can compare them with the list it
            // sent.
            received.addAll(Arrays.asList(term, leaderId, prevIndex, prevTerm, leaderCommit, cmds));
            return Futures.immediateFuture(null);
        }

        public ListenableFuture<AppendOut> append(VContext ctx, ServerCall call, byte[] cmd) {
            AppendOut out = new AppendOut();
            out.term = new Term(2);
            // The new index is the command's length, so a three-byte command gives index 3.
            out.index = new Index(cmd.length);
            return Futures.immediateFuture(out);
        }

        public ListenableFuture<Index> committed(VContext ctx, ServerCall call) {
            return Futures.immediateFuture(new Index(9));
        }

        public ListenableFuture<Void> installSnapshot(VContext ctx, ServerCall call, Term term,
                String leaderId, Term appliedTerm, Index appliedIndex,
                ServerStream<Void, byte[]> stream) {
            try {
                while (true) {
                    // Writes each chunk until recv fails. End of stream is the expected cause and
                    // completes the call. A timeout or other failure fails it.
                    snapshot.write(stream.recv().get(10, TimeUnit.SECONDS));
                }
            } catch (ExecutionException e) {
                assertTrue(e.getCause() instanceof EOFException);
                return Futures.immediateFuture(null);
            } catch (Exception e) {
                return Futures.immediateFailedFuture(e);
            }
        }
    };

    /**
     * Starts a call by method name with null argument types and waits up to ten seconds for the
     * call object.
     */
    private ClientCall start(VContext ctx, String name, String method, Object... args)
            throws Exception {
        return V.getClient(ctx).startCall(ctx, name, method, args, null, null)
                .get(10, TimeUnit.SECONDS);
    }

    /**
     * Runs a call to its end: starts it, then finishes with null result types and returns the
     * decoded results as an array.
     */
    private Object[] call(VContext ctx, String name, String method, Object... args)
            throws Exception {
        return start(ctx, name, method, args).finish(null).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void everyMethodReachesTheServedImplementation() throws Exception {
        VContext ctx = V.init();
        String name = V.newServer(ctx, "127.0.0.1:0", impl).getName();

        // Each call returns an array of results; members has one, the list itself.
        assertEquals(Arrays.asList("a", "b"), call(ctx, name, "members")[0]);
        assertArrayEquals(new Object[] {"a"}, call(ctx, name, "leader"));
        assertArrayEquals(new Object[] {new Term(4), true}, call(ctx, name, "requestVote",
                new Term(3), "b", new Term(2), new Index(4)));

        List<LogEntry> cmds = Arrays.asList(new LogEntry(new Term(1), new Index(5), new byte[] {1}),
                new LogEntry(new Term(2), new Index(6), new byte[] {2, 3}));
        List<Object> sent = Arrays.<Object>asList(new Term(3), "a", new Index(4), new Term(1),
                new Index(2), cmds);
        // toArray hands the list's six values over as separate arguments; a method with no results
        // finishes with an empty array.
        assertArrayEquals(new Object[0], call(ctx, name, "appendToLog", sent.toArray()));
        assertEquals(sent, received);

        assertArrayEquals(new Object[] {new Term(2), new Index(3)},
                call(ctx, name, "append", (Object) new byte[] {7, 8, 9}));
        assertArrayEquals(new Object[] {new Index(9)}, call(ctx, name, "committed"));

        // Starts the streaming call without finishing it, so chunks can be sent first.
        ClientCall install = start(ctx, name, "installSnapshot", new Term(3), "a", new Term(2),
                new Index(8));
        // send is given byte[].class as the chunk type, matching the server's byte[] receive type.
        install.send(new byte[] {1, 2}, byte[].class).get(10, TimeUnit.SECONDS);
        install.send(new byte[] {3}, byte[].class).get(10, TimeUnit.SECONDS);
        // closeSend ends the client stream, which makes the server's recv report end of stream and
        // lets installSnapshot return.
        install.closeSend().get(10, TimeUnit.SECONDS);
        assertArrayEquals(new Object[0], install.finish(null).get(10, TimeUnit.SECONDS));
        // The two chunks join into {1, 2, 3}.
        assertArrayEquals(new byte[] {1, 2, 3}, snapshot.toByteArray());

        Interface sig = (Interface) call(ctx, name, "__Signature")[0];
        assertEquals("RaftProto", sig.getName());
        List<String> methods = new ArrayList<String>();
        for (Method m : sig.getMethods()) {
            methods.add(m.getName());
        }
        assertEquals(Arrays.asList("members", "leader", "requestVote", "appendToLog", "append",
                "committed", "installSnapshot"), methods);
        // Index 6 is installSnapshot, the seventh method; it receives byte arrays and has no out
        // stream.
        Method installSig = sig.getMethods().get(6);
        assertEquals("[]byte", installSig.getInStream().getType().toString());
        assertNull(installSig.getOutStream());
    }
}
