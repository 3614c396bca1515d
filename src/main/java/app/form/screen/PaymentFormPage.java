package app.form.screen;

import android.os.Bundle;

import accountselect.AccountSelectActivity;
import menu.WindowDescription;

/**
 * Account-select page whose window id, 268, matches PaymentFormFragment.getWindowId.
 */
public final class PaymentFormPage extends AccountSelectActivity
{
    public PaymentFormPage(Bundle args)
    {
        super(args);
        // Registers the package key the base class set up, so the command channel knows which package
        // this page serves.
        commandChannel.enqueue(packageKey);
    }

    @Override
    public final WindowDescription getWindowDescription()
    {
        return new WindowDescription(268, primaryParam);
    }
}
