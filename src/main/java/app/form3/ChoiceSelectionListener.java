/*
 * Keeps a ChoiceFormItem in step with its spinner: each selection stores the chosen option id on
 * the owner, shows that option's form item and hides the others.
 */
package app.form3;

import android.view.View;
import android.widget.AdapterView;

final class ChoiceSelectionListener implements AdapterView.OnItemSelectedListener {
    final ChoiceFormItem owner;

    ChoiceSelectionListener(ChoiceFormItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes optionValues directly, so the spinner entries must follow
        // CONTROL_LIST order; for example, position 1 with options [a, b, c] selects b.
        owner.selectedValue = owner.optionValues[position];
        int index = 0;

        // show only the form item of the selected option, hide the others
        for(int count = owner.optionValues.length; index < count; ++index) {
            String option = owner.optionValues[index];
            FormItemEntry entry = (FormItemEntry)owner.itemMap.get(option);
            // Options without an entry in itemMap are skipped.
            if(entry != null) {
                BaseFormItem item = entry.getFormItem();
                if(owner.selectedValue.compareTo(option) == 0) {
                    item.setVisibility(0);
                } else {
                    item.setVisibility(8);
                }
            }
        }

    }

    /**
     * When the selection is cleared, selectedValue and all visibility stay unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
