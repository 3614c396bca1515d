/*
 * Loads a picked contact on a background thread. Then, on the UI thread, it either fills the
 * receiver fields of eOneOffTransferForm or opens window 7152 so the user can choose among several
 * numbers. eOneOffTransferForm starts it from its request-1234 result and passes the contact URI
 * as the only parameter.
 */
package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Contacts;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.prepaid.PersonNumbersListData;
import eu.pelravex.mobilebanking.ui.transfer.contacts.Contact;

import java.util.ArrayList;

final class ContactLoadTask extends AsyncTask {
   final eOneOffTransferForm form;

   ContactLoadTask(eOneOffTransferForm form) {
      this.form = form;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      // Runs off the main thread, and only the first URI is used.
      return this.form.contactPicker.loadContact(this.form.getContentResolver(), ((Uri[])params)[0]);
   }

   @Override
   protected final void onPostExecute(Object result) {
      // The contact is stored on the form so that updateReceiverName can read it.
      this.form.selectedContact = (Contact)result;
      ArrayList<String> values = this.form.selectedContact.getData();
      int valuesSize = values.size();
      // One number fills both receiver fields directly. No numbers fills only the name. Several
      // numbers open the choice window.
      if (valuesSize > 0) {
         if (valuesSize == 1) {
            this.form.updateReceiverName();
            String personNumber = values.get(0);
            this.form.receiverAccountItem.setText(personNumber);
         } else {
            try {
               ContentResolver resolver = this.form.getContentResolver();
               String personId = Long.toString(this.form.selectedContact.getId());
               // A photo row, if present, is decoded into contactPhoto and passed to the window
               // together with the contact. Any exception is reported with code 5264 and the
               // window is not launched.
               Cursor photoCursor = resolver.query(Contacts.Photos.CONTENT_URI, (String[])null, "person=" + personId, (String[])null, (String)null);
               if (photoCursor.moveToFirst()) {
                  byte[] data = photoCursor.getBlob(photoCursor.getColumnIndex("data"));
                  if (data != null) {
                     this.form.contactPhoto = BitmapFactory.decodeByteArray(data, 0, data.length, null);
                  } else {
                     this.form.contactPhoto = null;
                  }
               }

               photoCursor.close();
               WindowLauncherBuilder builder = eWindowManager.newBuilder(7152).withObject(PersonNumbersListData.CONTACT_INFO_KEY, this.form.selectedContact).withObject(PersonNumbersListData.BITMAP_CONTACT_KEY, this.form.contactPhoto);
               ((OneOffTransferController)this.form.getBankingForm()).launchWindow(builder);
            } catch (Exception e) {
               eu.pelravex.base.system.exceptions.ErrorReporter.showError(e, 5264);
            }
         }
      } else {
         this.form.updateReceiverName();
      }

   }
}
