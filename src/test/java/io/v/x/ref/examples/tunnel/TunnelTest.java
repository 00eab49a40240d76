/*
 * Exercises all three methods of the Tunnel service against a test implementation served on a
 * loopback port. forward echoes stream data, and reverseForward records its arguments. shell
 * collects stdin until the client closes, then returns it as stdout with the command as stderr.
 * The test also checks that the generated server wrapper tags shell with Admin, and that the
 * fetched signature carries that tag and the stream types of shell and forward.
 */
package io.v.x.ref.examples.tunnel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Server;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.access.Tag;
import io.v.v23.vdl.ClientStream;
import io.v.v23.vdl.ServerStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TunnelTest {
    /**
     * Timeout in seconds for every future wait on both the client and server side, so a stalled
     * stream fails instead of hanging.
     */
    private static final long T = 10;

    /** Echoes what it is forwarded; a shell gives stdin back on stdout and the command on stderr. */
    private static class TestTunnel implements TunnelServer {
        /**
         * Written on the server's thread by reverseForward and read by the test thread; volatile
         * makes the write visible to the assertion.
         */
        volatile String reversed;

        @Override
        public ListenableFuture<Void> forward(VContext ctx, ServerCall call, String network,
                String address, ServerStream<byte[], byte[]> stream) {
            try {
                while (true) {
                    // Sends each received array straight back; the loop ends only through an
                    // exception.
                    stream.send(stream.recv().get(T, TimeUnit.SECONDS)).get(T, TimeUnit.SECONDS);
                }
            } catch (Exception e) {
                // An EOFException cause means the client closed its side and completes forward
                // normally; a timeout or any other failure becomes a failed future.
                return e.getCause() instanceof EOFException
                        ? Futures.<Void>immediateFuture(null) : Futures.<Void>immediateFailedFuture(e);
            }
        }

        @Override
        public ListenableFuture<Void> reverseForward(VContext ctx, ServerCall call, String network,
                String address) {
            reversed = network + " " + address;
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<ShellOut> shell(VContext ctx, ServerCall call, String command,
                ShellOpts opts, ServerStream<ServerShellPacket, ClientShellPacket> stream) {
            ShellOut out = new ShellOut();
            out.exitCode = 3;
            // Puts the usePty option into the exit message so the test can see ShellOpts arrived:
            // true gives "pty true".
            out.exitMsg = "pty " + opts.getUsePty();
            ByteArrayOutputStream stdin = new ByteArrayOutputStream();
            try {
                while (true) {
                    // Appends each packet's payload, cast to byte[], in arrival order, so Stdin
                    // packets "ab" and "c" collect as "abc".
                    stdin.write((byte[]) stream.recv().get(T, TimeUnit.SECONDS).getElem());
                }
            } catch (Exception e) {
                // Only end of stream lets shell go on to reply; any other failure returns a failed
                // future and nothing is sent.
                if (!(e.getCause() instanceof EOFException)) {
                    return Futures.<ShellOut>immediateFailedFuture(e);
                }
            }
            // Output is sent only after stdin has been read to its end, so the client must close
            // its send side before it can receive anything.
            stream.send(new ServerShellPacket.Stdout(stdin.toByteArray()));
            stream.send(new ServerShellPacket.Stderr(command.getBytes()));
            return Futures.immediateFuture(out);
        }
    }

    @Test
    public void tunnelCarriesForwardReverseForwardAndShell() throws Exception {
        VContext ctx = V.init();
        TestTunnel impl = new TestTunnel();
        Server server = V.newServer(ctx, "127.0.0.1:0", impl);
        TunnelClient client = TunnelClientFactory.getTunnelClient(server.getName());

        ClientStream<byte[], byte[], Void> fwd = client.forward(ctx, "tcp", "127.0.0.1:9");
        fwd.send("ping".getBytes()).get(T, TimeUnit.SECONDS);
        assertArrayEquals("ping".getBytes(), fwd.recv().get(T, TimeUnit.SECONDS));
        fwd.close().get(T, TimeUnit.SECONDS);
        fwd.finish().get(T, TimeUnit.SECONDS);

        client.reverseForward(ctx, "tcp", "127.0.0.1:8").get(T, TimeUnit.SECONDS);
        assertEquals("tcp 127.0.0.1:8", impl.reversed);

        ClientStream<ClientShellPacket, ServerShellPacket, TunnelClient.ShellOut> sh =
                client.shell(ctx, "ls", new ShellOpts(true));
        sh.send(new ClientShellPacket.Stdin("ab".getBytes())).get(T, TimeUnit.SECONDS);
        sh.send(new ClientShellPacket.Stdin("c".getBytes())).get(T, TimeUnit.SECONDS);
        // Must come before the recv calls, since the server replies only after it sees end of
        // stream.
        sh.close().get(T, TimeUnit.SECONDS);
        assertEquals(new ServerShellPacket.Stdout("abc".getBytes()), sh.recv().get(T, TimeUnit.SECONDS));
        assertEquals(new ServerShellPacket.Stderr("ls".getBytes()), sh.recv().get(T, TimeUnit.SECONDS));
        // After the Stdout and Stderr packets nothing is left, so a third recv fails with an
        // EOFException cause.
        try {
            sh.recv().get(T, TimeUnit.SECONDS);
            fail("recv after the server's results");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof EOFException);
        }
        // finish yields the shell's results: exit code 3 and the message built from usePty.
        TunnelClient.ShellOut out = sh.finish().get(T, TimeUnit.SECONDS);
        assertEquals(3, out.exitCode);
        assertEquals("pty true", out.exitMsg);

        Tag admin = new Tag("Admin");
        // The wrapper must list exactly the Admin tag for shell.
        assertArrayEquals(new VdlValue[] {admin}, new TunnelServerWrapper(impl).getMethodTags("shell"));
        Interface sig = (Interface) V.getClient(ctx).startCall(ctx, server.getName(), "__Signature",
                new Object[0], new Type[0], null).get(T, TimeUnit.SECONDS)
                .finish(new Type[] {Interface.class}).get(T, TimeUnit.SECONDS)[0];
        boolean found = false;
        for (Method m : sig.getMethods()) {
            if (m.getName().equals("shell")) {
                // Signature tags arrive wrapped in VdlAny, so the Admin tag is looked up in that
                // form.
                found = m.getTags().contains(new VdlAny(admin));
                assertEquals(new VdlTypeObject(ClientShellPacket.class), m.getInStream().getType());
                assertEquals(new VdlTypeObject(ServerShellPacket.class), m.getOutStream().getType());
            } else if (m.getName().equals("forward")) {
                assertEquals(new VdlTypeObject(byte[].class), m.getInStream().getType());
            }
        }
        // Fails if no method named shell appeared in the signature.
        assertTrue(found);
    }
}
