/*
 * Row built by ShipmentFields: apply first hands slot 1, shipmentId, to setKey, then copies the
 * other eleven slots into fields in index order. getKey returns getSecondaryKey() rather than a
 * field of this class.
 */
package app.shipment;

import menu.MenuAction;

import app.offline.SlotArray;

import app.resources.DataRecord;

public final class ShipmentRecord extends DataRecord {

    private String carrier;
    private String tracking;
    private String origin;
    private String destination;
    private String sender;
    private String recipient;
    private String service;
    private MenuAction parcel;
    private String note;
    private String signature;
    /**
     * Only status is initialised to null explicitly; the other reference fields get null by
     * default, so the effect is the same.
     */
    private String status = null;

    @Override
    public final String getKey() {
        return getSecondaryKey();
    }

    @Override
    public final void apply(SlotArray items) {
        // shipmentId is read with getByKey directly rather than through readValue, so no stored
        // value is passed along, and the class has no shipmentId field.
        setKey((String)items.getByKey(ShipmentFields.shipmentId));
        carrier = (String)readValue(items, ShipmentFields.carrier, carrier);
        tracking = (String)readValue(items, ShipmentFields.tracking, tracking);
        origin = (String)readValue(items, ShipmentFields.origin, origin);
        destination = (String)readValue(items, ShipmentFields.destination, destination);
        sender = (String)readValue(items, ShipmentFields.sender, sender);
        recipient = (String)readValue(items, ShipmentFields.recipient, recipient);
        service = (String)readValue(items, ShipmentFields.service, service);
        parcel = (MenuAction)readValue(items, ShipmentFields.parcel, parcel);
        note = (String)readValue(items, ShipmentFields.note, note);
        signature = (String)readValue(items, ShipmentFields.signature, signature);
        status = (String)readValue(items, ShipmentFields.status, status);
    }
}
