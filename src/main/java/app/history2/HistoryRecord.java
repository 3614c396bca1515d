/*
 * A history record row keyed by its code, which also carries an integer index, three rates tagged
 * with a trend, and a date. apply reads the code, index and date through converters. For each
 * rate, it passes the raw slot string to ERate.parse.
 */
package app.history2;

import app.offline.SlotArray;

import app.resources.DataRecord;

import app.trend.ERate;

import java.io.Serializable;
import java.util.Date;

public final class HistoryRecord extends DataRecord implements Serializable {
	private String code;
	private int index;
	private ERate rateA;
	private ERate rateB;
	private ERate rateC;
	private Date date;

	@Override
	public final String getKey() {
		return code;
	}

	@Override
	public final void apply(final SlotArray args) {
		code = (String) readValue(args, HistoryRecordType.TYPE_A, code);
		index = (Integer) readValue(args, HistoryRecordType.TYPE_B, index);
		// ERate.parse turns a null or empty slot into a null rate. A bad leading sign throws
		// IllegalArgumentException.
		rateA = ERate.parse((String) args.getByKey(HistoryRecordType.TYPE_C));
		rateB = ERate.parse((String) args.getByKey(HistoryRecordType.TYPE_D));
		rateC = ERate.parse((String) args.getByKey(HistoryRecordType.TYPE_E));
		date = (Date) readValue(args, HistoryRecordType.TYPE_F, date);
	}

	public final int getIndex() {
		return index;
	}

	public final String getCodeValue() {
		return code;
	}

	public final ERate getRateA() {
		return rateA;
	}

	public final ERate getRateB() {
		return rateB;
	}

	@Override
	public final boolean equals(Object other) {
		// Equality depends on the code alone, so two records with the same code but different
		// rates or dates are equal.
		return (other instanceof HistoryRecord) && (other != null) ? code.equals(((HistoryRecord) other).code)
				: false;
	}

	public final ERate getRateC() {
		return rateC;
	}

	public final Date getDate() {
		return date;
	}
}
