/*
 * The two connection states read through statusKey of DeviceStateSchema.
 */
package app.device;

public enum ConnectionStatus {
    NOT_WORKING,
    WORKING
}
