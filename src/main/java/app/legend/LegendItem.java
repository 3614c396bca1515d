/*
 * Holds one legend entry, filled from a slot row by apply after LegendItemSchema creates it in
 * createRow. The key, title, description and style come from the schema's four columns. The
 * visible flag is set only through setVisible, and apply does not touch it.
 */
package app.legend;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

public final class LegendItem extends DataRecord {

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Each read uses the matching LegendItemSchema converter and casts to that converter's
        // type, LongBitSet for the TypedConverter column. The key read here is what getKey
        // returns.
        key=(String)super.readValue(slots,LegendItemSchema.KEY_KEY,key);
        title=(String)super.readValue(slots,LegendItemSchema.KEY_TITLE,title);
        description=(String)super.readValue(slots,LegendItemSchema.KEY_DESCRIPTION,description);
        style=(LongBitSet)super.readValue(slots,LegendItemSchema.KEY_STYLE,style);
    }

    public final void setVisible(boolean visible) {
        this.visible=visible;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final LongBitSet getStyle() {
        return style;
    }

    private String key;
    private String title;
    private String description;
    private LongBitSet style;
    private boolean visible;
}
