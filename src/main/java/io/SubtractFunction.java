/*
 * Subtracts the second numeric value from the first: two INT values give an IntValue, two REAL
 * values give a RealValue, and a mixed INT/REAL pair is computed in double. After the count and
 * null checks, any non-numeric pairing leaves the result null, and that null is returned.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.IntValue;
import value.RealValue;
import value.Value;
import value.ValueType;

public final class SubtractFunction extends Function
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
    Value retValue = null;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5124);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5125);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    if (arg1 == null)
      ErrorReporter.throwCodedError(8, 5126);
    if (arg2 == null)
      ErrorReporter.throwCodedError(8, 5127);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    type1 = arg1.getType();
    type2 = arg2.getType();
    
    // The branches are tried in order. The mixed branch reads both payloads through
    // Number.doubleValue, so one expression covers both orders: INT 5 minus REAL 1.5 gives
    // RealValue 3.5.
    if ((type1 == ValueType.INT) && (type2 == ValueType.INT))
    {
      // int subtraction wraps on overflow, so Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE.
      retValue = new IntValue(
          ((Integer)arg1.getValue()).intValue() - 
          ((Integer)arg2.getValue()).intValue());
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.REAL))
    {
      retValue = new RealValue(
          ((Double)arg1.getValue()).doubleValue() - 
          ((Double)arg2.getValue()).doubleValue());
    }
    else if (((type1 == ValueType.REAL) && (type2 ==  ValueType.INT)) || 
             ((type1 == ValueType.INT) && (type2 ==  ValueType.REAL)))
    {
      // mixed operands: one side holds an Integer, the other a Double
      retValue = new RealValue(
          ((Number)arg1.getValue()).doubleValue() - 
          ((Number)arg2.getValue()).doubleValue());
    }
    else
      retValue = null;
    
    return retValue;
  }
}
//end class SubtractFunction
