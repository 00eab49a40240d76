/*
 * Starts one PingPong server for the whole class, kept in static fields, whose ping answers "pong:
 * " followed by the message. The tests cover plain and suffixed names, a client passed through
 * Options taking the place of the context's client, an unreachable address, an unknown method and
 * the reserved __Signature method. failure() returns the cause of a failed future and turns a
 * success into an assertion error.
 */
package io.v.x.ref.services.agent.internal.pingpong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.verror.VException;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutionException;

public class PingPongTest {
    /**
     * Both fields are set once in serve() before any test runs and are shared by every test.
     */
    private static VContext ctx;
    private static String name;

    @BeforeClass
    public static void serve() throws Exception {
        ctx = V.init();
        name = V.newServer(ctx, "127.0.0.1:0", new PingPongServer() {
            @Override
            public ListenableFuture<String> ping(VContext context, ServerCall call, String message) {
                return Futures.immediateFuture("pong: " + message);
            }
        }).getName();
    }

    /**
     * Waits with no timeout, so a call that never completes blocks the test. It returns the cause
     * of the ExecutionException so tests can compare the exact object that was thrown.
     */
    private static Throwable failure(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
        throw new AssertionError("the call succeeded");
    }

    @Test
    public void pingComesBackAsTheServerAnswered() throws Exception {
        PingPongClient client = PingPongClientFactory.getPingPongClient(name);
        assertEquals("pong: hello", client.ping(ctx, "hello").get());
        assertEquals("pong: ", client.ping(ctx, "").get());
        // substring(1) drops the first character of the name before a suffix is appended. The
        // answer shows that the suffixed name still reaches the same ping handler.
        assertEquals("pong: suffix", PingPongClientFactory.getPingPongClient(
                name.substring(1) + "/some/suffix").ping(ctx, "suffix").get());
    }

    @Test
    public void optionsClientWinsOverTheContextClient() throws Exception {
        // The exact object is kept so that assertSame can check it is the very cause the call
        // fails with.
        final VException refused = new VException("refused by the options client");
        Client failing = new Client() {
            @Override
            public ListenableFuture<ClientCall> startCall(VContext c, String n, String method,
                    Object[] args, Type[] argTypes, Options opts) {
                return Futures.immediateFailedFuture(refused);
            }
        };
        // Under the "io.v.v23.CLIENT" key the failing client takes the place of the context's
        // client, so the first call fails with refused. Empty Options fall back to a call that
        // works.
        Options options = new Options().set("io.v.v23.CLIENT", failing);
        assertSame(refused, failure(
                PingPongClientFactory.getPingPongClient(name, options).ping(ctx, "x")));
        assertEquals("pong: x", PingPongClientFactory.getPingPongClient(name, new Options())
                .ping(ctx, "x").get());
    }

    @Test
    public void dispatchErrorsAndSignature() throws Exception {
        // The test expects nothing to answer at port 1, so the call must fail with a VException.
        assertTrue(failure(PingPongClientFactory.getPingPongClient("/127.0.0.1:1")
                .ping(ctx, "x")) instanceof VException);
        Client client = V.getClient(ctx);
        // This raw call names a method the server lacks. The error arrives at finish rather than
        // at startCall, and its message must name the method.
        ClientCall call = client.startCall(ctx, name, "pang", new Object[] {"x"},
                new Type[] {String.class}, null).get();
        Throwable unknown = failure(call.finish(new Type[] {String.class}));
        assertTrue(unknown instanceof VException);
        assertTrue(unknown.getMessage().contains("pang"));

        // The reserved method returns the interface description. A wrapper built with null yields
        // an equal signature, listing only ping.
        call = client.startCall(ctx, name, "__Signature", new Object[0], new Type[0], null).get();
        Interface signature = (Interface) call.finish(new Type[] {Interface.class}).get()[0];
        assertEquals(new PingPongServerWrapper(null).signature(), signature);
        assertEquals(1, signature.getMethods().size());
        assertEquals("ping", signature.getMethods().get(0).getName());
    }
}
