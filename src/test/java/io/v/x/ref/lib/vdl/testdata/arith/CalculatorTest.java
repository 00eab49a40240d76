/*
 * Tests the generated Trigonometry and Calculator services. Trig computes sine and cosine, and
 * Calc inherits it, so one Calc server answers both the Calculator methods and the Trigonometry
 * client. The first test uses the generated client against a Trig server. The second calls each
 * Calculator method by name through the generic client, covering single and multiple results,
 * structured and any-typed arguments, a server stream, a client stream, a returned error and the
 * signature.
 */
package io.v.x.ref.lib.vdl.testdata.arith;

import static com.google.common.util.concurrent.Futures.immediateFailedFuture;
import static com.google.common.util.concurrent.Futures.immediateFuture;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ClientCall;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.ServerSendStream;
import io.v.v23.vdl.ServerStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlInt32;
import io.v.v23.vdl.VdlString;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;
import io.v.x.ref.lib.vdl.testdata.base.Args;
import io.v.x.ref.lib.vdl.testdata.base.NestedArgs;

import org.junit.Test;

import java.io.EOFException;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class CalculatorTest {
    /**
     * Registers an error ID with the NO_RETRY action and builds one instance from it; genError
     * fails with this instance, and the test expects an equal error on the client side.
     */
    private static final VException GEN_ERROR = new VException(VException.register(
            "arith.test.GenError", VException.ActionCode.NO_RETRY, "{1:}{2:} generated{:3}"),
            "en", "", "", "on purpose");

    private static class Trig implements TrigonometryServer {
        public ListenableFuture<Double> sine(VContext ctx, ServerCall call, double angle) {
            return immediateFuture(Math.sin(angle));
        }

        public ListenableFuture<Double> cosine(VContext ctx, ServerCall call, double angle) {
            return immediateFuture(Math.cos(angle));
        }
    }

    /**
     * Extends Trig so a Calc server also serves sine and cosine.
     */
    private static class Calc extends Trig implements CalculatorServer {
        public ListenableFuture<Integer> add(VContext c, ServerCall s, int a, int b) {
            return immediateFuture(a + b);
        }

        public ListenableFuture<DivModOut> divMod(VContext c, ServerCall s, int a, int b) {
            DivModOut out = new DivModOut();
            // Integer division truncates toward zero, so 7 and 2 give quotient 3 and remainder 1;
            // a divisor of zero throws ArithmeticException before any future is returned.
            out.quot = a / b;
            out.rem = a % b;
            return immediateFuture(out);
        }

        public ListenableFuture<Integer> sub(VContext c, ServerCall s, Args args) {
            return immediateFuture(args.getA() - args.getB());
        }

        public ListenableFuture<Integer> mul(VContext c, ServerCall s, NestedArgs nested) {
            return immediateFuture(nested.getArgs().getA() * nested.getArgs().getB());
        }

        public ListenableFuture<Void> genError(VContext c, ServerCall s) {
            return immediateFailedFuture(GEN_ERROR);
        }

        public ListenableFuture<Void> count(VContext c, ServerCall s, int start,
                ServerSendStream<Integer> stream) {
            // Sends start and then start + 1 before completing, so a start of 3 gives 3 then 4.
            stream.send(start);
            stream.send(start + 1);
            return immediateFuture(null);
        }

        public ListenableFuture<Integer> streamingAdd(VContext c, ServerCall s,
                ServerStream<Integer, Integer> stream) {
            // Adds until the client's end of stream.
            int total = 0;
            try {
                while (true) {
                    // Any exception from recv, end of stream included, ends the loop and returns
                    // the sum so far: sends of 1, 2 and 3 give 6.
                    total += get(stream.recv());
                }
            } catch (Exception e) {
                return immediateFuture(total);
            }
        }

        public ListenableFuture<VdlAny> quoteAny(VContext c, ServerCall s, VdlAny a) {
            // Returns the received element as a string in single quotes: an any holding int32 5
            // returns an any holding the string '5'.
            return immediateFuture(new VdlAny(new VdlString("'" + a.getElem() + "'")));
        }

        public ListenableFuture<Double> exp(VContext c, ServerCall s, double x) {
            return immediateFuture(Math.exp(x));
        }

        public ListenableFuture<Void> on(VContext c, ServerCall s) {
            return immediateFuture(null);
        }

        public ListenableFuture<Void> off(VContext c, ServerCall s) {
            return immediateFuture(null);
        }
    }

    /**
     * One context from V.init, shared by both tests for their servers and every call.
     */
    private final VContext ctx = V.init();

    /**
     * Bounds each wait at ten seconds.
     */
    private static <T> T get(ListenableFuture<T> future) throws Exception {
        return future.get(10, TimeUnit.SECONDS);
    }

    /**
     * Starts a call by method name through the generic client with null argument types.
     */
    private ClientCall start(String name, String method, Object... args) throws Exception {
        return get(V.getClient(ctx).startCall(ctx, name, method, args, null, null));
    }

    /**
     * Starts a call, finishes it with null result types and returns its results.
     */
    private Object[] call(String name, String method, Object... args) throws Exception {
        return get(start(name, method, args).finish(null));
    }

    @Test
    public void trigonometryAnswersWhatTheServerComputed() throws Exception {
        String name = V.newServer(ctx, "127.0.0.1:0", new Trig()).getName();
        TrigonometryClient client = TrigonometryClientFactory.getTrigonometryClient(name);
        assertEquals(Math.sin(0.5), get(client.sine(ctx, 0.5)), 0);
        assertEquals(Math.cos(0.5), get(client.cosine(ctx, 0.5)), 0);
    }

    @Test
    public void calculatorAnswersEveryMethod() throws Exception {
        String name = V.newServer(ctx, "127.0.0.1:0", new Calc()).getName();
        assertArrayEquals(new Object[] {12}, call(name, "add", 7, 5));
        // divMod's two outputs come back as two array elements, in order.
        assertArrayEquals(new Object[] {3, 1}, call(name, "divMod", 7, 2));
        assertArrayEquals(new Object[] {4}, call(name, "sub", new Args(7, 3)));
        assertArrayEquals(new Object[] {21}, call(name, "mul", new NestedArgs(new Args(7, 3))));
        assertArrayEquals(new Object[] {new VdlAny(new VdlString("'5'"))},
                call(name, "quoteAny", new VdlAny(new VdlInt32(5))));
        // on and off have no results, so each finishes with an empty array.
        assertArrayEquals(new Object[0], call(name, "on"));
        assertArrayEquals(new Object[0], call(name, "off"));
        assertArrayEquals(new Object[] {Math.exp(1.0)}, call(name, "exp", 1.0));

        // count starts at 3, so the client should read 3, then 4, then end of stream.
        ClientCall count = start(name, "count", 3);
        assertEquals(3, get(count.recv(null)));
        assertEquals(4, get(count.recv(null)));
        try {
            get(count.recv(null));
            fail("recv after the server's end");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof EOFException);
        }
        assertArrayEquals(new Object[0], get(count.finish(null)));

        // Sends 1, 2 and 3 with null types, then closes the send side; the server's sum arrives
        // only through finish.
        ClientCall add = start(name, "streamingAdd");
        for (int i = 1; i <= 3; i++) {
            get(add.send(i, null));
        }
        get(add.closeSend());
        assertArrayEquals(new Object[] {6}, get(add.finish(null)));

        // The server's failed future arrives as the ExecutionException cause, which must equal
        // GEN_ERROR.
        try {
            call(name, "genError");
            fail("genError succeeded");
        } catch (ExecutionException e) {
            assertEquals(GEN_ERROR, e.getCause());
        }

        // A Trigonometry client dialed at the Calc server's name reaches the inherited sine and
        // cosine.
        TrigonometryClient trig = TrigonometryClientFactory.getTrigonometryClient(name);
        assertEquals(Math.sin(0.5), get(trig.sine(ctx, 0.5)), 0);
        assertEquals(Math.cos(0.5), get(trig.cosine(ctx, 0.5)), 0);

        Interface sig = (Interface) call(name, "__Signature")[0];
        assertEquals("Calculator", sig.getName());
        // Finds the off method by name; its tags must be the single string "offtag", wrapped in
        // VdlAny.
        Method off = sig.getMethods().stream().filter(m -> m.getName().equals("off")).findAny().get();
        assertEquals(Arrays.asList(new VdlAny(new VdlString("offtag"))), off.getTags());
    }
}
