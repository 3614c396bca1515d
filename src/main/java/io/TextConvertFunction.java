/*
 * Turns a single TEXT value into an ArrayValue: after the count, null and type checks, the string
 * payload is handed to DelimitedList, and its items become the array contents.
 */
package io;

import java.util.ArrayList;
import codec.DelimitedList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import value.ArrayValue;
import value.Value;
import value.ValueType;

public final class TextConvertFunction extends Function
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
    ArrayValue retValue = null;

    if (args == null)
      ErrorReporter.throwCodedError(8, 5554);
    if (args.size() != getArity())
      ErrorReporter.throwCodedError(8, 5555);
    
    arg = (Value)args.get(0);
    if (arg == null)
      ErrorReporter.throwCodedError(8, 5556);
    
    valueType = arg.getType();
    if (valueType != ValueType.TEXT)
      ErrorReporter.throwCodedError(8, 5557);
    
    // The cast to String relies on the TEXT check above; how the text is split into items is
    // decided by DelimitedList.
    DelimitedList list = new DelimitedList((String)arg.getValue());
    retValue = new ArrayValue(list.getItems());
    
    return retValue;
  }
}
//end class TextConvertFunction
