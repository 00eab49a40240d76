/*
 * Client stub for the single streaming "forward" call of a Forwarder service, carrying byte arrays
 * both ways. forward starts the remote call through a Client chosen by getClient. It returns a
 * ClientStream whose send, close, recv and finish all chain onto that one pending call future.
 * Each stream operation therefore waits until the call has started, and if starting fails, every
 * operation's future fails with it.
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
 * Implements {@link ForwarderClient}.
 * <p>
 * Prefer using {@link ForwarderClientFactory#getForwarderClient} to
 * construct instances.
 */
final class ForwarderClientImpl implements ForwarderClient {
  /**
   * Client given at construction; when null, getClient looks one up from each call's context
   * instead.
   */
  private final Client client;
  private final String vName;

  public ForwarderClientImpl(
      Client client,
      String vName) {
    this.client = client;
    this.vName = vName;
  }

  /**
   * For example, a stub built with no options holds null here, so every call uses V.getClient on
   * the context passed to that call.
   */
  private Client getClient(VContext context) {
    return client != null ? client : V.getClient(context);
  }

  @Override
  public ClientStream<byte[], byte[], Void> forward(VContext _context) {
    return forward(_context, null);
  }

  @Override
  public ClientStream<byte[], byte[], Void> forward(VContext _context, Options _opts) {
    // Forward takes no arguments, so both arrays are empty; startCall pairs each argument with the
    // type at the same index.
    final Object[] _args = {};
    final Type[] _argTypes = {};
    // The call starts here, before any stream method runs, and the returned stream reuses this one
    // future for all its operations.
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
              // Chained like send, so closing the send side cannot run before the call exists.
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
              // recv decodes against byte[] but yields Object, so the inner transform casts it to
              // the declared item type.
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
        // No result types because forward returns nothing; the empty results array is dropped and
        // the future completes with null when the call ends.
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
}
