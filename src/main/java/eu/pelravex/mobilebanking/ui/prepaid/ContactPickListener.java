/*
 * Starts the contacts manager's pick intent from the prepaid form under request code 1234, so the
 * chosen contact returns through the form's activity result.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.view.View;

final class ContactPickListener implements View.OnClickListener
{
    final ePrepaidForm form;

    ContactPickListener( ePrepaidForm form )
    {
        super();
        this.form = form;
    }

    public final void onClick( View view )
    {
        android.content.Intent intent = form.contactsManager.createPickIntent();
        form.startActivityForResult( intent, 1234 );
    }

}
