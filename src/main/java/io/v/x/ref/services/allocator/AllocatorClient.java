/*
 * Client side of the Allocator service, covering create, destroy and list. Each comes with and
 * without an Options argument, and each returns a ListenableFuture.
 */
package io.v.x.ref.services.allocator;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.context.VContext;

import java.util.List;

import javax.annotation.CheckReturnValue;

/**
 * AllocatorClient is the client-side interface for the {@link Allocator} RPC
 * service.
 *
 */

public interface AllocatorClient {

    @CheckReturnValue
    ListenableFuture<String> create(VContext _context);

    @CheckReturnValue
    ListenableFuture<String> create(VContext _context, Options _opts);

    /**
     * The Void future holds no value; it completes with null once the call finishes.
     */
    @CheckReturnValue
    ListenableFuture<Void> destroy(VContext _context, String handle);

    @CheckReturnValue
    ListenableFuture<Void> destroy(VContext _context, String handle, Options _opts);

    @CheckReturnValue
    ListenableFuture<List<Instance>> list(VContext _context);

    @CheckReturnValue
    ListenableFuture<List<Instance>> list(VContext _context, Options _opts);

}
