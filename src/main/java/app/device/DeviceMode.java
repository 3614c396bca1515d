/*
 * The two modes read through modeKey; isAutomatic tests for Automatic.
 */
package app.device;

public enum DeviceMode {
    Automatic,
    Manual
}
