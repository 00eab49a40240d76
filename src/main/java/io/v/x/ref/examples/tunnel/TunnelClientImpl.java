/*
 * Client stub for a Tunnel service with three remote calls. forward and shell start a call through
 * the client from getClient and return a ClientStream whose send, close, recv and finish each
 * chain onto that one pending call future. None of those operations can run before the call has
 * started, and all of them fail if the start fails. reverseForward has no streams: it starts the
 * call and chains finish directly, so its future ends when the remote method does. shell differs
 * from forward in carrying shell packets and in decoding two results into ShellOut.
 */
package io.v.x.ref.examples.tunnel;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.VFutures;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Client;
import io.v.v23.rpc.ClientCall;
import io.v.v23.vdl.ClientStream;

import java.lang.reflect.Type;

/**
 * Implements {@link TunnelClient}.
 */
final class TunnelClientImpl implements TunnelClient {
  /**
   * Optional client from construction; null makes getClient use the client of each call's context.
   */
  private final Client client;
  /**
   * Target name given to every startCall in this stub.
   */
  private final String vName;

  public TunnelClientImpl(
      Client client,
      String vName) {
    this.client = client;
    this.vName = vName;
  }

  /**
   * Resolved per call, not cached, so a null field lets each call follow its own context.
   */
  private Client getClient(VContext context) {
    return client != null ? client : V.getClient(context);
  }

  @Override
  public ClientStream<byte[], byte[], Void> forward(VContext _context, String network, String address) {
    return forward(_context, network, address, null);
  }

