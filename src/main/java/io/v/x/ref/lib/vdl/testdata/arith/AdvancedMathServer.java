package io.v.x.ref.lib.vdl.testdata.arith;

import io.v.x.ref.lib.vdl.testdata.arith.exp.ExpServer;

@javax.annotation.Generated(value={"by VDL"},
                            comments="VDL file: arith.vdl")
@io.v.v23.vdl.VServer(serverWrapper = AdvancedMathServerWrapper.class)
public interface AdvancedMathServer extends TrigonometryServer, ExpServer {
}
