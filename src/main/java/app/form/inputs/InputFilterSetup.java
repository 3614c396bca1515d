/*
 * Prepares a text field for phone-style input. It sets the phone input type, then asks the app
 * configuration for handlers built for this field, adding the input filter and text watcher it
 * returns. If the handlers are null, or a filter or watcher is missing, that part is skipped and
 * only the input type remains.
 */
package app.form.inputs;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;

import app.config4.TextInputHandlers;

import eu.pelravex.base.mobilebanking.ui.base.form.items.TextWithIconItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class InputFilterSetup
{
    public static void configure(TextWithIconItem field)
    {
        field.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        TextInputHandlers inputHandlers = eMobileBankingApp.getConfiguration().buildFormItem(field);
        if (inputHandlers != null)
        {
            InputFilter filter = inputHandlers.getInputFilter();
            if (filter != null)
            {
                field.addFilter(filter);
            }
            TextWatcher watcher = inputHandlers.getTextWatcher();
            if (watcher != null)
            {
                field.addTextWatcher(watcher);
            }
        }
    }
}