  @Override
  public ClientStream<byte[], byte[], Void> forward(VContext _context, String network, String address, Options _opts) {
    // Arguments and their types must line up by index: network and address are both sent as
    // String.
    final Object[] _args = {network, address};
    final Type[] _argTypes = {String.class, String.class};
    // Started eagerly here; the returned stream's operations share this future, so every send
    // reaches the same call.
    final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(
        _context, vName, "forward", _args, _argTypes, _opts);
    return new ClientStream<byte[], byte[], Void>() {
      @Override
      public ListenableFuture<Void> send(byte[] item) {
        final Type type = byte[].class;
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
          new AsyncFunction<ClientCall, Void>() {
            @Override
            public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
              return _call.send(item, type);
            }
        }));
      }

      @Override
      public ListenableFuture<Void> close() {
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
          new AsyncFunction<ClientCall, Void>() {
            @Override
            public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
              // Chained like send, so the send half is closed only on the started call.
              return _call.closeSend();
            }
        }));
      }

      @Override
      public ListenableFuture<byte[]> recv() {
        final Type recvType = byte[].class;
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
          new AsyncFunction<ClientCall, byte[]>() {
            @Override
            public ListenableFuture<byte[]> apply(ClientCall _call) throws Exception {
              // recv yields an Object decoded as byte[]; the inner transform casts it to the
              // stream's item type.
              return Futures.transform(_call.recv(recvType), new Function<Object, byte[]>() {
                @Override
                public byte[] apply(Object result) {
                  return (byte[]) result;
                }
              });
            }
        }));
      }

      @Override
      public ListenableFuture<Void> finish() {
        // Forward declares no results, so the type array is empty and the decoded array is
        // discarded in favour of null.
        final Type[] resultTypes = {};
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
          new AsyncFunction<ClientCall, Void>() {
            @Override
            public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
              return Futures.transform(_call.finish(resultTypes), new Function<Object[], Void>() {
                @Override
                public Void apply(Object[] _results) {
                  return null;
                }
              });
            }
        }));
      }
    };
  }

  @Override
  public ListenableFuture<Void> reverseForward(VContext _context, String network, String address) {
    return reverseForward(_context, network, address, null);
  }

  @Override
  public ListenableFuture<Void> reverseForward(VContext _context, String network, String address, Options _opts) {
    // Same two String arguments as forward, but the call is named reverseForward and exposes no
    // stream to the caller.
    final Object[] _args = {network, address};
    final Type[] _argTypes = {String.class, String.class};
    final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(
        _context, vName, "reverseForward", _args, _argTypes, _opts);
    // Unlike the streaming methods, finish is chained immediately, so the returned future covers
    // the whole call and completes with null once the remote method returns.
    return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
      new AsyncFunction<ClientCall, Void>() {
        @Override
        public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
          final Type[] _resultTypes = {};
          return Futures.transform(_call.finish(_resultTypes), new Function<Object[], Void>() {
            @Override
            public Void apply(Object[] _results) {
              return null;
            }
          });
        }
    }));
  }

  @Override
  public ClientStream<ClientShellPacket, ServerShellPacket, TunnelClient.ShellOut> shell(VContext _context, String command, ShellOpts shellOpts) {
    return shell(_context, command, shellOpts, null);
  }

  @Override
  public ClientStream<ClientShellPacket, ServerShellPacket, TunnelClient.ShellOut> shell(VContext _context, String command, ShellOpts shellOpts, Options _opts) {
    // shell sends a String and a ShellOpts value, with types paired to arguments by index.
    final Object[] _args = {command, shellOpts};
    final Type[] _argTypes = {String.class, ShellOpts.class};
    final ListenableFuture<ClientCall> _callFuture = getClient(_context).startCall(
        _context, vName, "shell", _args, _argTypes, _opts);
    return new ClientStream<ClientShellPacket, ServerShellPacket, TunnelClient.ShellOut>() {
      @Override
      public ListenableFuture<Void> send(ClientShellPacket item) {
        final Type type = ClientShellPacket.class;
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
          new AsyncFunction<ClientCall, Void>() {
            @Override
            public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
              return _call.send(item, type);
            }
        }));
      }

      @Override
      public ListenableFuture<Void> close() {
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
          new AsyncFunction<ClientCall, Void>() {
            @Override
            public ListenableFuture<Void> apply(ClientCall _call) throws Exception {
              return _call.closeSend();
            }
        }));
      }

      @Override
      public ListenableFuture<ServerShellPacket> recv() {
        // Replies decode as ServerShellPacket, while sends use ClientShellPacket, matching the
        // stream's two type parameters.
        final Type recvType = ServerShellPacket.class;
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
          new AsyncFunction<ClientCall, ServerShellPacket>() {
            @Override
            public ListenableFuture<ServerShellPacket> apply(ClientCall _call) throws Exception {
              return Futures.transform(_call.recv(recvType), new Function<Object, ServerShellPacket>() {
                @Override
                public ServerShellPacket apply(Object result) {
                  return (ServerShellPacket) result;
                }
              });
            }
        }));
      }

      @Override
      public ListenableFuture<TunnelClient.ShellOut> finish() {
        // Order matters: the exit code is decoded as Integer first and the message as String
        // second, matching the ShellOut fields read below.
        final Type[] resultTypes = {Integer.class, String.class};
        return VFutures.withUserLandChecks(_context, Futures.transform(_callFuture,
          new AsyncFunction<ClientCall, TunnelClient.ShellOut>() {
            @Override
            public ListenableFuture<TunnelClient.ShellOut> apply(ClientCall _call) throws Exception {
              return Futures.transform(_call.finish(resultTypes), new Function<Object[], TunnelClient.ShellOut>() {
                @Override
                public TunnelClient.ShellOut apply(Object[] _results) {
                  TunnelClient.ShellOut _ret = new TunnelClient.ShellOut();
                  // The index walks the results in resultTypes order, so _results[0] fills
                  // exitCode and _results[1] fills exitMsg; swapping one side alone would fail the
                  // casts with ClassCastException.
                  int _index = 0;
                  // Unboxing into the int field throws NullPointerException if the decoded code is
                  // null.
                  _ret.exitCode = (Integer) _results[_index++];
                  _ret.exitMsg = (String) _results[_index++];
                  return _ret;
                }
              });
            }
        }));
      }
    };
  }
}
