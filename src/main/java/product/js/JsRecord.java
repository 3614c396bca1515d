/*
 * Row type of JsSchema's "JSL" list; apply reads the id, then sends the parent slot to setKey
 * through getByKey, then copies the remaining slots into fields, and hasFlag tests bits of the
 * optional flags.
 */
package product.js;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;
import codec.LongBitSet;

public final class JsRecord extends DataRecord {
	private String id;
	private String name;
	private String code;
	private Date date;
	private double amount;
	private String description;
	private String status;
	private String note;
	private LongBitSet flags;

	@Override
	public final String getKey() {
		// Returns the id field, not the parent value passed to setKey.
		return this.id;
	}

	@Override
	public final void apply(SlotArray slots) {
		this.id = (String) readValue(slots, JsSchema.idKey, this.id);
		setKey((String) slots.getByKey(JsSchema.parentKey));
		this.name = (String) readValue(slots, JsSchema.nameKey, this.name);
		this.code = (String) readValue(slots, JsSchema.codeKey, this.code);
		this.date = (Date) readValue(slots, JsSchema.dateKey, this.date);
		// The amount slot sits at index 5 here, before description, unlike JpSchema; unboxing
		// throws NullPointerException if readValue returns null.
		this.amount = (Double) readValue(slots, JsSchema.amountKey, this.amount);
		this.description = (String) readValue(slots, JsSchema.descriptionKey, this.description);
		this.status = (String) readValue(slots, JsSchema.statusKey, this.status);
		this.note = (String) readValue(slots, JsSchema.noteKey, this.note);
		this.flags = (LongBitSet) readValue(slots, JsSchema.flagsKey, this.flags);
	}

	@Override
	public final boolean hasFlag(int flag) {
		// Checks for null first, since the flags column is optional and the field starts unset.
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

	public final double getAmount() {
		return amount;
	}

	public final String getDescription() {
		return description;
	}

	public final String getStatus() {
		return status;
	}

	public final String getNote() {
		return note;
	}

}
