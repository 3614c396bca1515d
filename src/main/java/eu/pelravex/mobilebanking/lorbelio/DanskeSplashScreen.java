/*
 * Decides, before the normal start screen opens, whether a language code has to be set first. If
 * none is stored and the device locale is supported, the code from resources is saved and startup
 * continues. Otherwise a separate window opens with back navigation disabled, and the normal start
 * screen is skipped.
 */
package eu.pelravex.mobilebanking.lorbelio;

import app.preferences.LanguageSettings;
import app.resources.StringIds;
import app.util.LocaleProvider;
import app.util.ResourceHelper;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.eSplashScreen;

public class DanskeSplashScreen extends eSplashScreen {

    @Override
    protected final void openStartScreen() {
        String fistLanguageCode = LanguageSettings.getLanguageCode();

        if (fistLanguageCode == null) {
            if (LocaleProvider.isLocaleSupported()) {
                fistLanguageCode = ResourceHelper.getString(StringIds.IDS_LANG_CODE);
                LanguageSettings.setLanguageCode(fistLanguageCode);
            }
            else {
                eWindowManager.newBuilder(-4000)
                              .withObject("IS_BACK_DISABLED", true)
                              .startOrHandle(5533);
                return;
            }

        }
        super.openStartScreen();
    }


}
