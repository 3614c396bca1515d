/*
 * Row for the detail list that has no key. apply copies width, height, label and owner from
 * DetailFields slots 0 to 3, and each getter returns the stored field as it is.
 */
package app.detail;

import app.offline.Dictionary;

import app.offline.SlotArray;

import app.resources.DataRecord;

public final class DetailRecord extends DataRecord {

    private Dictionary owner = null;
    private Integer width = null;
    private Integer height = null;
    private String label = null;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray items) {
        // The Integer casts keep the values boxed, so a null result stays null here instead of
        // throwing as a primitive cast would.
        width = (Integer)readValue(items, DetailFields.width, width);
        height = (Integer)readValue(items, DetailFields.height, height);
        label = (String)readValue(items, DetailFields.label, label);
        owner = (Dictionary)readValue(items, DetailFields.owner4, owner);
    }

    public final Dictionary getOwner() {
        return owner;
    }

    public final Integer getWidth() {
        return width;
    }

    public final Integer getHeight() {
        return height;
    }

    public final String getLabel() {
        return label;
    }
}
