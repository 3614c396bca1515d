/*
 * Holds one row of the "LPI" detail table. apply copies seven string columns from a slot array
 * into fields, passing each column's converter and the field's current value to readValue. getKey
 * exposes the detail code as the row key.
 */
package message;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class MessageDetail extends DataRecord {
	public String detailCode;
	private String detailName, detailValue, detailUnit, detailNote, detailStatus,
			detailOwner;

	public MessageDetail() {
	}

	@Override
	public final String getKey() {
		// The key comes from column 0, the key column declared in MessageDetailFields.
		return detailCode;
	}

	@Override
	public final void apply(SlotArray slots) {
		detailCode = (String) readValue(slots, MessageDetailFields.detailCode, detailCode);
		detailName = (String) readValue(slots, MessageDetailFields.detailName,
				detailName);
		detailValue = (String) readValue(slots, MessageDetailFields.detailValue,
				detailValue);
		detailUnit = (String) readValue(slots, MessageDetailFields.detailUnit,
				detailUnit);
		detailNote = (String) readValue(slots, MessageDetailFields.detailNote,
				detailNote);
		detailStatus = (String) readValue(slots, MessageDetailFields.detailStatus,
				detailStatus);
		detailOwner = (String) readValue(slots, MessageDetailFields.detailOwner,
				detailOwner);
	}

	public final String getDetailName() {
		return detailName;
	}

	public final String getDetailValue() {
		return detailValue;
	}

	public final String getDetailUnit() {
		return detailUnit;
	}

	public final String getDetailOwner() {
		return detailOwner;
	}
}
