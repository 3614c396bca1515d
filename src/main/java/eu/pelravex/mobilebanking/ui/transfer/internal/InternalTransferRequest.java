/*
 * Builds the INTERNAL post query from the chosen accounts, amount, subject and date, writing each
 * value into its slot from InternalTransferKeys.
 */
package eu.pelravex.mobilebanking.ui.transfer.internal;

import app.query.PostQuery;
import balance.view.BalanceItem;

import java.util.Date;

/**
 * Poziadavka na tvorbu interneho prevodu.
 * POST Query s kodom INTERNAL a atributom 6
 *
 */
public final class InternalTransferRequest extends PostQuery
{
	public InternalTransferRequest(final BalanceItem source,
								   final BalanceItem destination,
								   final double amount,
								   final String description,
								   final Date dueTo)
	{
		super("INTERNAL", 6);
		setParam(InternalTransferKeys.sourceKey, source.getTitle());
		setParam(InternalTransferKeys.destinationKey, destination.getTitle());
		setParam(InternalTransferKeys.amountKey, Double.valueOf(amount));
		setParam(InternalTransferKeys.descriptionKey, description);
		setParam(InternalTransferKeys.dateKey, dueTo);
		// Source and destination are sent by title. The type slot carries the source product type
		// as its enum ordinal, so it depends on the ProductType declaration order.
		setParam(InternalTransferKeys.typeKey, Integer.valueOf(source.getProductType().ordinal()));
	}
}
