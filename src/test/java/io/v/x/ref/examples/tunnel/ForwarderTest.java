/*
 * Serves an anonymous Forwarder implementation on a loopback port that answers each byte array it
 * receives with a two-byte summary. The generated client then streams two messages through it,
 * closes its side and checks that the call ends cleanly. Finally the test reads the service
 * signature through the generic client and checks that both stream directions carry byte arrays.
 */
package io.v.x.ref.examples.tunnel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.ClientStream;
import io.v.v23.vdl.ServerStream;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;

import org.junit.Test;

import java.io.EOFException;
import java.util.concurrent.ExecutionException;

public class ForwarderTest {
    @Test
    public void forwardStreamsBytesUntilTheClientCloses() throws Exception {
        VContext ctx = V.init();
        String name = V.newServer(ctx, "127.0.0.1:0", new ForwarderServer() {
            @Override
            public ListenableFuture<Void> forward(VContext context, ServerCall call,
                    ServerStream<byte[], byte[]> stream) {
                SettableFuture<Void> done = SettableFuture.create();
                try {
                    while (true) {
                        // Blocks on each message; once the client closes, recv fails with an
                        // EOFException cause, which completes the call normally, while any other
                        // cause fails the returned future.
                        byte[] in = stream.recv().get();
                        // Replies with the message length and its first byte: {7, 8, 9} becomes
                        // {3, 7} and {5} becomes {1, 5}.
                        stream.send(new byte[] {(byte) in.length, in[0]}).get();
                    }
                } catch (ExecutionException e) {
                    if (e.getCause() instanceof EOFException) {
                        done.set(null);
                    } else {
                        done.setException(e.getCause());
                    }
                } catch (InterruptedException e) {
                    done.setException(e);
                }
                return done;
            }
        }).getName();
        ClientStream<byte[], byte[], Void> stream =
                ForwarderClientFactory.getForwarderClient(name).forward(ctx);
        stream.send(new byte[] {7, 8, 9}).get();
        assertArrayEquals(new byte[] {3, 7}, stream.recv().get());
        stream.send(new byte[] {5}).get();
        assertArrayEquals(new byte[] {1, 5}, stream.recv().get());
        // Closing the send side lets the server's loop reach end of stream and complete, which
        // finish then waits for.
        stream.close().get();
        stream.finish().get();
        // Once the call is finished, another recv must report end of stream as an EOFException
        // cause.
        try {
            stream.recv().get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof EOFException);
        }
        // Fetches the signature with null argument and result types and takes method 0, whose in
        // and out streams must both be byte arrays.
        Method sig = ((Interface) V.getClient(ctx).startCall(ctx, name, "__Signature",
                new Object[0], null, null).get().finish(null).get()[0]).getMethods().get(0);
        assertEquals(new VdlTypeObject(byte[].class), sig.getInStream().getType());
        assertEquals(new VdlTypeObject(byte[].class), sig.getOutStream().getType());
    }
}
