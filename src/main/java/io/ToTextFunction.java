/*
 * Wraps the string of a TEXT or SCALAR value in a new TextValue, after checking the list size and
 * the null operand.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.TextValue;
import value.Value;
import value.ValueType;

public final class ToTextFunction extends Function {

	@Override
	public final int getArity() {
		return 1;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter.throwCodedError(8,
					5189L);
		if (parameters.size() != 1)
			ErrorReporter.throwCodedError(8,
					5190L);

		Value p0 = (Value) parameters.get(0);

		if (p0 == null)
			ErrorReporter.throwCodedError(8,
					5191L);
		ValueType p0type = p0.getType();

		// Other types, including INT and REAL, are reported with 5466 rather than formatted as
		// text.
		if ((p0type != ValueType.TEXT) && (p0type != ValueType.SCALAR))
			ErrorReporter.throwCodedError(8,
					5466L);

		// The cast needs a String value for both accepted types, or it throws ClassCastException.
		String p0Value = (String) p0.getValue();
		return new TextValue(p0Value);
	}
}
