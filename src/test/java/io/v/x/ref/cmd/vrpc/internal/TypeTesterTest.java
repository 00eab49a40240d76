/*
 * Starts an RPC server on a loopback port with an Echo implementation, then drives every method of
 * the generated TypeTester client against it and checks that each value comes back unchanged over
 * the wire. Echo returns its input for the scalar and composite methods, offsets the two
 * multi-argument results, and sends a fixed item a caller-chosen number of times on the stream
 * method. The test ends by calling the reserved signature method through the generic client. It
 * then compares each method's name and input type strings with the expected list, in declaration
 * order.
 */
package io.v.x.ref.cmd.vrpc.internal;

import static com.google.common.util.concurrent.Futures.immediateFuture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.ClientRecvStream;
import io.v.v23.vdl.ServerSendStream;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.vdlroot.signature.Arg;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;

import java.io.EOFException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TypeTesterTest {
    /**
     * Each echo method wraps its argument in an already-completed future, so a failed comparison
     * in the test points at encoding or decoding rather than at server logic.
     */
    private static final class Echo implements TypeTesterServer {
        public ListenableFuture<Boolean> echoBool(VContext c, ServerCall s, boolean i) { return immediateFuture(i); }
        public ListenableFuture<Float> echoFloat32(VContext c, ServerCall s, float i) { return immediateFuture(i); }
        public ListenableFuture<Double> echoFloat64(VContext c, ServerCall s, double i) { return immediateFuture(i); }
        public ListenableFuture<Integer> echoInt32(VContext c, ServerCall s, int i) { return immediateFuture(i); }
        public ListenableFuture<Long> echoInt64(VContext c, ServerCall s, long i) { return immediateFuture(i); }
        public ListenableFuture<String> echoString(VContext c, ServerCall s, String i) { return immediateFuture(i); }
        public ListenableFuture<Byte> echoByte(VContext c, ServerCall s, byte i) { return immediateFuture(i); }
        public ListenableFuture<VdlUint32> echoUint32(VContext c, ServerCall s, VdlUint32 i) { return immediateFuture(i); }
        public ListenableFuture<VdlUint64> echoUint64(VContext c, ServerCall s, VdlUint64 i) { return immediateFuture(i); }
        public ListenableFuture<Array2Int> xEchoArray(VContext c, ServerCall s, Array2Int i) { return immediateFuture(i); }
        public ListenableFuture<Map<Integer, String>> xEchoMap(VContext c, ServerCall s, Map<Integer, String> i) { return immediateFuture(i); }
        public ListenableFuture<Set<Integer>> xEchoSet(VContext c, ServerCall s, Set<Integer> i) { return immediateFuture(i); }
        public ListenableFuture<List<Integer>> xEchoSlice(VContext c, ServerCall s, List<Integer> i) { return immediateFuture(i); }
        public ListenableFuture<Struct> xEchoStruct(VContext c, ServerCall s, Struct i) { return immediateFuture(i); }
        /**
         * Adds a different offset to each input so the test can tell the outputs apart and see
         * they are not swapped: inputs 1 and 2 give o1 11 and o2 22.
         */
        public ListenableFuture<YMultiArgOut> yMultiArg(VContext c, ServerCall s, int i1, int i2) {
            YMultiArgOut out = new YMultiArgOut();
            out.o1 = i1 + 10;
            out.o2 = i2 + 20;
            return immediateFuture(out);
        }
        public ListenableFuture<Void> yNoArgs(VContext c, ServerCall s) { return immediateFuture(null); }
        /**
         * Sends item n times and then completes with no result; an n of zero or less sends
         * nothing.
         */
        public ListenableFuture<Void> zStream(VContext c, ServerCall s, int n, boolean item, ServerSendStream<Boolean> stream) {
            for (int k = 0; k < n; k++) {
                stream.send(item);
            }
            return immediateFuture(null);
        }
    }

    /**
     * Bounds every wait at ten seconds, so a stalled call fails the test with a TimeoutException
     * instead of blocking forever.
     */
    private static <T> T get(ListenableFuture<T> f) throws Exception {
        return f.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void everyMethodAndTheSignatureComeBackAsTheServerAnswered() throws Exception {
        // V.init gives the root context that the server and every client call in the test share.
        VContext ctx = V.init();
        // Port 0 lets the system pick a free port; the server's name is what both the client
        // factory and the raw signature call dial.
        String name = V.newServer(ctx, "127.0.0.1:0", new Echo()).getName();
        TypeTesterClient client = TypeTesterClientFactory.getTypeTesterClient(name);
        assertEquals(true, get(client.echoBool(ctx, true)));
        assertEquals(1.5f, get(client.echoFloat32(ctx, 1.5f)), 0f);
        assertEquals(-2.25, get(client.echoFloat64(ctx, -2.25)), 0.0);
        assertEquals(-7, (int) get(client.echoInt32(ctx, -7)));
        // 1L << 40 is outside the 32-bit range, so a value cut down to int on the way would fail
        // here.
        assertEquals(1L << 40, (long) get(client.echoInt64(ctx, 1L << 40)));
        // The accented character checks that a non-ASCII string survives encoding.
        assertEquals("caf\u00e9", get(client.echoString(ctx, "caf\u00e9")));
        // Casting 200 to byte gives -56, so this covers a byte with its high bit set.
        assertEquals((byte) 200, (byte) get(client.echoByte(ctx, (byte) 200)));
        // A VdlUint32 built from -1 has all 32 bits set, the largest unsigned 32-bit value.
        assertEquals(new VdlUint32(-1), get(client.echoUint32(ctx, new VdlUint32(-1))));
        assertEquals(new VdlUint64(5L), get(client.echoUint64(ctx, new VdlUint64(5L))));
        assertEquals(new Array2Int(new Integer[] {1, 2}),
                get(client.xEchoArray(ctx, new Array2Int(new Integer[] {1, 2}))));
        assertEquals(ImmutableMap.of(1, "a", 2, "b"), get(client.xEchoMap(ctx, ImmutableMap.of(1, "a", 2, "b"))));
        assertEquals(ImmutableSet.of(3, 4), get(client.xEchoSet(ctx, ImmutableSet.of(3, 4))));
        assertEquals(Arrays.asList(5, 6), get(client.xEchoSlice(ctx, Arrays.asList(5, 6))));
        assertEquals(new Struct(7, 8), get(client.xEchoStruct(ctx, new Struct(7, 8))));
        TypeTesterClient.YMultiArgOut out = get(client.yMultiArg(ctx, 1, 2));
        assertEquals(11, out.o1);
        assertEquals(22, out.o2);
        get(client.yNoArgs(ctx));

        // Sends n=3 and item=true, so the loop expects exactly three true items.
        ClientRecvStream<Boolean, Void> stream = client.zStream(ctx, 3, true);
        for (int k = 0; k < 3; k++) {
            assertEquals(true, get(stream.recv()));
        }
        // A fourth recv must fail with an ExecutionException whose cause is EOFException, which is
        // how the stream reports that the server has ended it.
        try {
            get(stream.recv());
            fail("recv after the server's end succeeded");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof EOFException);
        }
        get(stream.finish());

        // Calls the reserved __Signature method directly with no arguments and decodes its single
        // result as an Interface.
        Object[] results = get(get(V.getClient(ctx).startCall(ctx, name, "__Signature",
                new Object[0], new Type[0], null)).finish(new Type[] {Interface.class}));
        List<String> methods = new ArrayList<String>();
        for (Method m : ((Interface) results[0]).getMethods()) {
            List<String> types = new ArrayList<String>();
            for (Arg arg : m.getInArgs()) {
                types.add(arg.getType().toString());
            }
            // Builds entries like echoInt32(int32) by joining the input types with commas, so a
            // method with no inputs gives yNoArgs().
            methods.add(m.getName() + "(" + String.join(",", types) + ")");
        }
        // Named types print with this package path before the type name, then the underlying type,
        // as in the Array2Int and Struct entries below.
        String pkg = "v.io/x/ref/cmd/vrpc/internal.";
        assertEquals(Arrays.asList("echoBool(bool)", "echoFloat32(float32)", "echoFloat64(float64)",
                "echoInt32(int32)", "echoInt64(int64)", "echoString(string)", "echoByte(byte)",
                "echoUint32(uint32)", "echoUint64(uint64)", "xEchoArray(" + pkg + "Array2Int [2]int32)",
                "xEchoMap(map[int32]string)", "xEchoSet(set[int32])", "xEchoSlice([]int32)",
                "xEchoStruct(" + pkg + "Struct struct{X int32;Y int32})", "yMultiArg(int32,int32)",
                "yNoArgs()", "zStream(int32,bool)"), methods);
        // Index 16 is the seventeenth method, zStream, whose out-stream type must be bool to match
        // ServerSendStream<Boolean>.
        assertEquals("bool",
                ((Interface) results[0]).getMethods().get(16).getOutStream().getType().toString());
    }
}
