/*
 * Converts a TEXT or SCALAR value to a BoolValue by testing its string payload against "1"; other
 * types are reported with code 5119.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.BoolValue;
import value.Value;
import value.ValueType;

public final class ToBooleanFunction extends Function
{
  @Override
  public final int getArity()
  {
    return 1;
  }
  
  @Override
  public final Value evaluate(ArrayList args) throws CodedException
  {
    Value arg = null;
    ValueType valueType = null;
    String str = null;
    BoolValue retValue = null;
    boolean b = false;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5117);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5118);
    
    arg = (Value)args.get(0);
    if (arg == null)
      ErrorReporter.throwCodedError(8, 5458);
    
    valueType = arg.getType();
    if ((valueType != ValueType.TEXT) && (valueType != ValueType.SCALAR))
    {
      ErrorReporter.throwCodedError(8, 5119);
      retValue = null;
    }
    else
    {
      // SCALAR payloads are cast to String as well, as for TEXT.
      str = (String)arg.getValue();
      // Only the exact string "1" yields true; "true", "yes", " 1" and "0" all yield false, since
      // compareTo returns 0 only for an identical sequence.
      b = str.compareTo("1") == 0;
      retValue = new BoolValue(b);
    }
    
    return retValue;
  }
}
//end class ToBooleanFunction
