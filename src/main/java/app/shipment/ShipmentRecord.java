package app.shipment;

import menu.MenuAction;

import app.offline.SlotArray;

import app.resources.DataRecord;

/**
 * Row type for the "OLI" table; status starts null until a slot sets it.
 */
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
    private String status = null;

    @Override
    public final String getSource() {
        return carrier;
    }

    @Override
    public final void apply(SlotArray items) {
        // The id comes from slot 1 through getByKey and is set before any other field.
        setId((String)items.getByKey(ShipmentFields.shipmentId));
        carrier = (String)readField(items, ShipmentFields.carrier, carrier);
        tracking = (String)readField(items, ShipmentFields.tracking, tracking);
        origin = (String)readField(items, ShipmentFields.origin, origin);
        destination = (String)readField(items, ShipmentFields.destination, destination);
        sender = (String)readField(items, ShipmentFields.sender, sender);
        recipient = (String)readField(items, ShipmentFields.recipient, recipient);
        service = (String)readField(items, ShipmentFields.service, service);
        // Slot 8 is declared as an EnumConverter over MenuAction, which this cast depends on.
        parcel = (MenuAction)readField(items, ShipmentFields.parcel, parcel);
        note = (String)readField(items, ShipmentFields.note, note);
        signature = (String)readField(items, ShipmentFields.signature, signature);
        status = (String)readField(items, ShipmentFields.status, status);
    }
}
