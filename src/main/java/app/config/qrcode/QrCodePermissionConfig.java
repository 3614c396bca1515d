/*
 * QR code permission configuration registered under its config name. isPermissionRequired reports
 * that no permission is needed.
 */
package app.config.qrcode;

import app.config4.ConfigBase;

public final class QrCodePermissionConfig extends ConfigBase {
        
    public static String configName = "eu.pelravex.mobilebanking.system.configuration.qrcode.QRCodePermissionConfig";
    
    public static boolean isPermissionRequired() {
        return false;
    }

    public QrCodePermissionConfig() {
        super(configName);
    }
}
