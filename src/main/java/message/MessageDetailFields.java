/*
 * Declares the seven string columns of the "LPI" table, with detailCode at index 0 as key column.
 * detailCode, detailUnit and detailStatus are marked required, and a MessageDetail is built for
 * each row.
 */
package message;

import app.offline.Action;
import app.offline.DataTable;

import converters.StringConverter;

public final class MessageDetailFields extends DataTable {
	public static final StringConverter 
		detailCode = new StringConverter(0), detailName = new StringConverter(1), 
		detailValue = new StringConverter(2), detailUnit = new StringConverter(3), 
		detailNote = new StringConverter(4),
		detailStatus = new StringConverter(5), detailOwner = new StringConverter(6);
	public MessageDetailFields() {
		// There are seven columns, at indexes 0 to 6.
		super("LPI", 7, detailCode);
		this.setRequiredBy(detailCode, true);
		this.setRequiredBy(detailName, false);
		this.setRequiredBy(detailValue, false);
		this.setRequiredBy(detailUnit, true);
		this.setRequiredBy(detailNote, false);
		this.setRequiredBy(detailStatus, true);
		this.setRequiredBy(detailOwner, false);
	}
	@Override
	protected final Action createRow() {
		return new MessageDetail();
	}
	
}
