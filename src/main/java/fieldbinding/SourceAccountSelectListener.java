/*
 * Handles a selection in the source account selector. It first has the owning account builder
 * refresh the currency list and the destination exclusion, and, because the view is the source
 * one, the amount fields' currency. Then, unless listeners are suppressed, it stores the
 * selector's value as the element's VALUE and refreshes fields when that value changed.
 */
package fieldbinding;

import android.view.View;
import android.widget.AdapterView;

import app.form3.AccountSelectFormItem;

import value.TextValue;

final class SourceAccountSelectListener implements AdapterView.OnItemSelectedListener {

    final AccountFormFieldBuilder owner;
    final String fieldName;
    final AccountSelectFormItem sourceAccount;

    SourceAccountSelectListener(AccountFormFieldBuilder owner, String fieldName, AccountSelectFormItem sourceAccount) {
        this.owner = owner;
        this.fieldName = fieldName;
        this.sourceAccount = sourceAccount;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int index, long id) {
        // Called first and outside the suppression check, with the AdapterView whose id
        // refreshAccountSelection compares against sourceViewId.
        this.owner.refreshAccountSelection(parent);
        boolean proceed = false;
        if (!this.owner.suppressListeners) {
            proceed = true;
        }

        if (proceed) {
            TextValue currentValue = (TextValue)this.owner.valueStore.getValue(this.fieldName, "VALUE");
            String newValue = this.sourceAccount.getValue();
            String existingValue;
            if (currentValue != null) {
                existingValue = currentValue.getText();
            } else {
                existingValue = null;
            }

            // Two nulls count as unchanged, while one null or differing texts trigger the write
            // and refresh; a null selection against a stored "ACC1" stores a TextValue holding
            // null.
            if (newValue != null || existingValue != null) {
                if (newValue == null || existingValue == null || newValue.compareTo(existingValue) != 0) {
                    this.owner.valueStore.setValue(new TextValue(newValue), this.fieldName, "VALUE");
                    this.owner.context.refreshFields(this.fieldName);
                }
            }
        }

    }

    /**
     * Clearing the selection changes neither the stored VALUE nor the currency list.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }


}
