package message;

import app.offline.Action;
import app.offline.DataTable;

import converters.StringConverter;

/**
 * The message summary table holds the summary information (MSC) of the
 * message categories.
 * 
 */
public final class MessageSummaryFields extends DataTable {
	public static final StringConverter 
		summaryCode = new StringConverter(0), summaryTitle = new StringConverter(1),
		summaryText = new StringConverter(2);
	/**
	 * Creates the summary table for the message overview and marks
	 * its required columns.
	 */
	public MessageSummaryFields() {
		// summaryCode is the key column and the only required one.
		super("MSC", 3, summaryCode);
		this.setRequiredBy(summaryCode, true);
		this.setRequiredBy(summaryTitle, false);
		this.setRequiredBy(summaryText, false);
	}
	@Override
	protected final Action createRow() {
		// Rows are created as MessageSummary instances.
		return new MessageSummary();
	}

}
