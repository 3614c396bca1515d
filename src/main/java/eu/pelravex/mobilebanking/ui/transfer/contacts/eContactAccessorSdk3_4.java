/*
 * Loads a contact through the legacy People and ContactMethods providers in three queries. The
 * picked row gives the name and primary number, the postal contact methods give the address, and
 * the person's phones sub-directory gives every number. Each non-null column value from the first
 * two queries that the configured string predicate accepts is added to the contact's data set.
 * Name, address and phone are written into the Contact only at the end.
 */
package eu.pelravex.mobilebanking.ui.transfer.contacts;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.Contacts.ContactMethods;
import android.provider.Contacts.People;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.List;

import app.util2.StringPredicate;

public class eContactAccessorSdk3_4 extends ContactAccessor {

	@Override
	public final Intent createPickIntent() {
		return new Intent(Intent.ACTION_PICK, Contacts.People.CONTENT_URI);
	}

	@Override
	public final Contact loadContact(ContentResolver contentResolver, Uri uri) {
		Contact contact = new Contact();
		String address = null, name = null, phone = null;

		Cursor phoneCursor = contentResolver.query(uri, null, null, null, null);
		// If the URI matches no row, name and phone stay null, but the id-based queries below
		// still run.
		if (phoneCursor.moveToFirst()) {

			name = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(People.NAME));
			phone = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(People.NUMBER));

			int i = 0;
			int columns = phoneCursor.getColumnCount();

			StringPredicate filter = eMobileBankingApp.getConfiguration().getNotificationConfig();

			// collect every column value accepted by the configured filter
			for (i = 0; i < columns; i++) {
				phoneCursor.getColumnName(i);

				if (!phoneCursor.isNull(i)) {

					String value = phoneCursor.getString(i);
					if (filter.test(value))
						contact.addData(value);
				
				}

			}
		}
		phoneCursor.close();
		
		List<String> list = uri.getPathSegments();
		// The last path segment of the picked URI is taken as the person id, so ".../people/42"
		// gives "42", which keys both later queries.
		String contactId = list.get(list.size() - 1);

		String selection = ContactMethods.PERSON_ID + " = ? AND " + ContactMethods.KIND + " = ?";
		String[] args = {contactId, Integer.toString(Contacts.KIND_POSTAL)};
		
		Cursor cursor = contentResolver.query(ContactMethods.CONTENT_URI, null, selection, args, null);

		int j = 0;

		cursor.getColumnNames();
		// When several postal rows exist, each one overwrites address, so the last row wins.
		// Newlines are removed so the address fits on one line.
		while (cursor.moveToNext()) {

			int columns = cursor.getColumnCount();

			StringPredicate filter = eMobileBankingApp.getConfiguration().getNotificationConfig();

			for (j = 0; j < columns; j++) {
				cursor.getColumnName(j);


				if (!cursor.isNull(j)) {
					String value = cursor.getString(j);
					if (filter.test(value))
						contact.addData(value);
				}

			}
			int column = cursor.getColumnIndex(ContactMethods.DATA);
			address = cursor.getString(column);
			address = address.replace("\n", "");
		}
		cursor.close();
		// Lists the person's numbers from People/<id>/phones, reading the number column by
		// People.NUMBER, in the order the provider returns them.
		Cursor phonesCursor = contentResolver.query(Uri.withAppendedPath(Uri.withAppendedPath(People.CONTENT_URI, contactId), "phones"), new String[] { "_id", "type", "number", "label" }, null, null, null);
		while (phonesCursor.moveToNext()) {
			contact.addPhone(phonesCursor.getString(phonesCursor.getColumnIndexOrThrow(People.NUMBER)));
		}
		phonesCursor.close();
		contact.setName(name);
		contact.setAddress(address);
		contact.setPhone(phone);
		return contact;
	}
}
