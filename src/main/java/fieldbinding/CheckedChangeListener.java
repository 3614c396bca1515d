/*
 * Copies a toggle field's checked state into the value store as the element's VALUE and asks the
 * form view to refresh fields for that element, ignoring events while the owner suppresses
 * listeners.
 */
package fieldbinding;

import android.widget.CompoundButton;

import value.BoolValue;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final FormFieldBuilder owner;
    final String fieldName;

    CheckedChangeListener(FormFieldBuilder owner, String fieldName) {
        this.owner = owner;
        this.fieldName = fieldName;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!this.owner.suppressListeners) {
            BoolValue currentValue = (BoolValue)this.owner.valueStore.getValue(this.fieldName, "VALUE");
            // Writes only on a real change: a stored true with a true event does nothing, while a
            // missing value is always written. Assumes VALUE holds a BoolValue or null.
            if (currentValue == null || currentValue.getBoolean().booleanValue() != isChecked) {
                this.owner.valueStore.setValue(new BoolValue(isChecked), this.fieldName, "VALUE");
                this.owner.context.refreshFields(this.fieldName);
            }
        }
    }
}
