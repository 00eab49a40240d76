/*
 * Server-side adapter for the Forwarder "forward" call. signature and getMethodTags describe the
 * method, its byte-array streams in both directions and its Admin tag. forward wraps the raw
 * StreamServerCall in a typed ServerStream and hands it to the ForwarderServer implementation,
 * whose future it returns unchanged.
 */
package io.v.x.ref.examples.tunnel;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.security.access.Tag;
import io.v.v23.vdl.ServerStream;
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

public final class ForwarderServerWrapper {
  /**
   * Implementation that receives every forwarded call; set once in the constructor.
   */
  private final ForwarderServer server;

  public ForwarderServerWrapper(ForwarderServer server) {
    this.server = server;
  }

  public Interface signature() {
    final List<Embed> embeds = new ArrayList<Embed>();
    final List<Method> methods = new ArrayList<Method>();

    {
      final List<Arg> inArgs = new ArrayList<Arg>();
      final List<Arg> outArgs = new ArrayList<Arg>();
      final List<VdlAny> tags = new ArrayList<VdlAny>();
      // The same Admin tag that getMethodTags returns for "forward", so both descriptions must be
      // changed together.
      tags.add(new VdlAny(VdlValue.valueOf(new Tag("Admin"), Tag.class)));
      // No in or out arguments; data moves only through the in and out streams, both typed byte[].
      methods.add(new Method(
        "forward",
        "// The Forward method is used for network forwarding. All the data sent over"
        + "// the byte stream is forwarded to a predetermined network address and all the"
        + "// data received from that network connection is sent back on the reply"
        + "// stream.",
        inArgs,  // inArgs
        outArgs,  // outArgs
        new Arg("", "", new VdlTypeObject(byte[].class)),  // inStream
        new Arg("", "", new VdlTypeObject(byte[].class)),  // outStream
        tags  // tags
      ));
    }

    return new Interface(
      "Forwarder",  // name
      "io.v.x.ref.examples.tunnel",  // pkgPath
      "",  // doc
      embeds,  // embeds
      methods  // methods
    );
  }

  public VdlValue[] getMethodTags(String method) throws VException {
    // Only "forward" has tags; any other method name falls through to null. An
    // IllegalArgumentException from building the tag value is rethrown as a VException naming the
    // method.
    if ("forward".equals(method)) {
      try {
        return new VdlValue[]{VdlValue.valueOf(new Tag("Admin"), Tag.class)};
      } catch (IllegalArgumentException e) {
        throw new VException(String.format("Couldn't get tags for method \"forward\": %s", e.getMessage()));
      }
    }
    return null;
  }

  // The Forward method is used for network forwarding. All the data sent over
  // the byte stream is forwarded to a predetermined network address and all the
  // data received from that network connection is sent back on the reply
  // stream.
  public ListenableFuture<Void> forward(
      VContext _ctx,
      final StreamServerCall _call) {
    // Typed view over the call: send encodes each item as byte[], and recv narrows the decoded
    // Object back to byte[].
    final ServerStream<byte[], byte[]> _stream = new ServerStream<byte[], byte[]>() {
      @Override
      public ListenableFuture<Void> send(byte[] _item) {
        final Type _type = byte[].class;
        return _call.send(_item, _type);
      }

      @Override
      public ListenableFuture<byte[]> recv() {
        final Type _type = byte[].class;
        return Futures.transform(_call.recv(_type), new Function<Object, byte[]>() {
          @Override
          public byte[] apply(Object result) {
            return (byte[]) result;
          }
        });
      }
    };
    // The wrapper adds no handling of its own; completion and failure come from the
    // implementation's future.
    return server.forward(_ctx, _call, _stream);
  }

}
