/*
 * Adapts a PingPongServer to the RPC server. signature reports the interface with its one method,
 * getMethodTags supplies that method's tags, and ping forwards each incoming call to the wrapped
 * server.
 */
package io.v.x.ref.services.agent.internal.pingpong;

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
 * PingPongServerWrapper is the server wrapper for the {@link PingPong}
 * RPC service.
 *
 * <p>Simple service used in the agent tests.
 */

public final class PingPongServerWrapper {

    private final PingPongServer server;

    public PingPongServerWrapper(PingPongServer server) {
        this.server = server;
    }


    /**
     * Builds a new Interface on every call. It holds one method, "ping", taking one String and
     * returning one String, with no tags and no embedded interfaces.
     */
    public Interface signature() {
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        {
            List<Arg> inArgs = new ArrayList<Arg>();
            inArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<Arg> outArgs = new ArrayList<Arg>();
            outArgs.add(new Arg("", "", new VdlTypeObject(String.class)));
            List<VdlAny> tags = new ArrayList<VdlAny>();
        methods.add(new Method("ping", "", inArgs, outArgs, null, null, tags));
        }
        return new Interface("PingPong", "io.v.x.ref.services.agent.internal.pingpong", "// Simple service used in the agent tests.", embeds, methods);
    }

    /**
     * Returns an empty array for "ping" and null for any other name, including null, because
     * "ping".equals(null) is false.
     */
    public VdlValue[] getMethodTags(String method) throws VException {
        if ("ping".equals(method)) {
            try {
                return new VdlValue[] {};
            } catch (IllegalArgumentException e) {
                throw new VException(String.format("Couldn't get tags for method \"ping\": %s", e.getMessage()));
            }
        }
        return null;
    }


    /**
     * A StreamServerCall can be passed where PingPongServer expects a ServerCall because it is a
     * subtype. The server's future is returned unchanged.
     */
    public ListenableFuture<String> ping(VContext _ctx, StreamServerCall _call, String message) {
        return server.ping(_ctx, _call, message);
    }

}
