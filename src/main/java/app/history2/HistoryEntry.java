/*
 * A history entry row with a string code, which also serves as its key, and a date. apply reads
 * both through HistoryEntryType's converters.
 */
package app.history2;

import app.offline.SlotArray;

import app.resources.DataRecord;

import java.util.Date;

public final class HistoryEntry extends DataRecord {
	private String code;
	private Date date;

	@Override
	public final String getKey() {
		return code;
	}

	@Override
	public final void apply(final SlotArray args) {
		code = (String) readValue(args, HistoryEntryType.CODE_FIELD, code);
		date = (Date) readValue(args, HistoryEntryType.DATE_FIELD, date);
	}

	public final Date getDate() {
		return date;
	}
}
