/*
 * Holds one row of list "FPC": apply reads seven MetadataSchema columns into private fields,
 * passing each current value to readValue, and getKey returns the title.
 */
package app.files;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class Metadata extends DataRecord {

    private String title;
    private String author;
    private int width;
    private int height;
    private float scaleX;
    private float scaleY;
    private String description;

	@Override
	public final String getKey() {
		return title;
	}
	
	@Override
	public final void apply(SlotArray slots) {
        title = (String) super.readValue(slots, MetadataSchema.titleKey, title);
        author = (String) super.readValue(slots, MetadataSchema.authorKey, author);
        // The Integer and Float casts unbox into primitives, so width, height and both scales need
        // non-null reads; description is a String field, so a null result needs no unboxing.
        width = (Integer) super.readValue(slots, MetadataSchema.widthKey, width);
        height = (Integer) super.readValue(slots, MetadataSchema.heightKey, height);
        scaleX = (Float) super.readValue(slots, MetadataSchema.scaleXKey, scaleX);
        scaleY = (Float) super.readValue(slots, MetadataSchema.scaleYKey, scaleY);
        description = (String) super.readValue(slots, MetadataSchema.descriptionKey, description);
	}
}
