/*
 * Wraps a bit set that is fixed at construction and tests flags against it. It also holds a shared
 * static layout mode that starts as List.
 */
package app.config4;

public final class ContextFlags {
    public static int FLAG_BIT_1 = 1;
    public static int FLAG_BIT_2 = 2;
    public static int FLAG_BIT_4 = 4;

    private int flags;

    public ContextFlags(final int flags) {
        this.flags = flags;
    }

    public static eu.pelravex.mobilebanking.ui.settings.LayoutMode getDisplayMode() {
        return displayMode;
    }

    private static eu.pelravex.mobilebanking.ui.settings.LayoutMode displayMode = eu.pelravex.mobilebanking.ui.settings.LayoutMode.List;

    /**
     * True only when every bit of flag is set: flags 3 with flag 2 gives true, while flags 1 with
     * flag 3 gives false.
     */
    public final boolean hasFlag(final int flag) {
        return (flags & flag) == flag;
    }
}
