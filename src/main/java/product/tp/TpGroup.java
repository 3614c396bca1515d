/*
 * Page "TP" holding the "TPC" and "TPP" lists, fetched by name; findRecord scans TPC in order and
 * returns the first row whose id matches, ignoring case.
 */
package product.tp;

import app.offline.Page;

public class TpGroup extends Page {

	public TpGroup() {
		super("TP");
		addChild(new TpcSchema());
		addChild(new TppSchema());
	}

	/** Finds the record whose id matches, ignoring case; null if none. */
	public final TpRecord findRecord(String actualId) {
		final TpcSchema countries = this.getRecords();
		if (null != countries) {
			for (int i = 0; i < countries.size(); i++) {
				TpRecord actualRecord = (TpRecord) countries.getRow(i);
				// A null actualId never matches; a row with a null id throws here.
				if (actualRecord.getKey().equalsIgnoreCase(actualId)) {
					return (TpRecord) countries.getRow(i);
				}
			}
		}
		return null;
	}

	public final TpcSchema getRecords() {
		return (TpcSchema) this.getChild("TPC");
	}

	public final TppSchema getSpots() {
		return (TppSchema) this.getChild("TPP");
	}
}
