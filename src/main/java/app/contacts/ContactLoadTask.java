/*
 * Loads one contact off the UI thread and then pushes its fields into the owning
 * ContactFormFiller's form. doInBackground resolves the Uri through ContactAccessor. onPostExecute
 * stores the result in the owner. When the contact has several account entries or several phones
 * and the matching control is configured, it reads the contact's photo and opens a window carrying
 * both the contact and the photo. After that it copies address, name, combined name and address,
 * phone, account, first name and surname into whichever controls the owner's Action names. The
 * owner must have its Action set before the task finishes.
 */
package app.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Contacts;

import app.form3.BaseFormItem;
import app.form3.FormItemEntry;
import app.util.StringUtils;

import eu.pelravex.base.system.eWindowManager;

import eu.pelravex.mobilebanking.ui.prepaid.PersonNumbersListData;
import eu.pelravex.mobilebanking.ui.transfer.contacts.Contact;
import eu.pelravex.mobilebanking.ui.transfer.contacts.ContactAccessor;

final class ContactLoadTask extends AsyncTask {
  /**
   * Shared state: onPostExecute writes contact and photo here and reads the actions, controls and
   * screen.
   */
  final ContactFormFiller owner;
  final Context context;

  ContactLoadTask(ContactFormFiller owner, Context context) {
    this.owner = owner;
    this.context = context;
  }

  @Override
  protected final Object doInBackground(Object... args) {
    // Only the first argument is read; loadContactFromUri passes exactly one Uri.
    Uri uri = (Uri) args[0];
    return ContactAccessor.getInstance().loadContact(context
        .getContentResolver(), uri);
  }

