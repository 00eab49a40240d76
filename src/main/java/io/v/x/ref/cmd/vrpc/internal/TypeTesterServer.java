/*
 * Declares the server-side methods a TypeTester implementation must provide. Each method receives
 * the call's context and ServerCall plus the decoded arguments, and returns a future of its
 * result. The @VServer annotation names TypeTesterServerWrapper as the wrapper for this interface.
 * The method names and parameter types line up with the names and type arrays the client passes to
 * startCall.
 */
package io.v.x.ref.cmd.vrpc.internal;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.VServer;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckReturnValue;

@VServer(
        serverWrapper = TypeTesterServerWrapper.class
)
public interface TypeTesterServer {
    /**
     * CheckReturnValue marks the returned future as something callers must use; the reply is that
     * future's value, so ignoring it drops the result.
     */
    @CheckReturnValue ListenableFuture<java.lang.Boolean> echoBool(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, boolean I1);
    @CheckReturnValue ListenableFuture<Float> echoFloat32(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, float I1);
    @CheckReturnValue ListenableFuture<Double> echoFloat64(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, double I1);
    @CheckReturnValue ListenableFuture<Integer> echoInt32(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, int I1);
    @CheckReturnValue ListenableFuture<Long> echoInt64(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, long I1);
    @CheckReturnValue ListenableFuture<String> echoString(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, String I1);
    @CheckReturnValue ListenableFuture<Byte> echoByte(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, byte I1);
    @CheckReturnValue ListenableFuture<VdlUint32> echoUint32(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, VdlUint32 I1);
    @CheckReturnValue ListenableFuture<VdlUint64> echoUint64(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, VdlUint64 I1);
    @CheckReturnValue ListenableFuture<Array2Int> xEchoArray(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, Array2Int I1);
    @CheckReturnValue ListenableFuture<Map<Integer, String>> xEchoMap(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, Map<Integer, String> I1);
    @CheckReturnValue ListenableFuture<Set<Integer>> xEchoSet(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, Set<Integer> I1);
    @CheckReturnValue ListenableFuture<List<Integer>> xEchoSlice(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, List<Integer> I1);
    @CheckReturnValue ListenableFuture<Struct> xEchoStruct(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, Struct I1);
    /**
     * The two int outputs are returned together in YMultiArgOut; the client reads them back in
     * order, o1 then o2.
     */
    @CheckReturnValue ListenableFuture<YMultiArgOut> yMultiArg(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, int I1, int I2);
    @CheckReturnValue ListenableFuture<Void> yNoArgs(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call);
    /**
     * Stream items go out through the ServerSendStream as Boolean, matching the Boolean that the
     * client's recv decodes; the future itself carries no value.
     */
    @CheckReturnValue ListenableFuture<Void> zStream(io.v.v23.context.VContext _context, io.v.v23.rpc.ServerCall call, int NumStreamItems, boolean StreamItem, io.v.v23.vdl.ServerSendStream<Boolean> stream) ;

    /**
     * Holder for the two results, annotated with MultiReturn; field order o1, o2 matches the
     * client's result positions 0 and 1.
     */
    @MultiReturn class YMultiArgOut {
        public int o1;
        public int o2;
    }
}
