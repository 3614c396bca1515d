/*
 * Callback invoked when any radio button of a RadioGroupFormItem is clicked.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

public interface RadioClickListener {
	void onRadioClicked();
}
