/*
 * Turns a TEXT or SCALAR value into an IntValue with Integer.parseInt.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.IntValue;
import value.Value;
import value.ValueType;

public final class ParseIntFunction extends Function {

	@Override
	public final int getArity() {
		return 1;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter.throwCodedError(8,
					5162L);
		if (parameters.size() != 1)
			ErrorReporter.throwCodedError(8,
					5163L);

		Value p0 = (Value) parameters.get(0);

		if (p0 == null)
			ErrorReporter.throwCodedError(8,
					5164L);

		ValueType p0type = p0.getType();
		IntValue result = null;

		if ((p0type == ValueType.TEXT) || (p0type == ValueType.SCALAR)) {
			String p0Value = (String) p0.getValue();
			// parseInt accepts an optional sign, as in "-42" or "+7". It throws
			// NumberFormatException for "12.5", " 12", "" or values beyond int range, and that
			// exception is unchecked and not a CodedException.
			int intValue = Integer.parseInt(p0Value);
			result = new IntValue(intValue);
		} else {
			ErrorReporter.throwCodedError(8,
					5165L);
		} // p0type

		return result;
	} // evaluate

}
