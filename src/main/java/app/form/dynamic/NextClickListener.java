/*
 * Click handler for a NEXT button. It first records the button's element as the form's current
 * action, then posts the button through performAction with validation and the default listener.
 */
package app.form.dynamic;

import android.view.View;

import app.form.DynamicElement;
import app.form4.FormButtonItem;

final class NextClickListener implements View.OnClickListener
{
    final DynamicFormFragment fragment;
    final FormButtonItem item;

    NextClickListener(DynamicFormFragment fragment, FormButtonItem item)
    {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        FormRequestBase form = (FormRequestBase) fragment.getBankingForm();
        DynamicElement element = item.getForm();
        form.setCurrentAction(element);
        fragment.performAction(item);
    }
}
