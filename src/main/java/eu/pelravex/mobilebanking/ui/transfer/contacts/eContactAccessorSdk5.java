/*
 * Loads a contact through ContactsContract in a fixed sequence of queries, all keyed by the
 * contact id read first from the picked URI. The contact row gives the id and display name, and
 * the phone table gives the preferred number and then the full list. The generic data table is
 * scanned for values the configured string predicate accepts, the postal table gives one address,
 * and the structured-name row gives the given and family names. Each cursor is closed in a finally
 * block before the next query starts.
 */
package eu.pelravex.mobilebanking.ui.transfer.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.provider.ContactsContract;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.util2.StringPredicate;

public class eContactAccessorSdk5 extends ContactAccessor {

	@Override
	public final Intent createPickIntent() {
		return new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
	}

	@Override
	public final Contact loadContact(ContentResolver contentResolver, Uri uri) {
		Contact contact = new Contact();
		String phone = null;
		String city = null;
		// Stays -1 if the picked URI yields no row, and every later selection is then built as
		// "contact_id=-1".
		long contactId = -1;
		String name = null;
		String givenName = null;
		String familyName = null;
		Cursor cursor = contentResolver.query(uri, new String[] { ContactsContract.Contacts._ID,
				ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);

		if (cursor != null && cursor.moveToFirst()) {
			contactId = cursor.getLong(0);
			contact.setId(contactId);

			name = cursor.getString(1);
		}

		try {
			if (cursor != null) {
				// moveToFirst has already consumed the first row, so this loop visits only the
				// second and later rows, if there are any.
				while (cursor.moveToNext()) {
					int i = 0;
					int columns = cursor.getColumnCount();

					StringPredicate filter = eMobileBankingApp.getConfiguration().getNotificationConfig();

					for (i = 0; i < columns; i++) {
						cursor.getColumnName(i);

						if (!cursor.isNull(i)) {
							String value = cursor.getString(i);
							if (filter.test(value)) {
								contact.addData(value);
							}
						}
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		String primaryPhoneSel = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId;
		// Sorting IS_SUPER_PRIMARY descending puts the user's default number first, so the single
		// row read below is the preferred phone. With no default set, whichever row the provider
		// returns first is taken.
		String primaryPhoneOrder = ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY + " DESC";
		Cursor primaryPhoneCursor = contentResolver
				.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
						primaryPhoneSel, null, primaryPhoneOrder);
		try {
			if (primaryPhoneCursor.moveToNext()) {
				phone = primaryPhoneCursor.getString(0);
				contact.setPhone(phone);
			}
		} finally {
			if (primaryPhoneCursor != null) {
				primaryPhoneCursor.close();
			}
		}

		// The same query runs again, and this time every row is appended to the phones list in
		// that order, so the preferred number also leads the list.
		String phoneSel = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId;
		String phoneOrder = ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY + " DESC";
		Cursor phoneCursor = contentResolver
				.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
						phoneSel, null, phoneOrder);
		try {
			while (phoneCursor.moveToNext()) {
				phone = phoneCursor.getString(0);
				contact.addPhone(phone);
			}
		} finally {
			if (phoneCursor != null) {
				phoneCursor.close();
			}
		}
		String strUpdatedSelection = ContactsContract.Data.CONTACT_ID + "=" + contactId;
		// A null projection returns all columns of every data row that belongs to the contact,
		// across all MIME types.
		Cursor updatedCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, strUpdatedSelection, null, null);
		try {

			StringPredicate filter = eMobileBankingApp.getConfiguration().getNotificationConfig();
			// scan every data row of the contact for values accepted by the filter
			while (updatedCursor.moveToNext()) {
				int i = 0;
				int columns = updatedCursor.getColumnCount();

				while ((i < columns)) {
					// An SQLException on one column is swallowed, and i++ sits outside the try, so
					// the scan always moves on to the next column.
					try {

						String value = null;
						updatedCursor.getColumnName(i);
						if (!updatedCursor.isNull(i)) {
							value = updatedCursor.getString(i);


							value.startsWith("LT");
							if (filter.test(value)) {
								contact.addData(value);
							}
						}
					} catch (SQLException ex) {
					}
					i++;
				}

			}
		} finally {
			if (updatedCursor != null) {
				updatedCursor.close();
			}
		}
		String postalPhoneSel = ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "=" + contactId;
		Cursor postalPhoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.StructuredPostal.DATA }, postalPhoneSel, null, null);
		try {
			// Only the first postal row is used; its DATA column is stored as the contact's
			// address.
			if (postalPhoneCursor.moveToFirst()) {
				city = postalPhoneCursor.getString(0);
			}
		} finally {
			if (postalPhoneCursor != null) {
				postalPhoneCursor.close();
			}

		}
		Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
		Uri contactsDataUri = Uri.withAppendedPath(contactUri, "data");
		// Queries the contact's data sub-directory filtered to the StructuredName MIME type, and
		// takes the given and family names from the first matching row.
		Cursor fnCursor = contentResolver.query(contactsDataUri, null, ContactsContract.Data.MIMETYPE + "=?", new String[] { ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE },
				null);
		try {
			if (fnCursor != null) {
				if (fnCursor.moveToFirst()) {
					givenName = fnCursor.getString(fnCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
					familyName = fnCursor.getString(fnCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
				}
			}
		} finally {
			if (fnCursor != null) {
				fnCursor.close();
			}
		}
		// The phone was set earlier only when one was found, but these four setters run even when
		// their values are null.
		contact.setName(name);
		contact.setAddress(city);
		contact.setGivenName(givenName);
		contact.setFamilyName(familyName);
		return contact;
	}
}
