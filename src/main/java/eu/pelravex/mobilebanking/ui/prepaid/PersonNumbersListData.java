/*
 * Model for the contact number list: it reads the contact's name, optional photo and phone numbers
 * from the launch arguments and turns each number into one list row. The arguments either carry a
 * whole Contact under CONTACT_INFO_KEY or separate first name, last name and numbers entries.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.query.QueryCollection;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import eu.pelravex.mobilebanking.ui.transfer.contacts.Contact;

import gridmodel.SingleLineIconItem;

import java.util.ArrayList;
import java.util.List;

import menu.WindowDescription;

public final class PersonNumbersListData extends BaseMobileBankingList {

    public static String CONTACT_INFO_KEY = "CONTACT_INFO_INDEX";
    public static String FIRST_NAME_KEY = "FIRST_NAME_INDEX";
    public static String LAST_NAME_KEY = "LAST_NAME_INDEX";
    public static String NUMBERS_KEY = "NUMBERS_INDEX";
    public static String BITMAP_CONTACT_KEY = "BITMAP_CONTACT_INDEX";
    private Bitmap photo;
    private String firstName;
    private String lastName;
    private ArrayList numbers;
    
    public PersonNumbersListData(Bundle arguments) {
        super(arguments);
        // Null when no photo was passed, and the list screens then fall back to a default icon.
        this.photo = (Bitmap) arguments.getParcelable(BITMAP_CONTACT_KEY);
        if (arguments.containsKey(CONTACT_INFO_KEY)){
        	// A Contact supplies only one name, so the last name is set to empty and the header
        	// hides it.
        	Contact contact = (Contact) arguments.getSerializable(CONTACT_INFO_KEY);
        	this.firstName = contact.getName();
        	this.lastName = "";
        	this.numbers = contact.getPhones();
        }
        else{
        	this.firstName = arguments.getString(FIRST_NAME_KEY);
        	this.lastName  = arguments.getString(LAST_NAME_KEY);
        	this.numbers = (ArrayList)arguments.getSerializable(NUMBERS_KEY);
        }
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final Bitmap getPhoto() {
        return this.photo;
    }

    public final ArrayList getNumbers() {
        return this.numbers;
    }

    @Override
    public final Intent createIntent(Context context) {
        // The activity ePersonNumberList hosts this model.
        return new Intent(context, ePersonNumberList.class);
    }

    @Override
    protected final void populate(List list) {

    	// Without numbers the list stays empty; otherwise rows follow the order of numbers, which
    	// lets onItemClick map a position straight back to its number.
    	if (this.numbers != null){
	    	for (int i = 0, len = this.numbers.size(); i < len; i++) {
	            String str = (String) this.numbers.get(i);
	            SingleLineIconItem item = new SingleLineIconItem(this.getActivityContext().getContext(), str);
	            item.setText(str);
	            list.add(item);
	        }
    	}
    }

    @Override
    public final void showForm(QueryCollection query) throws CodedException {
        super.showForm(query);
    }

    @Override
    public final int getRequestCode() {
        // ePrepaidForm.onActivityResult matches on this code to accept the chosen number.
        return 100032;
    }

    @Override
    public final WindowDescription createDataSource() {
        // 7151 is also the window id of PersonNumberListFragment.
        return new WindowDescription(7151);
    }

    public final String getLastName() {
        return this.lastName;
    }
}
