/*
 * Compares two values with strict < and returns a BoolValue. It uses the same checks and type
 * pairings as the less-or-equal comparison, with its own codes 5168 to 5173. Numbers mix INT and
 * REAL, TEXT pairs with TEXT and DATE pairs with DATE.
 */
package io;

import java.util.ArrayList;
import java.util.Date;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class LessThanFunction extends Function {

	@Override
	public final int getArity() {
		return 2;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter
					.throwCodedError(8, 5168L);
		if (parameters.size() != 2)
			ErrorReporter
					.throwCodedError(8, 5169L);

		Value p0 = (Value) parameters.get(0);
		Value p1 = (Value) parameters.get(1);

		if (p0 == null)
			ErrorReporter.throwCodedError(8, 5170L);
		if (p1 == null)
			ErrorReporter.throwCodedError(8, 5171L);

		ValueType p0type = p0.getType();
		ValueType p1type = p1.getType();

		// Only a BOOL paired with a BOOL gets code 5172 here; a BOOL with any other type ends in
		// the else with 5173.
		if ((p0type == ValueType.BOOL) && (p1type == ValueType.BOOL))
			ErrorReporter
					.throwCodedError(8, 5172L);

		Value v0 = (Value) parameters.get(0);
		Value v1 = (Value) parameters.get(1);

		ValueType v0type = v0.getType();
		ValueType v1type = v1.getType();

		BoolValue result = null;

		// NaN operands are compared as 0.0
		if ((v0type == ValueType.INT) && (v1type == ValueType.INT)) {
			boolean isLessThan = (((Integer) v0.getValue()).intValue() < ((Integer) v1
					.getValue()).intValue());
			result = new BoolValue(isLessThan);
		} else if ((v0type == ValueType.REAL) && (v1type == ValueType.REAL)) {
			Double p0val = (Double) v0.getValue();
			double d0 = ((Double.isNaN(p0val.doubleValue())) ? 0.0
					: p0val.doubleValue());
			Double p1val = (Double) v1.getValue();
			double d1 = ((Double.isNaN(p1val.doubleValue())) ? 0.0
					: p1val.doubleValue());
			// Under the NaN rule, NaN < 1.0 is true because it becomes 0.0 < 1.0, and NaN < NaN is
			// false because both sides become 0.0.
			boolean isLessThan = (d0 < d1);
			result = new BoolValue(isLessThan);
		} else if ((v0type == ValueType.INT) && (v1type == ValueType.REAL)) {
			int p0val = ((Integer) v0.getValue()).intValue();
			Double p1val = (Double) v1.getValue();
			double d1 = ((Double.isNaN(p1val.doubleValue())) ? 0.0
					: p1val.doubleValue());
			// The int widens to double: INT 2 < REAL 2.5 is true, and INT 3 < REAL 3.0 is false.
			boolean isLessThan = (p0val < d1);
			result = new BoolValue(isLessThan);
		} else if ((v0type == ValueType.REAL) && (v1type == ValueType.INT)) {
			Double p0val = (Double) v0.getValue();
			double d0 = ((Double.isNaN(p0val.doubleValue())) ? 0.0
					: p0val.doubleValue());
			int p1val = ((Integer) v1.getValue()).intValue();
			boolean isLessThan = (d0 < p1val);
			result = new BoolValue(isLessThan);
		} else if ((v0type == ValueType.TEXT) && (v1type == ValueType.TEXT)) {
			String s0val = (String) v0.getValue();
			String s1val = (String) v1.getValue();
			// The order is lexicographic by UTF-16 code units: "abc" < "abd" is true, "b" < "abc"
			// is false, and equal strings give false.
			if (s0val.compareTo(s1val) < 0)
				result = new BoolValue(true);
			else
				result = new BoolValue(false);
		} else if ((v0type == ValueType.DATE) && (v1type == ValueType.DATE)) {
			Date d0val = (Date) v0.getValue();
			Date d1val = (Date) v1.getValue();
			// Dates for the same instant give false, since compareTo returns 0 for them.
			if (d0val.compareTo(d1val) < 0)
				result = new BoolValue(true);
			else
				result = new BoolValue(false);
		} else {
			// Any other pairing, such as DATE with TEXT or a NULL-typed operand, is reported with
			// 5173.
			ErrorReporter
					.throwCodedError(8, 5173L);
		}
		return result;
	}
}
