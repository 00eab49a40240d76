/*
 * Adapts an AllocatorServer to the RPC server. signature describes the three methods with their
 * argument and result types. getMethodTags reports their tags, and create, destroy and list each
 * forward an incoming call to the wrapped server unchanged.
 */
package io.v.x.ref.services.allocator;

import com.google.common.reflect.TypeToken;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.vdl.VdlAny;
import io.v.v23.vdl.VdlTypeObject;
import io.v.v23.vdl.VdlValue;
import io.v.v23.vdlroot.signature.Arg;
import io.v.v23.vdlroot.signature.Embed;
import io.v.v23.vdlroot.signature.Interface;
import io.v.v23.vdlroot.signature.Method;
import io.v.v23.verror.VException;

import java.util.ArrayList;
import java.util.List;

/**
 * AllocatorServerWrapper is the server wrapper for the {@link Allocator}
 * RPC service.
 *
 */

public final class AllocatorServerWrapper {

    private final AllocatorServer server;

    public AllocatorServerWrapper(AllocatorServer server) {
        this.server = server;
    }


    /**
     * Builds a new Interface on every call, listing the methods in the order create, destroy,
     * list. create takes nothing and returns a String, destroy takes a String and returns nothing,
     * and list takes nothing and returns a List of Instance. None of them has tags, and no
     * interfaces are embedded.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("create", "// Create creates a new instance of the service.// It returns a handle for the new instance.", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("destroy", "// Destroy destroys the instance with the given handle.", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            // An anonymous TypeToken subclass records List<Instance> together with its element
            // type, which List.class alone would not carry.
            outArgs.add(new Arg("", "", new VdlTypeObject((new TypeToken<List<Instance>>() { }).getType())));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("list", "// List returns a list of all the instances owned by the caller.", inArgs, outArgs, null, null, tags));
        }
        return new Interface("Allocator", "io.v.x.ref.services.allocator", "", embeds, methods);
    }

    /**
     * Each of the three method names gets an empty tag array. Any other name, including null,
     * returns null, because the equals calls are made on the literal strings.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("create".equals(method)) {
            try {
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
        if ("list".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"list\": %s", e.getMessage()));
            }
        }
        return null;
    }


    /**
     * Each forwarding method passes its arguments to the wrapped server in the same order and
     * returns the server's future unchanged. The StreamServerCall is accepted where a ServerCall
     * is expected because it is a subtype.
     */
    public ListenableFuture<String> create(VContext _ctx, StreamServerCall _call) {
        return server.create(_ctx, _call);
    }

    public ListenableFuture<Void> destroy(VContext _ctx, StreamServerCall _call, String handle) {
        return server.destroy(_ctx, _call, handle);
    }

    public ListenableFuture<List<Instance>> list(VContext _ctx, StreamServerCall _call) {
        return server.list(_ctx, _call);
    }

}
