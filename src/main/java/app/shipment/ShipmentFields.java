/*
 * Declares the twelve shipment slots, 0 to 11, on a DataTable, registers the table as OLI with
 * shipmentId as the key converter, and builds ShipmentRecord rows. Slot 8 goes through an
 * EnumConverter over MenuAction. Carrier, shipmentId, tracking and origin are the only required
 * slots.
 */
package app.shipment;

import menu.MenuAction;

import app.offline.Action;
import app.offline.DataTable;

import converters.EnumConverter;
import converters.StringConverter;

public final class ShipmentFields extends DataTable {
    public final static StringConverter carrier = new StringConverter(0);
    /**
     * Slot 1 is the key: it is the table's key converter and the value that ShipmentRecord passes
     * to setKey. It is the only key converter in these lists that is not at slot 0.
     */
    public final static StringConverter shipmentId = new StringConverter(1);
    public final static StringConverter tracking = new StringConverter(2);
    public final static StringConverter origin = new StringConverter(3);
    public final static StringConverter destination = new StringConverter(4);
    public final static StringConverter sender = new StringConverter(5);
    public final static StringConverter recipient = new StringConverter(6);
    public final static StringConverter service = new StringConverter(7);
    /**
     * ShipmentRecord casts this slot's value to MenuAction, so the class given here and that cast
     * must change together.
     */
    public final static EnumConverter parcel = new EnumConverter(8, MenuAction.class);
    public final static StringConverter note = new StringConverter(9);
    public final static StringConverter signature = new StringConverter(10);
    public final static StringConverter status = new StringConverter(11);

    public ShipmentFields() {
        // Slot count 12 must match status at index 11 plus one; shipmentId is passed as the list's
        // key converter.
        super("OLI", 12, ShipmentFields.shipmentId);
        setRequiredBy(carrier, true);
        setRequiredBy(shipmentId, true);
        setRequiredBy(tracking, true);
        setRequiredBy(origin, true);
        setRequiredBy(destination, false);
        setRequiredBy(sender, false);
        setRequiredBy(recipient, false);
        setRequiredBy(service, false);
        setRequiredBy(parcel, false);
        setRequiredBy(note, false);
        setRequiredBy(signature, false);
        setRequiredBy(status, false);
    }

    @Override
    protected final Action createRow() {
        return new ShipmentRecord();
    }
}
