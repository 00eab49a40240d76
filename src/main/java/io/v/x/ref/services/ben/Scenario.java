/*
 * Records a cpu and an os string as a two-field VDL struct; field indexes 0 and 1 fix their order
 * in the VDL type read from this class by reflection. Both default to empty strings. equals
 * compares the two fields null-safely, hashCode folds them in that order, and toString prints them
 * in the same order.
 */
package io.v.x.ref.services.ben;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

/**
 * Scenario encapsulates the conditions on the machine on which the benchmarks were run.
 */
@GeneratedFromVdl(name = "v.io/x/ref/services/ben.Scenario")
public class Scenario extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Cpu", index = 0)
    private String cpu;

    @GeneratedFromVdl(name = "Os", index = 1)
    private String os;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(Scenario.class);

    public Scenario() {
        super(VDL_TYPE);
        this.cpu = "";
        this.os = "";
    }

    public Scenario(String cpu, String os) {
        super(VDL_TYPE);
        this.cpu = cpu;
        this.os = os;
    }

    public String getCpu() {
        return this.cpu;
    }

    public String getOs() {
        return this.os;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Scenario other = (Scenario) obj;
        // Fields are compared in index order, and the first mismatch returns false.
        if (this.cpu == null) {
            if (other.cpu != null) {
                return false;
            }
        } else if (!this.cpu.equals(other.cpu)) {
            return false;
        }
        if (this.os == null) {
            if (other.os != null) {
                return false;
            }
        } else if (!this.os.equals(other.os)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        result = prime * result + (this.cpu == null ? 0 : this.cpu.hashCode());
        // Order matters: ("a","b") gives 31*(31+97)+98 = 4066, while ("b","a") gives 31*(31+98)+97
        // = 4096.
        result = prime * result + (this.os == null ? 0 : this.os.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        result += "cpu:" + this.cpu;
        result += ", ";
        // For example cpu "x86" and os "linux" print as "{cpu:x86, os:linux}".
        result += "os:" + this.os;
        result += "}";
        return result;
    }
}
