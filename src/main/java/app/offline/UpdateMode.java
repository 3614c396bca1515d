/*
 * Lists the update modes; fromIndex parses a decimal string and returns the constant at that
 * ordinal.
 */
package app.offline;

public enum UpdateMode {
    MODE_ALL,
    MODE_DIFF,
    MODE_DOUBT,
    MODE_FORCE_REFRESH,
    MODE_EMPTY_UPDATE;

    public static UpdateMode fromIndex(String string) {
        int mode = Integer.parseInt(string);
        return UpdateMode.values()[mode];
    }
}
