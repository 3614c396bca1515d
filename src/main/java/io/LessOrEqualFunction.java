/*
 * Compares two values with <= and returns a BoolValue, after checking the list size and null
 * operands. Numbers compare across INT and REAL, TEXT compares only with TEXT and DATE only with
 * DATE; any other pairing is reported.
 */
package io;

import java.util.ArrayList;
import java.util.Date;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class LessOrEqualFunction extends Function {

	@Override
	public final int getArity() {
		return 2;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter
					.throwCodedError(8, 5174L);
		if (parameters.size() != 2)
			ErrorReporter
					.throwCodedError(8, 5175L);

		Value p0 = (Value) parameters.get(0);
		Value p1 = (Value) parameters.get(1);

		if (p0 == null)
			ErrorReporter.throwCodedError(8, 5176L);
		if (p1 == null)
			ErrorReporter.throwCodedError(8, 5177L);

		ValueType p0type = p0.getType();
		ValueType p1type = p1.getType();

		// Two BOOLs get their own code, 5178; a BOOL paired with another type falls through to the
		// final else and code 5179.
		if ((p0type == ValueType.BOOL) && (p1type == ValueType.BOOL))
			ErrorReporter
					.throwCodedError(8, 5178L);

		Value v0 = (Value) parameters.get(0);
		Value v1 = (Value) parameters.get(1);

		ValueType v0type = v0.getType();
		ValueType v1type = v1.getType();

		BoolValue result = null;

		// NaN operands are compared as 0.0
		if ((v0type == ValueType.INT) && (v1type == ValueType.INT)) {
			boolean isLessOrEqual = (((Integer) v0.getValue()).intValue() <= ((Integer) v1
					.getValue()).intValue());
			result = new BoolValue(isLessOrEqual);
		} else if ((v0type == ValueType.REAL) && (v1type == ValueType.REAL)) {
			Double doub00 = (Double) v0.getValue();
			// Under the NaN rule, NaN <= -1.0 becomes 0.0 <= -1.0, which is false, while NaN <=
			// NaN becomes 0.0 <= 0.0, which is true.
			double d0 = ((Double.isNaN(doub00.doubleValue())) ? 0.0
					: doub00.doubleValue());
			Double doub01 = (Double) v1.getValue();
			double d1 = ((Double.isNaN(doub01.doubleValue())) ? 0.0
					: doub01.doubleValue());
			boolean isLessOrEqual = (d0 <= d1);
			result = new BoolValue(isLessOrEqual);
		} else if ((v0type == ValueType.INT) && (v1type == ValueType.REAL)) {
			int intv0 = ((Integer) v0.getValue()).intValue();
			Double p1val = (Double) v1.getValue();
			double d1 = ((Double.isNaN(p1val.doubleValue())) ? 0.0
					: p1val.doubleValue());
			// The int is widened to double, so INT 3 <= REAL 3.0 is true.
			boolean isLessOrEqual = (intv0 <= d1);
			result = new BoolValue(isLessOrEqual);
		} else if ((v0type == ValueType.REAL) && (v1type == ValueType.INT)) {
			Double p0val = (Double) v0.getValue();
			double d0 = ((Double.isNaN(p0val.doubleValue())) ? 0.0
					: p0val.doubleValue());
			int intv1 = ((Integer) v1.getValue()).intValue();
			boolean isLessOrEqual = (d0 <= intv1);
			result = new BoolValue(isLessOrEqual);
		} else if ((v0type == ValueType.TEXT) && (v1type == ValueType.TEXT)) {
			String s0val = (String) v0.getValue();
			String s1val = (String) v1.getValue();
			// String.compareTo orders strings by UTF-16 code units and is case-sensitive: "Apple"
			// <= "apple" is true because 'A' sorts before 'a', and equal strings give true.
			if (s0val.compareTo(s1val) <= 0)
				result = new BoolValue(true);
			else
				result = new BoolValue(false);
		} else if ((v0type == ValueType.DATE) && (v1type == ValueType.DATE)) {
			Date d0val = (Date) v0.getValue();
			Date d1val = (Date) v1.getValue();
			// Date.compareTo compares millisecond timestamps, so two Dates for the same instant
			// count as less-or-equal.
			if (d0val.compareTo(d1val) <= 0)
				result = new BoolValue(true);
			else
				result = new BoolValue(false);
		} else {
			// Reached for mismatched types such as INT with TEXT, or for a NULL-typed operand.
			ErrorReporter
					.throwCodedError(8, 5179L);
		}
		return result;
	}
}
