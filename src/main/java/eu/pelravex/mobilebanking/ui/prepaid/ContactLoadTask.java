/*
 * Loads one contact off the UI thread and hands it to the prepaid form. doInBackground resolves
 * the first URI through the form's contacts manager, and onPostExecute passes the result to
 * applyContact on the UI thread.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.net.Uri;
import android.os.AsyncTask;

import eu.pelravex.mobilebanking.ui.transfer.contacts.Contact;

final class ContactLoadTask extends AsyncTask
{
    final ePrepaidForm form;

    ContactLoadTask( ePrepaidForm form )
    {
        super();
        this.form = form;
    }

    protected final Object doInBackground( Object aobj[] )
    {
        Uri auri[] = (Uri[])aobj;
        Contact contact = form.contactsManager.loadContact( form.getContentResolver(), auri[0] );
        return contact;
    }

    protected final void onPostExecute( Object obj )
    {
        Contact contact = (Contact)obj;
        ePrepaidForm.applyContact( form, contact );
    }
}
