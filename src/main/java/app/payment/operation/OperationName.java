package app.payment.operation;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * Holds only a code, which serves as its record key.
 */
public final class OperationName extends DataRecord {

	private String	code;

	public OperationName() {
	}

	@Override
	public final String getRecordKey() {
		return code;
	}

	@Override
	public final void load( SlotArray slots ) {
		code = (String) read( slots, OperationCodeSpec.ID, code );
	}
}
