/*
 * Row type of the "EII" list defined by EiSchema: apply copies each slot into a field through
 * readValue, handing the current field value as the third argument, and hasFlag tests bits of the
 * optional flags column.
 */
package product.ei;

import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

import app.offline.SlotArray;

public final class EiRecord extends DataRecord {
	private String id;
	private String name;
	private Date date;
	private double amount;
	private String code;
	private String description;
	private LongBitSet flags;

	@Override
	public final String getKey() {
		return this.id;
	}

	@Override
	public final void apply(SlotArray slots) {
		// The code slot goes to setKey directly through getByKey; getKey, by contrast, returns the
		// id field.
		setKey((String) slots.getByKey(EiSchema.codeKey));
		this.id = (String) readValue(slots, EiSchema.idKey, this.id);
		this.name = (String) readValue(slots, EiSchema.nameKey, this.name);
		this.date = (Date) readValue(slots, EiSchema.dateKey, this.date);
		// Unboxing the Double cast throws NullPointerException if readValue returns null.
		this.amount = (Double) readValue(slots, EiSchema.amountKey,
				this.amount);
		this.code = (String) readValue(slots, EiSchema.descriptionKey,
				this.code);
		this.description = (String) readValue(slots, EiSchema.statusKey,
				this.description);
		this.flags = (LongBitSet) readValue(slots, EiSchema.flagsKey, this.flags);
	}

	/**
	 * A row without a flags column has none of them.
	 */
	@Override
	public final boolean hasFlag(int flag) {
		return flags != null && flags.getBit(flag);
	}

	public final String getName() {
		return this.name;
	}

	public final Date getDate() {
		return this.date;
	}

	public final double getAmount() {
		return this.amount;
	}

	public final String getCode() {
		return this.code;
	}

	public final String getDescription() {
		return description;
	}

}
