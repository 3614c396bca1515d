/*
 * Handles a destination account spinner selection. It first has the owning account builder
 * recompute the currency list and the exclusion, then stores the spinner's value as the element's
 * VALUE and refreshes fields when that value changed.
 */
package fieldbinding;

import android.view.View;
import android.widget.AdapterView;

import app.form3.AccountSpinnerField;

import value.TextValue;

final class DestAccountSelectListener implements AdapterView.OnItemSelectedListener {

    final AccountFormFieldBuilder owner;
    final String fieldName;
    final AccountSpinnerField destAccount;

    DestAccountSelectListener(AccountFormFieldBuilder owner, String fieldName, AccountSpinnerField destAccount) {
        this.owner = owner;
        this.fieldName = fieldName;
        this.destAccount = destAccount;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Runs before the suppression check, so the account list and exclusion are refreshed even
        // while listeners are suppressed.
        this.owner.refreshAccountSelection(parent);
        boolean proceed = false;
        if (!this.owner.suppressListeners) {
            proceed = true;
        }

        if (proceed) {
            TextValue currentValue = (TextValue)this.owner.valueStore.getValue(this.fieldName, "VALUE");
            String newValue = this.destAccount.getValue();
            String oldText;
            if (currentValue != null) {
                oldText = currentValue.getText();
            } else {
                oldText = null;
            }

            // Unlike the combo box listener, two nulls count as unchanged: null with null skips,
            // null with "X" writes, and "X" with "Y" writes.
            if (newValue != null || oldText != null) {
                if (newValue == null || oldText == null || newValue.compareTo(oldText) != 0) {
                    this.owner.valueStore.setValue(new TextValue(newValue), this.fieldName, "VALUE");
                    this.owner.context.refreshFields(this.fieldName);
                }
            }
        }

    }

    /**
     * Clearing the selection changes neither the stored VALUE nor the account list.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
