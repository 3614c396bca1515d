/*
 * Holds one row of the "MOD" operation list: apply reads the OperationSpec columns into fields,
 * among them a bit set and an enabled flag, and the getters expose them. getKey always returns
 * null, while apply passes the AMOUNT column to setKey.
 */
package app.payment.operation;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

public final class OperationRecord extends DataRecord {

	private String currency;
	private String account;
	private String note;
	private String amount;
	private String title;
	private String subtitle;
	private LongBitSet key;
	private boolean enabled;

	@Override
	public final String getKey() {
		return null;
	}

	@Override
	public final void apply( SlotArray slots ) {
		// KEY is read through a TypedConverter and cast to LongBitSet, so that column must yield a
		// LongBitSet or the cast fails.
		key = (LongBitSet) readValue( slots, OperationSpec.KEY, key );
		// The primitive enabled is boxed to pass as the current value and the result is unboxed,
		// so a null from readValue would throw NullPointerException.
		enabled = ( (Boolean) readValue( slots, OperationSpec.ENABLED, enabled ) ).booleanValue();
		title = (String) readValue( slots, OperationSpec.TITLE, title );
		// AMOUNT goes to setKey with "0" as fallback, not to the amount field.
		setKey( (String) readValue( slots, OperationSpec.AMOUNT, "0" ) );
		subtitle = (String) readValue( slots, OperationSpec.SUBTITLE, subtitle );
		amount = (String) readValue( slots, OperationSpec.CURRENCY, amount );
		currency = (String) readValue( slots, OperationSpec.ACCOUNT, currency );
		account = (String) readValue( slots, OperationSpec.NOTE, account );
		note = (String) readValue( slots, OperationSpec.SUMMARY, note );
	}

	public final LongBitSet getKeyBits() {
		return key;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getAmount() {
		return amount;
	}

	public final String getCurrency() {
		return currency;
	}

	public final String getAccount() {
		return account;
	}

	public final String getNote() {
		return note;
	}

	public final String getTitle() {
		return title;
	}

	public final String getSubtitle() {
		return subtitle;
	}
}
