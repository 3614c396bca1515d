/*
 * Adds two numeric values: evaluate checks the list, then null operands, then types, and then
 * picks one of four INT/REAL pairings. Two INTs give an IntValue; any REAL operand gives a
 * RealValue.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.IntValue;
import value.RealValue;
import value.Value;
import value.ValueType;

public final class AddFunction extends Function {

	/**
	 * Arity 2 agrees with the size check in evaluate.
	 */
	@Override
	public final int getArity() {
		return 2;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter
					.throwCodedError(8, 5192L);
		// Each check reports its own code, 5192 through 5197, in the order the checks run.
		if (parameters.size() != 2)
			ErrorReporter
					.throwCodedError(8, 5193L);

		Value p0 = (Value) parameters.get(0);
		Value p1 = (Value) parameters.get(1);

		if (p0 == null)
			ErrorReporter.throwCodedError(8, 5194L);
		if (p1 == null)
			ErrorReporter.throwCodedError(8, 5195L);

		ValueType p0type = p0.getType();
		ValueType p1type = p1.getType();

		// Only INT and REAL pass here. TEXT, BOOL and other types are reported, with 5196 for the
		// left operand and 5197 for the right.
		if ((p0type != ValueType.INT) && (p0type != ValueType.REAL))
			ErrorReporter
					.throwCodedError(8, 5196L);

		if ((p1type != ValueType.INT) && (p1type != ValueType.REAL))
			ErrorReporter
					.throwCodedError(8, 5197L);

		Value v0 = (Value) parameters.get(0);
		Value v1 = (Value) parameters.get(1);

		ValueType v0type = v0.getType();
		ValueType v1type = v1.getType();

		Value result = null;

		if ((v0type == ValueType.INT) && (v1type == ValueType.INT)) {
			// Java int addition wraps on overflow: 2147483647 + 1 gives IntValue -2147483648.
			int sum = ((((Integer) v0.getValue()).intValue()) + (((Integer) v1
					.getValue()).intValue()));
			result = new IntValue(sum);
		} else if ((v0type == ValueType.REAL) && (v1type == ValueType.REAL)) {
			double sum = ((((Double) v0.getValue()).doubleValue()) + (((Double) v1
					.getValue()).doubleValue()));
			result = new RealValue(sum);
		} else if ((v0type == ValueType.REAL) && (v1type == ValueType.INT)) {
			// The int is widened to double before adding, so REAL 1.5 plus INT 2 gives RealValue
			// 3.5.
			double sum = ((((Double) v0.getValue()).doubleValue()) + (((Integer) v1
					.getValue()).intValue()));
			result = new RealValue(sum);
		} else if ((v0type == ValueType.INT) && (v1type == ValueType.REAL)) {
			double sum = ((((Integer) v0.getValue()).intValue()) + (((Double) v1
					.getValue()).doubleValue()));
			result = new RealValue(sum);
		}
		return result;
	}
}
