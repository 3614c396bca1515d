/*
 * One offer-position row: apply reads three slots through the OfferPositionDescriptor keys into
 * fields, and the getters return those fields.
 */
package pelmedor;

import app.resources.DataRecord;

import app.offline.SlotArray;

import codec.FormattedString;

public final class OfferPositionItem extends DataRecord {

    private String name;
    private FormattedString state;
    private String note;

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public void apply(SlotArray slots) {
        this.name = (String) readValue(slots, OfferPositionDescriptor.nameKey, this.name);
        this.state = (FormattedString) readValue(slots, OfferPositionDescriptor.stateKey, this.state);
        this.note = (String) readValue(slots, OfferPositionDescriptor.codeKey, this.note);
    }

    public String getName() {
        return name;
    }

    public String getStateText() {
        // Returns the FormattedString's toString text, so apply must have stored a state before
        // this is called.
        return state.toString();
    }

    public String getNote() {
        return note;
    }

}
