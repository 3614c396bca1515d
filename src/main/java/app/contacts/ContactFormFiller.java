/*
 * Fills form controls from a phonebook contact. A caller supplies a map from control id to
 * FormItemEntry and the window, sets the Action that names which controls to fill, and then starts
 * loading a contact Uri. ContactLoadTask stores the loaded contact and photo back into this
 * object's fields and then calls the fill methods. Each fill method reads its control id from the
 * Action and writes the override when one is given. Without an override, it copies a contact value
 * only when the contact has exactly one.
 */
package app.contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.form3.BaseFormItem;
import app.form3.FormItemEntry;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.transfer.contacts.Contact;

import java.util.ArrayList;
import java.util.HashMap;

// class to manage statefully retrieving from the phonebook, and filling out control fields
public final class ContactFormFiller {
  WindowController screen;
  Action actions;
  /**
   * Keys are control ids. Values are cast to FormItemEntry, so every entry that a fill method
   * looks up must be one.
   */
  HashMap controls;
  Contact contact;
  /**
   * ContactLoadTask writes this from the contact's photo row and passes it to the picker window.
   */
  Bitmap photo = null;

  public ContactFormFiller(HashMap controls, WindowController screen) {
    this.controls = controls;
    this.screen = screen;
  }
  
  /**
   * Removes all spaces, then every "+48". For example, "+48 600 100 200" becomes "600100200".
   */
  final static String stripPhoneFormat(String s) {
    return s.replace(" ","").replace("+48","");
  }
  
  /**
   * Returns at once. The contact arrives later on the UI thread, through
   * ContactLoadTask.onPostExecute.
   */
  public final void loadContactFromUri(Context context, Uri uri) {
    ContactLoadTask task = new ContactLoadTask(this, context);
    task.execute(new Uri[]{uri});
  }
  
  /**
   * Needs setActions to have been called first. With a null override it also needs contact to be
   * set, and it leaves the field unchanged when the contact has zero or several account entries.
   */
  public final void fillAccountNumber(String override) {
    String accountNumberControl = this.actions.getAccountNumberControl();
    if (StringUtils.isNotEmpty(accountNumberControl)) {
      FormItemEntry formItemEntry = (FormItemEntry) this.controls.get(accountNumberControl); 
      BaseFormItem accountNumberControlEntity = formItemEntry.getFormItem();
      if (override!=null) {
        accountNumberControlEntity.setValue(override);
      } else {
        ArrayList data = this.contact.getData();
        if (data!=null && 1==data.size()) {
          accountNumberControlEntity.setValue((String)data.get(0));
        }
      }
    }
  }

  public final void setActions(Action actions) {
    this.actions = actions;
  }

  /**
   * Follows the same rules as fillAccountNumber, but the written value passes through
   * stripPhoneFormat in both branches.
   */
  public final void fillPhoneNumber(String override) {
    String phoneControl = this.actions.getPhonesControl();
    if (StringUtils.isNotEmpty(phoneControl)) {
      FormItemEntry formItemEntry = (FormItemEntry) this.controls.get(phoneControl); 
      BaseFormItem phoneControlEntity = formItemEntry.getFormItem();
      if (override!=null) {
        phoneControlEntity.setValue(stripPhoneFormat(override));
      } else {
        // if single phone, fill field with it
        ArrayList phones = this.contact.getPhones();
        if (phones!=null && 1==phones.size()) {
          phoneControlEntity.setValue(stripPhoneFormat((String)phones.get(0)));
        }
      }
    }
  }
}
