/*
 * Negates a single BOOL value into a new BoolValue.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class NotFunction extends Function {

	@Override
	public final int getArity() {
		return 1;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter
					.throwCodedError(8, 5186L);
		// No size check is made here: an empty list makes ArrayList.get throw
		// IndexOutOfBoundsException, and any elements after the first are ignored.
		Value p0 = (Value) parameters.get(0);
		if (p0 == null)
			ErrorReporter
					.throwCodedError(8, 5187L);
		ValueType p0type = p0.getType();
		// Any non-BOOL type, including NULL, is reported with 5188.
		if (p0type != ValueType.BOOL)
			ErrorReporter
					.throwCodedError(8, 5188L);
		boolean p0Value = ((Boolean) p0.getValue()).booleanValue();
		boolean notP0 = !p0Value;
		return new BoolValue(notP0);
	}
}
