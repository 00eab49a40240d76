/*
 * Starts a ServiceA server on a loopback address and calls each of its four methods through the
 * generated client: a call with no result, a call with arguments, a stream from server to client,
 * and a stream in both directions. The helpers limit every wait to ten seconds and build Scalars
 * values that set only A7. They also check that a receive after a stream has ended fails with an
 * EOFException cause.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import static com.google.common.util.concurrent.Futures.immediateFuture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.ClientRecvStream;
import io.v.v23.vdl.ClientStream;
import io.v.v23.vdl.ServerSendStream;
import io.v.v23.vdl.ServerStream;

import org.junit.Test;

import java.io.EOFException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class ServiceATest {
    /**
     * Limits every wait to ten seconds, so a stream that stalls fails the test with a
     * TimeoutException instead of hanging it.
     */
    private static <T> T get(ListenableFuture<T> future) throws Exception {
        return future.get(10, TimeUnit.SECONDS);
    }

    /**
     * The server sends values built by this same helper, so the two sides agree field by field
     * even though only A7 is set.
     */
    private static Scalars scalars(int a7) {
        Scalars s = new Scalars();
        s.setA7(a7);
        return s;
    }

    /**
     * A stream that has ended shows up as a failed future whose cause is EOFException. If a value
     * arrives instead, fail() throws an AssertionError, which the catch of ExecutionException does
     * not swallow.
     */
    private static void assertEnded(ListenableFuture<?> recv) throws Exception {
        try {
            get(recv);
            fail("recv after the end of the stream");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof EOFException);
        }
    }

    @Test
    public void serviceAAnswersEveryMethod() throws Exception {
        VContext ctx = V.init();
        // Port 0 lets the system pick a free port, and the returned name is what the client
        // factory dials.
        String name = V.newServer(ctx, "127.0.0.1:0", new ServiceAServer() {
            public ListenableFuture<Void> methodA1(VContext c, ServerCall s) {
                return immediateFuture(null);
            }

            public ListenableFuture<String> methodA2(VContext c, ServerCall s, int a1, String a2) {
                return immediateFuture(a1 + ":" + a2);
            }

            public ListenableFuture<String> methodA3(VContext c, ServerCall s, int a1,
                    ServerSendStream<Scalars> stream) {
                // With a1 = 2 this streams scalars(0) and then scalars(1), and "sent 2" arrives
                // afterwards as the final result.
                for (int i = 0; i < a1; i++) {
                    stream.send(scalars(i));
                }
                return immediateFuture("sent " + a1);
            }

            public ListenableFuture<Void> methodA4(VContext c, ServerCall s, int a1,
                    ServerStream<String, Integer> stream) {
                // Answers each item times a1 until the client's end of stream.
                try {
                    while (true) {
                        // Each recv is awaited before the reply is sent, so replies keep the order
                        // of the requests. With a1 = 3, an input of 5 is answered with "15".
                        stream.send("" + a1 * get(stream.recv()));
                    }
                } catch (Exception e) {
                    return immediateFuture(null);
                }
            }
        }).getName();
        ServiceAClient client = ServiceAClientFactory.getServiceAClient(name);

        assertNull(get(client.methodA1(ctx)));
        assertEquals("1:x", get(client.methodA2(ctx, 1, "x")));

        // The client reads exactly the two items it asked for, confirms the stream has ended, and
        // only then asks for the final result.
        ClientRecvStream<Scalars, String> a3 = client.methodA3(ctx, 2);
        assertEquals(scalars(0), get(a3.recv()));
        assertEquals(scalars(1), get(a3.recv()));
        assertEnded(a3.recv());
        assertEquals("sent 2", get(a3.finish()));

        // Sends and receives alternate, so each reply is read before the next request goes out.
        ClientStream<Integer, String, Void> a4 = client.methodA4(ctx, 3);
        get(a4.send(1));
        assertEquals("3", get(a4.recv()));
        get(a4.send(5));
        assertEquals("15", get(a4.recv()));
        get(a4.close());
        assertEnded(a4.recv());
        assertNull(get(a4.finish()));
    }
}
