/*
 * Holds one row of the "MOH" list, made of a code with an optional start, end and name, and
 * derives the following day from the code.
 */
package app.payment.operation;

import app.offline.SlotArray;
import app.resources.DataRecord;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class OperationStep extends DataRecord {

	private String	code;
	private Integer	start;
	private Integer	end;
	private String	name;

	public OperationStep() {
	}

	@Override
	public final String getKey() {
		return null;
	}

	@Override
	public final void apply( SlotArray slots ) {
		code = (String) readValue( slots, OperationDetailsSpec.id, code );
		start = (Integer) readValue( slots, OperationDetailsSpec.min, start );
		end = (Integer) readValue( slots, OperationDetailsSpec.max, end );
		name = (String) readValue( slots, OperationDetailsSpec.label, name );
	}

	// In cyclic mode the day advances by one and wraps from 7 back to 1
	public final Integer getNextDay() {
		// The code must parse as a decimal integer or parseInt throws NumberFormatException. The
		// increment sits after && and so runs only when the security config flag is on; otherwise
		// the parsed day comes back unchanged. With the flag on, "3" gives 4 and "7" gives 8,
		// which wraps to 1; with it off, "7" gives 7.
		int day = Integer.parseInt( code );
		if ( eMobileBankingApp.getConfiguration().getSecurityConfig().enabled && ++day > 7 ) {
			day = 1;
		}
		return day;
	}

	public final Integer getStart() {
		return start;
	}

	public final Integer getEnd() {
		return end;
	}

	public final String getName() {
		return name;
	}
}
