/*
 * Supplies the fixed settings of the transaction-details screen for the generic details framework.
 * The title and empty-form text come from string resources, and the type ordinal is
 * ACCOUNT_HISTORY, the same value AccountHistoryItem sends as ITEM_TYPE. The object name, header
 * text and cache key are null, and every getter is stateless.
 */
package eu.pelravex.mobilebanking.ui.account;

import app.offline.PackageKey;
import app.products.ProductType;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;

public class AccountHistoryDetails extends GenericDetailsContext
{
	@Override
	public final String getMenuLabel( )
	{
		return ResourceHelper.getString( StringIds.IDS_TRANSACTION_DETAILS_FORM_TITLE );
	}

	@Override
	public final Integer getTypeOrdinal( )
	{
		return ProductType.ACCOUNT_HISTORY.ordinal();
	}

	@Override
	public final String getObjectName( )
	{
		return null;
	}

	@Override
	public final String getHeaderText( )
	{
		return null;
	}

	@Override
	public final int getContextId( )
	{
		return -10;
	}

	@Override
	public final PackageKey getCacheKey( )
	{
		return null;
	}

	@Override
	protected final String getEmptyText( )
	{
		return ResourceHelper.getString( StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM );
	}
}
