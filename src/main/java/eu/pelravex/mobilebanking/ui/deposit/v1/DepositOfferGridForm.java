/*
 * List model that shows deposit offers with one row per rate tier of each offer. The constructor
 * reads its parameters from the bundle and queues a load keyed by the "PARAMETR" value. showForm
 * fetches the offer document and rate table for that key. While the offer list is still empty, it
 * copies in the offers whose code matches "PARAMETR_SECOND", or every offer when that value is
 * null or empty. populate then turns each tier of those offers into a LeftRightTextItem, so
 * showForm must run first or rateTable is null.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import pelmedor.OfferGeneralDescriptor;
import pelmedor.OfferItem;
import pelmedor.OfferRateDescriptor;
import pelmedor.OfferTier;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import gridmodel.LeftRightTextItem;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DepositOfferGridForm extends BaseMobileBankingList
{
	protected OfferGeneralDescriptor depositOffers;
	protected OfferRateDescriptor rateTable;
	private boolean enabled;

	private String parameter;
	protected String accountName;
	protected String parameterSecond;
	private String parameterThird = null;
	private String extra = null;

	/**
	 * Filled once by showForm; its size check stops a repeated showForm from appending the same
	 * offers again.
	 */
	protected List offers = new ArrayList();



	public DepositOfferGridForm(Bundle bundle)
	{
		super(bundle);
		parameter = bundle.getString("PARAMETR");
		parameterSecond = bundle.getString("PARAMETR_SECOND");
		enabled = true;
		parameterThird = bundle.getString("PARAMETR_THIRD");
		accountName = bundle.getString("NAME");

		loader.enqueue(new PackageKey("DO", parameter));
	}

	@Override
	public final Intent createIntent(Context arg0)
	{
		// Returns null, so this model supplies no activity intent of its own.
		return null;
	}

	@Override
	protected final void populate(List arg0)
	{
		for (Iterator it = offers.iterator(); it.hasNext();)
		{
			OfferItem offer = (OfferItem) it.next();
			// An offer with no tiers in the rate table adds no row; one with three tiers adds
			// three rows sharing the same offer object.
			for (Iterator rateIt = rateTable.findByCode(offer.getName()).iterator(); rateIt.hasNext();)
			{
				OfferTier tier = (OfferTier) rateIt.next();
				LeftRightTextItem item = new LeftRightTextItem(this.getActivityContext().getContext(), offer);
				String labelName = offer.getTitle();
				
				// The top-left text is the grid label, the offer description and a comma, followed
				// by the fixed or variable label.
				String text = ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_DEPOSIT_GRID_LABEL) + " " + offer.getDescription() + ", ";
				// index 1 marks a fixed-rate offer
				if (offer.getIndex() == 1)
                {
                    text += ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_DEPOSIT_FIXED_GRID_LABEL);
                }
                else
                {
                    text += ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_DEPOSIT_VARIABLE_GRID_LABEL);
                }
				item.setTopLeft(text);
				// The offer title follows the formatted minimum and maximum amounts.
				item.setTopRight(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_MIN_GRID_LABEL) + " " + AmountFormatter.format(tier.getMinValue()) + " " + labelName);
				item.setBottomLeft(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_RATE_GRID_LABEL) + " " + tier.getPeriodText());
				// A NaN maximum is treated as absent: the bottom-right text is set empty instead
				// of formatting it.
				if (!Double.isNaN(tier.getMaxValue()))
				{
					item.setBottomRight(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_MAX_GRID_LABEL) + " " + AmountFormatter.format(tier.getMaxValue()) + " " + labelName);
				}
				else
				{
					item.setBottomRight("");
				}
				arg0.add(item);
			}
		}
	}

	@Override
	public final void showForm(QueryCollection query) throws CodedException
	{
		super.showForm(query);
		try
		{
			depositOffers = ServiceLocator.getDocument(parameter);
			rateTable = ServiceLocator.getDocumentStatus(parameter);

			// Example: with "PARAMETR_SECOND" set to "A" and offers coded A, B, A, both A offers
			// are kept in order; with it null or "", all three are kept.
			if (offers.size() == 0)
			{
				for (Iterator offerIt = depositOffers.copyItems().iterator(); offerIt.hasNext();)
				{
					OfferItem item = (OfferItem) offerIt.next();
					String code = item.getCode();
					if (parameterSecond == null || parameterSecond.equals("") || parameterSecond.equals(code))
					{
						offers.add(item);
					}
				}
			}

		}
		catch (Exception e)
		{
			// Any failure during the fetch is passed to rethrowAsAppError with code 28;
			// super.showForm has already run by then.
			ErrorReporter.rethrowAsAppError(e, 28);
		}
	}

	@Override
	public final WindowDescription createDataSource()
	{
		return new WindowDescription(39);
	}

	public final void disable()
	{
		enabled = false;
	}
}