  @Override
  protected final void onPostExecute(Object o) {
    // Runs on the UI thread, so writing form controls and launching windows is done here rather
    // than in doInBackground.
    Contact result = (Contact)o;
    owner.contact = result;
    // More than one account entry, with an account control configured, opens a window to choose
    // among them. A single entry is filled directly by fillAccountNumber further down.
    if (owner.contact.getData().size() > 1
        && !StringUtils.isNullOrEmpty(owner.actions.getAccountNumberControl())) {
      try {
        ContentResolver cr = owner.screen.getActivityContext().getContext()
            .getContentResolver();
        String contactId = Long.toString(owner.contact.getId());
        // Selects the legacy Contacts.Photos rows whose person column equals this contact's id.
        String selection = "person=" + contactId;
        Cursor cursor = cr.query(Contacts.Photos.CONTENT_URI, (String[]) null,
            selection, (String[]) null, (String) null);
        // When there is no photo row, owner.photo keeps whatever value it already held.
        if (cursor.moveToFirst()) {
          int index = cursor.getColumnIndex("data");
          byte[] data = cursor.getBlob(index);
          if (data != null) {
            owner.photo = BitmapFactory.decodeByteArray(data, 0, data.length,
                (BitmapFactory.Options) null);
          } else {
            owner.photo = null;
          }
        }

        // The close and the launch are skipped when anything earlier in this try throws; the
        // exception is only printed, and filling continues below.
        cursor.close();
        eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(7152)
            .withObject(PersonNumbersListData.CONTACT_INFO_KEY, owner.contact).withObject(
                PersonNumbersListData.BITMAP_CONTACT_KEY, owner.photo);

        owner.screen.launchWindow(builder);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // just for phone
    owner.contact = result;
    // Repeats the photo lookup and window launch for the phones list and the phones control, with
    // a different window id. Both windows can open for one contact.
    if (owner.contact.getPhones().size() > 1
        && !StringUtils.isNullOrEmpty(owner.actions.getPhonesControl())) {
      try {
        ContentResolver cr = owner.screen.getActivityContext().getContext()
            .getContentResolver();
        String contactId = Long.toString(owner.contact.getId());
        String selection = "person=" + contactId;
        Cursor cursor = cr.query(Contacts.Photos.CONTENT_URI, (String[]) null,
            selection, (String[]) null, (String) null);
        if (cursor.moveToFirst()) {
          int index = cursor.getColumnIndex("data");
          byte[] data = cursor.getBlob(index);
          if (data != null) {
            owner.photo = BitmapFactory.decodeByteArray(data, 0, data.length,
                (BitmapFactory.Options) null);
          } else {
            owner.photo = null;
          }
        }

        cursor.close();
        eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(7151)
            .withObject(PersonNumbersListData.CONTACT_INFO_KEY, owner.contact).withObject(
                PersonNumbersListData.BITMAP_CONTACT_KEY, owner.photo);
        owner.screen.launchWindow(builder);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // general punching 
    FormItemEntry formItemEntry;
    // Each block below does nothing when its control id is empty or the contact value is null, so
    // that field keeps its current text.
    String addressControl = owner.actions.getAddressControl();
    if (StringUtils.isNotEmpty(addressControl)) {
      String address = owner.contact.getAddress();
      if (address != null) {
        formItemEntry = (FormItemEntry) owner.controls.get(addressControl);
        BaseFormItem addressControlEntity = formItemEntry.getFormItem();
        addressControlEntity.setValue(address);
      }
    }

    String nameControl = owner.actions.getNameControl();
    if (StringUtils.isNotEmpty(nameControl)) {
      String name = owner.contact.getName();
      if (name != null) {
        formItemEntry = (FormItemEntry) owner.controls.get(nameControl);
        BaseFormItem nameControlEntity = formItemEntry.getFormItem();
        nameControlEntity.setValue(name);
      }
    }

    String nameAddressControl = owner.actions.getNameAddressControl();
    if (StringUtils.isNotEmpty(nameAddressControl)) {
      String name = owner.contact.getName();
      String address = owner.contact.getAddress();
      // Joins name and address with one space. Name N and address A give "N A", address A alone
      // gives "A", and when both are null the empty result leaves the field untouched.
      StringBuilder nameAddress = (new StringBuilder())
          .append("");
      if (name != null) {
        nameAddress.append(name);
      }

      if (address != null) {
        if (name != null) {
          nameAddress.append(" ");
        }

        nameAddress.append(address);
      }
      String x = nameAddress.toString();
      if (!StringUtils.isNullOrEmpty(x)) {
        formItemEntry = (FormItemEntry) owner.controls.get(nameAddressControl);
        BaseFormItem nameAddressControlEntity = formItemEntry.getFormItem();
        nameAddressControlEntity.setValue(x);
      }
    }

    // Writes the phones control only when the contact has exactly one phone. Several phones were
    // routed to the window above instead.
    owner.fillPhoneNumber((String) null);
    // The singular phone control is separate from the phones control. Its value is stripped of
    // spaces and "+48" before being written.
    String phoneControl = owner.actions.getPhoneControl();
    if (StringUtils.isNotEmpty(phoneControl)) {
      String phone = owner.contact.getPhone();
      if (phone != null) {
        phone = ContactFormFiller.stripPhoneFormat(phone);
        formItemEntry = (FormItemEntry) owner.controls.get(phoneControl);
        BaseFormItem phoneControlEntity = formItemEntry.getFormItem();
        phoneControlEntity.setValue(phone);
      }
    }

    // Writes the account control only for a contact with exactly one account entry.
    owner.fillAccountNumber((String) null);

    // Takes its value from the contact's given name.
    String firstNameControl = owner.actions.getFirstNameControl();
    if (StringUtils.isNotEmpty(firstNameControl)) {
      String firstName = owner.contact.getGivenName();
      if (firstName != null) {
        formItemEntry = (FormItemEntry) owner.controls.get(firstNameControl);
        BaseFormItem phoneControlEntity = formItemEntry.getFormItem();
        phoneControlEntity.setValue(firstName);
      }
    }

    // Takes its value from the contact's family name.
    String surnameControl = owner.actions.getSurnameControl();
    if (StringUtils.isNotEmpty(surnameControl)) {
      String surname = owner.contact.getFamilyName();
      if (surname != null) {
        formItemEntry = (FormItemEntry) owner.controls.get(surnameControl);
        BaseFormItem phoneControlEntity = formItemEntry.getFormItem();
        phoneControlEntity.setValue(surname);
      }
    }

  }
}
