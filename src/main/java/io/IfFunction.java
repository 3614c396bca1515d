/*
 * Selects one of two values by a condition: the first argument must be a non-null BOOL, and its
 * payload decides whether the second (true) or third (false) argument is returned.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.Value;
import value.ValueType;

public final class IfFunction extends Function
{
  @Override
  public final int getArity()
  {
    return 3;
  }
  
  @Override
  public final Value evaluate(ArrayList args) throws CodedException
  {
    Value arg1 = null;
    Value arg2 = null;
    Value arg3 = null;
    boolean condition = false;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5156);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5157);
    
    arg1 = (Value)args.get(0);
    arg2 = (Value)args.get(1);
    arg3 = (Value)args.get(2);
    if (arg1 == null)
      ErrorReporter.throwCodedError(8, 5158);
    if  (arg1.getType() != ValueType.BOOL)
      ErrorReporter.throwCodedError(8, 5161);
    
    condition = ((Boolean)arg1.getValue()).booleanValue();
    // The chosen argument is returned as the same object, without conversion, so the result can be
    // of any type.
    return ((condition == false) ? arg3 : arg2);    
  }
  
}
//end IfFunction
