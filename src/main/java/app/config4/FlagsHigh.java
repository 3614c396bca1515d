/*
 * Holds the mask 15 and checks whether all the given bits lie within it.
 */
package app.config4;

public final class FlagsHigh {

    private int mask = 15;

    public final boolean containsFlags(final int flags) {
        return (mask & flags) == flags;
    }
}
