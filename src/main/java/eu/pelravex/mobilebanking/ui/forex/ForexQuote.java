/*
 * Holds the values of one deal as the forex screens pass them along. Each getter returns one
 * constructor argument unchanged, or a key, name or text read from one of them. Only the side can
 * be replaced afterwards, through setPairRates. Because it is Serializable it can travel in an
 * Intent or Bundle, as long as the record and position types it holds are serializable too.
 */
package eu.pelravex.mobilebanking.ui.forex;

import app.portfolio.PortfolioPosition;

import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;

import java.io.Serializable;

import product.tp.TpRecord;
import product.tp.TppRecord;

/**
 * Serializable parameters of one deal, built by the pair rates screen: the purchase and sale
 * currency records with their amounts, the rate and its text, the pair's spot record and the side.
 */
public final class ForexQuote implements Serializable
{
	private OrderSide pairRates;
	private TpRecord firstCurrencyInfo;
	private TpRecord secondCurrencyInfo;
	private PortfolioPosition pairInfo;
	private String pairName;
	private double bid;
	private double ask;
	private double mid;
	private TppRecord limits;
	
	private double changeValue;
	
	public ForexQuote(TpRecord firstCurrencyInfo, TpRecord secondCurrencyInfo, PortfolioPosition pairInfo, String pairName, double bid, double ask, double mid, TppRecord limits, OrderSide pairRates, double changeValue)
	{
		super();
		this.firstCurrencyInfo = firstCurrencyInfo;
		this.secondCurrencyInfo = secondCurrencyInfo;
		this.pairInfo = pairInfo;
		this.pairName = pairName;
		this.bid = bid;
		this.ask = ask;
		this.mid = mid;
		this.limits = limits;
		this.pairRates = pairRates;
		this.changeValue = changeValue;
	}
	
	public final OrderSide getPairRates()
	{
		return pairRates;
	}
	
	public final void setPairRates(OrderSide pairRates)
	{
		this.pairRates = pairRates;
	}

	public final String getPairName()
	{
		return pairName;
	}
		
	public final String getPairDescription()
	{
		// The pair description and pair code getters need a non-null pairInfo. The account and
		// currency name getters need the matching TpRecord to be non-null.
		return pairInfo.getText();
	}

	/**
	 * The purchase account is the key of the first currency record, and the sale account is the
	 * key of the second.
	 */
	public final String getPurchaseAccount()
	{
		return firstCurrencyInfo.getKey();
	}
	
	public final String getFirstCurrencyName()
	{
		return firstCurrencyInfo.getName();
	}

	public final String getPairCode()
	{
		return pairInfo.getKey();
	}
	
	public final String getSaleAccount()
	{
		return secondCurrencyInfo.getKey();
	}

	public final String getSecondCurrencyName()
	{
		return secondCurrencyInfo.getName();
	}

	public final double getChangeValue()
	{
		return changeValue;
	}

	/**
	 * Returns the constructor's ask argument.
	 */
	public final double getPurchaseAmount()
	{
		return ask;
	}

	/**
	 * Returns the constructor's mid argument.
	 */
	public final double getSaleAmount()
	{
		return mid;
	}

	public final TpRecord getPurchaseRecord()
	{
		return firstCurrencyInfo;
	}

	public final TpRecord getSaleRecord()
	{
		return secondCurrencyInfo;
	}

	/**
	 * Returns the constructor's bid argument.
	 */
	public final double getExchangeRate()
	{
		return bid;
	}

	public final TppRecord getSpotRecord()
	{
		// Returns the TppRecord passed to the constructor as limits.
		return limits;
	}
}
