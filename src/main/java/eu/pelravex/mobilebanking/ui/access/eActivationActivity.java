/*
 * An activation form with id, password and phone fields. onViewRefresh builds the panel and an
 * activate button wired to ActivateClickListener, and validateFields checks only the id and
 * password for emptiness. Once the controller is attached, an information message is shown with
 * ActivationInfoListener as its listener. The locale is applied on create and on resume before the
 * superclass step runs. The controller is used as an ActivationPresenter through
 * getActivationModel.
 */
package eu.pelravex.mobilebanking.ui.access;

import static app.resources.StringIds.*;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;

import app.activation2.ActivationPresenter;
import app.util.LocaleProvider;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.ActivityCallbacks;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.eActivityForm;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;

/**
 * Umozliwia wprowadzenie danych aktywacji profilu (identyfikatora, hasla, numeru telefonu).
 */
public class eActivationActivity extends eActivityForm implements ActivityCallbacks {

	/**
	 * All three fields are replaced on each onViewRefresh, so validateFields reads the latest
	 * build.
	 */
	TextFormItem idField;
	TextFormItem passwordField;
	TextFormItem phoneField;
	PanelFormItem form;
	private Button activateButton;

	// returns a message for the first empty required field, or null when all are filled
	MessageDialog validateFields() {
		if (idField.getValue().length() == 0) {
			// Passes the empty field's label along with the field, so the dialog can refer to that
			// field.
			return new MessageDialog(ResourceHelper.getString(this, IDS_EMPTY_FIELD), idField,
					ResourceHelper.getString(this, IDS_ACTIVATION_ID_ITEM_LABEL));
		} else if (passwordField.getValue().length() == 0) {
			return new MessageDialog(ResourceHelper.getString(this, IDS_EMPTY_FIELD), passwordField,
					ResourceHelper.getString(this, IDS_ACTIVATION_PASSWORD_ITEM_LABEL));
		}
		return null;
	}

	public final ActivationPresenter getActivationModel() {
		return (ActivationPresenter) getController();
	}

  @Override
  protected final String  getCancelQuestion(){
    return ResourceHelper.getString(this, IDS_ACTIVATION_CANCEL);
  }

	@Override
	protected final void onStateChanged(BuildReason reason) {
    this.setTitle(ResourceHelper.getString(this, IDS_ACTIVATION_TITLE));
  }
  
  @Override
  protected final void onControllerAttached() {
    super.onControllerAttached();
    String title = ResourceHelper.getString(this, IDS_INFORMATION);
    String message = ResourceHelper.getString(this, IDS_ACTIVATION_INFO);
    String okLabel = ResourceHelper.getString(this, IDS_MESSAGE_OK);
    getNavigator().showMessageWithNeutral(title, message, okLabel, new ActivationInfoListener(this));
  }
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		// The locale is applied before the superclass runs, so the superclass's create step
		// already sees it.
		LocaleProvider.applyLocale(this); 
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {  
		// The locale is applied again on resume, before the superclass's resume step.
		LocaleProvider.applyLocale(this); 
		super.onResume();
	}
  
	@Override
	protected final void onViewRefresh(boolean hasView) {
    super.onViewRefresh(hasView);

    form = new PanelFormItem(this, null, 1);
    addItem(form);

    idField = new TextFormItem(
        this,
        ResourceHelper.getString(IDS_ACTIVATION_ID_ITEM_LABEL),
        null, 1);
    // The id takes a numeric keyboard, the password a text password keyboard, and the phone a
    // phone keyboard.
    idField.setInputType(InputType.TYPE_CLASS_NUMBER);
    form.addItem(idField);

    passwordField = new TextFormItem(
        this,
        ResourceHelper.getString(IDS_ACTIVATION_PASSWORD_ITEM_LABEL),
        null, 2);
    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    form.addItem(passwordField);

    phoneField = new TextFormItem(
        this,
        ResourceHelper.getString(IDS_ACTIVATION_PHONE_NO_ITEM_LABEL),
        "+48", 3);
    phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
    form.addItem(phoneField);

    activateButton = new Button(this);
    // The button built just above is replaced by the one addButton returns, and that one is wired
    // to ActivateClickListener.
    activateButton = addButton(
        ResourceHelper.getString(IDS_ACTIVATION_ACTIVATE_BUTTON_LABEL),
        new ActivateClickListener(this));
  }

	@Override
	public final int getWindowId() {
    // A fixed window id for this form.
    return -1;
	}
}
