package util;

import android.provider.Settings;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Device settings that list screens follow.
 */
public final class ListFeatures {

	/**
	 * False when the user has turned animations off in the system settings.
	 */
	public static boolean isAnimationEnabled() {
		// A missing setting counts as 1.0, so animations are on by default. Only a scale of
		// exactly 0 turns them off.
		return Settings.Global.getFloat(eMobileBankingApp.getInstance().getContentResolver(),
				Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
	}
}
