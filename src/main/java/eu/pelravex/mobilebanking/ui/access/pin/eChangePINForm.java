/*
 * Change-PIN screen with three masked numeric fields for the old, new and repeated PIN, plus Clear
 * and OK buttons. onViewRefresh rebuilds the fields but reuses the three PinBuffer objects held by
 * ChangePinController. validateNewPin, called by ChangePinOkListener, returns a MessageDialog for
 * the first rule that fails, or else the result of PinValidator.check. Both listeners read the
 * package-private fields directly, so those fields are only usable once onViewRefresh has run.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;

import app.config.pin.PinConfig;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.PinValidator;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import eu.pelravex.mobilebanking.ui.pinkeyboard.PinBuffer;

public class eChangePINForm extends eMobileBankingForm {
	/**
	 * These are assigned in onViewRefresh and are null until the first refresh.
	 */
	PanelFormItem		layout;
	TextFormItem		oldPinField;
	TextFormItem		newPinField;
	TextFormItem		reenterPinField;
	PinBuffer			firstKeyboard;
	PinBuffer			secondKeyboard;
	PinBuffer			thirdKeyboard;

	/**
	 * The cast assumes the controller behind this form is a ChangePinController.
	 */
	public final ChangePinController getChangePinController() {
		return (ChangePinController)getBankingForm();
	}

	public final MessageDialog validateNewPin() {
		char[] newPin;
		char[] newPinAgain;
		char[] oldPin;
		eMobileBankingApp.getModules().get(PinConfig.configName);
		PinConfig.getMinLength();
		PinConfig.getMaxLength();
		PinConfig.isPinEnabled();
		oldPin = this.oldPinField.getChars();
		newPin = this.newPinField.getChars();
		newPinAgain = this.reenterPinField.getChars();
		// All three fields must be non-null and non-empty; if any is missing, the generic
		// VALIDMESA dialog comes back before any length rule is tried.
		if (newPin != null && newPin.length != 0 && newPinAgain != null && newPinAgain.length != 0 && oldPin != null && oldPin.length != 0) {
			// Comparing lengths first also keeps the loop below from indexing past the end of
			// newPinAgain.
			if (newPin.length != newPinAgain.length) {
				return new MessageDialog(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_PINNOTMATCH));
			}

			// The bounds are the literals 6 and 10, inclusive. For example, 5 digits gets PINMIN,
			// 11 digits gets PINMAX, and 10 digits passes on.
			if (newPin.length < 6) {
				return new MessageDialog(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_PINMIN));
			}

			if (newPin.length > 10) {
				return new MessageDialog(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_PINMAX));
			}

			// The XOR of two chars is zero only when they are equal. For example, 123456 against
			// 123457 fails at i = 5 with the not-match dialog.
			for (int i = 0; i < newPin.length; ++i) {
				if ((newPin[i] ^ newPinAgain[i]) != 0) {
					return new MessageDialog(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_PINNOTMATCH));
				}
			}
		}
		else {
			return new MessageDialog(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_VALIDMESA));
		}

		PinConfig.isPinEnabled();
		// After the local checks, PinValidator gets the last say on the new PIN and may still return
		// a dialog.
		return PinValidator.check(newPinField.getValue());
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		this.setTitle(ResourceHelper.getString(StringIds.IDS_CHANGEPIN_TITL));
	}

	/**
	 * Each refresh starts a new SequenceCounter, so item ids restart from the counter's first
	 * value every time the view is rebuilt.
	 */
	@Override
	protected final void onViewRefresh(boolean reason) {
		super.onViewRefresh(reason);

		SequenceCounter idGenerator = new SequenceCounter();
		eMobileBankingApp.getModules().get(PinConfig.configName);
		PinConfig.isPinEnabled();

		// The buffers come from the controller rather than being created here, so they keep their
		// state across rebuilds.
		this.firstKeyboard = ((ChangePinController)getBankingForm()).getFirstKeyboard();
		this.secondKeyboard = ((ChangePinController)getBankingForm()).getSecondKeyboard();
		this.thirdKeyboard = ((ChangePinController)getBankingForm()).getThirdKeyboard();
		this.layout = new PanelFormItem(this, null, idGenerator.next());
		this.addItem(this.layout);
		this.oldPinField = new TextFormItem(this, ResourceHelper.getString(StringIds.IDS_CHANGEPIN_OLDPIN), "", idGenerator.next());
		// The password transformation masks what is shown. Number class plus password variation
		// asks for a numeric, hidden-input keyboard, set through both setInputType and
		// setRawInputType.
		this.oldPinField.setTransformation((TransformationMethod)new PasswordTransformationMethod());
		this.oldPinField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.oldPinField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.layout.addItem(this.oldPinField);
		this.newPinField = new TextFormItem(this, ResourceHelper.getString(StringIds.IDS_CHANGEPIN_NEWPIN), "", idGenerator.next());
		this.newPinField.setTransformation((TransformationMethod)new PasswordTransformationMethod());
		this.newPinField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.newPinField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.layout.addItem(this.newPinField);
		this.reenterPinField = new TextFormItem(this, ResourceHelper.getString(StringIds.IDS_CHANGEPIN_REENTNEWPIN), "", idGenerator.next());
		this.reenterPinField.setTransformation((TransformationMethod)new PasswordTransformationMethod());
		this.reenterPinField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.reenterPinField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.layout.addItem(this.reenterPinField);
		// Clear is added before OK, which sets the order in which the buttons are added.
		this.addButton(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_CLEAR), new ChangePinClearListener(this));
		this.addButton(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_OK), new ChangePinOkListener(this));
	}

	@Override
	public final int getWindowId() {
		// -159 matches the WindowDescription that ChangePinController returns.
		return -159;
	}
}
