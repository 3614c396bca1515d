package qrcode;

import app.config4.ConfigBase;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Settings of the QR code payment. A scanned code is sent to the server for decoding while the
 * registered config holds Boolean.TRUE under decodeEnabledKey; otherwise it opens the payment
 * directly.
 */
public final class QrCodeConfig extends ConfigBase {

    public static String configName = "eu.pelravex.mobilebanking.system.configuration.qrcode.QRCodeConfig";

    public static String decodeEnabledKey = "DECODE_ENABLED";

    /**
     * Created when the class loads, so the default below is set as soon as the class is first
     * used.
     */
    public static QrCodeConfig instance = new QrCodeConfig();

    public QrCodeConfig() {
        super(configName);
        // Server-side decoding is on unless an app extension stores Boolean.FALSE instead.
        setValue(decodeEnabledKey, Boolean.TRUE);
    }

    /**
     * Reads the config registered under configName, so the last registered instance decides.
     */
    public static boolean isDecodeEnabled() {
        ConfigBase config = eMobileBankingApp.getModules().findAccount(configName);
        // If no config is registered, or the value is anything but Boolean.TRUE (a missing key
        // included), decoding is off.
        return config != null && Boolean.TRUE.equals(config.getOrDefault(decodeEnabledKey, Boolean.FALSE));
    }
}
