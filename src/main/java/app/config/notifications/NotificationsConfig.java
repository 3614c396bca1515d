/*
 * Notifications configuration registered under its config name. Its static check reports
 * notifications as disabled.
 */
package app.config.notifications;

import app.config4.ConfigBase;

public class NotificationsConfig extends ConfigBase{

    public NotificationsConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.notifications.NotificationsConfig");
    }
    
    public static boolean isNotificationsEnabled() {
        return false;
    }
}
