/*
 * Language-selection screen for window -4000. Each view refresh rebuilds a panel whose radio group
 * holds one button per supported language among en, pl and lt, checks the button for the stored
 * code and adds an accept button. That button's LanguageSaveClickListener reads languageGroup to
 * pick the code, and its confirmation leads to LanguageChangeConfirmListener saving the code and
 * restarting. Radio ids 2100, 2101 and 2102 stand for en, pl and lt throughout.
 */
package eu.pelravex.mobilebanking.ui.settings.changelanguage;

import android.widget.Button;

import app.config.LanguageConfig;
import app.preferences.LanguageSettings;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import java.util.List;

import services.ServiceLocator;

public class eSettingsChangeLanguageForm extends eMobileBankingForm {
	/**
	 * Package-visible so LanguageSaveClickListener can read the checked id.
	 */
	RadioGroupFormItem languageGroup;
	protected int selection = 0;
	private Button acceptButton;
	private PanelFormItem itemList;

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		// The title is set after the base class has handled the state change.
		this.setTitle(StringIds.IDS_SETTINGS_LANG_TITTLE);
	}

	@Override
	protected final void onViewRefresh(boolean force) {
		super.onViewRefresh(force);
		this.selection = 0;
		// A fresh counter on each refresh hands out ids to the panel and then to the radio group.
		final SequenceCounter sequence = new SequenceCounter();
		this.itemList = new PanelFormItem(this, null, sequence.next());
		this.addItem(itemList);
		this.languageGroup = new RadioGroupFormItem(this,
				ResourceHelper.getString(StringIds.IDS_SETTINGS_CHOSE_LANG_LABEL),
				sequence.next());
		itemList.addItem(languageGroup);
		acceptButton = new Button(this);
		final LanguageSaveClickListener listener = new LanguageSaveClickListener(
				this);
		String configKey = "eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig";
		// Supported languages come from the configuration service, under the same key that
		// LanguageSaveClickListener looks up.
		LanguageConfig settings = (LanguageConfig) ServiceLocator.getAppConfigService()
				.get(configKey);
		List languagesList = settings.getSupportedLanguages();
		String i = "en";
		int j = languagesList.indexOf(i);
		int usesEnLanguage = j != -1 ? 1 : 0;

		String iPl = "pl";
		j = languagesList.indexOf(iPl);
		int usesPolishLanguage = j != -1 ? 1 : 0;

		String iLt = "lt";
		j = languagesList.indexOf(iLt);
		int usesLithuanianLanguage = j != -1 ? 1 : 0;
		// Existing buttons are cleared before the supported ones are added; for example, a list of
		// ["en", "lt"] gives flags 1, 0, 1, so only the English and Lithuanian buttons appear.
		languageGroup.clearItems();
		if (usesEnLanguage != 0) {
			String englishLanguage = ResourceHelper
					.getString(StringIds.IDS_SETTINGS_ENGLISH_LANG);
			languageGroup.addRadioButton(englishLanguage, 2100, null);
		}
		if (usesPolishLanguage != 0) {
			String polishLanguage = ResourceHelper
					.getString(StringIds.IDS_SETTINGS_POLISH_LANG);
			languageGroup.addRadioButton(polishLanguage, 2101, null);
		}
		if (usesLithuanianLanguage != 0) {
			String lithuanianLanguage = ResourceHelper
					.getString(StringIds.IDS_SETTINGS_LITHUANIAN_LANG);
			languageGroup.addRadioButton(lithuanianLanguage, 2102, null);
		}

		// If the stored code is none of en, pl or lt, no button is checked.
		String valueOfCurrentLanguage = LanguageSettings
				.getLanguageCode();
		String en = "en";
		boolean currentLanguageIsEn = valueOfCurrentLanguage.equals(en);
		if (currentLanguageIsEn) {
			languageGroup.checkById(2100);
		}
		String pl = "pl";
		boolean currentLanguageIsPl = valueOfCurrentLanguage.equals(pl);
		if (currentLanguageIsPl) {
			languageGroup.checkById(2101);
		}
		String lt = "lt";
		boolean currentLanguageIsLt = valueOfCurrentLanguage.equals(lt);
		if (currentLanguageIsLt) {
			languageGroup.checkById(2102);
		}
		acceptButton = this.addButton(ResourceHelper.getContextString(this,
				StringIds.IDS_CHANGE_PASSWORD_ACCEPT), listener);
	}

	@Override
	public final int getWindowId() {
		return -4000;
	}

	@Override
	protected final void onBackAction() {
		super.onBackAction();
	}
}
