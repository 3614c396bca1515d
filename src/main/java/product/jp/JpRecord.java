/*
 * Row type of JpSchema's "JPL" list; apply copies the ten slots into fields through readValue,
 * except the parent slot, which goes to setKey through getByKey, and hasFlag tests bits of the
 * optional flags column.
 */
package product.jp;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;
import codec.LongBitSet;

public final class JpRecord extends DataRecord {
	private String id;
	private String name;
	private String code;
	private Date date;
	private String description;
	private String status;
	private double amount;
	private String note;
	private LongBitSet flags;

	@Override
	public final String getKey() {
		// Returns the id field, not the parent value given to setKey.
		return this.id;
	}

	@Override
	public final void apply(SlotArray slots) {
		this.id = (String) readValue(slots, JpSchema.idKey, this.id);
		setKey((String) slots.getByKey(JpSchema.parentKey));
		this.name = (String) readValue(slots, JpSchema.nameKey, this.name);
		this.code= (String) readValue(slots, JpSchema.codeKey, this.code);
		this.date= (Date) readValue(slots, JpSchema.dateKey, this.date);
		this.description = (String) readValue(slots, JpSchema.descriptionKey, this.description);
		this.status= (String) readValue(slots, JpSchema.statusKey, this.status);
		// Unboxing the Double cast throws NullPointerException if readValue returns null; the
		// amount column is required in JpSchema.
		this.amount = (Double) readValue(slots, JpSchema.amountKey, this.amount);
		this.note= (String) readValue(slots, JpSchema.noteKey, this.note);
		this.flags = (LongBitSet) readValue(slots, JpSchema.flagsKey, this.flags);
	}

	@Override
	public final boolean hasFlag(int flag) {
		// The null check comes first, since flags is optional and may be unset.
		return flags != null && flags.getBit(flag);
	}

	public final String getName() {
		return this.name;
	}

	public final String getCode() {
		return code;
	}

	public final Date getDate() {
		return date;
	}

	public final String getDescription() {
		return description;
	}

	public final String getStatus() {
		return status;
	}

	public final double getAmount() {
		return amount;
	}

	public final String getNote() {
		return note;
	}

}
