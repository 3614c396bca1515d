/*
 * Preference store named "CertificatePreferences" whose clear removes two stored entries and
 * commits the removal.
 */
package certificate;

import android.content.SharedPreferences;
import app.prefs.VersionedPreferences;

public final class CertificatePreferenceStore extends VersionedPreferences
{
	public CertificatePreferenceStore()
	{
		super("CertificatePreferences");
	}

	public final void clear()
	{
		SharedPreferences.Editor editor = getStore().getPreferences().edit();
		editor.remove("iusdvdfi%dfvnodf");
		editor.remove("erger%56g4r5656u56");
		// commit writes synchronously, so the removals are persisted before clear returns.
		editor.commit();
	}
}
