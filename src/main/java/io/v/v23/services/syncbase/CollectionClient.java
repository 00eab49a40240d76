package io.v.v23.services.syncbase;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.security.access.Permissions;
import io.v.v23.vdl.ClientRecvStream;

import javax.annotation.CheckReturnValue;

/**
 * CollectionClient is the client-side interface for the {@link Collection} RPC
 * service.
 *
 * <p>Collection represents a set of Rows.
 */

public interface CollectionClient {

    /**
     * Create creates this Collection.
     */
    @CheckReturnValue
    ListenableFuture<Void> create(VContext _context, BatchHandle bh, Permissions perms);

    @CheckReturnValue
    ListenableFuture<Void> create(VContext _context, BatchHandle bh, Permissions perms, Options _opts);

    /**
     * Destroy destroys this Collection.
     */
    @CheckReturnValue
    ListenableFuture<Void> destroy(VContext _context, BatchHandle bh);

    @CheckReturnValue
    ListenableFuture<Void> destroy(VContext _context, BatchHandle bh, Options _opts);

    /**
     * Exists returns whether this Collection exists.
     */
    @CheckReturnValue
    ListenableFuture<Boolean> exists(VContext _context, BatchHandle bh);

    @CheckReturnValue
    ListenableFuture<Boolean> exists(VContext _context, BatchHandle bh, Options _opts);

    /**
     * GetPermissions returns the current Permissions for bh.
     */
    @CheckReturnValue
    ListenableFuture<Permissions> getPermissions(VContext _context, BatchHandle bh);

    @CheckReturnValue
    ListenableFuture<Permissions> getPermissions(VContext _context, BatchHandle bh, Options _opts);

    /**
     * SetPermissions replaces the current Permissions for bh.
     */
    @CheckReturnValue
    ListenableFuture<Void> setPermissions(VContext _context, BatchHandle bh, Permissions perms);

    @CheckReturnValue
    ListenableFuture<Void> setPermissions(VContext _context, BatchHandle bh, Permissions perms, Options _opts);

    /**
     * DeleteRange deletes all Rows in the range [start, limit).
     */
    @CheckReturnValue
    ListenableFuture<Void> deleteRange(VContext _context, BatchHandle bh, byte[] start, byte[] limit);

    @CheckReturnValue
    ListenableFuture<Void> deleteRange(VContext _context, BatchHandle bh, byte[] start, byte[] limit, Options _opts);

    /**
     * Scan returns all Rows in the range [start, limit).
     */
    ClientRecvStream<KeyValue, Void> scan(VContext _context, BatchHandle bh, byte[] start, byte[] limit);

    ClientRecvStream<KeyValue, Void> scan(VContext _context, BatchHandle bh, byte[] start, byte[] limit, Options _opts);

}
