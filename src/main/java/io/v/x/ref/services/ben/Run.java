/*
 * Holds the measurements of one microbenchmark run as a VDL struct: seven private fields tagged
 * with their VDL names and indexes, a shared VDL_TYPE found by reflection on the class and passed
 * to the superclass by both constructors, plain getters and setters, and value-based equals,
 * hashCode and toString that all walk the fields in declaration order. Counts use VdlUint64 or
 * VdlUint32 wrappers, while time per operation and throughput are doubles.
 */
package io.v.x.ref.services.ben;

import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;

// Run represents the results of running a single microbenchmark.
@GeneratedFromVdl(name = "v.io/x/ref/services/ben.Run")
public class Run extends io.v.v23.vdl.AbstractVdlStruct {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The index values 0 through 6 follow the declaration order of the fields, which is also the
     * order equals, hashCode and toString visit them.
     */
    @GeneratedFromVdl(name = "Name", index = 0)
    private String name;

    @GeneratedFromVdl(name = "Iterations", index = 1)
    private VdlUint64 iterations;

    @GeneratedFromVdl(name = "NanoSecsPerOp", index = 2)
    private double nanoSecsPerOp;

    @GeneratedFromVdl(name = "AllocsPerOp", index = 3)
    private VdlUint64 allocsPerOp;

    @GeneratedFromVdl(name = "AllocedBytesPerOp", index = 4)
    private VdlUint64 allocedBytesPerOp;

    @GeneratedFromVdl(name = "MegaBytesPerSec", index = 5)
    private double megaBytesPerSec;

    @GeneratedFromVdl(name = "Parallelism", index = 6)
    private VdlUint32 parallelism;

    /**
     * Computed once during class initialization, before any constructor runs, so both constructors
     * can hand it to the superclass.
     */
    public static final io.v.v23.vdl.VdlType VDL_TYPE =
        io.v.v23.vdl.Types.getVdlTypeFromReflect(Run.class);

    /**
     * Every reference field gets a fresh zero-valued object instead of null, so a default Run has
     * an empty name, zero counts and zero doubles.
     */
    public Run() {
        super(VDL_TYPE);
        this.name = "";
        this.iterations = new VdlUint64();
        this.nanoSecsPerOp = 0;
        this.allocsPerOp = new VdlUint64();
        this.allocedBytesPerOp = new VdlUint64();
        this.megaBytesPerSec = 0;
        this.parallelism = new VdlUint32();
    }

    /**
     * Stores each argument as given with no checks, so null fields are possible; equals and
     * hashCode handle null in every reference field.
     */
    public Run (
            String name,
            VdlUint64 iterations,
            double nanoSecsPerOp,
            VdlUint64 allocsPerOp,
            VdlUint64 allocedBytesPerOp,
            double megaBytesPerSec,
            VdlUint32 parallelism) {
        super(VDL_TYPE);
        this.name = name;
        this.iterations = iterations;
        this.nanoSecsPerOp = nanoSecsPerOp;
        this.allocsPerOp = allocsPerOp;
        this.allocedBytesPerOp = allocedBytesPerOp;
        this.megaBytesPerSec = megaBytesPerSec;
        this.parallelism = parallelism;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VdlUint64 getIterations() {
        return this.iterations;
    }

    public void setIterations(VdlUint64 iterations) {
        this.iterations = iterations;
    }

    public double getNanoSecsPerOp() {
        return this.nanoSecsPerOp;
    }

    public void setNanoSecsPerOp(double nanoSecsPerOp) {
        this.nanoSecsPerOp = nanoSecsPerOp;
    }

    public VdlUint64 getAllocsPerOp() {
        return this.allocsPerOp;
    }

    public void setAllocsPerOp(VdlUint64 allocsPerOp) {
        this.allocsPerOp = allocsPerOp;
    }

    public VdlUint64 getAllocedBytesPerOp() {
        return this.allocedBytesPerOp;
    }

    public void setAllocedBytesPerOp(VdlUint64 allocedBytesPerOp) {
        this.allocedBytesPerOp = allocedBytesPerOp;
    }

    public double getMegaBytesPerSec() {
        return this.megaBytesPerSec;
    }

    public void setMegaBytesPerSec(double megaBytesPerSec) {
        this.megaBytesPerSec = megaBytesPerSec;
    }

    public VdlUint32 getParallelism() {
        return this.parallelism;
    }

    public void setParallelism(VdlUint32 parallelism) {
        this.parallelism = parallelism;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass never equals a plain Run
        // even with identical fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Run other = (Run) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        if (iterations == null) {
            if (other.iterations != null) {
                return false;
            }
        } else if (!iterations.equals(other.iterations)) {
            return false;
        }
        // Doubles are compared with ==, so a NaN here never matches another object's NaN; only the
        // this == obj shortcut above lets such an instance equal itself.
        if (!(nanoSecsPerOp == other.nanoSecsPerOp)) {
            return false;
        }
        if (allocsPerOp == null) {
            if (other.allocsPerOp != null) {
                return false;
            }
        } else if (!allocsPerOp.equals(other.allocsPerOp)) {
            return false;
        }
        if (allocedBytesPerOp == null) {
            if (other.allocedBytesPerOp != null) {
                return false;
            }
        } else if (!allocedBytesPerOp.equals(other.allocedBytesPerOp)) {
            return false;
        }
        if (!(megaBytesPerSec == other.megaBytesPerSec)) {
            return false;
        }
        if (parallelism == null) {
            if (other.parallelism != null) {
                return false;
            }
        } else if (!parallelism.equals(other.parallelism)) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Multiplies by 31 and adds each field's hash in turn, with null references adding 0 and
        // int overflow wrapping; for a name with hash h and every other field null or 0.0, the
        // result is (31 + h) multiplied by 31 six more times, modulo 2^32.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.iterations == null) ? 0 : this.iterations.hashCode());
        result = prime * result + Double.valueOf(this.nanoSecsPerOp).hashCode();
        result = prime * result + ((this.allocsPerOp == null) ? 0 : this.allocsPerOp.hashCode());
        result = prime * result + ((this.allocedBytesPerOp == null) ? 0 : this.allocedBytesPerOp.hashCode());
        result = prime * result + Double.valueOf(this.megaBytesPerSec).hashCode();
        result = prime * result + ((this.parallelism == null) ? 0 : this.parallelism.hashCode());
        return result;
    }

    @java.lang.Override
    public String toString() {
        // Builds the form {name:..., iterations:..., ...} by concatenation; a null field prints as
        // null and the doubles use Java's default formatting, such as 0.0.
        String result = "{";
        result += "name:" + this.name;
        result += ", ";
        result += "iterations:" + this.iterations;
        result += ", ";
        result += "nanoSecsPerOp:" + this.nanoSecsPerOp;
        result += ", ";
        result += "allocsPerOp:" + this.allocsPerOp;
        result += ", ";
        result += "allocedBytesPerOp:" + this.allocedBytesPerOp;
        result += ", ";
        result += "megaBytesPerSec:" + this.megaBytesPerSec;
        result += ", ";
        result += "parallelism:" + this.parallelism;
        result += "}";
        return result;
    }
}
