/*
 * Declares the asynchronous calls of an RPC client for a test service whose calls mostly return
 * the same type they take. Each call takes a VContext first and, except for the stream call,
 * returns a ListenableFuture of its result. Every call has two overloads, the second adding an
 * Options argument. The stream call returns a ClientRecvStream instead, and the call with two
 * results gathers them in YMultiArgOut.
 */
package io.v.x.ref.cmd.vrpc.internal;

import com.google.common.util.concurrent.ListenableFuture;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.vdl.ClientRecvStream;
import io.v.v23.vdl.MultiReturn;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckReturnValue;

/**
 * TypeTesterClient is the client-side interface for the {@link TypeTester} RPC
 * service.
 *
 * <p>Each method without Options sends null options.
 */

public interface TypeTesterClient {
    /**
     * The annotation lets static checkers flag a caller that drops the returned future, which is
     * the only route to the call's result.
     */
    @CheckReturnValue
    ListenableFuture<Boolean> echoBool(VContext _context, boolean I1);

    @CheckReturnValue
    ListenableFuture<Boolean> echoBool(VContext _context, boolean I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<Float> echoFloat32(VContext _context, float I1);

    @CheckReturnValue
    ListenableFuture<Float> echoFloat32(VContext _context, float I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<Double> echoFloat64(VContext _context, double I1);

    @CheckReturnValue
    ListenableFuture<Double> echoFloat64(VContext _context, double I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<Integer> echoInt32(VContext _context, int I1);

    @CheckReturnValue
    ListenableFuture<Integer> echoInt32(VContext _context, int I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<Long> echoInt64(VContext _context, long I1);

    @CheckReturnValue
    ListenableFuture<Long> echoInt64(VContext _context, long I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<String> echoString(VContext _context, String I1);

    @CheckReturnValue
    ListenableFuture<String> echoString(VContext _context, String I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<Byte> echoByte(VContext _context, byte I1);

    @CheckReturnValue
    ListenableFuture<Byte> echoByte(VContext _context, byte I1, Options _opts);

    /**
     * Java has no unsigned int, so unsigned values travel as VdlUint32 objects rather than as int.
     */
    @CheckReturnValue
    ListenableFuture<VdlUint32> echoUint32(VContext _context, VdlUint32 I1);

    @CheckReturnValue
    ListenableFuture<VdlUint32> echoUint32(VContext _context, VdlUint32 I1, Options _opts);

    /**
     * In the same way, uint64 values use VdlUint64 instead of long.
     */
    @CheckReturnValue
    ListenableFuture<VdlUint64> echoUint64(VContext _context, VdlUint64 I1);

    @CheckReturnValue
    ListenableFuture<VdlUint64> echoUint64(VContext _context, VdlUint64 I1, Options _opts);

    /**
     * Array2Int carries the fixed two-element int32 array in both directions.
     */
    @CheckReturnValue
    ListenableFuture<Array2Int> xEchoArray(VContext _context, Array2Int I1);

    @CheckReturnValue
    ListenableFuture<Array2Int> xEchoArray(VContext _context, Array2Int I1, Options _opts);

    /**
     * Collection elements are boxed Integer values, since Java generics cannot hold int.
     */
    @CheckReturnValue
    ListenableFuture<Map<Integer, String>> xEchoMap(VContext _context, Map<Integer, String> I1);

    @CheckReturnValue
    ListenableFuture<Map<Integer, String>> xEchoMap(VContext _context, Map<Integer, String> I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<Set<Integer>> xEchoSet(VContext _context, Set<Integer> I1);

    @CheckReturnValue
    ListenableFuture<Set<Integer>> xEchoSet(VContext _context, Set<Integer> I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<List<Integer>> xEchoSlice(VContext _context, List<Integer> I1);

    @CheckReturnValue
    ListenableFuture<List<Integer>> xEchoSlice(VContext _context, List<Integer> I1, Options _opts);

    @CheckReturnValue
    ListenableFuture<Struct> xEchoStruct(VContext _context, Struct I1);

    @CheckReturnValue
    ListenableFuture<Struct> xEchoStruct(VContext _context, Struct I1, Options _opts);

    /**
     * Takes two int inputs, and both outputs arrive together in one YMultiArgOut.
     */
    @CheckReturnValue
    ListenableFuture<YMultiArgOut> yMultiArg(VContext _context, int I1, int I2);

    @CheckReturnValue
    ListenableFuture<YMultiArgOut> yMultiArg(VContext _context, int I1, int I2, Options _opts);

    /**
     * With no result, the Void future can only complete with null.
     */
    @CheckReturnValue
    ListenableFuture<Void> yNoArgs(VContext _context);

    @CheckReturnValue
    ListenableFuture<Void> yNoArgs(VContext _context, Options _opts);

    /**
     * Unlike the other calls, this returns a ClientRecvStream typed by Boolean and Void, not a
     * future, and the int and the boolean are its only arguments.
     */
    ClientRecvStream<Boolean, Void> zStream(VContext _context, int NumStreamItems, boolean StreamItem);

    ClientRecvStream<Boolean, Void> zStream(VContext _context, int NumStreamItems, boolean StreamItem, Options _opts);

    /**
     * A type nested in an interface is implicitly public and static, so it can be built without a
     * client instance. o1 and o2 are plain mutable fields.
     */
    @MultiReturn class YMultiArgOut {
        public int o1;
        public int o2;
    }
}
