/*
 * Multiplies two numeric values after checking the list, the null operands and that each operand
 * is INT or REAL. Two INTs give an IntValue; any REAL operand gives a RealValue, with the int
 * widened to double.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.IntValue;
import value.RealValue;
import value.Value;
import value.ValueType;

public final class MultiplyFunction extends Function {

	@Override
	public final int getArity() {
		return 2;
	}

	@Override
	public final Value evaluate(ArrayList parameters) throws CodedException {
		if (parameters == null)
			ErrorReporter
					.throwCodedError(8, 5180L);
		if (parameters.size() != 2)
			ErrorReporter
					.throwCodedError(8, 5181L);

		Value p0 = (Value) parameters.get(0);
		Value p1 = (Value) parameters.get(1);

		if (p0 == null)
			ErrorReporter.throwCodedError(8, 5182L);
		if (p1 == null)
			ErrorReporter.throwCodedError(8, 5183L);

		ValueType p0type = p0.getType();
		ValueType p1type = p1.getType();

		// The left and right operands are checked separately, with 5184 and 5185, so the code
		// tells which side had the wrong type.
		if ((p0type != ValueType.INT) && (p0type != ValueType.REAL))
			ErrorReporter
					.throwCodedError(8, 5184L);

		if ((p1type != ValueType.INT) && (p1type != ValueType.REAL))
			ErrorReporter
					.throwCodedError(8, 5185L);

		Value v0 = (Value) parameters.get(0);
		Value v1 = (Value) parameters.get(1);

		ValueType v0type = v0.getType();
		ValueType v1type = v1.getType();

		if (v0type == ValueType.INT) {
			if (v1type == ValueType.INT) {
				// Int multiplication wraps on overflow: 65536 * 65536 gives IntValue 0.
				int product = ((((Integer) v0.getValue()).intValue()) * (((Integer) v1
						.getValue()).intValue()));
				return new IntValue(product);
			} else if (v1type == ValueType.REAL) {
				// INT 3 times REAL 0.5 becomes 3.0 * 0.5, which gives RealValue 1.5.
				double product = ((((Integer) v0.getValue()).intValue()) * (((Double) v1
						.getValue()).doubleValue()));
				return new RealValue(product);
			}
		} else if (v0type == ValueType.REAL) {
			if (v1type == ValueType.INT) {
				double product = ((((Double) v0.getValue()).doubleValue()) * (((Integer) v1
						.getValue()).intValue()));
				return new RealValue(product);
			} else if (v1type == ValueType.REAL) {
				double product = ((((Double) v0.getValue()).doubleValue()) * (((Double) v1
						.getValue()).doubleValue()));
				return new RealValue(product);
			}
		} // v0type

		// Reached only when a type is neither INT nor REAL, which the checks above report.
		return null;
	} // evaluate

}
