/*
 * Screen hosting the payment form. createController supplies a PaymentFormPage built from the
 * screen arguments, and getWindowId returns the same window id that page reports.
 */
package app.form.screen;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

import accountselect.AccountSelectHost;

public class PaymentFormFragment extends AccountSelectHost
{
    @Override
    protected final BaseController createController(Bundle args)
    {
        return new PaymentFormPage(args);
    }

    @Override
    public final int getWindowId()
    {
        return 268;
    }
}
