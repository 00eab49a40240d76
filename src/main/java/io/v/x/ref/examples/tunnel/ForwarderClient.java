package io.v.x.ref.examples.tunnel;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.vdl.ClientStream;

public interface ForwarderClient {
  // The Forward method is used for network forwarding. All the data sent over
  // the byte stream is forwarded to a predetermined network address and all the
  // data received from that network connection is sent back on the reply
  // stream.
  ClientStream<byte[/* item */], byte[/* item */], Void /* val */> forward(VContext _context);
  ClientStream<byte[/* item */], byte[/* item */], Void /* val */> forward(VContext _context, Options _opts);
}
