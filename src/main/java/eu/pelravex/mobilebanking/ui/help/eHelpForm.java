/*
 * Shows the help page for the model's help key in a WebView inside a panel, under the model's
 * title, with a back button that closes the window. onStateChanged sets the title. onViewRefresh
 * builds the layout and resolves the page through HelpPageResolver. It prefers the copy for the
 * app's language code and falls back to the EN copy.
 */
package eu.pelravex.mobilebanking.ui.help;

import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

/**
 * Form with embedded web view containing selected help page.
 */
public class eHelpForm extends eMobileBankingForm implements View.OnClickListener {
	protected String title;

	protected String helpPage;

	protected String languageCode;

	protected PanelFormItem formContainer;

	protected Button backButton;

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		super.onStateChanged(reason);
		// The controller is cast to HelpModel, so this form works only with a HelpModel
		// controller.
		title = ((HelpModel) getBankingForm()).getTitle();
		setTitle(title);
	}

	@Override
	protected final void onViewRefresh(final boolean reload) {
		super.onViewRefresh(reload);
		formContainer = new PanelFormItem(this, null, 100);

		addItem(formContainer);

		helpPage = HelpPageResolver.resolvePage(((HelpModel) getBankingForm()).getHelpKey());
		languageCode = ResourceHelper.getContextString(this, StringIds.IDS_LANG_CODE);
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);

		final WebView wv = new WebView(this);
		wv.setBackgroundColor(0);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		formContainer.addView(wv, params);
		// When no page is resolved, the WebView stays empty.
		if (helpPage != null) {
			final String assetPath = "file:///android_asset/Help/" + languageCode + "/" + helpPage + ".html";
			try {
				// checks that the localized page exists before loading it
				final String assetName = "Help/" + languageCode + "/" + helpPage + ".html";
				// Opening the asset throws if the localized file is missing, which sends control
				// to the English fallback; for example, code DE and page HELP_OFFER first try
				// Help/DE/HELP_OFFER.html.
				getAssets().open(assetName);
				wv.loadUrl(assetPath);
			} catch (final Exception e) {
				wv.loadUrl("file:///android_asset/Help/" + "EN" + "/" + helpPage + ".html");
			}
		}
		backButton = new Button(this);
		backButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_BACK), this);

	}

	@Override
	public final int getWindowId() {
		return -151;
	}

	/**
	 * Invoked when the back button has been pressed.
	 * 
	 * @param v
	 *            pressed button object.
	 */
	@Override
	public void onClick(final View v) {
		try {
			// Asks the controller to finish this window. A failure while sending is reported with
			// code 5698, and a failure in that report with code 214.
			getBankingForm().sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
		} catch (final Exception e) {
			try {
				ErrorReporter.showError(e, 5698);
			} catch (final Exception f) {
				ErrorReporter.showError(f, 214);
			}
		}

	}
}
