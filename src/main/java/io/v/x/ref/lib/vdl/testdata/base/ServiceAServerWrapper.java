/*
 * Adapts a ServiceAServer implementation to incoming calls: it describes the service's methods and
 * their types through signature, reports per-method tags, and forwards each method to the wrapped
 * server. For the two streaming methods it builds stream objects over the StreamServerCall, so the
 * server sends and receives typed items without touching the call itself. The argument, result and
 * stream types listed in signature match those each forwarding method passes to the call.
 */
package io.v.x.ref.lib.vdl.testdata.base;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.vdl.ServerSendStream;
import io.v.v23.vdl.ServerStream;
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
 * ServiceAServerWrapper is the server wrapper for service A.
 */
public final class ServiceAServerWrapper {

    /**
     * The implementation that all four forwarding methods delegate to, fixed at construction.
     */
    private final ServiceAServer server;

    public ServiceAServerWrapper(ServiceAServer server) {
        this.server = server;
    }

    /**
     * Builds a new description on each call; each block lists one method's input and output
     * argument types in parameter order, plus an empty tag list.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        // The two nulls mean methodA1 has neither an incoming nor an outgoing stream type.
        methods.add(new Method("methodA1", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            // Arguments are listed by position with empty names and docs, so their order must stay
            // a1 then a2.
            inArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            inArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("methodA2", "", inArgs, outArgs, null, null, tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        // Only the outgoing stream slot is set: methodA3 streams Scalars to the client and takes
        // none from it.
        methods.add(new Method("methodA3", "", inArgs, outArgs, null,
                new Arg("", "", new VdlTypeObject(Scalars.class)), tags));
        }
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(Integer.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            List<VdlAny> tags = new ArrayList<VdlAny>();
        // Items from the client are Integers and items to the client are Strings, matching the
        // ServerStream built in methodA4 below.
        methods.add(new Method("methodA4", "", inArgs, outArgs,
                new Arg("", "", new VdlTypeObject(Integer.class)),
                new Arg("", "", new VdlTypeObject(String.class)), tags));
        }
        // Named ServiceA in this package, with no embedded interfaces.
        return new Interface("ServiceA", "io.v.x.ref.lib.vdl.testdata.base", "", embeds, methods);
    }

    /**
     * Each of the four known names gets an empty array; any other name, null included, falls
     * through to return null rather than throwing.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("methodA1".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"methodA1\": %s", e.getMessage()));
            }
        }
        if ("methodA2".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"methodA2\": %s", e.getMessage()));
            }
        }
        if ("methodA3".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"methodA3\": %s", e.getMessage()));
            }
        }
        if ("methodA4".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"methodA4\": %s", e.getMessage()));
            }
        }
        return null;
    }

    public ListenableFuture<Void> methodA1(VContext _ctx, StreamServerCall _call) {
        // A StreamServerCall is passed where the server expects a ServerCall.
        return server.methodA1(_ctx, _call);
    }

    public ListenableFuture<String> methodA2(VContext _ctx, StreamServerCall _call, int a1, String a2) {
        return server.methodA2(_ctx, _call, a1, a2);
    }

    public ListenableFuture<String> methodA3(VContext _ctx, final StreamServerCall _call, int a1) {
        // Wraps the call so each item the server sends is encoded as Scalars.
        final ServerSendStream<Scalars> _stream = new ServerSendStream<Scalars>() {
            @Override
            public ListenableFuture<Void> send(Scalars _item) {
                return _call.send(_item, Scalars.class);
            }
        };
        return server.methodA3(_ctx, _call, a1, _stream);
    }

    public ListenableFuture<Void> methodA4(VContext _ctx, final StreamServerCall _call, int a1) {
        // send writes Strings and recv reads Integers on the same call, matching the stream types
        // in signature.
        final ServerStream<String, Integer> _stream = new ServerStream<String, Integer>() {
            @Override
            public ListenableFuture<Void> send(String _item) {
                return _call.send(_item, String.class);
            }

            @Override
            public ListenableFuture<Integer> recv() {
                return Futures.transform(_call.recv(Integer.class), new Function<Object, Integer>() {
                    @Override
                    public Integer apply(Object result) {
                        // The call's recv yields Object, so the value is cast to Integer.
                        return (Integer) result;
                    }
                });
            }
        };
        return server.methodA4(_ctx, _call, a1, _stream);
    }
}
