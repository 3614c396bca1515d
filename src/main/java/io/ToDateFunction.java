/*
 * Converts a TEXT or SCALAR value to a DateValue: after the count and null checks and the type
 * test (code 5123 otherwise), DateFormatter.parse parses the string payload and the resulting Date
 * is wrapped.
 */
package io;

import java.util.ArrayList;
import java.util.Date;
import app.util.DateFormatter;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.DateValue;
import value.Value;
import value.ValueType;

public final class ToDateFunction extends Function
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
    Date d = null;
    DateValue retValue = null;
    
    if (args == null)
      ErrorReporter.throwCodedError(8, 5120);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5121);
    
    arg = (Value)args.get(0);
    if (arg == null)
      ErrorReporter.throwCodedError(8, 5122);
    
    valueType = arg.getType();
    if ((valueType != ValueType.TEXT) && (valueType != ValueType.SCALAR))
    {
      ErrorReporter.throwCodedError(8, 5123);
      retValue = null;
    }
    else
    {
      str = (String)arg.getValue();
      // Both accepted types are read as String; the accepted formats and the result on unparseable
      // input are those of DateFormatter.parse.
      d = DateFormatter.parse(str);
      retValue = new DateValue(d);
    }
    
    return retValue;
  }
}
//end class ToDateFunction
