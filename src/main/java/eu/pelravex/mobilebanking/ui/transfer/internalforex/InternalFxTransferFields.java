/*
 * Parameter descriptors for the internal FX request, each converter bound to a fixed index from 0
 * to 5. InternalFxTransferRequest sets all six of them through these constants. transactionType
 * converts AmountDirection values and amount converts doubles.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;

public interface InternalFxTransferFields {
  public static final StringConverter destinationName = new StringConverter(0);
  public static final StringConverter sourceName      = new StringConverter(1);
  public static final EnumConverter transactionType   = new EnumConverter(2, AmountDirection.class);
  public static final DoubleConverter amount          = new DoubleConverter(3);
  public static final StringConverter sourceId        = new StringConverter(4);
  public static final StringConverter destinationId   = new StringConverter(5);
}
