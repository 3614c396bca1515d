/*
 * Row type of IiSchema's "III" list; apply reads the id first, then hands the parent slot to
 * setKey through getByKey, while getKey returns the id field.
 */
package product.ii;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;

public final class IiRecord extends DataRecord {
	private String id;
	private String name;
	private Date date;
	private String code;
	private String description;
	private String status;

	@Override
	public final String getKey() {
		return this.id;
	}

	@Override
	public final void apply(SlotArray slots) {
		this.id = (String) readValue(slots, IiSchema.idKey, this.id);
		setKey((String) slots.getByKey(IiSchema.parentKey));
		this.name = (String) readValue(slots, IiSchema.nameKey, this.name);
		// Date and status are optional in IiSchema, so these fields may be null.
		this.date = (Date) readValue(slots, IiSchema.dateKey, this.date);
		this.code = (String) readValue(slots, IiSchema.codeKey, this.code);
		this.description = (String) readValue(slots, IiSchema.descriptionKey, this.description);
		this.status = (String) readValue(slots, IiSchema.statusKey,
				this.status);
	}

}
