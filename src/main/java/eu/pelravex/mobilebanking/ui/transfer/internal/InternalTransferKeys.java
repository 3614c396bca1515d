/*
 * Parameter slots for the internal transfer request. Each converter is bound to a fixed index from
 * 0 to 5 and is typed for the value stored there, and InternalTransferRequest fills every one of
 * them.
 */
package eu.pelravex.mobilebanking.ui.transfer.internal;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

/**
 * Konstantne hodnoty vyuzivane
 * pri internom prevode
 *
 */
public interface InternalTransferKeys
{
	public static final StringConverter sourceKey = new StringConverter(0);
	public static final StringConverter destinationKey = new StringConverter(1);
	public static final DoubleConverter amountKey = new DoubleConverter(2);
	public static final StringConverter descriptionKey = new StringConverter(3);
	public static final DateConverter dateKey = new DateConverter(4);
	public static final IntegerConverter typeKey = new IntegerConverter(5);
}
