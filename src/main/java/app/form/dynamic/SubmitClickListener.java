/*
 * Click handler for a SUBMIT button. It sets the form's current action from the button's element
 * before calling performAction, so the post is validated and sent with the controller as listener.
 */
package app.form.dynamic;

import android.view.View;

import app.form.DynamicElement;
import app.form4.FormButtonItem;

final class SubmitClickListener implements View.OnClickListener
{
    final DynamicFormFragment fragment;
    final FormButtonItem item;

    SubmitClickListener(DynamicFormFragment fragment, FormButtonItem item)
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
