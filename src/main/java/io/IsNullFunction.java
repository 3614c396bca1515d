/*
 * Reports whether its single argument is null, and returns the answer as a BoolValue.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class IsNullFunction extends Function {
	public IsNullFunction() {
	}

	@Override
	public final int getArity() {
		return 1;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter.throwCodedError(8,
					5166L);
		// Exactly one parameter is accepted; an empty or longer list gets code 5167.
		if (parameters.size() != 1)
			ErrorReporter.throwCodedError(8,
					5167L);
		Value p0 = (Value) parameters.get(0);
		// A null list element is answered with true instead of being reported, so both a Java null
		// and a NULL-typed value count as null.
		if (p0 == null)
			return new BoolValue(true);
		ValueType p0type = p0.getType();
		BoolValue result = null;
		if (p0type == ValueType.NULL)
			result = new BoolValue(true);
		else
			result = new BoolValue(false);
		return result;
	}
}
