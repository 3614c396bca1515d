/*
 * Works like FlagsHigh but with mask 3, so containsFlags(4) is false.
 */
package app.config4;

public final class FlagsLow {
    private int mask = 3;

    public final boolean containsFlags(final int flags) {
        return (mask & flags) == flags;
    }
}
