/*
 * Holds one address-book entry picked for a transfer: its id, display, given and family names, one
 * primary phone, one postal address, every phone number found, and a de-duplicated set of extra
 * field values. The contact loaders fill it through the setters and add methods and then return
 * it. It is Serializable, so it can be passed along as a whole.
 */
package eu.pelravex.mobilebanking.ui.transfer.contacts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public final class Contact implements Serializable {
	private long id;
	private String address;
	private String name;
	private String givenName;
	private String familyName;
	private String phone;
	/**
	 * A set, so a value added twice is kept only once, and insertion order is not preserved.
	 */
	private HashSet data = new HashSet();
	private ArrayList phones = new ArrayList();

	public final long getId() {
		return id;
	}
	
	public final void setId(long id) {
		this.id = id;
	}
	
	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return this.address;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getPhone() {
		return this.phone;
	}
	
	public final void addData(String data) {
		this.data.add(data);
	}
	
	/**
	 * Builds a new list from the set on each call, so changes to the returned list do not reach
	 * the contact.
	 */
	public final ArrayList getData() {
		return new ArrayList(data);
	}
	
	public final void addPhone(String phone){
		this.phones.add(phone);
	}
	
	/**
	 * Returns the live list, so additions by a caller change this contact's phones.
	 */
	public final ArrayList getPhones() {
		return this.phones;
	}
	
	public final void setGivenName(String givenName){
		this.givenName=givenName;
	}
	
	public final String getGivenName(){
		return this.givenName;
	}
	
	public final void setFamilyName(String familyName){
		this.familyName=familyName;
	}
	public final String getFamilyName(){
		return this.familyName;
	}
}
