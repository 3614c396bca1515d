/*
 * Holds one row of list "FPP" and defines value equality for it. apply reads seven
 * FileAttachmentSchema columns, sending the name column to setKey and the label column to the
 * field that getKey returns. equals and hashCode both start from the superclass result and then
 * cover the same six fields, so equal attachments hash alike as long as the superclass methods
 * agree.
 */
package app.files;

import app.resources.DataRecord;

import app.offline.SlotArray;

import codec.LongBitSet;

public final class FileAttachment extends DataRecord {

    private String label;
    private String path;
    private String mimeType;
    private boolean hidden;

    private LongBitSet thumbnail;
	private LongBitSet preview;

	@Override
	public final String getKey() {
		return label;
	}
	
	@Override
	public final void apply(SlotArray slots) {
		// The name column is read with null as its third argument and goes to setKey, not to a
		// field; getKey still returns label.
		setKey((String) super.readValue(slots, FileAttachmentSchema.nameKey, null));
        label = (String) super.readValue(slots, FileAttachmentSchema.labelKey, label);
        path = (String) super.readValue(slots, FileAttachmentSchema.pathKey, path);
        mimeType = (String) super.readValue(slots, FileAttachmentSchema.mimeTypeKey, mimeType);
        // The Boolean cast unboxes into hidden, so this read needs a non-null result.
        hidden = (Boolean) super.readValue(slots, FileAttachmentSchema.hiddenKey, hidden);
        thumbnail = (LongBitSet) super.readValue(slots, FileAttachmentSchema.thumbnailKey, thumbnail);
		preview = (LongBitSet) super.readValue(slots, FileAttachmentSchema.previewKey, preview);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The superclass check runs before the class and field comparisons, so any difference it
		// finds ends the test early.
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FileAttachment other = (FileAttachment) obj;

		// Each object field is compared null-safely: two nulls match, a single null fails, and
		// otherwise equals decides.
		if (path == null) {
		    if (other.path != null) {
              return false;
		    }
		} else if (!path.equals(other.path)) {
			return false;
		}

		if (mimeType == null) {
		    if (other.mimeType != null) {
		      return false;
		    }
		} else if (!mimeType.equals(other.mimeType)) {
			return false;
		}

		if (label == null) {
		    if (other.label != null) {
		      return false;
		    }
		} else if (!label.equals(other.label)) {
			return false;
		}

		if (hidden != other.hidden) return false;

		if (thumbnail == null) {
		    if (other.thumbnail != null) {
		      return false;
		    }
		} else if (!thumbnail.equals(other.thumbnail)) {
			return false;
		}

		if (preview == null) {
		    if (other.preview != null) {
		      return false;
		    }
		} else if (!preview.equals(other.preview)) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		result = prime * result
				+ ((mimeType == null) ? 0 : mimeType.hashCode());
		result = prime * result + ((label == null) ? 0 : label.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (hidden ? 1231 : 1237);
		result = prime * result + ((thumbnail == null) ? 0 : thumbnail.hashCode());
		result = prime * result + ((preview == null) ? 0 : preview.hashCode());
		return result;
	}
}
