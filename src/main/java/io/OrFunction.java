/*
 * Computes the logical OR of two BOOL values after checking the list size and null operands, and
 * returns a new BoolValue.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class OrFunction extends Function {

	@Override
	public final int getArity() {
		return 2;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter
					.throwCodedError(8, 5202L);
		if (parameters.size() != 2)
			ErrorReporter
					.throwCodedError(8, 5203L);

		Value p0 = (Value) parameters.get(0);
		Value p1 = (Value) parameters.get(1);
		if (p0 == null)
			ErrorReporter.throwCodedError(8, 5204L);
		if (p1 == null)
			ErrorReporter.throwCodedError(8, 5205L);

		ValueType p0type = p0.getType();
		ValueType p1type = p1.getType();

		// A single code, 5206, covers a non-BOOL on either side, so the report does not say which
		// operand failed.
		if ((p0type != ValueType.BOOL) || (p1type != ValueType.BOOL))
			ErrorReporter
					.throwCodedError(8, 5206L);

		boolean p0Value = ((Boolean) p0.getValue()).booleanValue();
		boolean p1Value = ((Boolean) p1.getValue()).booleanValue();
		// Both Booleans are unboxed before this line, so short-circuiting skips no cast. False OR
		// false is the only false result.
		boolean resv = p0Value || p1Value;
		return new BoolValue(resv);
	}
}
