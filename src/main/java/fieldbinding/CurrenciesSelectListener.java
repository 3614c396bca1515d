/*
 * Mirrors the currency list item's selected value into the value store's VALUE property for one
 * element and calls refreshFields on the form view. It uses the same change test as the combo box
 * listener and does nothing while the owner suppresses listeners.
 */
package fieldbinding;

import android.view.View;
import android.widget.AdapterView;

import app.form3.DynamicListItem;

import value.TextValue;

final class CurrenciesSelectListener implements AdapterView.OnItemSelectedListener {

    final FormFieldBuilder owner;
    final String fieldName;
    final DynamicListItem currencies;

    CurrenciesSelectListener(FormFieldBuilder owner, String fieldName, DynamicListItem currencies) {
        this.owner = owner;
        this.fieldName = fieldName;
        this.currencies = currencies;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (!this.owner.suppressListeners) {
            TextValue currentValue = (TextValue)this.owner.valueStore.getValue(this.fieldName, "VALUE");
            String newValue = this.currencies.getValue();
            boolean foundValue = false;
            // Either side being null counts as a change, so a null selection is still written as a
            // TextValue holding null. Equal texts skip both the write and the refresh.
            if (currentValue != null && newValue != null) {
                String oldText = currentValue.getText();
                if (oldText == null || newValue.compareTo(oldText) != 0) {
                    foundValue = true;
                }
            } else {
                foundValue = true;
            }

            if (foundValue) {
                this.owner.valueStore.setValue(new TextValue(newValue), this.fieldName, "VALUE");
                this.owner.context.refreshFields(this.fieldName);
            }
        }

    }

    /**
     * Clearing the selection leaves the stored VALUE as it was.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
