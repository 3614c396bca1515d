/*
 * Setting kinds read from column 0 of SettingsDescriptor through an EnumConverter into
 * TransferSettings.
 */
package app.transfer2;

public enum SettingType {
    RATE, DIALOG;
}
