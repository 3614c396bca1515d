/*
 * List model of all deposit offers, working in two modes. The no-argument constructor leaves it
 * enabled. The constructor taking a currency disables it and stores that currency.
 * eDepositOfferListV1 reads isEnabled and getCurrency to decide whether a tapped offer opens a
 * new-deposit form or is returned as a choice. showForm fetches the offer document and rate table,
 * and populate then builds one row per rate tier of each offer.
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

import java.util.Iterator;
import java.util.List;

public final class DepositOfferListForm extends BaseMobileBankingList
{
	private boolean enabled;
	/**
	 * When the form is disabled, eDepositOfferListV1 calls equals on this value, so it must be
	 * non-null in that mode.
	 */
	private String selectedCurrency = null;

	public DepositOfferListForm()
	{
        super();
		enabled = true;
		// Queued at construction in both modes.
		loader.enqueue(new PackageKey("DO"));
	}

	public DepositOfferListForm(String selectedCurrency)
	{
		super();
		this.selectedCurrency = selectedCurrency;
		this.enabled = false;
		loader.enqueue(new PackageKey("DO"));
	}

	public final String getCurrency() {
		return this.selectedCurrency;
	}

	public final void disable()
	{
		this.enabled = false;
	}

	@Override
	public final Intent createIntent(Context arg0)
	{
		return new Intent(arg0, eDepositOfferListV1.class);
	}

	@Override
	protected final void populate(List data)
	{

		// depositOffers is null until showForm runs, so an earlier populate adds no rows.
		if (depositOffers != null)
		{
			// Walks the descriptor itself; DepositOfferGridForm walks a copy of its items instead.
			for (Iterator<?> it = depositOffers.iterator(); it.hasNext();)
			{
				OfferItem offer = (OfferItem) it.next();

				// Each tier found for the offer's name becomes one row, so an offer without tiers
				// shows nothing.
				List rates = rateTable.findByCode(offer.getName());
				for (Iterator<?> rit = rates.iterator(); rit.hasNext();)
				{
					OfferTier rate = (OfferTier) rit.next();

					LeftRightTextItem item = new LeftRightTextItem(this.getActivityContext().getContext(), offer);

					String labelName = offer.getTitle();
					StringBuffer title = new StringBuffer(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_DEPOSIT_GRID_LABEL)).append(" ").append(offer.getDescription()).append(", ");
					
					// index 1 marks a fixed-rate offer
					if (offer.getIndex() == 1)
                    {
					    title.append(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_DEPOSIT_FIXED_GRID_LABEL));
                    }
                    else
                    {
                        title.append(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_DEPOSIT_VARIABLE_GRID_LABEL));
                    }
					item.setTopLeft(title.toString());

					item.setTopRight(new StringBuffer(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_MIN_GRID_LABEL)).append(" ").append(AmountFormatter.format(rate.getMinValue())).append(" ").append(labelName)
						.toString());
					item.setBottomLeft(new StringBuffer(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_RATE_GRID_LABEL)).append(" ").append(rate.getPeriodText()).toString());
					// A NaN maximum leaves the bottom-right text empty instead of printing a
					// formatted NaN.
					if (!Double.isNaN(rate.getMaxValue()))
					{
						item.setBottomRight(new StringBuffer(ResourceHelper.getString(StringIds.IDS_DEPOSIT_OFFER_MAX_GRID_LABEL)).append(" ").append(AmountFormatter.format(rate.getMaxValue()))
							.append(" ").append(labelName).toString());
					}
					else
					{
						item.setBottomRight("");
					}
					data.add(item);
				}
			}
		}
	}

	@Override
	public final void showForm(QueryCollection query) throws CodedException
	{
		super.showForm(query);
		try
		{
			// Both documents are read again on every showForm, and any failure is rethrown via
			// rethrowAsAppError with code 28.
			depositOffers = ServiceLocator.getDocument("");
			rateTable = ServiceLocator.getDocumentStatus("");

		}
		catch (Exception e)
		{
			ErrorReporter.rethrowAsAppError(e, 28);
		}
	}

	@Override
	public final WindowDescription createDataSource()
	{
		return new WindowDescription(39);
	}


	/**
	 * Set in showForm and read in populate.
	 */
	protected OfferGeneralDescriptor depositOffers;
	protected OfferRateDescriptor rateTable;

	/**
	 * Checked by eDepositOfferListV1 on every item click and when the window closes.
	 */
	public final boolean isEnabled()
	{
		return this.enabled;
	}

}
