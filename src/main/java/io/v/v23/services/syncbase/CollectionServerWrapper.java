/*
 * Adapts a CollectionServer to the reflective dispatch in ServerImpl. signature describes the
 * service for __Signature requests, and getMethodTags tells known method names from unknown ones.
 * Each RPC method takes the context and StreamServerCall first and forwards everything to the
 * implementation. scan is the only streaming method; it hands the implementation a send stream
 * that writes each row onto the call. The only state is the implementation being forwarded to.
 */
package io.v.v23.services.syncbase;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.security.access.Permissions;
import io.v.v23.vdl.ServerSendStream;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Arg;
import io.v.v23.vdlroot.signature.Embed;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * CollectionServerWrapper is the server wrapper for the {@link Collection}
 * RPC service.
 *
 * <p>Collection represents a set of Rows.
 */

public final class CollectionServerWrapper {

    /**
     * The implementation that every RPC method forwards to.
     */
    private final CollectionServer server;

    public CollectionServerWrapper(CollectionServer server) {
        this.server = server;
    }


    /**
     * Reports the seven methods in their declaration order; scan streams KeyValue rows out.
     */
    public Interface signature() {
        // Left empty: Collection embeds no other interface.
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            // Each block describes one method: in-args by type alone, out-args matching the
            // future's type argument, and an empty tag list.
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(BatchHandle.class)));
            inArgs.add(new Arg("", "", new VdlTypeObject(Permissions.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        // create and setPermissions take a batch handle and permissions and have no out-args,
        // matching their Void futures.
        methods.add(new Method("create", "// Create creates this Collection.", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(BatchHandle.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("destroy", "// Destroy destroys this Collection.", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(BatchHandle.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            // The Boolean out-arg matches exists' ListenableFuture<Boolean>, whose value
            // ServerImpl sends as the single result.
            outArgs.add(new Arg("", "", new VdlTypeObject(Boolean.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("exists", "// Exists returns whether this Collection exists.", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(BatchHandle.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(Permissions.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("getPermissions", "// GetPermissions returns the current Permissions for bh.", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(BatchHandle.class)));
            inArgs.add(new Arg("", "", new VdlTypeObject(Permissions.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("setPermissions", "// SetPermissions replaces the current Permissions for bh.", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(BatchHandle.class)));
            // start and limit are typed as byte arrays, bounding the half-open range [start,
            // limit).
            inArgs.add(new Arg("", "", new VdlTypeObject(byte[].class)));
            inArgs.add(new Arg("", "", new VdlTypeObject(byte[].class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("deleteRange", "// DeleteRange deletes all Rows in the range [start, limit).", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(BatchHandle.class)));
            inArgs.add(new Arg("", "", new VdlTypeObject(byte[].class)));
            inArgs.add(new Arg("", "", new VdlTypeObject(byte[].class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        // scan alone fills the sixth Method argument, with a KeyValue Arg, and has no out-args,
        // since its future is Void and rows arrive on the stream.
        methods.add(new Method("scan", "// Scan returns all Rows in the range [start, limit).", inArgs, outArgs, null, new Arg("", "", new VdlTypeObject(KeyValue.class)), tags));
        }
        // The names and doc text given here are what a __Signature request gets back, since
        // ServerImpl returns this object as the only result.
        return new Interface("Collection", "io.v.v23.services.syncbase", "// Collection represents a set of Rows.", embeds, methods);
    }

    /**
     * No method has tags; each gets an empty array. Any unknown name returns null.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        // ServerImpl calls this before dispatch and rejects a null result as an unknown method;
        // names match exactly, so "Create" returns null.
        if ("create".equals(method)) {
            try {
                // A fresh empty array on each call, so a known method carries no tags.
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"create\": %s", e.getMessage()));
            }
        }
        if ("destroy".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"destroy\": %s", e.getMessage()));
            }
        }
        if ("exists".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"exists\": %s", e.getMessage()));
            }
        }
        if ("getPermissions".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"getPermissions\": %s", e.getMessage()));
            }
        }
        if ("setPermissions".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"setPermissions\": %s", e.getMessage()));
            }
        }
        if ("deleteRange".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"deleteRange\": %s", e.getMessage()));
            }
        }
        if ("scan".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"scan\": %s", e.getMessage()));
            }
        }
        // Null for any other name; "__Signature" never gets here because ServerImpl answers it
        // first.
        return null;
    }


    /**
     * Forwards unchanged; ServerImpl waits on the returned future and, its type argument being
     * Void, answers with no results, as it also does for destroy, setPermissions and deleteRange.
     */
    public ListenableFuture<Void> create(VContext _ctx, StreamServerCall _call, BatchHandle bh, Permissions perms) {
        return server.create(_ctx, _call, bh, perms);
    }

    public ListenableFuture<Void> destroy(VContext _ctx, StreamServerCall _call, BatchHandle bh) {
        return server.destroy(_ctx, _call, bh);
    }

    public ListenableFuture<Boolean> exists(VContext _ctx, StreamServerCall _call, BatchHandle bh) {
        // The Boolean that the future completes with becomes the one result sent to the client.
        return server.exists(_ctx, _call, bh);
    }

    public ListenableFuture<Permissions> getPermissions(VContext _ctx, StreamServerCall _call, BatchHandle bh) {
        // The Permissions value the future completes with becomes the single result.
        return server.getPermissions(_ctx, _call, bh);
    }

    public ListenableFuture<Void> setPermissions(VContext _ctx, StreamServerCall _call, BatchHandle bh, Permissions perms) {
        return server.setPermissions(_ctx, _call, bh, perms);
    }

    public ListenableFuture<Void> deleteRange(VContext _ctx, StreamServerCall _call, BatchHandle bh, byte[] start, byte[] limit) {
        return server.deleteRange(_ctx, _call, bh, start, limit);
    }

    /**
     * The rows the implementation sends go out on the call's stream.
     */
    public ListenableFuture<Void> scan(VContext _ctx, final StreamServerCall _call, BatchHandle bh, byte[] start, byte[] limit) {
        // Wraps the call as a typed send stream, so the implementation sends KeyValue rows without
        // touching the call.
        final ServerSendStream<KeyValue> _stream = new ServerSendStream<KeyValue>() {
            @Override
            public ListenableFuture<Void> send(KeyValue _item) {
                final Type _type = KeyValue.class;
                // When the call is a Call, as ServerImpl passes, send ignores the type, writes the
                // row at once and returns an already completed future, failed if the write threw.
                return _call.send(_item, _type);
            }
        };
        // The client sees only the rows sent before this future completes: ServerImpl then writes
        // the empty results, which end the client's stream.
        return server.scan(_ctx, _call, bh, start, limit, _stream);
    }

}
