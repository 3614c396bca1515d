/*
 * Static accessors that each take the ClientSession singleton, build a PackageKey from a
 * two-letter package code and, for some, a caller-supplied context string, fetch that package and
 * cast it to the root type expected for that code before returning one section of it. The methods
 * keep no state of their own; every call goes back through ClientSession.fetch. The CL, DO, ER and
 * TP codes each back two or three accessors that read different sections of the same fetched
 * package. Apart from getVirtualAccount, which turns any exception into null, a package of the
 * wrong type surfaces to the caller as a ClassCastException.
 */
package app.products;

import accountmodel.AccountDescriptor;
import accountmodel.AccountsService;

import app.util.StringUtils;

import app.offline.PackageKey;

import app.payments.TransferFormDetails;
import app.payments.TransferLookupRoot;
import app.payments.TransferLookupSection;
import app.payments.TransferRoot;

import app.card.CardSchema;
import app.card.CardSummary;

import app.status.CardInfo;

import app.debitcard.DebitCardContainer;
import app.debitcard.DebitCardDetailType;
import app.debitcard.DebitCardRecord;

import app.history2.HistoryCatalog;
import app.history2.HistoryEntryType;
import app.history2.HistoryRecordType;

import app.legend.LegendItemSchema;
import app.legend.LegendRoot;

import app.page.PageRoot;
import app.page.PageSchema;

import app.series.SampleGroup;
import app.series.SampleSeries;
import app.series.TrendGroup;
import app.series.TrendSeries;

import app.statements.StatementRoot;
import app.statements.StatementSection;

import app.portfolio.PortfolioDescriptor;
import app.portfolio.PortfolioFeature;

import app.iwp.IwpGroup;
import app.iwp.IwpRegistry;

import app.filter.ListFilter;

import app.navigation.NavigationGroup;

import balance.view.BalanceGroup;
import balance.view.BalanceSection;

import client.ClientSession;

import contacts.ContactSettingsGroup;
import contacts.ContactSettingsSection;

import pelmedor.OfferGeneralDescriptor;
import pelmedor.OfferGroup;
import pelmedor.OfferRateDescriptor;

import message.MessageCategorySection;
import message.MessageHeaderFields;
import message.MessageSection;
import message.MessageSummaryFields;

import app.records.RecordTable;

import loyalty.LoyaltyCardItems;
import loyalty.LoyaltyCardSet;
import loyalty.LoyaltyCardTypes;

import product.tp.TpGroup;
import product.tp.TpRecord;
import product.tp.TpcSchema;
import product.tp.TppSchema;

import fenralor.FenraLorSchema;
import fenralor.FenraLorTable;

import java.util.List;

/**
 * Methods for nice access to services
 * 
 *
 */
@Deprecated
public final class ServiceLocator {

	/**
	 * 
	 * @return PRF data table
	 */
	public static RecordTable getProfile() {
		// get the current session
		ClientSession clientSession = ClientSession.getInstance();
		// The one-argument key carries only the package code; methods that take a context string
		// use the two-argument form instead.
		PackageKey pk = new PackageKey("PR");

		// The PRF table is picked by name from the fetched package's children and cast to
		// RecordTable, so a child of another type throws ClassCastException here.
		RecordTable prfDataTable = (RecordTable) clientSession.fetch(pk).getChild("PRF");

		return prfDataTable;
	}

	/**
	 * 
	 * @param context NF context
	 * @return NF data table
	 */
	public static ContactSettingsSection getNotifications(String context) {
		ClientSession clientSession = ClientSession.getInstance();
		// The context string becomes the second part of the key, next to the NF code; it is passed
		// on unchecked, so a null context is handed on as is.
		PackageKey pk = new PackageKey("NF", context);
		ContactSettingsGroup group = (ContactSettingsGroup) clientSession
				.fetch(pk);
		// Only the info section of the contact settings group is returned; the rest of the fetched
		// package is not exposed here.
		return group.getInfo();
	}

