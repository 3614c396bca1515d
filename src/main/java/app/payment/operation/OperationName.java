/*
 * Keeps the single code read from the OperationCodeSpec ID column and returns it as its key, so
 * rows are found by code.
 */
package app.payment.operation;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class OperationName extends DataRecord {

	private String	code;

	public OperationName() {
	}

	@Override
	public final String getKey() {
		return code;
	}

	@Override
	public final void apply( SlotArray slots ) {
		code = (String) readValue( slots, OperationCodeSpec.ID, code );
	}
}
