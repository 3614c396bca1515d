/*
 * Holds one transfer template row from the "MST" list. apply reads all eight TransferTemplateSpec
 * columns, two of them as LongBitSet values, and the getters expose the key, label, description
 * and enabled flag that TransferTemplateSpec.joinEnabledKeys and other callers use.
 */
package app.transfer.template;

import app.resources.DataRecord;
import app.util.StringUtils;
import app.offline.SlotArray;
import codec.LongBitSet;

public final class TransferTemplate extends DataRecord {

	private String		key;
	private LongBitSet	value;
	private String		label;
	private String		hint;
	private LongBitSet	detail;
	private String		group;
	private String		description;
	private Boolean		enabled;

	@Override
	public final void apply( SlotArray slots ) {
		key = (String) readValue( slots, TransferTemplateSpec.KEY, key );
		value = (LongBitSet) readValue( slots, TransferTemplateSpec.VALUE, value );
		label = (String) readValue( slots, TransferTemplateSpec.LABEL, label );
		hint = (String) readValue( slots, TransferTemplateSpec.HINT, hint );
		detail = (LongBitSet) readValue( slots, TransferTemplateSpec.DETAIL, detail );
		group = (String) readValue( slots, TransferTemplateSpec.GROUP, group );
		description = (String) readValue( slots, TransferTemplateSpec.DESCRIPTION, description );
		// enabled stays a Boolean, but joinEnabledKeys unboxes it, so it must be set on every row
		// that method scans.
		enabled = (Boolean) readValue( slots, TransferTemplateSpec.ENABLED, enabled );
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final String getKey() {
		// The KEY column is also the lookup key, matching the KEY converter the spec passes to its
		// superclass.
		return key;
	}

	public final String getDescription() {
		return description;
	}

	public final String getLabel() {
		return label;
	}

	public final boolean hasDescription() {
		return StringUtils.isNotEmpty( description );
	}
}
