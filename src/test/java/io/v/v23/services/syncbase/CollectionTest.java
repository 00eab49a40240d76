/*
 * Tests the Collection client stub end to end against an in-memory server reached through a local
 * RPC server. MemCollection keeps permissions and a sorted map of rows. The test drives create,
 * permission changes, range scans, range deletes and destroy through the client, seeding rows
 * straight into the server's map. Helpers convert keys between strings and UTF-8 bytes, cap each
 * wait at ten seconds and drain scan streams.
 */
package io.v.v23.services.syncbase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.BlessingPattern;
import io.v.v23.security.access.Permissions;
import io.v.v23.vdl.ClientRecvStream;
import io.v.v23.vdl.ServerSendStream;

import org.junit.Test;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class CollectionTest {
    /** Keeps the collection's rows in memory, keyed in order. */
    private static class MemCollection implements CollectionServer {
        /**
         * TreeMap keeps keys sorted, so subMap yields the half-open range from start up to but not
         * including limit, in key order, as scan and deleteRange need.
         */
        final TreeMap<String, byte[]> rows = new TreeMap<String, byte[]>();
        /**
         * A non-null value doubles as the existence flag; null means the collection is absent.
         */
        Permissions perms;

        @Override
        public ListenableFuture<Void> create(VContext ctx, ServerCall call, BatchHandle bh, Permissions perms) {
            this.perms = perms;
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> destroy(VContext ctx, ServerCall call, BatchHandle bh) {
            // Nulling perms is what makes exists report false afterwards.
            perms = null;
            rows.clear();
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Boolean> exists(VContext ctx, ServerCall call, BatchHandle bh) {
            return Futures.immediateFuture(perms != null);
        }

        @Override
        public ListenableFuture<Permissions> getPermissions(VContext ctx, ServerCall call, BatchHandle bh) {
            return Futures.immediateFuture(perms);
        }

        @Override
        public ListenableFuture<Void> setPermissions(VContext ctx, ServerCall call, BatchHandle bh, Permissions perms) {
            this.perms = perms;
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> deleteRange(VContext ctx, ServerCall call, BatchHandle bh, byte[] start, byte[] limit) {
            // subMap is a live view, so clearing it removes those rows from the map; rows a to d
            // with range b to d lose b and c. A start after limit makes subMap throw.
            rows.subMap(str(start), str(limit)).clear();
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> scan(VContext ctx, ServerCall call, BatchHandle bh, byte[] start, byte[] limit,
                ServerSendStream<KeyValue> stream) {
            try {
                for (Map.Entry<String, byte[]> e : rows.subMap(str(start), str(limit)).entrySet()) {
                    // Waiting on each send keeps items in order and stops at the first failed
                    // send, whose error becomes the failed result.
                    stream.send(new KeyValue(e.getKey(), e.getValue())).get();
                }
            } catch (Exception e) {
                return Futures.immediateFailedFuture(e);
            }
            return Futures.immediateFuture(null);
        }
    }

    private static String str(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static <T> T get(ListenableFuture<T> f) throws Exception {
        // The ten-second cap turns a hung call into a timeout instead of a stalled test.
        return f.get(10, TimeUnit.SECONDS);
    }

    /** Reads the rows until the stream ends, checks that it ended with EOF and finishes it. */
    private static List<String> drain(ClientRecvStream<KeyValue, Void> stream) throws Exception {
        List<String> keys = new ArrayList<String>();
        while (true) {
            try {
                KeyValue kv = get(stream.recv());
                // Each seeded value is "v" plus its key, so this checks that keys and values
                // stayed paired.
                assertArrayEquals(bytes("v" + kv.getKey()), kv.getValue());
                keys.add(kv.getKey());
            } catch (ExecutionException e) {
                // EOF marks the normal end; any other cause fails the test with the cause as the
                // message.
                assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof EOFException);
                break;
            }
        }
        get(stream.finish());
        return keys;
    }

    private static Permissions perms(String tag, String... patterns) {
        List<BlessingPattern> list = new ArrayList<BlessingPattern>();
        for (String p : patterns) {
            list.add(new BlessingPattern(p));
        }
        // Builds permissions with the single tag mapped to the patterns in the order given.
        return new Permissions(Collections.singletonMap(tag, list));
    }

    @Test
    public void collectionLifecycleThroughTheStub() throws Exception {
        VContext ctx = V.init();
        MemCollection impl = new MemCollection();
        CollectionClient client = CollectionClientFactory.getCollectionClient(
                V.newServer(ctx, "127.0.0.1:0", impl).getName());
        // The same empty-string batch handle is used for every call.
        BatchHandle bh = new BatchHandle("");

        // Before create, perms is null, so exists is false.
        assertFalse(get(client.exists(ctx, bh)));
        Permissions first = perms("Admin", "root:alice", "root:bob");
        get(client.create(ctx, bh, first));
        assertTrue(get(client.exists(ctx, bh)));
        assertEquals(first, get(client.getPermissions(ctx, bh)));
        Permissions second = perms("Read", "root:carol", "root:dave");
        get(client.setPermissions(ctx, bh, second));
        assertEquals(second, get(client.getPermissions(ctx, bh)));

        for (String k : new String[] {"a", "b", "c", "d"}) {
            // Rows go straight into the server's map: keys a to d with values va to vd.
            impl.rows.put(k, bytes("v" + k));
        }
        // The range b to d is half-open, so d is left out.
        assertEquals(Arrays.asList("b", "c"), drain(client.scan(ctx, bh, bytes("b"), bytes("d"))));
        get(client.deleteRange(ctx, bh, bytes("b"), bytes("d")));
        // After deleting b and c, the scan from a to z returns only a and d.
        assertEquals(Arrays.asList("a", "d"), drain(client.scan(ctx, bh, bytes("a"), bytes("z"))));

        get(client.destroy(ctx, bh));
        // destroy nulled perms and cleared the rows, so exists is false again.
        assertFalse(get(client.exists(ctx, bh)));
    }
}
