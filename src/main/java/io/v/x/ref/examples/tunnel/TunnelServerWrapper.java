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

public final class TunnelServerWrapper {
  private final TunnelServer server;

  public TunnelServerWrapper(TunnelServer server) {
    this.server = server;
  }

  public Interface signature() {
    final List<Embed> embeds = new ArrayList<Embed>();
    final List<Method> methods = new ArrayList<Method>();

    {
      final List<Arg> inArgs = new ArrayList<Arg>();
      inArgs.add(new Arg(
        "",  // name
        "",  // doc
        new VdlTypeObject(String.class)  // type
      ));
      inArgs.add(new Arg(
        "",  // name
        "",  // doc
        new VdlTypeObject(String.class)  // type
      ));
      final List<Arg> outArgs = new ArrayList<Arg>();
      final List<VdlAny> tags = new ArrayList<VdlAny>();
      tags.add(new VdlAny(VdlValue.valueOf(new Tag("Admin"), Tag.class)));
      methods.add(new Method(
        "forward",
        "// The Forward method is used for network forwarding. All the data sent over"
        + "// the byte stream is forwarded to the requested network address and all the"
        + "// data received from that network connection is sent back on the reply"
        + "// stream.",
        inArgs,  // inArgs
        outArgs,  // outArgs
        new Arg("", "", new VdlTypeObject(byte[].class)),  // inStream
        new Arg("", "", new VdlTypeObject(byte[].class)),  // outStream
        tags  // tags
      ));
    }
    {
      final List<Arg> inArgs = new ArrayList<Arg>();
      inArgs.add(new Arg(
        "",  // name
        "",  // doc
        new VdlTypeObject(String.class)  // type
      ));
      inArgs.add(new Arg(
        "",  // name
        "",  // doc
        new VdlTypeObject(String.class)  // type
      ));
      final List<Arg> outArgs = new ArrayList<Arg>();
      final List<VdlAny> tags = new ArrayList<VdlAny>();
      tags.add(new VdlAny(VdlValue.valueOf(new Tag("Admin"), Tag.class)));
      methods.add(new Method(
        "reverseForward",
        "// The ReverseForward method is used for network forwarding from the server"
        + "// back to the client. The server process listens on the requested network"
        + "// address, forwarding all connections by calling Forwarder.Forward on the"
        + "// caller.",
        inArgs,  // inArgs
        outArgs,  // outArgs
        null,  // inStream
        null,  // outStream
        tags  // tags
      ));
    }
    {
      final List<Arg> inArgs = new ArrayList<Arg>();
      inArgs.add(new Arg(
        "",  // name
        "",  // doc
        new VdlTypeObject(String.class)  // type
      ));
      inArgs.add(new Arg(
        "",  // name
        "",  // doc
        new VdlTypeObject(ShellOpts.class)  // type
      ));
      final List<Arg> outArgs = new ArrayList<Arg>();
      outArgs.add(new Arg(
        "",  // name
        "",  // doc
        new VdlTypeObject(Integer.class)  // type
      ));
      outArgs.add(new Arg(
        "",  // name
        "",  // doc
        new VdlTypeObject(String.class)  // type
      ));
      final List<VdlAny> tags = new ArrayList<VdlAny>();
      tags.add(new VdlAny(VdlValue.valueOf(new Tag("Admin"), Tag.class)));
      methods.add(new Method(
        "shell",
        "// The Shell method is used to either run shell commands remotely, or to open"
        + "// an interactive shell. The data received over the byte stream is sent to the"
        + "// shell's stdin, and the data received from the shell's stdout and stderr is"
        + "// sent back in the reply stream. It returns the exit status of the shell"
        + "// command as an integer exit code and a human readable string.",
        inArgs,  // inArgs
        outArgs,  // outArgs
        new Arg("", "", new VdlTypeObject(ClientShellPacket.class)),  // inStream
        new Arg("", "", new VdlTypeObject(ServerShellPacket.class)),  // outStream
        tags  // tags
      ));
    }

    return new Interface(
      "Tunnel",  // name
      "io.v.x.ref.examples.tunnel",  // pkgPath
      "",  // doc
      embeds,  // embeds
      methods  // methods
    );
  }

  public VdlValue[] getMethodTags(String method) throws VException {
    if ("forward".equals(method)) {
      try {
        return new VdlValue[]{VdlValue.valueOf(new Tag("Admin"), Tag.class)};
      } catch (IllegalArgumentException e) {
        throw new VException(String.format("Couldn't get tags for method \"forward\": %s", e.getMessage()));
      }
    }
    if ("reverseForward".equals(method)) {
      try {
        return new VdlValue[]{VdlValue.valueOf(new Tag("Admin"), Tag.class)};
      } catch (IllegalArgumentException e) {
        throw new VException(String.format("Couldn't get tags for method \"reverseForward\": %s", e.getMessage()));
      }
    }
    if ("shell".equals(method)) {
      try {
        return new VdlValue[]{VdlValue.valueOf(new Tag("Admin"), Tag.class)};
      } catch (IllegalArgumentException e) {
        throw new VException(String.format("Couldn't get tags for method \"shell\": %s", e.getMessage()));
      }
    }
    return null;
  }

  // The Forward method is used for network forwarding. All the data sent over
  // the byte stream is forwarded to the requested network address and all the
  // data received from that network connection is sent back on the reply
  // stream.
  public ListenableFuture<Void> forward(
      VContext _ctx,
      final StreamServerCall _call,
      String network,
      String address) {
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
    return server.forward(_ctx, _call, network, address, _stream);
  }

  // The ReverseForward method is used for network forwarding from the server
  // back to the client. The server process listens on the requested network
  // address, forwarding all connections by calling Forwarder.Forward on the
  // caller.
  public ListenableFuture<Void> reverseForward(
      VContext _ctx,
      final StreamServerCall _call,
      String network,
      String address) {
    return server.reverseForward(_ctx, _call, network, address);
  }

  // The Shell method is used to either run shell commands remotely, or to open
  // an interactive shell. The data received over the byte stream is sent to the
  // shell's stdin, and the data received from the shell's stdout and stderr is
  // sent back in the reply stream. It returns the exit status of the shell
  // command as an integer exit code and a human readable string.
  public ListenableFuture<TunnelServer.ShellOut> shell(
      VContext _ctx,
      final StreamServerCall _call,
      String command,
      ShellOpts shellOpts) {
    final ServerStream<ServerShellPacket, ClientShellPacket> _stream = new ServerStream<ServerShellPacket, ClientShellPacket>() {
      @Override
      public ListenableFuture<Void> send(ServerShellPacket _item) {
        final Type _type = ServerShellPacket.class;
        return _call.send(_item, _type);
      }

      @Override
      public ListenableFuture<ClientShellPacket> recv() {
        final Type _type = ClientShellPacket.class;
        return Futures.transform(_call.recv(_type), new Function<Object, ClientShellPacket>() {
          @Override
          public ClientShellPacket apply(Object result) {
            return (ClientShellPacket) result;
          }
        });
      }
    };
    return server.shell(_ctx, _call, command, shellOpts, _stream);
  }
}
