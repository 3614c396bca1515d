/*
 * Form row holding a radio group whose buttons are inflated and added at run time, each with its
 * own id and tag. A RadioGroupCheckListener installed in the constructor reports check changes,
 * maps them to a child index for the RadioSelectionListener and stores the result of validate in
 * state. Each button also forwards its clicks to the RadioClickListener. isMandatory reports
 * whether a button is checked, and RadioGroupValidator builds its empty-selection message from
 * that. Buttons can be checked by id or by child index, and read back as id, tag or text.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import java.util.Iterator;
import java.util.List;

public final class RadioGroupFormItem extends FormItem {
    eRadioGroupView radioGroup;
    RadioClickListener clickListener;
    RadioSelectionListener selectionListener;
    /**
     * Created in the constructor with this item as owner; validate below reads radioItems, not
     * this field.
     */
    protected RadioGroupValidator validator;
    protected List radioItems;

    public RadioGroupFormItem(ActivityContext activityContext, String label, int id) {
        this(activityContext, label, id, LayoutIds.pelravex_item_radio_group);
    }

    private RadioGroupFormItem(ActivityContext activityContext, String label, int id, int layoutId) {
        super(activityContext, label, id, layoutId);
        validator = new RadioGroupValidator(this);

        valueView = (TextView) rootView.findViewById(ViewIds.item_text_text_view);
        setLabel(this.label);
        radioGroup = (eRadioGroupView) rootView.findViewById(ViewIds.pelravex_item_radio_group_group);
        // checkListener is declared further down, but field initializers run before the
        // constructor body, so it is already set here.
        radioGroup.setOnCheckedChangeListener(checkListener);
        // The group takes the item's id, replacing the id given in the layout.
        radioGroup.setId(this.id);
    }

    @Override
    public final FormItemType getType() {
        return FormItemType.FormItem_RadioGroup;
    }

    public final RadioButton addRadioButton(int buttonStrId, int id, Object tag) {
        return addRadioButton(ResourceHelper.getString(buttonStrId), id, tag);
    }

    public final RadioButton addRadioButton(String contentDesc, int id, Object tag) {
        int layoutResId = LayoutIds.pelravex_radio_button;
        RadioButton button;
        LayoutInflater inflater = (LayoutInflater) host.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with the group as parent but without attaching applies the group's layout
        // parameters; the button is attached by addView below.
        button = (RadioButton) inflater.inflate(layoutResId, radioGroup, false);
        button.setText(contentDesc);
        button.setId(id);
        button.setTag(tag);
        radioGroup.addView(button);
		// After addView the new button is the last child, so its index is the child count minus
		// one.
		int j = radioGroup.getChildCount() - 1;
		button.setOnClickListener(new RadioButtonClickListener(this, j));

        return button;
    }

    public final void selectIndex(int index) {
        radioGroup.setDefaultCheckId(index);
    }

    public final void setSelectionListener(RadioSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public final void setClickListener(RadioClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void setEnabled(boolean value) {
        radioGroup.setEnabled(value);
        int radioButtonCount = radioGroup.getChildCount();

        for (int i = 0; i < radioButtonCount; i++) {
            View view = radioGroup.getChildAt(i);
            view.setEnabled(value);
        }
    }

    public final Object getCheckedTag() {
        int index = radioGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, which yields null here
        // instead of a lookup.
        return index != -1 ? radioGroup.findViewById(index).getTag() : null;
    }

    public final void checkById(int id) {
        radioGroup.check(id);
    }

    @Override
    public final void refresh() {
        radioGroup.requestFocus();
    }

    public final void checkByIndex(int index) {
        // A child index is turned into that child's view id, while -1 goes to check unchanged and
        // clears the selection. An index outside 0 to child count minus one gives a null child and
        // an exception.
        if (index != -1) {
            index = radioGroup.getChildAt(index).getId();
        }
        radioGroup.check(index);
    }

    public final RadioButton getRadioButtonAt(int index) {
        return (RadioButton) radioGroup.getChildAt(index);
    }

    public final RadioButton getRadioButtonById(int index) {
        return (RadioButton) radioGroup.findViewById(index);
    }

    public final int getCheckedId() {
        return radioGroup.getCheckedRadioButtonId();
    }

    public final void clearCheck() {
        radioGroup.clearCheck();
    }

    public final MessageDialog validate() {
        MessageDialog result = null;

        // Runs every validator in radioItems. A dialog with code 0 ends the loop and wins, and the
        // first dialog with code 1 is kept unless a code 0 follows. Other codes are ignored.
        // Example: codes 1, 2, 0 give the code-0 dialog; codes 1, 1 give the first. Without a
        // list, no state is applied and null is returned.
        if (radioItems != null) {
            Iterator iterator = radioItems.iterator();
            while (iterator.hasNext()) {
                ItemValidator validator = (ItemValidator) iterator.next();
                int id = this.id;
                MessageDialog messageDialog = validator.validate();
                if (messageDialog != null) {
                    if (messageDialog.getCode() == 0) {
                        result = messageDialog;
                        break;
                    }
                    if (messageDialog.getCode() == 1 && result == null) {
                        result = messageDialog;
                    }
                }
            }
            // The chosen dialog, possibly null, is applied to the item's state before it is
            // returned.
            applyState(result);
            return result;
        }
        return null;
    }

    private RadioGroupCheckListener checkListener = new RadioGroupCheckListener(this);

    @Override
    public final String getValue() {
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        final RadioButton radioButton;

        if (checkedRadioButtonId != -1) {
            radioButton = (RadioButton) radioGroup.findViewById(checkedRadioButtonId);
        }
        else {
            radioButton = null;
        }

        // Returns null when nothing is checked, otherwise the checked button's text.
        return radioButton != null ? (String) radioButton.getText() : null;
    }

    public final void clearItems(){
    	radioGroup.removeAllViews();
    }

    @Override
    public final boolean isMandatory() {
    	// True when a button with a non-negative id is checked; it does not depend on whether the
    	// item is declared required.
    	return radioGroup.getCheckedRadioButtonId() >= 0;
	}
}
