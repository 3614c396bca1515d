/*
 * Builds a preference screen for changing the server address and the app version at runtime. It
 * offers a list built from the server name and address resources, a free-text address field and a
 * version field, each seeded from AppSettings. Address changes update AppSettings and the
 * ClientSession identity, and version changes update only AppSettings. The back key finishes the
 * activity on key-up, because onBackPressed is overridden with an empty body.
 */
package eu.pelravex.mobilebanking.system;

import app.util.ResourceHelper;
import app.resources.ServerIds;
import app.resources.AttrIds;
import app.config.appearance.AppearanceSettingsConfig;
import services.ServiceLocator;
import client.ClientSession;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ePrefActivity extends SherlockPreferenceActivity implements Preference.OnPreferenceChangeListener {
	private ListPreference listPreference;
	private EditTextPreference editPreference;

	/**
	 * Names and addresses are paired by index; the address array needs at least as many entries as
	 * the names array, or valueList.get throws.
	 */
	private void setServerEntries() {
		String[] entries = getResources().getStringArray(ServerIds.server_names);
		String[] entryValues = getResources().getStringArray(ServerIds.server_adres);

		List<String> list = new ArrayList<String>(Arrays.asList(entries));
		List<String> valueList = new ArrayList<String>(Arrays.asList(entryValues));

		CharSequence[] charSequences = new CharSequence[list.size()];
		CharSequence[] values = new CharSequence[list.size()];

		for (int i = 0; i < charSequences.length; i++) {
			charSequences[i] = list.get(i);
			values[i] = valueList.get(i);
		}
		listPreference.setEntries(charSequences);
		listPreference.setEntryValues(values);
	}

	@Override
	public void onBackPressed() {
		// disable backpress
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The appearance config service is created before super.onCreate runs.
		ServiceLocator.createService(AppearanceSettingsConfig.class);
		AppearanceSettingsConfig.isAppearanceChangeEnabled();

		super.onCreate(savedInstanceState);

		PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(this);

		listPreference = new ListPreference(this);
		listPreference.setOnPreferenceChangeListener(this);
		setServerEntries();
		listPreference.setDialogTitle("Choose address");
		listPreference.setKey("SERVER_ADDRESSS_LIST");
		listPreference.setTitle("Address list");
		// The default and the current value both come from the in-memory server address, so the
		// list marks the active address only if it is one of the resource addresses.
		listPreference.setDefaultValue(eMobileBankingApp.getSettings().getServerAddress());
		preferenceScreen.addPreference(listPreference);
		listPreference.setValue(eMobileBankingApp.getSettings().getServerAddress());

		// TextEdit
		editPreference = new EditTextPreference(this);
		editPreference.setOnPreferenceChangeListener(this);
		editPreference.setDialogTitle("Set server address");
		editPreference.setKey("SERVER_ADDRESSS_EDIT_TEXT");
		editPreference.setTitle("Server address");
		editPreference.setText(eMobileBankingApp.getSettings().getServerAddress());
		preferenceScreen.addPreference(editPreference);

		setPreferenceScreen(preferenceScreen);

		EditTextPreference versionPreference = new EditTextPreference(this);
		versionPreference.setOnPreferenceChangeListener(this);
		versionPreference.setDialogTitle("Set Application version");
		// The APP_VERSION key is what sends this field's changes to setAppVersion in
		// onPreferenceChange.
		versionPreference.setKey(APP_VERSION);
		versionPreference.setTitle("Application version");
		versionPreference.setText(eMobileBankingApp.getSettings().getAppVersion());
		preferenceScreen.addPreference(versionPreference);
		// The same screen object is set again so that it includes the version field.
		setPreferenceScreen(preferenceScreen);

		ListView listView = getListView();
		// The list background takes the theme's transparent colour attribute.
		listView.setBackgroundColor(ResourceHelper.getThemeColor(this, AttrIds.transparent_color));
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean stop = false;

		// Back is handled on key-up: it finishes the activity and returns true to consume the
		// event, while other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stop = true;
			finish();
		}
		return stop;
	}

	public static final String APP_VERSION = ".eu.pelravex.mobilebanking.system.ePrefActivity.APP_VERSION";

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Choosing from the list also fills in the edit field, so the two always show the same
		// address. Both paths persist the address to AppSettings and set the ClientSession
		// identity.
		if (preference.getKey().equals("SERVER_ADDRESSS_LIST")) {
			ClientSession.getInstance().setIdentity((String) newValue);
			eMobileBankingApp.getSettings().setServerAddress((String) newValue);
			// setText does not fire the change listener, so a list choice updates the settings
			// once and does not come back through the edit-field branch.
			editPreference.setText((String) newValue);
		}
		// This is a separate if, not else-if, so a list change also reaches this chain, but
		// neither branch matches its key.
		if (preference.getKey().equals("SERVER_ADDRESSS_EDIT_TEXT")) {
			ClientSession.getInstance().setIdentity((String) newValue);
			eMobileBankingApp.getSettings().setServerAddress((String) newValue);
		} else if (preference.getKey().equals(APP_VERSION)) {
			eMobileBankingApp.getSettings().setAppVersion((String) newValue);
		}
		// Returning true lets each change be stored in the default shared preferences under its
		// key, as well as in memory.
		return true;
	}

}
