/*
 * Reads a picked contact from the device address book. createPickIntent builds the picker request,
 * and loadContact turns the URI the picker returns into a Contact. getInstance creates one
 * implementation, chosen by platform version, and caches it.
 */
package eu.pelravex.mobilebanking.ui.transfer.contacts;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public abstract class ContactAccessor {

    public abstract Intent createPickIntent();

    public abstract Contact loadContact(ContentResolver contentResolver, Uri uri);

    private static ContactAccessor instance = null;

    // Picks the implementation for the old Contacts API (SDK 3-4) or ContactsContract (SDK 5+).
    public static ContactAccessor getInstance() {

        if (instance == null) {
            Class<? extends ContactAccessor> impl = Integer.parseInt(Build.VERSION.SDK) < 5 ? eContactAccessorSdk3_4.class : eContactAccessorSdk5.class;
            try {
                // Created by reflection through the no-argument constructor, and any failure is
                // rethrown unchecked as IllegalStateException.
                instance = impl.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

}
