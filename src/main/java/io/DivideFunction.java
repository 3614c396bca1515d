/*
 * Divides the first numeric value by the second and picks the result type from the operand types:
 * two INT values give an IntValue, while any pairing with a REAL gives a RealValue. The count and
 * null checks run before the type dispatch, and a non-numeric pairing is reported with code 5132.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.IntValue;
import value.RealValue;
import value.Value;
import value.ValueType;

public final class DivideFunction extends Function
{
  @Override
  public final int getArity()
  {
    return 2;
  }
  
  @Override
  public final Value evaluate(ArrayList args) throws CodedException
  {
    Value arg1 = null;
    Value arg2 = null;
    ValueType type1 = null;
    ValueType type2 = null;
    Double d1 = null;
    Double d2 = null;
    Value retValue = null;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5128);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5129);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    if (arg1 == null)
      ErrorReporter.throwCodedError(8, 5130);
    if (arg2 == null)
      ErrorReporter.throwCodedError(8, 5131);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    type1 = arg1.getType();
    type2 = arg2.getType();
    
    if ((type1 == ValueType.INT) && (type2 == ValueType.INT))
    {
      // Java int division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3; a zero
      // divisor here raises ArithmeticException.
      retValue = new IntValue(
          ((Integer)arg1.getValue()).intValue() / 
          ((Integer)arg2.getValue()).intValue());
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.REAL))
    {
      // Double division follows IEEE rules, so 1.0 / 0.0 gives Infinity and 0.0 / 0.0 gives NaN
      // rather than an exception.
      d1 = (Double)arg1.getValue();
      d2 = (Double)arg2.getValue();
      retValue = new RealValue(d1.doubleValue() / d2.doubleValue());
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.INT))
    {
      d1 = (Double)arg1.getValue();
      // The int divisor is widened to double, so 7.0 / 2 gives 3.5.
      retValue = new RealValue(
          d1.doubleValue() / ((Integer)arg2.getValue()).intValue());
    }
    else if ((type1 == ValueType.INT) && (type2 == ValueType.REAL))
    {
      d2 = (Double)arg2.getValue();
      retValue = new RealValue(
          ((Integer)arg1.getValue()).intValue() / d2.doubleValue());
    }
    else
    {
      ErrorReporter.throwCodedError(8, 5132);
      retValue = null;
    }
    
    return retValue;
  }
}
//end class DivideFunction
