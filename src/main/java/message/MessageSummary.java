/*
 * One row of the "MSC" summary table. apply reads code, title and text from three string columns,
 * and the code serves as the row key.
 */
package message;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class MessageSummary extends DataRecord {
	public String summaryCode;
	private String summaryTitle, summaryText;

	public MessageSummary() {
	}

	@Override
	public final String getKey() {
		// summaryCode comes from column 0, the key column declared in MessageSummaryFields.
		return summaryCode;
	}

	@Override
	public final void apply(SlotArray slots) {
		summaryCode = (String) readValue(slots, MessageSummaryFields.summaryCode,
				summaryCode);
		summaryTitle = (String) readValue(slots,
				MessageSummaryFields.summaryTitle, summaryTitle);
		summaryText = (String) readValue(slots, MessageSummaryFields.summaryText,
				summaryTitle);
	}

	public final String getSummaryTitle() {
		return summaryTitle;
	}

	public final String getSummaryText() {
		return summaryText;
	}
}
