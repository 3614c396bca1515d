/*
 * Turns a TEXT or SCALAR value into a RealValue by passing its string to AmountFormatter.parse.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import app.util.AmountFormatter;
import value.RealValue;
import value.Value;
import value.ValueType;

public final class ParseDoubleFunction extends Function {

	@Override
	public final int getArity() {
		return 1;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter.throwCodedError(8,
					5198L);
		// Exactly one parameter is accepted; any other size gets code 5199.
		if (parameters.size() != 1)
			ErrorReporter.throwCodedError(8,
					5199L);

		Value p0 = (Value) parameters.get(0);

		if (p0 == null)
			ErrorReporter.throwCodedError(8,
					5200L);
		ValueType p0type = p0.getType();
		RealValue result = null;

		if ((p0type == ValueType.TEXT) || (p0type == ValueType.SCALAR)) {
			// Both accepted types are cast to String, so a SCALAR must carry a String value or the
			// cast throws ClassCastException.
			String p0Value = (String) p0.getValue();
			double realValue = AmountFormatter.parse(p0Value);
			result = new RealValue(realValue);
		} else {
			ErrorReporter.throwCodedError(8,
					5201L);
		} // p0type

		return result;
	} // evaluate

}
