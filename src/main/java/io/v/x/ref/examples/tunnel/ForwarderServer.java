package io.v.x.ref.examples.tunnel;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.ServerStream;
import io.v.v23.vdl.VServer;

import javax.annotation.CheckReturnValue;

// Forwarder is the interface for forwarding network connections.
@VServer(serverWrapper = ForwarderServerWrapper.class)
public interface ForwarderServer {
  // The Forward method is used for network forwarding. All the data sent over
  // the byte stream is forwarded to a predetermined network address and all the
  // data received from that network connection is sent back on the reply
  // stream.
  @CheckReturnValue
  ListenableFuture<Void> forward(VContext _context, ServerCall _call, ServerStream<byte[], byte[]> stream);
}
