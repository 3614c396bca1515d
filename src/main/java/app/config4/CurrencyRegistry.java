/*
 * Single registry that maps currency codes to CurrencyInfo entries, built once when the class
 * first initializes. The constructor registers each currency through addCurrency, which resolves
 * the currency name and country name from string resource ids and stores the resulting texts
 * together with a digit count and two flags. getCurrency then looks a code up in that map. An
 * unknown code gets a fallback entry, so callers never receive null. The registry is only filled
 * during construction, and no method adds or removes entries later.
 */
package app.config4;

import java.util.HashMap;
import java.util.TreeMap;

import app.resources.StringIds;
import app.util.ResourceHelper;

public final class CurrencyRegistry {
	private HashMap currencies;
	private TreeMap sortedCurrencies;
	private CurrencyInfo defaultCurrency;

	/**
	 * Returns the one instance created when the class initializes; the private constructor rules
	 * out any other instance.
	 */
	public static CurrencyRegistry getInstance() {
		return instance;
	}
	
	/**
	 * Created during class initialization, so every resource lookup in the constructor runs once,
	 * on first use of the class.
	 */
	private static CurrencyRegistry instance = new CurrencyRegistry();
	
	private CurrencyRegistry() {
		this.currencies = new HashMap();
		this.sortedCurrencies = new TreeMap();
		
		// Each call resolves two resource strings and stores one CurrencyInfo under the code. A
		// code listed twice would replace its earlier entry, and because the map is a HashMap, the
		// order of this listing is not kept.
		this.addCurrency("PLN", StringIds.IDS_VMB_CURRENCY_PLN, 2, false, false, StringIds.IDS_VMB_COUNTRY_POLAND);
		this.addCurrency("ALL", StringIds.IDS_VMB_CURRENCY_ALL, 2, false, false, StringIds.IDS_VMB_COUNTRY_ALBANIA);
		this.addCurrency("DZD", StringIds.IDS_VMB_CURRENCY_DZD, 2, false, false, StringIds.IDS_VMB_COUNTRY_ALGERIA);
		this.addCurrency("ARS", StringIds.IDS_VMB_CURRENCY_ARS, 2, false, false, StringIds.IDS_VMB_COUNTRY_ARGENTYNA);
		// Most entries pass equal values for the two booleans, either both false or both true, as
		// AUD does here; KWD further down is the only entry where they differ.
		this.addCurrency("AUD", StringIds.IDS_VMB_CURRENCY_AUD, 2, true, true, StringIds.IDS_VMB_COUNTRY_AUSTRALIA);
		// BHD, JOD, KWD, OMR and TND pass 3 for digits and JPY passes 0; every other entry passes
		// 2.
		this.addCurrency("BHD", StringIds.IDS_VMB_CURRENCY_BHD, 3, true, true, StringIds.IDS_VMB_COUNTRY_BAHRAIN);
		this.addCurrency("BDT", StringIds.IDS_VMB_CURRENCY_BDT, 2, false, false, StringIds.IDS_VMB_COUNTRY_BANGLADESH);
		this.addCurrency("BZD", StringIds.IDS_VMB_CURRENCY_BZD, 2, false, false, StringIds.IDS_VMB_COUNTRY_BELIZE);
		this.addCurrency("BWP", StringIds.IDS_VMB_CURRENCY_BWP, 2, false, false, StringIds.IDS_VMB_COUNTRY_BOTSWANA);
		this.addCurrency("BRL", StringIds.IDS_VMB_CURRENCY_BRL, 2, false, false, StringIds.IDS_VMB_COUNTRY_BRAZIL);
		this.addCurrency("CAD", StringIds.IDS_VMB_CURRENCY_CAD, 2, true, true, StringIds.IDS_VMB_COUNTRY_CANADA);
		this.addCurrency("CZK", StringIds.IDS_VMB_CURRENCY_CZK, 2, true, true, StringIds.IDS_VMB_COUNTRY_CZECH);
		this.addCurrency("CNY", StringIds.IDS_VMB_CURRENCY_CNY, 2, false, false, StringIds.IDS_VMB_COUNTRY_CHINA);
		this.addCurrency("CYP", StringIds.IDS_VMB_CURRENCY_CYP, 2, true, true, StringIds.IDS_VMB_COUNTRY_CYPRUS);
		this.addCurrency("DKK", StringIds.IDS_VMB_CURRENCY_DKK, 2, true, true, StringIds.IDS_VMB_COUNTRY_DENMARK);
		this.addCurrency("DJF", StringIds.IDS_VMB_CURRENCY_DJF, 2, false, false, StringIds.IDS_VMB_COUNTRY_DJIBOUTI);
		this.addCurrency("XCD", StringIds.IDS_VMB_CURRENCY_XCD, 2, false, false, StringIds.IDS_VMB_COUNTRY_EAST_CARRIBEANS);
		this.addCurrency("EGP", StringIds.IDS_VMB_CURRENCY_EGP, 2, true, true, StringIds.IDS_VMB_COUNTRY_EGYPT);
		this.addCurrency("EEK", StringIds.IDS_VMB_CURRENCY_EEK, 2, true, true, StringIds.IDS_VMB_COUNTRY_ESTONIA);
		this.addCurrency("EUR", StringIds.IDS_VMB_CURRENCY_EUR, 2, true, true, StringIds.IDS_VMB_COUNTRY_EUGIW);
		this.addCurrency("GHC", StringIds.IDS_VMB_CURRENCY_GHC, 2, false, false, StringIds.IDS_VMB_COUNTRY_GHANA);
		this.addCurrency("GYD", StringIds.IDS_VMB_CURRENCY_GYD, 2, false, false, StringIds.IDS_VMB_COUNTRY_GUYANA);
		this.addCurrency("HKD", StringIds.IDS_VMB_CURRENCY_HKD, 2, true, true, StringIds.IDS_VMB_COUNTRY_HONGKONG);
		this.addCurrency("INR", StringIds.IDS_VMB_CURRENCY_INR, 2, true, true, StringIds.IDS_VMB_COUNTRY_INDIA);
		this.addCurrency("IDR", StringIds.IDS_VMB_CURRENCY_IDR, 2, false, false, StringIds.IDS_VMB_COUNTRY_INDONESIA);
		this.addCurrency("IRR", StringIds.IDS_VMB_CURRENCY_IRR, 2, false, false, StringIds.IDS_VMB_COUNTRY_IRAN);
		this.addCurrency("IQD", StringIds.IDS_VMB_CURRENCY_IQD, 2, true, true, StringIds.IDS_VMB_COUNTRY_IRAQ);
		this.addCurrency("JMD", StringIds.IDS_VMB_CURRENCY_JMD, 2, false, false, StringIds.IDS_VMB_COUNTRY_JAMAICA);
		this.addCurrency("JPY", StringIds.IDS_VMB_CURRENCY_JPY, 0, true, true, StringIds.IDS_VMB_COUNTRY_JAPAN);
		this.addCurrency("JOD", StringIds.IDS_VMB_CURRENCY_JOD, 3, true, true, StringIds.IDS_VMB_COUNTRY_JORDAN);
		this.addCurrency("KES", StringIds.IDS_VMB_CURRENCY_KES, 2, false, false, StringIds.IDS_VMB_COUNTRY_KENYA);
		// The only entry whose two booleans differ: true for sign and false for code.
		this.addCurrency("KWD", StringIds.IDS_VMB_CURRENCY_KWD, 3, true, false, StringIds.IDS_VMB_COUNTRY_KUWAIT);
		this.addCurrency("LBP", StringIds.IDS_VMB_CURRENCY_LBP, 2, true, true, StringIds.IDS_VMB_COUNTRY_LEBANON);
		this.addCurrency("HNL", StringIds.IDS_VMB_CURRENCY_HNL, 2, false, false, StringIds.IDS_VMB_COUNTRY_HONDURAS);
		this.addCurrency("HUF", StringIds.IDS_VMB_CURRENCY_HUF, 2, false, false, StringIds.IDS_VMB_COUNTRY_HUNGARY);
		this.addCurrency("LSL", StringIds.IDS_VMB_CURRENCY_LSL, 2, false, false, StringIds.IDS_VMB_COUNTRY_LESOTHO);
		this.addCurrency("SZL", StringIds.IDS_VMB_CURRENCY_SZL, 2, false, false, StringIds.IDS_VMB_COUNTRY_SWAZILAND);
		this.addCurrency("LTL", StringIds.IDS_VMB_CURRENCY_LTL, 2, false, false, StringIds.IDS_VMB_COUNTRY_LITHUANA);
		this.addCurrency("LVL", StringIds.IDS_VMB_CURRENCY_LVL, 2, false, false, StringIds.IDS_VMB_COUNTRY_LATVIA);
		this.addCurrency("MRO", StringIds.IDS_VMB_CURRENCY_MRO, 2, false, false, StringIds.IDS_VMB_COUNTRY_MAURITANIA);
		this.addCurrency("MWK", StringIds.IDS_VMB_CURRENCY_MWK, 2, false, false, StringIds.IDS_VMB_COUNTRY_MALAWI);
		this.addCurrency("MYR", StringIds.IDS_VMB_CURRENCY_MYR, 2, false, false, StringIds.IDS_VMB_COUNTRY_MALAYSIA);
		this.addCurrency("MTL", StringIds.IDS_VMB_CURRENCY_MTL, 2, false, false, StringIds.IDS_VMB_COUNTRY_MALTA);
		this.addCurrency("MUR", StringIds.IDS_VMB_CURRENCY_MUR, 2, false, false, StringIds.IDS_VMB_COUNTRY_MAURITIUS);
		this.addCurrency("MXN", StringIds.IDS_VMB_CURRENCY_MXN, 2, false, false, StringIds.IDS_VMB_COUNTRY_MEXICO);
		this.addCurrency("MAD", StringIds.IDS_VMB_CURRENCY_MAD, 2, false, false, StringIds.IDS_VMB_COUNTRY_MOROCCO);
		this.addCurrency("NAD", StringIds.IDS_VMB_CURRENCY_NAD, 2, false, false, StringIds.IDS_VMB_COUNTRY_NAMIBIA);
		this.addCurrency("NPR", StringIds.IDS_VMB_CURRENCY_NPR, 2, false, false, StringIds.IDS_VMB_COUNTRY_NEPAL);
		this.addCurrency("TRY", StringIds.IDS_VMB_CURRENCY_TRY, 2, false, false, StringIds.IDS_VMB_COUNTRY_TURKEY);
		this.addCurrency("NZD", StringIds.IDS_VMB_CURRENCY_NZD, 2, false, false, StringIds.IDS_VMB_COUNTRY_NEWZELAND);
		this.addCurrency("BTN", StringIds.IDS_VMB_CURRENCY_BTN, 2, false, false, StringIds.IDS_VMB_COUNTRY_BHUTAN);
		this.addCurrency("NGN", StringIds.IDS_VMB_CURRENCY_NGN, 2, false, false, StringIds.IDS_VMB_COUNTRY_NIGERIA);
		this.addCurrency("KPW", StringIds.IDS_VMB_CURRENCY_KPW, 2, false, false, StringIds.IDS_VMB_COUNTRY_NORTHKOREA);
		this.addCurrency("NOK", StringIds.IDS_VMB_CURRENCY_NOK, 2, true, true, StringIds.IDS_VMB_COUNTRY_NORWAY);
		this.addCurrency("PKR", StringIds.IDS_VMB_CURRENCY_PKR, 2, true, true, StringIds.IDS_VMB_COUNTRY_PAKISTAN);
		this.addCurrency("PGK", StringIds.IDS_VMB_CURRENCY_PGK, 2, false, false, StringIds.IDS_VMB_COUNTRY_PAPUA);
		this.addCurrency("PHP", StringIds.IDS_VMB_CURRENCY_PHP, 2, true, true, StringIds.IDS_VMB_COUNTRY_PHILIPINES);
		this.addCurrency("GBP", StringIds.IDS_VMB_CURRENCY_GBP, 2, true, true, StringIds.IDS_VMB_COUNTRY_UK);
		this.addCurrency("QAR", StringIds.IDS_VMB_CURRENCY_QAR, 2, true, true, StringIds.IDS_VMB_COUNTRY_QATAR);
		this.addCurrency("OMR", StringIds.IDS_VMB_CURRENCY_OMR, 3, true, true, StringIds.IDS_VMB_COUNTRY_OMAN);
		this.addCurrency("RWF", StringIds.IDS_VMB_CURRENCY_RWF, 2, false, false, StringIds.IDS_VMB_COUNTRY_RWANDA);
		this.addCurrency("SOS", StringIds.IDS_VMB_CURRENCY_SOS, 2, false, false, StringIds.IDS_VMB_COUNTRY_SOMALIA);
		this.addCurrency("SAR", StringIds.IDS_VMB_CURRENCY_SAR, 2, true, true, StringIds.IDS_VMB_COUNTRY_SAUDI_ARABIA);
		this.addCurrency("SCR", StringIds.IDS_VMB_CURRENCY_SCR, 2, false, false, StringIds.IDS_VMB_COUNTRY_SEYCHELLES);
		this.addCurrency("SGD", StringIds.IDS_VMB_CURRENCY_SGD, 2, true, true, StringIds.IDS_VMB_COUNTRY_SINGAPORE);
		this.addCurrency("ZAR", StringIds.IDS_VMB_CURRENCY_ZAR, 2, false, false, StringIds.IDS_VMB_COUNTRY_RPA);
		this.addCurrency("KRW", StringIds.IDS_VMB_CURRENCY_KRW, 2, false, false, StringIds.IDS_VMB_COUNTRY_SOUTH_KOREA);
		this.addCurrency("LKR", StringIds.IDS_VMB_CURRENCY_LKR, 2, true, true, StringIds.IDS_VMB_COUNTRY_SRILANKA);
		this.addCurrency("SEK", StringIds.IDS_VMB_CURRENCY_SEK, 2, true, true, StringIds.IDS_VMB_COUNTRY_SWEDEN);
		this.addCurrency("CHF", StringIds.IDS_VMB_CURRENCY_CHF, 2, true, true, StringIds.IDS_VMB_COUNTRY_SWITZERLAND);
		this.addCurrency("SYP", StringIds.IDS_VMB_CURRENCY_SYP, 2, false, false, StringIds.IDS_VMB_COUNTRY_SYRIA);
		this.addCurrency("TZS", StringIds.IDS_VMB_CURRENCY_TZS, 2, false, false, StringIds.IDS_VMB_COUNTRY_TANZANIA);
		this.addCurrency("TND", StringIds.IDS_VMB_CURRENCY_TND, 3, false, false, StringIds.IDS_VMB_COUNTRY_TUNISIA);
		this.addCurrency("AED", StringIds.IDS_VMB_CURRENCY_AED, 2, true, true, StringIds.IDS_VMB_COUNTRY_UAE);
		this.addCurrency("UAH", StringIds.IDS_VMB_CURRENCY_UAH, 2, true, true, StringIds.IDS_VMB_COUNTRY_UKRAINE);
		this.addCurrency("USD", StringIds.IDS_VMB_CURRENCY_USD, 2, true, true, StringIds.IDS_VMB_COUNTRY_USA);
		this.addCurrency("RUB", StringIds.IDS_VMB_CURRENCY_RUB, 2, false, false, StringIds.IDS_VMB_COUNTRY_RUSSIA);
		this.addCurrency("UZS", StringIds.IDS_VMB_CURRENCY_UZS, 2, false, false, StringIds.IDS_VMB_COUNTRY_UZBEKISTAN);
		this.addCurrency("YER", StringIds.IDS_VMB_CURRENCY_YER, 2, false, false, StringIds.IDS_VMB_COUNTRY_YEMEN);
		
		this.defaultCurrency = new CurrencyInfo("DEF", "TODO", 2, false, false, "TODO");
	}
	
	/**
	 * The symbol serves both as the map key and as the code stored inside CurrencyInfo.
	 */
	private void addCurrency(String symbol, int currencyNameId, int digits, boolean sign, boolean code, int countryId) {
		// Both ids are resolved here and only the resulting strings reach CurrencyInfo, so the
		// stored names keep the text that was returned at registration.
		String currencyName = ResourceHelper.getString(currencyNameId);
		String countryName = ResourceHelper.getString(countryId);
		
		CurrencyInfo info = new CurrencyInfo(symbol, currencyName, digits, sign, code, countryName);
		// Keyed by the exact symbol string, so later lookups are case-sensitive.
		this.currencies.put(symbol, info);
	}

	/**
	 * Returns the registered entry for an exact code match. For example, "PLN" finds its entry,
	 * but "pln", null or an unlisted code all miss and fall through to the fallback below.
	 */
	public final CurrencyInfo getCurrency(String code) {
		CurrencyInfo info = (CurrencyInfo)this.currencies.get(code);

		if(info == null) {
			// The fallback is built fresh on every miss, with code DEF, 2 digits, both flags false
			// and "-" for both names.
			info = new CurrencyInfo("DEF", "-", 2, false, false, "-");
		}

		return info;
	}
}
