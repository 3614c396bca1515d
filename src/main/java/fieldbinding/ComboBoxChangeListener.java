/*
 * Mirrors a choice field's selected text into the value store's VALUE property for one element and
 * calls refreshFields on the form view. It does nothing while the owner is suppressing listeners.
 */
package fieldbinding;

import app.form.choice.BaseChoiceField;
import app.form.choice.ChoiceListener;

import value.TextValue;

final class ComboBoxChangeListener implements ChoiceListener {

    final FormFieldBuilder owner;
    final String fieldName;
    final BaseChoiceField choiceField;

    ComboBoxChangeListener(FormFieldBuilder owner, String fieldName, BaseChoiceField choiceField) {
        this.owner = owner;
        this.fieldName = fieldName;
        this.choiceField = choiceField;
    }

    @Override
    public void onChoiceChanged() {
        if (!this.owner.suppressListeners) {
            TextValue currentValue = (TextValue)this.owner.valueStore.getValue(this.fieldName, "VALUE");
            String newValue = this.choiceField.getValue();
            boolean foundValue = false;
            // A write happens when either side is null or the texts differ. Stored "A" with new
            // "A" skips; stored "A" with new null stores a TextValue holding null; no stored value
            // always writes, even when the new value is null.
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
}