	/**
	 * 
	 * @param context DO context
	 * @param type DO type
	 * @return List of document keys
	 */
	public static List getDocumentList(String context, String type) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("DO", context);
		// The DO package with this context also backs getDocument and getDocumentStatus, which
		// read other parts of the same OfferGroup.
		OfferGroup group = (OfferGroup) clientSession.fetch(pk);
		// The type string selects rates by code; the raw List carries no element type, so callers
		// must cast the entries themselves.
		return group.findRatesByCode(type);
	}

	/**
	 * 
	 * @return QT section
	 */
	public static TransferLookupSection getQuotes() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("QT");
		// QT is fetched without context and must be a TransferLookupRoot for its lookup section to
		// be read.
		TransferLookupRoot root = (TransferLookupRoot) clientSession.fetch(pk);
		return root.getLookupSection();
	}

	/**
	 * 
	 * @param num CL context
	 * @return CL items
	 */
	public static LoyaltyCardItems getClientInfo(String num) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("CL", num);
		// getClientDetails builds the same CL key shape and reads the points instead of the cards
		// from the LoyaltyCardSet.
		LoyaltyCardSet group = (LoyaltyCardSet) clientSession.fetch(pk);
		return group.getCards();
	}

	/**
	 * 
	 * @return AA descriptor
	 */
	public static AccountDescriptor getAccountsService() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("AA");
		// The AA package is expected to be an AccountsService, whose constructor adds the account
		// descriptor and the menu set as children.
		AccountsService service = (AccountsService) clientSession.fetch(pk);
		// Whether this is a plain AccountDescriptor or a LimitedAccountDescriptor, with the limit
		// column also required, was decided from the login handler setting when that
		// AccountsService was built.
		return service.getAccountDescriptor();
	}

	/**
	 * 
	 * @param program CL context
	 * @return CL types
	 */
	public static LoyaltyCardTypes getClientDetails(String program) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("CL", program);
		LoyaltyCardSet group = (LoyaltyCardSet) clientSession.fetch(pk);
		return group.getPoints();
	}

	/**
	 * 
	 * @return BS balance group
	 */
	public static BalanceGroup getBalanceGroup() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("BS");
		BalanceSection section = (BalanceSection) clientSession.fetch(pk);
		// Returns the balance group held by the BS section.
		return section.getBalanceGroup();
	}

	/**
	 * 
	 * @param num Debit card key
	 * @return Debit card with given key, or null
	 */
	public static DebitCardRecord getCard(String num) {
		// Reuses getDebitCards, so each call fetches DC again, then looks the row up by key; the
		// row is cast to CardInfo before the null check and to DebitCardRecord after it.
		CardInfo rec = (CardInfo) getDebitCards().findRowByKey(num);
		if (rec != null) {
			return (DebitCardRecord) rec;
		}
		// Reached when findRowByKey yields null, so callers must check the result.
		return null;
	}

	/**
	 * 
	 * @return KK details
	 */
	public static CardSchema getCardKeys() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = null;
		if (StringUtils.isNullOrEmpty(null)) {
			pk = new PackageKey("KK");
		} else {
			pk = new PackageKey("KK", null);
		}
		// KK must resolve to a CardSummary; its schema is what the caller receives.
		CardSummary summary = (CardSummary) clientSession.fetch(pk);
		return summary.getSchema();
	}

	/**
	 * 
	 * @param inbox MH context
	 * @return Message header details
	 */
	public static MessageHeaderFields getMainHistory(String inbox) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("MH", inbox);
		// The inbox string is the MH context, and the fetched package must be a MessageSection.
		MessageSection section = (MessageSection) clientSession.fetch(pk);
		return section.getMessageHeaderFields();
	}

	/**
	 * 
	 * @return Debit card type details
	 */
	public static DebitCardDetailType getDebitCards() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("DC");
		// DC is fetched without context, so getCard searches the same detail type whatever key it
		// is given.
		DebitCardContainer container = (DebitCardContainer) clientSession.fetch(pk);
		return container.getDetailType();
	}

	/**
	 * 
	 * @param context MC context
	 * @return Message summary fields
	 */
	public static MessageSummaryFields getMapContent(String context) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("MC", context);
		// The MC package with this context must be a MessageCategorySection; its summary fields
		// are returned.
		MessageCategorySection section = (MessageCategorySection) clientSession.fetch(pk);
		return section.getMessageSummaryFields();
	}

	/**
	 * 
	 * @return Record type details
	 */
	public static HistoryRecordType getExchangeRates() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("ER");
		// getExchangeRateInfo fetches the same ER package and reads its entry type rather than
		// this record type.
		HistoryCatalog catalog = (HistoryCatalog) clientSession.fetch(pk);
		return catalog.getRecordType();
	}

	/**
	 * 
	 * @param transactionID DT context
	 * @return Form transfer details
	 */
	public static TransferFormDetails getTransactionDetails(String transactionID) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("DT", transactionID);
		// The transaction ID is the DT context; the form transfer section of the TransferRoot is
		// returned.
		TransferRoot root = (TransferRoot) clientSession.fetch(pk);
		return root.getFormTransferSection();
	}

	/**
	 * 
	 * @return History entry type details
	 */
	public static HistoryEntryType getExchangeRateInfo() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("ER");
		HistoryCatalog catalog = (HistoryCatalog) clientSession.fetch(pk);
		return catalog.getEntryType();
	}

	/**
	 * 
	 * @param num DO context
	 * @return DO details
	 */
	public static OfferGeneralDescriptor getDocument(String num) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("DO", num);
		OfferGroup group = (OfferGroup) clientSession.fetch(pk);
		// Returns the general descriptor, while getDocumentStatus returns the rate descriptor of
		// the same DO OfferGroup.
		return group.getGeneral();
	}

	/**
	 * 
	 * @return WC details
	 */
	public static FenraLorSchema getWebContent() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("WC");
		FenraLorTable table = (FenraLorTable) clientSession.fetch(pk);
		// WC must resolve to a FenraLorTable; its record is returned as the schema.
		return table.getRecord();
	}

	/**
	 * 
	 * @param num DO context
	 * @return DO details
	 */
	public static OfferRateDescriptor getDocumentStatus(String num) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("DO", num);
		OfferGroup group = (OfferGroup) clientSession.fetch(pk);
		return group.getRates();
	}

	/**
	 * 
	 * @return TP group details
	 */
	public static TpcSchema getTopUpInfo() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("TP");
		TpGroup group = (TpGroup) clientSession.fetch(pk);
		// Records here, spots in getTopUpHistory and a single found record in getTopUp all come
		// from the same TP group.
		return group.getRecords();
	}

	/**
	 * 
	 * @param context IP context
	 * @return IwpRegistry details
	 */
	public static IwpRegistry getInvoicePayment(String context) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("IP", context);
		// The context picks the IP package, which must be an IwpGroup.
		IwpGroup group = (IwpGroup) clientSession.fetch(pk);
		return group.getIwp();
	}

	/**
	 * 
	 * @return TP group details
	 */
	public static TppSchema getTopUpHistory() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("TP");
		TpGroup group = (TpGroup) clientSession.fetch(pk);
		return group.getSpots();
	}

	/**
	 * 
	 * @param messageID SM context
	 * @return Statement sectionObject
	 */
	public static StatementSection getSmsMessages(String messageID) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("SM", messageID);
		// The message ID is the SM context; the StatementRoot's section is returned.
		StatementRoot root = (StatementRoot) clientSession.fetch(pk);
		return root.getSection();
	}

	/**
	 * 
	 * @return TN features
	 */
	public static PortfolioDescriptor getTransactionNotes() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("TN");
		// TN must resolve to a PortfolioFeature for its descriptor to be read.
		PortfolioFeature feature = (PortfolioFeature) clientSession.fetch(pk);
		return feature.getPortfolioDescriptor();
	}

	/**
	 * 
	 * @param recordId Record identifier
	 * @return TP record for given ID
	 */
	public static TpRecord getTopUp(String recordId) {
		ClientSession clientSession = ClientSession.getInstance();
		TpGroup group = (TpGroup) clientSession.fetch(new PackageKey("TP"));
		// Finds one record by ID in the TP group; what comes back for an unknown ID depends on
		// findRecord.
		TpRecord topUpRecord = group.findRecord(recordId);

		return topUpRecord;
	}

	/**
	 * 
	 * @return ListFilter details
	 */
	public static ListFilter getVirtualAccount() {
		ListFilter planning = null;
		// Any exception from the session, the fetch, the cast or getProfileGroup is caught below,
		// so failures show up as a null result rather than as an exception.
		try {
			ClientSession clientSession = ClientSession.getInstance();
			PackageKey pk = new PackageKey("VA");
			NavigationGroup group = (NavigationGroup) clientSession
					.fetch(pk);
			planning = group.getProfileGroup();
		} catch (Exception e) {
			// In case of exception, the planning variable remains null to
			// fulfill
			// the contract.
		}
		return planning;
	}

	/**
	 * 
	 * @param context GC context
	 * @return GC information
	 */
	public static SampleSeries getGoalCatalog(String context) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("GC", context);
		SampleGroup group = (SampleGroup) clientSession.fetch(pk);
		// The context picks the GC package; its sample series is returned.
		return group.getSampleSeries();
	}

	/**
	 * 
	 * @param productTypeID GR context
	 * @return GR information
	 */
	public static TrendSeries getGroup(String productTypeID) {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("GR", productTypeID);
		TrendGroup group = (TrendGroup) clientSession.fetch(pk);
		// The product type ID is passed as the GR context, and the TrendGroup's trend series is
		// returned.
		return group.getTrendSeries();
	}

	/**
	 * 
	 * @return YL items
	 */
	public static LegendItemSchema getYieldLimit() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("YL");
		LegendRoot root = (LegendRoot) clientSession.fetch(pk);
		// YL must resolve to a LegendRoot; its items are returned.
		return root.getItems();
	}

	/**
	 * 
	 * @return YC calendar
	 */
	public static PageSchema getYieldCalendar() {
		ClientSession clientSession = ClientSession.getInstance();
		PackageKey pk = new PackageKey("YC");
		PageRoot root = (PageRoot) clientSession.fetch(pk);
		// YC must resolve to a PageRoot; its page schema is returned.
		return root.getPageSchema();
	}
}
