/*
 * Tests whether the first value is greater than or equal to the second and returns a BoolValue.
 * The count and null checks run first, and a BOOL pair is rejected with code 5154. The rest
 * dispatch on type: INT and REAL compare numerically in any mix, TEXT pairs use String.compareTo,
 * DATE pairs use Date.compareTo, and any other pairing reaches code 5155.
 */
package io;

import java.util.ArrayList;
import java.util.Date;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class GreaterOrEqualFunction extends Function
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
    double d1 = 0;
    double d2 = 0;
    BoolValue retValue = null;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5150);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5151);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    if (arg1 == null)
      ErrorReporter.throwCodedError(8, 5152);
    if (arg2 == null)
      ErrorReporter.throwCodedError(8, 5153);
    
    type1 = arg1.getType();
    type2 = arg2.getType();
    if ((type1 == ValueType.BOOL) && (type2 == ValueType.BOOL))
      ErrorReporter.throwCodedError(8, 5154);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    type1 = arg1.getType();
    type2 = arg2.getType();
    
    if ((type1 == ValueType.INT) && (type2 == ValueType.INT))
    {
      b1 = ((Integer)arg1.getValue()).intValue() >= 
          ((Integer)arg2.getValue()).intValue();
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.REAL))
    {
      // NaN operands are compared as 0
      d1 = ((Double)arg1.getValue()).doubleValue();
      // NaN on either side becomes 0 before comparing, so NaN >= -2.5 is true and NaN >= NaN is
      // true, while a raw double comparison involving NaN is false.
      d1 = Double.isNaN(d1) ? 0 : d1;
      d2 = (Double.isNaN(((Double)arg2.getValue()).doubleValue())) ?
          0 : ((Double)arg2.getValue()).doubleValue();
      b2 = d1 >= d2;   
      retValue = new BoolValue(b2);
    }
    else if ((type1 == ValueType.INT) && (type2 ==  ValueType.REAL))
    {
      d2 = (Double.isNaN(((Double)arg2.getValue()).doubleValue())) ?
          0 : ((Double)arg2.getValue()).doubleValue();
      // The int operand is widened to double, so 2 >= 1.5 is true and 2 >= 2.0 is true.
      b1 = ((Integer)arg1.getValue()).intValue() >= d2;
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.INT))
    {
      d1 = ((Double)arg1.getValue()).doubleValue();
      d1 = (Double.isNaN(d1) ? 0 : d1);
      b1 = d1 >= ((Integer)arg2.getValue()).intValue();
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.TEXT) && (type2 ==  ValueType.TEXT))
    {
      // The comparison is lexicographic by UTF-16 code unit, so uppercase sorts before lowercase:
      // "Zebra" >= "apple" is false because 'Z' is 90 and 'a' is 97.
      retValue = 
          (((String)arg1.getValue()).compareTo((String)arg2.getValue()) >= 0) ?
              new BoolValue(true) :
              new BoolValue(false);
    }
    else if ((type1 == ValueType.DATE) && (type2 == ValueType.DATE))
    {
      date1 = (Date)arg1.getValue();
      date2 = (Date)arg2.getValue();
      // A later Date compares greater, and equal instants give true here.
      retValue = (date1.compareTo(date2) >= 0) ?
                 new BoolValue(true) :
                 new BoolValue(false);
    }
    else
    {
      ErrorReporter.throwCodedError(8, 5155);
      retValue = null;
    }
    
    return retValue;
  }
}
//end GreaterOrEqualFunction
