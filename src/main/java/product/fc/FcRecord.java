/*
 * Row type of FcSchema's "FCI" list; apply passes the parent slot to setKey, with null as
 * fallback, and copies id, name, code and active into fields, though getKey returns the id field.
 */
package product.fc;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class FcRecord extends DataRecord {
	private String id;
	private String name;
	private String code;
	private boolean active;

	@Override
	public final String getKey() {
		return this.id;
	}

	@Override
	public final void apply(SlotArray slots) {
		setKey((String) readValue(slots, FcSchema.parentKey, null));
		this.id = (String) readValue(slots, FcSchema.idKey, this.id);
		this.name = (String) readValue(slots, FcSchema.nameKey, this.name);
		this.code = (String) readValue(slots, FcSchema.codeKey, this.code);
		this.active = (Boolean) readValue(slots, FcSchema.activeKey,
				this.active);
	}
}
