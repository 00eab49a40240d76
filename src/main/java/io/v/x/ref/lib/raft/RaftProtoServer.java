package io.v.x.ref.lib.raft;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.ServerStream;
import io.v.v23.vdl.VServer;

import java.util.List;

import javax.annotation.CheckReturnValue;

/**
 * RaftProtoServer is the server interface for RaftProto, used by the members of a raft set to
 * communicate with each other.
 */
@VServer(serverWrapper = RaftProtoServerWrapper.class)
public interface RaftProtoServer {
  // Members returns the current set of ids of raft members.
  @CheckReturnValue
  ListenableFuture<List<String>> members(VContext _context, ServerCall _call);

  // Leader returns the id of the current leader.
  @CheckReturnValue
  ListenableFuture<String> leader(VContext _context, ServerCall _call);

  // RequestVote starts a new round of voting.  It returns the server's current Term and true if
  // the server voted for the client.
  @CheckReturnValue
  ListenableFuture<RequestVoteOut> requestVote(VContext _context, ServerCall _call, Term term, String candidateId, Term lastLogTerm, Index lastLogIndex);

  // AppendToLog is sent by the leader to tell followers to append an entry.  If cmds
  // is empty, this is a keep alive message.
  @CheckReturnValue
  ListenableFuture<Void> appendToLog(VContext _context, ServerCall _call, Term term, String leaderId, Index prevIndex, Term prevTerm, Index leaderCommit, List<LogEntry> cmds);

  // Append is sent to the leader by followers.  Returns the term and index of the append entry
  // or an error.
  @CheckReturnValue
  ListenableFuture<AppendOut> append(VContext _context, ServerCall _call, byte[] cmd);

  // Committed returns the commit index of the leader.
  @CheckReturnValue
  ListenableFuture<Index> committed(VContext _context, ServerCall _call);

  // InstallSnapshot is sent from the leader to follower to install the given snapshot.  The
  // snapshot arrives as byte arrays on the stream.
  @CheckReturnValue
  ListenableFuture<Void> installSnapshot(VContext _context, ServerCall _call, Term term, String leaderId, Term appliedTerm, Index appliedIndex, ServerStream<Void, byte[]> stream);

  @MultiReturn class RequestVoteOut {
    public Term term;
    public boolean granted;
  }

  @MultiReturn class AppendOut {
    public Term term;
    public Index index;
  }
}
