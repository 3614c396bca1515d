/*
 * Spinner configuration registered under its config name. Search, editing and multiple selection
 * are all reported as off, and isEditable is the only instance method.
 */
package app.config.spinner;

import app.config4.ConfigBase;

public class SpinnerConfig extends ConfigBase{
    
    public SpinnerConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.spinner.SpinnerConfig");
    }
    
    public static boolean isSearchable() {
        return false;
    }
    
    public boolean isEditable() {
        return false;
    }
    
    public static boolean isMultiSelect() {
        return false;
    }
}
