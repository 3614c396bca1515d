/*
 * A zero-argument function that ignores its parameters and returns a new NullValue on each call.
 */
package io;

import java.util.ArrayList;
import value.NullValue;
import value.Value;

public final class NullConstantFunction extends Function {
	public NullConstantFunction() {
	}

	@Override
	public final int getArity() {
		return 0;
	}

	@Override
	public final Value evaluate(ArrayList parameters) {
		return new NullValue();
	}
}
