/*
 * A VDL union whose two variants, Stdout at index 0 and Stderr at index 1, each carry a byte
 * array. Each variant passes its index and bytes to the private constructor, which adds the
 * reflected VDL_TYPE.
 */
package io.v.x.ref.examples.tunnel;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;
import io.v.v23.vdl.VdlUnion;

@GeneratedFromVdl(name = "v.io/x/ref/examples/tunnel.ServerShellPacket")
public abstract class ServerShellPacket extends VdlUnion {
    private static final long serialVersionUID = 1L;

    public static final VdlType VDL_TYPE = Types.getVdlTypeFromReflect(ServerShellPacket.class);

    @GeneratedFromVdl(name = "Stdout", index = 0)
    public static class Stdout extends ServerShellPacket {
        private static final long serialVersionUID = 1L;

        private byte[] elem;

        public Stdout(byte[] elem) {
            super(0, elem);
            this.elem = elem;
        }

        public Stdout() {
            // Defaults to an empty array rather than null.
            this(new byte[0]);
        }
    }

    @GeneratedFromVdl(name = "Stderr", index = 1)
    public static class Stderr extends ServerShellPacket {
        private static final long serialVersionUID = 1L;

        private byte[] elem;

        public Stderr(byte[] elem) {
            // Stderr passes index 1 where Stdout passes 0. Because both values are byte arrays,
            // the index is the only thing that tells the two variants apart.
            super(1, elem);
            this.elem = elem;
        }

        public Stderr() {
            this(new byte[0]);
        }
    }

    /**
     * Private, so Stdout and Stderr are the only subclasses that can be built.
     */
    private ServerShellPacket(int index, Object value) {
        super(VDL_TYPE, index, value);
    }
}
