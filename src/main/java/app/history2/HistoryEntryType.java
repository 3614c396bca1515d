/*
 * Describes the "ERI" list of two required columns: the code at slot 0 and the date at slot 1. The
 * code converter is also passed to the super constructor, and each row is created as a new
 * HistoryEntry.
 */
package app.history2;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.StringConverter;

public final class HistoryEntryType extends FilterableList {
	public static final StringConverter CODE_FIELD = new StringConverter(0);
	public static final DateConverter DATE_FIELD = new DateConverter(1);

	public HistoryEntryType() {
		super("ERI", 2, CODE_FIELD);

		setRequiredBy(CODE_FIELD, true);
		setRequiredBy(DATE_FIELD, true);
	}

	@Override
	protected final Action createRow() {
		return new HistoryEntry();
	}
}
