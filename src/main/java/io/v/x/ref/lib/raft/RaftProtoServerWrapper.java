package io.v.x.ref.lib.raft;

import com.google.common.base.Function;
import com.google.common.reflect.TypeToken;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.context.VContext;
import io.v.v23.rpc.StreamServerCall;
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

/**
 * Server-side wrapper for RaftProto, the interface used by the members of a raft set to
 * communicate with each other.
 */
public final class RaftProtoServerWrapper {
    /**
     * Every RPC method below delegates to this server unchanged, so any futures, results and
     * errors it returns reach the caller as they are.
     */
    private final RaftProtoServer server;

    public RaftProtoServerWrapper(
            RaftProtoServer server) {
        this.server = server;
    }

    /**
     * Returns the run-time signature of this interface.
     *
     */
    public Interface signature() {
        // A new Interface is built on each call. The embeds list is never filled, so RaftProto
        // declares no embedded interfaces.
        List<Embed> embeds = new ArrayList<Embed>();
        List<Method> methods = new ArrayList<Method>();
        List<Arg> membersInArgs = new ArrayList<Arg>();
        List<Arg> membersOutArgs = new ArrayList<Arg>();
        // The TypeToken subclass keeps the List<String> type argument at run time; a plain
        // List.class would lose the element type.
        membersOutArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(new TypeToken<List<String>>() {}.getType())));
        List<VdlAny> membersTags = new ArrayList<VdlAny>();
        methods.add(new Method("members",// method name
                "// Members returns the current set of ids of raft members.",// method doc
                membersInArgs,// inputs
                membersOutArgs,// outputs
                null,// in stream
                null,// out stream
                membersTags));// tags
        List<Arg> leaderInArgs = new ArrayList<Arg>();
        List<Arg> leaderOutArgs = new ArrayList<Arg>();
        leaderOutArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(String.class)));
        List<VdlAny> leaderTags = new ArrayList<VdlAny>();
        methods.add(new Method("leader",// method name
                "// Leader returns the id of the current leader.",// method doc
                leaderInArgs,// inputs
                leaderOutArgs,// outputs
                null,// in stream
                null,// out stream
                leaderTags));// tags
        // The order of these inputs must match the parameters of requestVote(): term, candidateId,
        // lastLogTerm, lastLogIndex. The two Term entries differ only by position, so swapping
        // them would go unnoticed by type.
        List<Arg> requestVoteInArgs = new ArrayList<Arg>();
        requestVoteInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Term.class)));
        requestVoteInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(String.class)));
        requestVoteInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Term.class)));
        requestVoteInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Index.class)));
        // These outputs are declared in this order, Term then Boolean: the server's current term,
        // then whether it granted its vote.
        List<Arg> requestVoteOutArgs = new ArrayList<Arg>();
        requestVoteOutArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Term.class)));
        requestVoteOutArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Boolean.class)));
        List<VdlAny> requestVoteTags = new ArrayList<VdlAny>();
        methods.add(new Method("requestVote",// method name
                "// RequestVote starts a new round of voting.  It returns the server's current Term and true if" +
                "// the server voted for the client.",// method doc
                requestVoteInArgs,// inputs
                requestVoteOutArgs,// outputs
                null,// in stream
                null,// out stream
                requestVoteTags));// tags
        // The order of these inputs must follow appendToLog(): term, leaderId, prevIndex,
        // prevTerm, leaderCommit, cmds. Term and Index alternate, so a reordering changes the
        // declared type at several positions.
        List<Arg> appendToLogInArgs = new ArrayList<Arg>();
        appendToLogInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Term.class)));
        appendToLogInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(String.class)));
        appendToLogInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Index.class)));
        appendToLogInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Term.class)));
        appendToLogInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Index.class)));
        appendToLogInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(new TypeToken<List<LogEntry>>() {}.getType())));
        // The outputs stay empty because appendToLog() yields only a Void future, so the caller
        // learns only success or an error.
        List<Arg> appendToLogOutArgs = new ArrayList<Arg>();
        List<VdlAny> appendToLogTags = new ArrayList<VdlAny>();
        methods.add(new Method("appendToLog",// method name
                "// AppendToLog is sent by the leader to tell followers to append an entry.  If cmds" +
                "// is empty, this is a keep alive message (at a random interval after a keep alive, followers" +
                "// will initiate a new round of voting)." +
                "//   term -- the current term of the sender" +
                "//   leaderId -- the id of the sender" +
                "//   prevIndex -- the index of the log entry immediately preceding cmds" +
                "//   prevTerm -- the term of the log entry immediately preceding cmds.  The receiver must have" +
                "//               received the previous index'd entry and it must have had the same term.  Otherwise" +
                "//               an error is returned." +
                "//   leaderCommit -- the index of the last committed entry, i.e., the one a quorum has gauranteed" +
                "//                   to have logged." +
                "//   cmds -- sequential log entries starting at prevIndex+1",// method doc
                appendToLogInArgs,// inputs
                appendToLogOutArgs,// outputs
                null,// in stream
                null,// out stream
                appendToLogTags));// tags
        // Append takes the raw command bytes and answers with the Term and Index the entry was
        // given.
        List<Arg> appendInArgs = new ArrayList<Arg>();
        appendInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(byte[].class)));
        List<Arg> appendOutArgs = new ArrayList<Arg>();
        appendOutArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Term.class)));
        appendOutArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Index.class)));
        List<VdlAny> appendTags = new ArrayList<VdlAny>();
        methods.add(new Method("append",// method name
                "// Append is sent to the leader by followers.  Only the leader is allowed to send AppendToLog." +
                "// If a follower receives an Append() call it performs an Append() to the leader to run the actual" +
                "// Raft algorithm.  The leader will respond after it has RaftClient.Apply()ed the command." +
                "//" +
                "// Returns the term and index of the append entry or an error.",// method doc
                appendInArgs,// inputs
                appendOutArgs,// outputs
                null,// in stream
                null,// out stream
                appendTags));// tags
        List<Arg> committedInArgs = new ArrayList<Arg>();
        List<Arg> committedOutArgs = new ArrayList<Arg>();
        committedOutArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Index.class)));
        List<VdlAny> committedTags = new ArrayList<VdlAny>();
        methods.add(new Method("committed",// method name
                "// Committed returns the commit index of the leader.",// method doc
                committedInArgs,// inputs
                committedOutArgs,// outputs
                null,// in stream
                null,// out stream
                committedTags));// tags
        // Declared order: term, leaderId, appliedTerm, appliedIndex, matching the non-stream
        // parameters of installSnapshot().
        List<Arg> installSnapshotInArgs = new ArrayList<Arg>();
        installSnapshotInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Term.class)));
        installSnapshotInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(String.class)));
        installSnapshotInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Term.class)));
        installSnapshotInArgs.add(new Arg("",// argument name
                "",// argument doc
                new VdlTypeObject(Index.class)));
        List<Arg> installSnapshotOutArgs = new ArrayList<Arg>();
        List<VdlAny> installSnapshotTags = new ArrayList<VdlAny>();
        methods.add(new Method("installSnapshot",// method name
                "// InstallSnapshot is sent from the leader to follower to install the given snapshot.  It is" +
                "// sent when it becomes apparent that the leader does not have log entries needed by the follower" +
                "// to progress.  'term' and 'index' represent the last LogEntry RaftClient.Apply()ed to the" +
                "// snapshot.",// method doc
                installSnapshotInArgs,// inputs
                installSnapshotOutArgs,// outputs
                new Arg("", "", new VdlTypeObject(byte[].class)),// in stream: the snapshot bytes
                null,// out stream
                installSnapshotTags));// tags
        // The name and package path given here identify the interface in the signature callers
        // receive.
        return new Interface("RaftProto",// name
                "io.v.x.ref.lib.raft",// pkgPath
                "// raftProto is used by the members of a raft set to communicate with each other.",// doc
                embeds,// embeds
                methods);// methods
    }

    /**
     * Returns the set of tags for the method with the given name.
     *
     * @param  methodName  the name of a method
     * @return             the set of tags for the method
     */
    public VdlValue[] getMethodTags(String methodName) throws VException {
    // Each of the seven RaftProto methods has an empty tag array. Any other name gets null, and so
    // does a null name, because equals() on a string literal returns false for null.
    if ("append".equals(methodName)) {
    try {
            return new VdlValue[] {
            };
        } catch (IllegalArgumentException e) {
            throw new VException(String.format(
                    "Couldn't get tags for method \"append\": %s", e.getMessage()));
        }
    }
    if ("appendToLog".equals(methodName)) {
    try {
            return new VdlValue[] {
            };
        } catch (IllegalArgumentException e) {
            throw new VException(String.format(
                    "Couldn't get tags for method \"appendToLog\": %s", e.getMessage()));
        }
    }
    if ("committed".equals(methodName)) {
    try {
            return new VdlValue[] {
            };
        } catch (IllegalArgumentException e) {
            throw new VException(String.format(
                    "Couldn't get tags for method \"committed\": %s", e.getMessage()));
        }
    }
    if ("installSnapshot".equals(methodName)) {
    try {
            return new VdlValue[] {
            };
        } catch (IllegalArgumentException e) {
            throw new VException(String.format(
                    "Couldn't get tags for method \"installSnapshot\": %s", e.getMessage()));
        }
    }
    if ("leader".equals(methodName)) {
    try {
            return new VdlValue[] {
            };
        } catch (IllegalArgumentException e) {
            throw new VException(String.format(
                    "Couldn't get tags for method \"leader\": %s", e.getMessage()));
        }
    }
    if ("members".equals(methodName)) {
    try {
            return new VdlValue[] {
            };
        } catch (IllegalArgumentException e) {
            throw new VException(String.format(
                    "Couldn't get tags for method \"members\": %s", e.getMessage()));
        }
    }
    if ("requestVote".equals(methodName)) {
    try {
            return new VdlValue[] {
            };
        } catch (IllegalArgumentException e) {
            throw new VException(String.format(
                    "Couldn't get tags for method \"requestVote\": %s", e.getMessage()));
        }
    }
        // Null here, unlike an empty array, tells the caller that the method name is unknown.
        return null;
    }

    /**
     * Members returns the current set of ids of raft members.
     *
     */
    public ListenableFuture<List<String>> members(VContext _ctx, StreamServerCall _call) {
        // The server's future is returned directly, so cancelling it or its failure is seen by the
        // caller with no extra wrapping.
        return server.members(_ctx, _call);
    }

    /**
     * Leader returns the id of the current leader.
     *
     */
    public ListenableFuture<String> leader(VContext _ctx, StreamServerCall _call) {
        return server.leader(_ctx, _call);
    }

    /**
     * RequestVote starts a new round of voting.  It returns the server's current Term and true if
     * the server voted for the client.
     */
    public ListenableFuture<RaftProtoServer.RequestVoteOut> requestVote(VContext _ctx, StreamServerCall _call, Term term, String candidateId, Term lastLogTerm, Index lastLogIndex) {
        return server.requestVote(_ctx, _call, term, candidateId, lastLogTerm, lastLogIndex);
    }

    /**
     * AppendToLog is sent by the leader to tell followers to append an entry.  If cmds
     * is empty, this is a keep alive message (at a random interval after a keep alive, followers
     * will initiate a new round of voting).
     *
     * @param  term  The current term of the sender.
     * @param  leaderId  The id of the sender.
     * @param  prevIndex  The index of the log entry immediately preceding cmds.
     * @param  prevTerm  The term of the log entry immediately preceding cmds.  The receiver must have
     *                   received the previous index'd entry and it must have had the same term.  Otherwise an error is
     *                   returned.
     * @param  leaderCommit  The index of the last committed entry, i.e., the one a quorum has gauranteed to
     *                       have logged.
     * @param  cmds  Sequential log entries starting at prevIndex+1.
     */
    public ListenableFuture<Void> appendToLog(VContext _ctx, StreamServerCall _call, Term term, String leaderId, Index prevIndex, Term prevTerm, Index leaderCommit, List<LogEntry> cmds) {
        return server.appendToLog(_ctx, _call, term, leaderId, prevIndex, prevTerm, leaderCommit, cmds);
    }

    /**
     * Append is sent to the leader by followers.  Only the leader is allowed to send AppendToLog.
     * If a follower receives an Append() call it performs an Append() to the leader to run the actual
     * Raft algorithm.  The leader will respond after it has RaftClient.Apply()ed the command.
     * <p>
     * Returns the term and index of the append entry or an error.
     */
    public ListenableFuture<RaftProtoServer.AppendOut> append(VContext _ctx, StreamServerCall _call, byte[] command) {
        return server.append(_ctx, _call, command);
    }

    /**
     * Committed returns the commit index of the leader.
     *
     */
    public ListenableFuture<Index> committed(VContext _ctx, StreamServerCall _call) {
        return server.committed(_ctx, _call);
    }

    /**
     * InstallSnapshot is sent from the leader to follower to install the given snapshot.  It is
     * sent when it becomes apparent that the leader does not have log entries needed by the follower
     * to progress.  'term' and 'index' represent the last LogEntry RaftClient.Apply()ed to the
     * snapshot.
     */
    public ListenableFuture<Void> installSnapshot(VContext _ctx, final StreamServerCall _call, Term term, String leaderId, Term appliedTerm, Index appliedIndex) {
        // The stream sends Void items and receives byte[] items. The snapshot content therefore
        // arrives as a series of byte arrays on this call.
        ServerStream<Void, byte[]> _stream = new ServerStream<Void, byte[]> () {
            public ListenableFuture<Void> send(Void _item) {
            	Type _type = Void.class;
            	return _call.send(_item, _type);
        	}
        	public ListenableFuture<byte[]> recv() {
        		Type _type = byte[].class;
        		// Passing byte[].class tells the call how to decode the next incoming item. If the
        		// decoded value is not a byte array, the cast in apply() throws and the future
        		// returned by Futures.transform fails with that exception.
        		return Futures.transform(_call.recv(_type), new Function<Object, byte[]>() {
    				@Override
    				public byte[] apply(Object result) {
    					return (byte[]) result;
    				}
    			});
        	}
        };
        // The raw call is passed along with the stream, so the server can use both.
        return server.installSnapshot(_ctx, _call, term, leaderId, appliedTerm, appliedIndex, _stream);
    }
}
