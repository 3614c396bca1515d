/*
 * Bundles a high and a low flag mask with three view switches, and all three switches start as
 * true.
 */
package app.config4;

public final class ViewOptions {
    public FlagsHigh highFlags;
    public FlagsLow lowFlags;
    public boolean visible;
    public boolean enabled;
    public boolean expanded;


    /**
     * Keeps the given flag objects exactly as passed, including nulls.
     */
    public ViewOptions(final FlagsHigh high, final FlagsLow low) {
        highFlags = high;
        lowFlags = low;
        visible = true;
        enabled = true;
        expanded = true;
    }
}
