/*
 * Single-field PIN entry screen for PinEntryController. onViewRefresh builds a masked numeric
 * field plus OK and Clear buttons, wired to PinEntryOkListener and PinEntryClearListener.
 * validatePin returns a dialog for an empty PIN or one shorter than six characters, and null when
 * the PIN may be submitted. getPin gives the raw field value, which PinEntryController passes to
 * PinPictureController.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.Button;

import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class ePINEntryForm extends eMobileBankingForm {
	PanelFormItem		layout;
	TextFormItem		pinField;
	Button				okButton;
	Button				clearButton;

	public ePINEntryForm() {
	}

	public final PinEntryController findEntryService() {
		return (PinEntryController)getBankingForm();
	}

	public final MessageDialog validatePin() {
		// A null or empty value stops here, before the length rule is tried.
		if (StringUtils.isNullOrEmpty(pinField.getValue())) {
			return new MessageDialog("You must enter your PIN number.");
		}

		// The threshold is six characters: "12345" gets a dialog, while "123456" returns null.
		if (pinField.getValue().length() < 6) {
			return new MessageDialog("PIN should be at least 4 digits long.");
		}

		return null;
	}

	public final String getPin() {
		return pinField.getValue();
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		this.setTitle("Enter PIN");
	}

	@Override
	protected final void onViewRefresh(boolean reason) {
		super.onViewRefresh(reason);
		SequenceCounter idGenerator = new SequenceCounter();
		this.layout = new PanelFormItem(this, null, idGenerator.next());
		this.addItem(this.layout);
		this.pinField = new TextFormItem(this, "Enter PIN number: ", "", idGenerator.next());
		this.pinField.setTransformation((TransformationMethod)new PasswordTransformationMethod());
		// Only the raw input type is set here, whereas the change-PIN form sets both the input
		// type and the raw input type.
		this.pinField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.layout.addItem(this.pinField);
		this.okButton = new Button(this);
		// okButton and clearButton end up holding the buttons that addButton returns.
		this.okButton = this.addButton(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), new PinEntryOkListener(this));
		this.clearButton = new Button(this);
		this.clearButton = this.addButton(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_CLEAR), new PinEntryClearListener(this));
	}

	@Override
	public final int getWindowId() {
		// -154 matches the WindowDescription that PinEntryController returns.
		return -154;
	}
}
