/*
 * Row type of TpcSchema's "TPC" list; apply copies all eight slots into fields through readValue,
 * and toString prints them one per line. Unlike the other records, apply never calls setKey, so
 * getKey alone supplies the id.
 */
package product.tp;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class TpRecord extends DataRecord {
	private String id;
	private String name;
	private int number;
	private int currencyUnit;
	private double minAmount;
	private double maxAmount;
	private String defaultAccount;
	/**
	 * Starts at Integer.MIN_VALUE rather than 0; this value is passed to readValue as the fallback
	 * for the optional date column.
	 */
	private int availableDateSpot = Integer.MIN_VALUE;

	@Override
	public final String getKey() {
		return this.id;
	}

	@Override
	public final void apply(SlotArray slots) {
		this.id = (String) readValue(slots, TpcSchema.idKey, this.id);
		// The name comes from the slot TpcSchema calls parentKey, index 1.
		this.name = (String) readValue(slots, TpcSchema.parentKey, this.name);
		this.number = (Integer) readValue(slots, TpcSchema.numberKey,
				this.number);
		this.currencyUnit = (Integer) readValue(slots, TpcSchema.currencyKey,
				this.currencyUnit);
		this.minAmount = (Double) readValue(slots, TpcSchema.minAmountKey,
				this.minAmount);
		this.maxAmount = (Double) readValue(slots, TpcSchema.maxAmountKey,
				this.maxAmount);
		this.defaultAccount = (String) readValue(slots, TpcSchema.accountKey,
				this.defaultAccount);
		// dateKey is an IntegerConverter, so this is a day number, not a Date; unboxing throws
		// NullPointerException if readValue returns null.
		this.availableDateSpot = (Integer) readValue(slots, TpcSchema.dateKey,
				this.availableDateSpot);
	}

	public final String getName() {
		return this.name;
	}

	public final int getNumber() {
		return this.number;
	}

	public final int getCurrencyUnit() {
		return this.currencyUnit;
	}

	public final double getMinAmount() {
		return minAmount;
	}

	public final double getMaxAmount() {
		return maxAmount;
	}

	public final String getDefaultAccount() {
		return defaultAccount;
	}

	public final int getAvailableDateSpot() {
		return availableDateSpot;
	}

	@Override
	public final String toString() {

		final String idLine = "id: " + this.id + "\n";
		final String nameLine = "name: " + this.name + "\n";
		final String numberLine = "number: " + this.number + "\n";
		final String currencyUnitLine = "currencyUnit: " + this.currencyUnit
				+ "\n";
		final String minAmountLine = "minAmount: " + this.minAmount + "\n";
		final String maxAmountLine = "maxAmount: " + this.maxAmount + "\n";
		final String defaultAccountLine = "defaultAccount: "
				+ this.defaultAccount + "\n";
		final String availableDateSpotLine = "avaliableDateSpotForExternalPurchaseCurrency: "
				+ this.availableDateSpot;

		// Joins eight lines, the last without a trailing newline; for a fresh record the output
		// starts "id: null" and ends in -2147483648.
		return idLine + nameLine + numberLine + currencyUnitLine + minAmountLine
				+ maxAmountLine + defaultAccountLine + availableDateSpotLine;
	}
}
