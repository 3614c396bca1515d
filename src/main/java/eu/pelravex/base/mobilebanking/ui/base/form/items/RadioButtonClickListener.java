/*
 * Per-button click handler that forwards each click to the RadioClickListener of the
 * RadioGroupFormItem.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

final class RadioButtonClickListener implements View.OnClickListener{
    final RadioGroupFormItem owner;
    final int index;
    
    RadioButtonClickListener(RadioGroupFormItem owner, int index){
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View arg0) {
        // The owner's listener is read at click time, so a listener set after the button was added
        // still receives clicks; with none set, the click is ignored.
        if (owner.clickListener != null) {
            owner.clickListener.onRadioClicked();
        }
    }

}
