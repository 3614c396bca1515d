/*
 * Base type for callable functions: getArity gives the argument count evaluate expects.
 */
package io;

import java.util.ArrayList;
import eu.pelravex.base.system.exceptions.CodedException;
import value.Value;

public abstract class Function
{
  public abstract int getArity();
  public abstract Value evaluate(ArrayList args) throws CodedException;
}
//end class Function
