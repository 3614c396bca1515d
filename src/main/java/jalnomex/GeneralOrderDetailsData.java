/*
 * Describes how the shared details screen shows a general order. It supplies the general-orders
 * type ordinal and context id -167, and it takes the header from the order name when the details
 * are an OrderRecord. The menu label and cache key are null.
 */
package jalnomex;

import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;

import app.offline.PackageKey;

import app.products.ProductType;

import app.orders.OrderRecord;

public class GeneralOrderDetailsData extends GenericDetailsContext
{

	@Override
	public final String getMenuLabel() {
		return null;
	}

	@Override
	public final Integer getTypeOrdinal() {
		return ProductType.GENERAL_ORDERS.ordinal();
	}

	@Override
	public final String getObjectName() {
		return "ZOT";
	}

	@Override
	public final String getHeaderText() {
		// The header is the order name, or null when the details are not an OrderRecord.
		return (getDetails() != null && getDetails() instanceof OrderRecord) ? ((OrderRecord) getDetails()).getOrderName() : null;
	}

	@Override
	public final int getContextId() {
		// -167 is the window id that JalnoMexListItem.openDetails launches.
		return -167;
	}

	@Override
	public final PackageKey getCacheKey() {
		return null;
	}
}
