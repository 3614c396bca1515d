/*
 * Tests two values for equality and returns a BoolValue. After the count and null checks, a BOOL
 * pair is rejected with code 5143 and the other pairs are dispatched on type: INT and REAL compare
 * numerically in any combination, TEXT and DATE pairs compare through compareTo, and any other
 * pairing reaches code 5144.
 */
package io;

import java.util.ArrayList;
import java.util.Date;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class EqualsFunction extends Function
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
    String s1 = null;
    String s2 = null;
    boolean b1 = false;
    boolean b2 = false;
    double d = 0;
    BoolValue retValue = null;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5139);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5140);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    if (arg1 == null)
      ErrorReporter.throwCodedError(8, 5141);
    if (arg2 == null)
      ErrorReporter.throwCodedError(8, 5142);
    
    type1 = arg1.getType();
    type2 = arg2.getType();
    // Two BOOL values get their own error code, distinct from the generic mismatch code used in
    // the final else.
    if ((type1 == ValueType.BOOL) && (type2 == ValueType.BOOL))
      ErrorReporter.throwCodedError(8, 5143);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    type1 = arg1.getType();
    type2 = arg2.getType();
    
    if ((type1 == ValueType.INT) && (type2 == ValueType.INT))
    {
      b1 = ((Integer)arg1.getValue()).intValue() == 
          ((Integer)arg2.getValue()).intValue();
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.REAL))
    {
      // NaN operands are compared as 0
      d = ((Double)arg1.getValue()).doubleValue();
      // Mapping NaN to 0 makes a NaN operand equal to 0.0 and to another NaN, whereas in plain
      // double comparison NaN == NaN is false.
      d = Double.isNaN(d) ? 0 : d;
      b2 = d == (Double.isNaN(((Double)arg2.getValue()).doubleValue()) ?
              0 : ((Double)arg2.getValue()).doubleValue());
      retValue = new BoolValue(b2);
    }
    else if ((type1 == ValueType.INT) && (type2 ==  ValueType.REAL))
    {
      // The int is widened to double for the comparison, so 3 equals 3.0, and 0 equals a NaN
      // operand.
      b1 = ((Integer)arg1.getValue()).intValue() == (Double.isNaN(
          ((Double)arg2.getValue()).doubleValue()) ?
          0 : ((Double)arg2.getValue()).doubleValue());
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.REAL) && (type2 ==  ValueType.INT))
    {
      d = ((Double)arg1.getValue()).doubleValue();
      b1 = (Double.isNaN(d) ? 0 : d)  == 
          ((Integer)arg2.getValue()).intValue();
      retValue = new BoolValue(b1);
    }
    else if ((type1 == ValueType.TEXT) && (type2 ==  ValueType.TEXT))
    {
      s1 = (String)arg1.getValue();
      s2 = (String)arg2.getValue();
      // Nulls are settled before compareTo: two nulls are equal, and one null with one non-null
      // are unequal. For two strings, compareTo returns 0 only for identical character sequences,
      // so "A" and "a" are unequal.
      if ((s1 == null) && (s2 == null))
        retValue = new BoolValue(true);
      else if ((s1 == null) && (s2 != null))
        retValue = new BoolValue(false);
      else if ((s1 != null) && (s2 == null))
        retValue = new BoolValue(false);
      else
        retValue = (s1.compareTo(s2) == 0) ?
                   new BoolValue(true) :
                   new BoolValue(false);
    }
    else if ((type1 == ValueType.DATE) && (type2 == ValueType.DATE))
    {
      date1 = (Date)arg1.getValue();
      date2 = (Date)arg2.getValue();
      // Date.compareTo compares millisecond instants, so two dates one millisecond apart are not
      // equal.
      retValue = (date1.compareTo(date2) == 0) ?
                 new BoolValue(true) :
                 new BoolValue(false);
    }
    else
    {
      ErrorReporter.throwCodedError(8, 5144);
      retValue = null;
    }
    
    return retValue;
  }
}
//end EqualsFunction
