/*
 * Describes list "FPP" with seven required columns numbered 0 to 6, and createRow builds a
 * FileAttachment for each row.
 */
package app.files;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.BooleanConverter;
import converters.StringConverter;
import converters.TypedConverter;

public final class FileAttachmentSchema extends FilterableList {

    public static final StringConverter labelKey = new StringConverter(0);
    public static final StringConverter nameKey = new StringConverter(1);
    public static final StringConverter pathKey = new StringConverter(2);
    public static final StringConverter mimeTypeKey = new StringConverter(3);
    /**
     * hiddenKey is the only Boolean column; FileAttachment unboxes it into a boolean.
     */
    public static final BooleanConverter hiddenKey = new BooleanConverter(4);
    public static final TypedConverter thumbnailKey = new TypedConverter(5);
	public static final TypedConverter previewKey = new TypedConverter(6);
    
    public FileAttachmentSchema() {
        // labelKey is the third argument, matching FileAttachment.getKey, which returns the label;
        // nameKey is a separate column that apply sends to setKey.
        super("FPP", 7, labelKey);
        setRequiredBy(labelKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(pathKey, true);
        setRequiredBy(mimeTypeKey, true);
        setRequiredBy(hiddenKey, true);
        setRequiredBy(thumbnailKey, true);
		setRequiredBy(previewKey, true);
	}	

	@Override
	protected final Action createRow() {
		return new FileAttachment();
	}	
}
