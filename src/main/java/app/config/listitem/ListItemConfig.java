/*
 * List-item configuration registered under its config name. create builds a new ViewHelper for the
 * given context on every call.
 */
package app.config.listitem;

import android.content.Context;

import app.config4.ConfigBase;

import app.messages2.ViewHelper;

/**
 * Konfiguracja listy na listach podstawowej.
 *
 */
public class ListItemConfig extends ConfigBase{
    
    private static String configName = "eu.pelravex.mobilebanking.system.configuration.list.item.ListItemConfig";

    public ListItemConfig() {
        super(configName);
    }

    public static ViewHelper create(Context context) {
        return new ViewHelper(context);
    }
}
