/*
 * Implements a two-argument logical AND over value objects: evaluate checks the list size against
 * getArity, requires both entries to be non-null BOOL values, and wraps the conjunction of their
 * Boolean payloads in a new BoolValue.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class AndFunction extends Function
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
    Boolean b1 = null;
    Boolean b2 = null;
    BoolValue retValue = null;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5112);
    // The size check uses getArity, so the list must hold exactly two entries; a list with one or
    // three entries takes the 5113 path.
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5113);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    if (arg1 == null)
      ErrorReporter.throwCodedError(8, 5114);
    if (arg2 == null)
      ErrorReporter.throwCodedError(8, 5115);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    type1 = arg1.getType();
    type2 = arg2.getType();
    
    // Both payloads are unboxed before they are combined, so the second is read even when the
    // first is false; any other pairing, such as BOOL with INT, goes to code 5116.
    if (type1 == ValueType.BOOL && type2 == ValueType.BOOL)
    {
      b1 = (Boolean)arg1.getValue();
      b2 = (Boolean)arg2.getValue();
      retValue = new BoolValue((b1.booleanValue()) && (b2.booleanValue()));
    }
    else
    {
      ErrorReporter.throwCodedError(8, 5116);
      retValue = null;
    }
    
    return retValue;
  }
}
//end class AndFunction
