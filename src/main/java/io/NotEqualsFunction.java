/*
 * Tests two values for inequality and returns a BoolValue. After the count and null checks, a BOOL
 * pair is rejected with code 5137. The other pairs are dispatched on type: INT and REAL compare
 * numerically in any combination, TEXT and DATE pairs compare through compareTo, and any other
 * pairing reaches code 5138.
 */
package io;

import java.util.ArrayList;
import java.util.Date;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class NotEqualsFunction extends Function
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
    Date date1 = null;
    Date date2 = null;
    boolean b1 = false;
    boolean b2 = false;
    double d = 0;
    BoolValue retValue = null;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5133);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5134);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    if (arg1 == null)
      ErrorReporter.throwCodedError(8, 5135);
    if (arg2 == null)
      ErrorReporter.throwCodedError(8, 5136);
    
    type1 = arg1.getType();
    type2 = arg2.getType();
    if ((type1 == ValueType.BOOL) && (type2 == ValueType.BOOL))
      ErrorReporter.throwCodedError(8, 5137);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    type1 = arg1.getType();
    type2 = arg2.getType();
    
    if ((type1 == ValueType.INT) && (type2 == ValueType.INT))
    {
      b1 = ((Integer)arg1.getValue()).intValue() != 
          ((Integer)arg2.getValue()).intValue();
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.REAL))
    {
      // NaN operands are compared as 0
      d = ((Double)arg1.getValue()).doubleValue();
      // Because NaN becomes 0, NaN != 0.0 is false and NaN != NaN is false, the reverse of raw
      // double comparison where NaN != x is always true.
      d = Double.isNaN(d) ? 0 : d;
      b2 = d != (Double.isNaN(((Double)arg2.getValue()).doubleValue()) ?
              0 : ((Double)arg2.getValue()).doubleValue());
      retValue = new BoolValue(b2);
    }
    else if ((type1 == ValueType.INT) && (type2 ==  ValueType.REAL))
    {
      // The int is widened to double, so 3 != 3.0 is false and 0 != NaN is false.
      b1 = ((Integer)arg1.getValue()).intValue() != (Double.isNaN(
          ((Double)arg2.getValue()).doubleValue()) ?
          0 : ((Double)arg2.getValue()).doubleValue());
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.INT))
    {
      d = ((Double)arg1.getValue()).doubleValue();
      b1 = (Double.isNaN(d) ? 0 : d)  != 
          ((Integer)arg2.getValue()).intValue();
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.TEXT) && (type2 ==  ValueType.TEXT))
    {
      // TEXT pairs go straight to compareTo, which is case-sensitive, so "A" != "a" is true.
      retValue = 
          (((String)arg1.getValue()).compareTo((String)arg2.getValue()) != 0) ?
              new BoolValue(true) :
              new BoolValue(false);
    }
    else if ((type1 == ValueType.DATE) && (type2 == ValueType.DATE))
    {
      date1 = (Date)arg1.getValue();
      date2 = (Date)arg2.getValue();
      // Date.compareTo works on millisecond instants, so dates one millisecond apart are unequal.
      retValue = (date1.compareTo(date2) != 0) ?
                 new BoolValue(true) :
                 new BoolValue(false);
    }
    else
    {
      ErrorReporter.throwCodedError(8, 5138);
      retValue = null;
    }
    
    return retValue;
  }
}
//end NotEqualsFunction
