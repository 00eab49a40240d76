package io.v.x.ref.lib.vdl.testdata.arith;

import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.CheckReturnValue;

// Trigonometry is an interface that specifies a couple trigonometric functions.
@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
public interface TrigonometryClient {
    @CheckReturnValue
    ListenableFuture<Double> sine(io.v.v23.context.VContext context, double angle);
    
    @CheckReturnValue
    ListenableFuture<Double> sine(io.v.v23.context.VContext context, double angle, io.v.v23.Options opts);

    @CheckReturnValue
    ListenableFuture<Double> cosine(io.v.v23.context.VContext context, double angle);
    
    @CheckReturnValue
    ListenableFuture<Double> cosine(io.v.v23.context.VContext context, double angle, io.v.v23.Options opts);
}
