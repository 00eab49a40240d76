/*
 * Runs an allocator server that keeps its instances in a TreeMap keyed by handle. The test checks
 * create, list and destroy through the client, including the registered error returned when an
 * unknown handle is destroyed.
 */
package io.v.x.ref.services.allocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.verror.VException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

public class AllocatorTest {
    /**
     * With the parameters "allocator", "destroy" and "unknown", this format gives
     * "allocator:destroy: no such instance: unknown", as asserted at the end. NO_RETRY marks the
     * error as one not to retry.
     */
    private static final VException.IDAction NO_SUCH_INSTANCE = VException.register(
            "allocator.test.NoSuchInstance", VException.ActionCode.NO_RETRY,
            "{1:}{2:} no such instance{:3}");

    @Test
    public void createListAndDestroyInstances() throws Exception {
        VContext ctx = V.init();
        // A TreeMap keeps handles sorted, so list returns "instance-0" before "instance-1", in the
        // order the test expects.
        final Map<String, Instance> instances = new TreeMap<String, Instance>();
        String name = V.newServer(ctx, "127.0.0.1:0", new AllocatorServer() {
            @Override
            public ListenableFuture<String> create(VContext context, ServerCall call) {
                // The handle comes from the current count: the first create gives "instance-0" and
                // the second gives "instance-1".
                String handle = "instance-" + instances.size();
                instances.put(handle, new Instance(handle));
                return Futures.immediateFuture(handle);
            }

            @Override
            public ListenableFuture<Void> destroy(VContext context, ServerCall call, String handle) {
                // remove returns null for a handle it does not hold, and that case becomes a
                // failed future carrying NO_SUCH_INSTANCE with English text and the handle as its
                // last parameter.
                if (instances.remove(handle) == null) {
                    return Futures.immediateFailedFuture(
                            new VException(NO_SUCH_INSTANCE, "en", "allocator", "destroy", handle));
                }
                return Futures.immediateFuture(null);
            }

            @Override
            public ListenableFuture<List<Instance>> list(VContext context, ServerCall call) {
                // The values are copied into a new list, so the reply does not refer to the live
                // map.
                return Futures.<List<Instance>>immediateFuture(
                        new ArrayList<Instance>(instances.values()));
            }
        }).getName();
        AllocatorClient client = AllocatorClientFactory.getAllocatorClient(name);
        String first = client.create(ctx).get();
        String second = client.create(ctx).get();
        assertNotEquals(first, second);
        assertEquals(Arrays.asList(new Instance(first), new Instance(second)), client.list(ctx).get());
        client.destroy(ctx, first).get();
        assertEquals(Arrays.asList(new Instance(second)), client.list(ctx).get());
        try {
            client.destroy(ctx, "unknown").get();
            fail();
        } catch (ExecutionException e) {
            // The cause comes back as a VException whose ID equals the registered one and whose
            // message is the filled-in format.
            VException error = (VException) e.getCause();
            assertEquals(NO_SUCH_INSTANCE.getID(), error.getID());
            assertEquals("allocator:destroy: no such instance: unknown", error.getMessage());
        }
    }
}
