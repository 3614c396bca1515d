/*
 * Fragment form where the user picks a PIN during token activation. Its controller is a
 * PinPictureActivationForm made from the window parameters, and onViewRefresh takes that
 * controller's two PinBuffers and builds two masked numeric fields plus Clear and OK buttons.
 * PinOkClickListener calls validatePin before handing the PIN on, while PinClearClickListener
 * empties fields and buffers together. Window id -154 is the one TokenInitCallback opens with the
 * token stored under PARAMETR.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import app.config.pin.PinConfig;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.PinValidator;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.pinkeyboard.PinBuffer;

public class PinChoosingForm extends BankingFragmentBase {

	private PanelFormItem formItems;
	/**
	 * Package-visible so PinOkClickListener and PinClearClickListener can read and clear the
	 * fields directly.
	 */
	TextFormItem pinField;
	TextFormItem reenterPinField;
	/**
	 * The controller's first buffer; the reentry buffer below is its second. Both are fetched
	 * again on every view refresh.
	 */
	PinBuffer pinKeyboard;
	PinBuffer reenterPinKeyboard;

	/**
	 * The caption comes from the string id and the tab index from the shared counter.
	 * PasswordTransformationMethod hides the typed digits.
	 */
	private TextFormItem createPinField(int captionId,
			SequenceCounter tabIndex) {
		TextFormItem pinField = new TextFormItem(this,
				ResourceHelper.getString(captionId), "", tabIndex.next());
		pinField.setTransformation(new PasswordTransformationMethod());
		EditText edit = pinField.getEditText();
		eMobileBankingApp.getModules().get(PinConfig.configName);
		PinConfig.isPinEnabled();
		// setInputType also updates other view state, while setRawInputType only stores the type;
		// both receive the same flags.
		edit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_NUMBER);
		edit.setRawInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_NUMBER);

		return pinField;
	}

	@Override
	protected final void onViewRefresh(boolean progress)
			throws CodedException {
		super.onViewRefresh(progress);
		SequenceCounter tabIndex = new SequenceCounter();
		eMobileBankingApp.getModules().get(PinConfig.configName);
		PinConfig.isPinEnabled();

		formItems = new PanelFormItem(this, null, tabIndex.next());
		addItem(formItems);
		pinKeyboard = getActivationForm().getFirstBuffer();
		pinField = createPinField(StringIds.IDS_PINCHOOISNG_ENTPIN, tabIndex);
		formItems.addItem(pinField);
		reenterPinKeyboard = getActivationForm().getSecondBuffer();
		reenterPinField = createPinField(StringIds.IDS_PINCHOOSING_REENTPIN,
				tabIndex);
		formItems.addItem(reenterPinField);

		addButton(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_CLEAR),
				new PinClearClickListener(this));
		addButton(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_OK),
				new PinOkClickListener(this));
	}

	@Override
	protected final BaseController createController(Bundle parameters) {
		// If the PinPictureActivationForm constructor throws, the error is reported and null is
		// returned as the controller.
		PinPictureActivationForm controller = null;
		try {
			controller = new PinPictureActivationForm(parameters);
		} catch (Exception e) {
			ErrorReporter.showError(e, 6002);
		}
		return controller;
	}

	@Override
	protected final void buildContent(BuildReason reason)
			throws CodedException {
		super.buildContent(reason);
		setTitleText(ResourceHelper
				.getString(StringIds.IDS_PINCHOOSING_TITLE));
	}

	@Override
	public final int getWindowId() {
		return -154;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * The cast holds only while the banking form is the controller made in createController.
	 */
	public final PinPictureActivationForm getActivationForm() {
		return (PinPictureActivationForm) getBankingForm();
	}

	/**
	 * Returns null when the PIN is accepted, otherwise a dialog for the first failed rule: an
	 * empty entry, differing lengths, fewer than 6, more than 10, any differing character, then
	 * PinValidator.check. Lengths are compared before the range check, so 123 and 1234567 report a
	 * mismatch, not a short PIN.
	 */
	public final MessageDialog validatePin() {
		eMobileBankingApp.getModules().get(PinConfig.configName);
		PinConfig.isPinEnabled();
		PinConfig.getMinLength();
		PinConfig.getMaxLength();

		MessageDialog msg;
		char[] pin = pinField.getChars();
		char[] reenteredPin = reenterPinField.getChars();

		if (pin == null || pin.length == 0 || reenteredPin == null
				|| reenteredPin.length == 0) {
			msg = new MessageDialog(ResourceHelper
					.getString(StringIds.IDS_PINCHOOSING_VALIDMESA));
		} else if (pin.length != reenteredPin.length) {
			msg = new MessageDialog(ResourceHelper
					.getString(StringIds.IDS_PINCHOOSING_PINNOTMATCH));
		} else if (pin.length < 6) {
			msg = new MessageDialog(ResourceHelper
					.getString(StringIds.IDS_PINCHOOSING_PINMIN));
		} else if (pin.length > 10) {
			msg = new MessageDialog(ResourceHelper
					.getString(StringIds.IDS_PINCHOOSING_PINMAX));
		} else {
			// Lengths are equal here, so the index stays inside both arrays; 123456 against 123457
			// stops at index 5.
			for (int char_index = 0; char_index < pin.length; char_index++) {
				if (pin[char_index] != reenteredPin[char_index]) {
					//we found a difference
					return new MessageDialog(ResourceHelper
							.getString(StringIds.IDS_PINCHOOSING_PINNOTMATCH));
				}
			}
			// The char arrays were compared above, but the validator receives pinField's string
			// value.
			msg = PinValidator.check(pinField
					.getValue());
			if (msg == null) {
				msg = null;
			}
		}

		return msg;
	}
}
