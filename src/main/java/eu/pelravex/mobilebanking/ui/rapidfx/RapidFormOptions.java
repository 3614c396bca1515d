/*
 * Activity options for eForexRapidFormActivity. They register under a fixed service name, turn the
 * sub action bar on for only one options id, and keep the title from being set.
 */
package eu.pelravex.mobilebanking.ui.rapidfx;

import eu.pelravex.base.mobilebanking.ui.ActivityOptions;

final class RapidFormOptions implements ActivityOptions
{
    
    final eForexRapidFormActivity activity;
    
    RapidFormOptions(eForexRapidFormActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final String getServiceName()
    {
        return "FRAGMENT_ACTIVITY_OPTIONS";
    }
    
    @Override
    public final boolean isSubActionBarEnabled(String optionsId)
    {
        // The match is exact on the decimal string. For example, "228" enables the sub action bar
        // and "226" does not.
        return optionsId.equals(Integer.toString(228));
    }
    
    @Override
    public final boolean isSetTitleEnabled()
    {
        return false;
    }
    
}
