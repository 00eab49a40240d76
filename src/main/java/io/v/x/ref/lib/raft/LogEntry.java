/*
 * A VDL struct of a term, an index and command bytes. equals, hashCode and toString treat the
 * command by content through Arrays, while term and index go through their own methods, with null
 * handled as a value of its own.
 */
package io.v.x.ref.lib.raft;

import io.v.v23.vdl.AbstractVdlStruct;
import io.v.v23.vdl.GeneratedFromVdl;
import io.v.v23.vdl.Types;
import io.v.v23.vdl.VdlType;

import java.util.Arrays;

/**
 * LogEntry is an entry of the raft log: the command Cmd with the Term and Index it was given.
 */
@GeneratedFromVdl(name = "v.io/x/ref/lib/raft.LogEntry")
public class LogEntry extends AbstractVdlStruct {
    private static final long serialVersionUID = 1L;

    @GeneratedFromVdl(name = "Term", index = 0)
    private Term term;

    @GeneratedFromVdl(name = "Index", index = 1)
    private Index index;

    @GeneratedFromVdl(name = "Cmd", index = 2)
    private byte[] cmd;

    public static final VdlType VDL_TYPE =
            Types.getVdlTypeFromReflect(LogEntry.class);

    /**
     * The default constructor fills every field with a non-null empty value, so a default entry
     * compares and prints without nulls.
     */
    public LogEntry() {
        super(VDL_TYPE);
        this.term = new Term();
        this.index = new Index();
        this.cmd = new byte[0];
    }

    /**
     * Stores the given references as they are, including null and the caller's own array, with no
     * copy made.
     */
    public LogEntry(Term term, Index index, byte[] cmd) {
        super(VDL_TYPE);
        this.term = term;
        this.index = index;
        this.cmd = cmd;
    }

    public Term getTerm() {
        return this.term;
    }

    public Index getIndex() {
        return this.index;
    }

    /**
     * Returns the stored array itself, so changes to it also change what equals and hashCode see.
     */
    public byte[] getCmd() {
        return this.cmd;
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
        LogEntry other = (LogEntry) obj;
        // A null term equals only another null term; otherwise the terms are compared by
        // Term.equals.
        if (this.term == null) {
            if (other.term != null) {
                return false;
            }
        } else if (!this.term.equals(other.term)) {
            return false;
        }
        if (this.index == null) {
            if (other.index != null) {
                return false;
            }
        } else if (!this.index.equals(other.index)) {
            return false;
        }
        // Compares the bytes by content; two null arrays count as equal, and a null array never
        // equals an empty one.
        if (!Arrays.equals(this.cmd, other.cmd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final int prime = 31;
        result = prime * result + (this.term == null ? 0 : this.term.hashCode());
        result = prime * result + (this.index == null ? 0 : this.index.hashCode());
        // Arrays.hashCode gives 0 for a null array, so a null cmd hashes without throwing.
        result = prime * result + Arrays.hashCode(this.cmd);
        return result;
    }

    @Override
    public String toString() {
        String result = "{";
        result += "term:" + this.term;
        result += ", ";
        result += "index:" + this.index;
        result += ", ";
        // Prints the bytes, for example "[1, 2]", instead of the array's identity; a null cmd
        // prints "null".
        result += "cmd:" + Arrays.toString(this.cmd);
        result += "}";
        return result;
    }
}
