/*
 * A VDL union with a single variant, Stdin, which carries a byte array; the variant adds the
 * reflected VDL_TYPE through the private constructor.
 */
package io.v.x.ref.examples.tunnel;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUnion;

@GeneratedFromVdl(name = "v.io/x/ref/examples/tunnel.ClientShellPacket")
public abstract class ClientShellPacket extends VdlUnion {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(ClientShellPacket.class);

    @GeneratedFromVdl(name = "Stdin", index = 0)
    public static class Stdin extends ClientShellPacket {
        private static final long serialVersionUID = 1L;

        private byte[] elem;

        public Stdin(byte[] elem) {
            super(0, elem);
            this.elem = elem;
        }

        public Stdin() {
            // The no-argument form stores an empty array, so the element is never null.
            this(new byte[0]);
        }
    }

    /**
     * Private, so only the nested variant can call it and outside code cannot add variants. It
     * passes VDL_TYPE, the variant index and the value to VdlUnion.
     */
    private ClientShellPacket(int index, Object value) {
        super(VDL_TYPE, index, value);
    }
}
