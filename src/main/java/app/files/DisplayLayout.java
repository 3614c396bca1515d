/*
 * Holds one row of list "FSI": apply reads four integer bounds and two LongBitSet colours from the
 * DisplayLayoutSchema columns, passing each field's current value to readValue. getKey always
 * returns null, and the class exposes no getters, so the fields change only through apply.
 */
package app.files;

import app.resources.DataRecord;

import app.offline.SlotArray;

import codec.LongBitSet;

public final class DisplayLayout extends DataRecord {

    private int left;
    private int top;
    private int width;
    private int height;

    private LongBitSet fillColor;
    private LongBitSet strokeColor;
    
	@Override
	public final String getKey() {
		return null;
	}
	
	@Override
	public final void apply(SlotArray slots) {
        // The Integer casts unbox into int fields, so these four reads need non-null results.
        this.left = (Integer) super.readValue(slots, DisplayLayoutSchema.leftKey, left);
        this.top = (Integer) super.readValue(slots, DisplayLayoutSchema.topKey, top);
        this.width = (Integer) super.readValue(slots, DisplayLayoutSchema.widthKey, width);
        this.height = (Integer) super.readValue(slots, DisplayLayoutSchema.heightKey, height);
        this.fillColor = (LongBitSet) super.readValue(slots, DisplayLayoutSchema.fillColorKey, fillColor);
        this.strokeColor = (LongBitSet) super.readValue(slots, DisplayLayoutSchema.strokeColorKey, strokeColor);
	}	
}
