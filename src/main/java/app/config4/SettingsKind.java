/*
 * Names two kind bits, 1 and 2, and passes the mask on to PermissionMask.
 */
package app.config4;

public final class SettingsKind extends PermissionMask {
    public static int KIND_FIRST = 1;
    public static int KIND_SECOND = 2;

    public SettingsKind(final int mask) {
        super(mask);
    }
}
