/*
 * Checked-change handler of a RadioGroupFormItem. It reports the change, tells the selection
 * listener which child index is now checked, and revalidates the item.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.widget.RadioGroup;

final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener{
    final RadioGroupFormItem owner;
 
    RadioGroupCheckListener(RadioGroupFormItem owner){
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The change notification is skipped while the group's checking flag is set.
        if (!owner.radioGroup.checking) {
            owner.notifyChanged();
        }
        if (owner.selectionListener != null) {
            // The index is found by matching checkedId against the child ids. It stays -1 when
            // nothing matches, as when the check is cleared with id -1.
            int index = -1;
            int radioButtonCounter = owner.radioGroup.getChildCount();
            for (int i = 0; i < radioButtonCounter; i++) {
                if(checkedId == owner.radioGroup.getChildAt(i).getId()) {
                    index = i;
                    break;
                }
            }

            boolean checking = owner.radioGroup.checking;
            owner.selectionListener.onSelected(index);
        }
        // The owner's state is recomputed on every change, whether or not a listener is set.
        owner.state = owner.validate();        
    }

}
