/*
 * Declares the three operations an Allocator server must provide. Each receives the call's context
 * and ServerCall and returns a ListenableFuture. AllocatorServerWrapper, named in the VServer
 * annotation, forwards incoming calls to these methods.
 */
package io.v.x.ref.services.allocator;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.VServer;

import java.util.List;

import javax.annotation.CheckReturnValue;

/**
 * AllocatorServer is the server interface for the {@link Allocator} RPC
 * service.
 *
 */
@VServer(serverWrapper=AllocatorServerWrapper.class)

public interface AllocatorServer {

    @CheckReturnValue
    ListenableFuture<String> create(VContext _context, ServerCall _call);

    @CheckReturnValue
    ListenableFuture<Void> destroy(VContext _context, ServerCall _call, String handle);

    @CheckReturnValue
    ListenableFuture<List<Instance>> list(VContext _context, ServerCall _call);

}
