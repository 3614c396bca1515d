package testsupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's contacts as the app reads them (ContactsContract, and the old "contacts" provider
 * for photos, of which there are none): one contact with its phone numbers and the account
 * numbers kept in its notes.
 */
public final class PhoneBook extends ContentProvider {
	/**
	 * One contact; 7 is both its _ID and every data row's CONTACT_ID.
	 */
	private static final long ID = 7;
	/**
	 * Static because the provider instances are created by Robolectric; contact() fills these
	 * before it registers them, and they stay until the next call.
	 */
	private static String given;
	private static String family;
	private static List<String> phones = new ArrayList<String>();
	private static List<String> accounts = new ArrayList<String>();

	/** Puts the contact in the phone book and returns its uri, as the contact picker gives it back. */
	public static Uri contact(String givenName, String familyName, List<String> phoneNumbers, List<String> accountNumbers) {
		given = givenName;
		family = familyName;
		// The lists are kept as given, so later changes to the caller's lists show in the queries.
		phones = phoneNumbers;
		accounts = accountNumbers;
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		// The same class answers the old "contacts" authority; query() gives it no rows, so there
		// are no photos.
		Robolectric.setupContentProvider(PhoneBook.class, "contacts");
		return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, Long.toString(ID));
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		String path = uri.getPath();
		// Any other authority, or the postal addresses, gives an empty cursor.
		if (!uri.getAuthority().equals(ContactsContract.AUTHORITY) || path.equals("/data/postals")) {
			// no photos, no addresses
		} else if (path.endsWith("/data") && path.startsWith("/contacts/")) {
			rows.add(row(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, given + " " + family, given, family));
		} else if (path.startsWith("/contacts/")) {
			Map<String, Object> contact = new LinkedHashMap<String, Object>();
			contact.put(ContactsContract.Contacts._ID, ID);
			contact.put(ContactsContract.Contacts.DISPLAY_NAME, given + " " + family);
			rows.add(contact);
		} else if (path.equals("/data/phones")) {
			for (String phone : phones) {
				rows.add(row(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone, null, null));
			}
		} else if (path.equals("/data")) {
			for (String phone : phones) {
				rows.add(row(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phone, null, null));
			}
			for (String account : accounts) {
				rows.add(row(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, account, null, null));
			}
		}
		// With no projection the columns are those of the first row, or _id and data when there
		// are no rows, so the cursor always has columns.
		List<String> columns = projection != null ? Arrays.asList(projection)
				: new ArrayList<String>(rows.isEmpty() ? Arrays.asList("_id", "data") : rows.get(0).keySet());
		MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
		for (Map<String, Object> row : rows) {
			Object[] values = new Object[columns.size()];
			for (int i = 0; i < values.length; i++) {
				// A requested column the row lacks comes back as null.
				values[i] = row.get(columns.get(i));
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	/** A data row: its kind, data1 (the number, or the whole name), data2 and data3 (given and family name). */
	private static Map<String, Object> row(String mimeType, String data1, String data2, String data3) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put(ContactsContract.Data._ID, ID);
		row.put(ContactsContract.Data.CONTACT_ID, ID);
		row.put(ContactsContract.Data.MIMETYPE, mimeType);
		row.put(ContactsContract.Data.DATA1, data1);
		row.put(ContactsContract.Data.DATA2, data2);
		row.put(ContactsContract.Data.DATA3, data3);
		// 0: no phone number is marked as the preferred one.
		row.put(ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY, 0);
		return row;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The phone book is read-only; any write fails.
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
