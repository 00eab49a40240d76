package io.v.x.ref.examples.tunnel;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.vdl.ClientStream;
import io.v.v23.vdl.MultiReturn;

import javax.annotation.CheckReturnValue;

public interface TunnelClient {
  // The Forward method is used for network forwarding. All the data sent over
  // the byte stream is forwarded to the requested network address and all the
  // data received from that network connection is sent back on the reply
  // stream.
  ClientStream<byte[/* item */], byte[/* item */], Void /* val */> forward(VContext _context, String network, String address);
  ClientStream<byte[/* item */], byte[/* item */], Void /* val */> forward(VContext _context, String network, String address, Options _opts);

  // The ReverseForward method is used for network forwarding from the server
  // back to the client. The server process listens on the requested network
  // address, forwarding all connections by calling Forwarder.Forward on the
  // caller.
  @CheckReturnValue
  ListenableFuture<Void> reverseForward(VContext _context, String network, String address);
  @CheckReturnValue
  ListenableFuture<Void> reverseForward(VContext _context, String network, String address, Options _opts);

  // The Shell method is used to either run shell commands remotely, or to open
  // an interactive shell. The data received over the byte stream is sent to the
  // shell's stdin, and the data received from the shell's stdout and stderr is
  // sent back in the reply stream. It returns the exit status of the shell
  // command as an integer exit code and a human readable string.
  ClientStream<ClientShellPacket, ServerShellPacket, ShellOut> shell(VContext _context, String command, ShellOpts shellOpts);
  ClientStream<ClientShellPacket, ServerShellPacket, ShellOut> shell(VContext _context, String command, ShellOpts shellOpts, Options _opts);

  @MultiReturn class ShellOut {
    public int exitCode;
    public String exitMsg;
  }
}
