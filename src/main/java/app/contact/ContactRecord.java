/*
 * Row built by ContactFields: apply copies the six slots into typed fields, and getKey returns
 * firstName from slot 0, the same converter that ContactFields passes as its key.
 */
package app.contact;

import app.offline.SlotArray;

import app.resources.DataRecord;

import codec.LongBitSet;

public final class ContactRecord extends DataRecord {
    private String firstName;
    private String lastName;
    private boolean active;
    private String email;
    private LongBitSet address;
    private String phone;

    @Override
    public final String getKey() {
        return firstName;
    }

    @Override
    public final void apply(SlotArray items) {
        firstName = (String)readValue(items, ContactFields.firstName, firstName);
        lastName = (String)readValue(items, ContactFields.lastName, lastName);
        // The cast to primitive boolean unboxes the result, so this slot must yield a Boolean; a
        // null would throw NullPointerException.
        active = (boolean)readValue(items, ContactFields.active, active);
        email = (String)readValue(items, ContactFields.email, email);
        address = (LongBitSet)readValue(items, ContactFields.address, address);
        phone = (String)readValue(items, ContactFields.phone, phone);
    }
}
