/*
 * Modes a settings row can name in its third column.
 */
package app.ixvilio;

public enum ProgressMode {
    DEFAULT,
    PROGRESSIVE;

}
