/*
 * Language selection screen. onViewRefresh builds a panel holding a radio group, fills it with the
 * languages named in the language config, checks the one matching the stored code, and adds an
 * accept button handled by LanguageAcceptListener. Accepting calls changeLanguage, which shows a
 * confirmation dialog; LanguageChangeDialogListener then saves the code and logs out. Radio ids
 * 2100 to 2104 stand for en, pl, lt, de and ar, and must agree across fillLanguageItems,
 * selectCurrentLanguage and LanguageAcceptListener.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.os.Bundle;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.BaseFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.settings.changelanguage.ChangeLanguageFormDescriptor;
import app.language.LanguageSettings;
import app.resources.StringIds;
import services.ServiceLocator;
import app.util.ResourceHelper;

import java.util.List;

public class LanguageSettingsForm extends BaseFormFragment {

	/**
	 * Public so LanguageAcceptListener can read the checked id. It is created by
	 * initLanguageItems, which subclasses may override.
	 */
	public RadioGroupFormItem languageItems;

	private PanelFormItem languageList;

	protected Button acceptButton;

	protected int selectedIndex = 0;

	/**
	 * Takes the shared counter so the radio group's id follows the panel's id.
	 */
	protected void initLanguageItems(final SequenceCounter sc) {
		languageItems = new RadioGroupFormItem(this, ResourceHelper.getString(StringIds.IDS_SETTINGS_CHOSE_LANG_LABEL), sc.next());
	}

	/**
	 * Changes language of application
	 */
	public final void changeLanguage(final String language) {
		// only when a language config is present
		LanguageSettings languageSettingConfig = (LanguageSettings) ServiceLocator.getAppConfigService().get("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig");
		if (languageSettingConfig != null) {
			// startSession runs before the dialog appears, so it takes effect even if the user
			// never confirms.
			eMobileBankingApp.getInstance().startSession();
			getNavigator().showDialogWithListener(ResourceHelper.getString(StringIds.IDS_INFORMATION),
					ResourceHelper.getString(StringIds.IDS_SETTINGS_LANG_CHANGED_INFORMATION),
					new LanguageChangeDialogListener(this, language));
		}
	}

	@Override
	protected final void onViewRefresh(boolean open) throws CodedException {
		super.onViewRefresh(open);
		selectedIndex = 0;
		SequenceCounter sc = new SequenceCounter();
		languageList = new PanelFormItem(this, null, sc.next());
		addItem(languageList);
		initLanguageItems(sc);
		languageList.addItem(languageItems);

		acceptButton = new Button(getActivity());
		LanguageAcceptListener ll = new LanguageAcceptListener(this);
		// Items are filled before the accept button is added. fillLanguageItems requires the
		// language config to be registered, since it uses the looked-up object directly.
		fillLanguageItems();
		acceptButton = addButton(ResourceHelper.getContextString(getActivity(), StringIds.IDS_CHANGE_PASSWORD_ACCEPT), ll);

	}

	@Override
	protected final BaseController createController(Bundle savedData) {
		return new ChangeLanguageFormDescriptor();
	}

	@Override
	protected void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_SETTINGS_LANG_TITTLE);
	}

	@Override
	public final int getWindowId() {
		// Window id for this screen, distinct from the auto-login window's -3997.
		return -4000;
	}

	@Override
	public final boolean handleBack() {
		boolean backEnabled = true;
		// Back is blocked only when the IS_BACK_DISABLED argument exists and is true. Returning
		// true then consumes the event without leaving the screen.
		if (getArguments().containsKey("IS_BACK_DISABLED") && getArguments().getBoolean("IS_BACK_DISABLED")) {
			backEnabled = false;
		}
		return backEnabled ? super.handleBack() : true;
	}

	public void fillLanguageItems() {
		// Each flag records whether the configured list holds that exact lower-case code. Buttons
		// are then added in the fixed order en, pl, lt, de, ar, whatever the config's order.
		// Example: a config of [de, en] gives English 2100 first, then German 2103.
		List<String> supportedLanguages = ((LanguageSettings) ServiceLocator.getAppConfigService().get("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig")).getSupportedLanguages();
		boolean englishFlag = supportedLanguages.indexOf("en") != -1;
		boolean polishFlag = supportedLanguages.indexOf("pl") != -1;
		boolean lithuanianFlag = supportedLanguages.indexOf("lt") != -1;
		boolean germanFlag = supportedLanguages.indexOf("de") != -1;
		boolean arabicFlag = supportedLanguages.indexOf("ar") != -1;
		// rebuild the radio group with the configured languages only
		languageItems.clearItems();
		if (englishFlag) {
			String english = ResourceHelper.getString(StringIds.IDS_SETTINGS_ENGLISH_LANG);
			languageItems.addRadioButton(english, 2100, null);
		}
		if (polishFlag) {
			String polish = ResourceHelper.getString(StringIds.IDS_SETTINGS_POLISH_LANG);
			languageItems.addRadioButton(polish, 2101, null);
		}
		if (lithuanianFlag) {
			String lithuanian = ResourceHelper.getString(StringIds.IDS_SETTINGS_LITHUANIAN_LANG);
			languageItems.addRadioButton(lithuanian, 2102, null);
		}
		if (germanFlag) {
			String german = ResourceHelper.getString(StringIds.IDS_SETTINGS_GERMAN_LANG);
			languageItems.addRadioButton(german, 2103, null);
		}
		if (arabicFlag) {
			String arabic = ResourceHelper.getString(StringIds.IDS_SETTINGS_ARABIC_LANG);
			languageItems.addRadioButton(arabic, 2104, null);
		}
		// Selection runs after all buttons are added so checkById can reach any of them.
		selectCurrentLanguage();
	}

	protected void selectCurrentLanguage() {
		// Reads the stored code from app.preferences.LanguageSettings, not the config class
		// imported under the same simple name. Matching ignores case, so EN checks 2100. A null
		// code checks English. A code outside the five checks nothing. A code whose button was not
		// added still passes its id to checkById.
		String languageCode = app.preferences.LanguageSettings.getLanguageCode();
		if (languageCode != null) {
			if (languageCode.equalsIgnoreCase("en")) {
				languageItems.checkById(2100);
			}
			if (languageCode.equalsIgnoreCase("pl")) {
				languageItems.checkById(2101);
			}
			if (languageCode.equalsIgnoreCase("lt")) {
				languageItems.checkById(2102);
			}
			if (languageCode.equalsIgnoreCase("de")) {
				languageItems.checkById(2103);
			}
			if (languageCode.equalsIgnoreCase("ar")) {
				languageItems.checkById(2104);
			}
		} else {
			languageItems.checkById(2100);
		}
	}
}
