package io.v.v23.services.syncbase;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.vdl.ServerSendStream;
import io.v.v23.vdl.VServer;

import javax.annotation.CheckReturnValue;

/**
 * Collection represents a set of Rows.
 */
@VServer(serverWrapper = CollectionServerWrapper.class)
public interface CollectionServer {
    /**
     * Create creates this Collection.
     */
    @CheckReturnValue
    ListenableFuture<Void> create(VContext _context, ServerCall _call, BatchHandle bh, Permissions perms);

    /**
     * Destroy destroys this Collection.
     */
    @CheckReturnValue
    ListenableFuture<Void> destroy(VContext _context, ServerCall _call, BatchHandle bh);

    /**
     * Exists returns whether this Collection exists.
     */
    @CheckReturnValue
    ListenableFuture<Boolean> exists(VContext _context, ServerCall _call, BatchHandle bh);

    /**
     * GetPermissions returns the current Permissions for bh.
     */
    @CheckReturnValue
    ListenableFuture<Permissions> getPermissions(VContext _context, ServerCall _call, BatchHandle bh);

    /**
     * SetPermissions replaces the current Permissions for bh.
     */
    @CheckReturnValue
    ListenableFuture<Void> setPermissions(VContext _context, ServerCall _call, BatchHandle bh, Permissions perms);

    /**
     * DeleteRange deletes all Rows in the range [start, limit).
     */
    @CheckReturnValue
    ListenableFuture<Void> deleteRange(VContext _context, ServerCall _call, BatchHandle bh, byte[] start, byte[] limit);

    /**
     * Scan returns all Rows in the range [start, limit).
     */
    @CheckReturnValue
    ListenableFuture<Void> scan(VContext _context, ServerCall _call, BatchHandle bh, byte[] start, byte[] limit, ServerSendStream<KeyValue> stream);
}
