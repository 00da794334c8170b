/*
 * Packs parameter flags into the bits of an int; only the lowest bit is defined.
 */
package icons;

/**
 * The flag bits of an operation parameter in the code model.
 */
public final class ParameterFlags {

    /** The parameter takes a variable number of arguments ("params" in C#). */
    public static final int VARARGS = 1;

    private ParameterFlags() {
    }

    /** The flags with the varargs bit set when varargs is true, else unchanged. */
    public static int mark(int flags, boolean varargs) {
        // Only ever sets the bit, never clears it: mark(4, true) gives 5, and mark(5, false)
        // leaves 5.
        return varargs ? flags | VARARGS : flags;
    }

    public static boolean isVarargs(int flags) {
        return (flags & VARARGS) != 0;
    }
}
