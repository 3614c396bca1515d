/*
 * Maps short string keys to page factories and builds pages on demand. The constructor fills the
 * map with a fixed set of entries. All but one are a PackageFactory tied to a page class; the
 * exception, "PR", is a DefaultRegistryEntry whose pages get an empty RecordTable and are hidden.
 * getPage looks the key up and asks that factory to create a page, returning null for an unknown
 * key or a failed creation, while hasPage only checks the map. A register call with a key already
 * stored replaces the earlier factory, so the later call wins.
 */
package app.screenregistry;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountGroup;
import app.config2.EncryptDataset;
import app.config2.PaymentGroup;
import app.config2.ServiceGroup;
import accountmodel.AccountsService;
import app.account2.AccountSummary;
import app.activation.ActivationGroup;
import alerts.AlertSettingsGroup;
import api.ApiGroup;
import backup.BackupSettingsGroup;
import app.balance.BalanceModule;
import balance.view.BalanceSection;
import bc.BcProduct;
import zenriLio.ZenriLioGroup;
import belreZo.BelreZoGroup;
import velteRen.VelteRenGroup;
import selleBex.SelleBexGroup;
import app.card2.CardProfileGroup;
import app.card.CardSummary;
import cashflow.CashFlowTable;
import app.products2.CurrentAccountProduct;
import app.products2.ProductCatalog;
import app.checking.ChequeContainer;
import app.checking.SecondaryContainer;
import cn.CnProduct;
import app.config3.ConfigRoot;
import app.contact.ContactNode;
import contacts.ContactSettingsGroup;
import contract.ContractSection;
import eu.pelravex.mobilebanking.ui.loan.schedule.LoanScheduleSection;
import coupon.CouponSection;
import app.credit.CreditGroup;
import creditcard.CreditCardSection;
import app.dataset.DataSetDescriptor;
import app.debitcard.DebitCardContainer;
import app.deposit.DepositFeature;
import deposit.DepositGroup;
import app.detail.DetailNode;
import app.device.DeviceStateRoot;
import app.form.DynamicForm;
import earnings.EarningsTable;
import product.ei.EiGroup;
import app.enrollment.EnrollmentSummary;
import product.fc.FcGroup;
import app.fdgroup.FdGroup;
import app.files.FileSchemaRoot;
import forms.FormRecord;
import app.fields.FormModule;
import groups.GroupSettingsGroup;
import app.history.HistoryGroup;
import app.history2.HistoryCatalog;
import holding.HoldingGroup;
import app.ia.IaGroup;
import app.ibgroup.IbGroup;
import product.ii.IiGroup;
import model.index.IndexGroup;
import app.invoice.InvoiceNode;
import app.iwp.IwpGroup;
import app.jigroup.JiGroup;
import product.jp.JpGroup;
import product.js.JsGroup;
import app.legend.LegendRoot;
import model.observation.LevelGroup;
import app.limits.LimitContainer;
import loan.LoanSection;
import login.session.LoginSection;
import app.login3.LoginGroup;
import loyalty.LoyaltyCardSet;
import app.menu3.MainMenu;
import app.map.marker.MapMarkerLayers;
import app.map.location.MapPointLayers;
import app.menu2.MenuGroup;
import message.MessageCategorySection;
import message.MessagePanelSection;
import message.MessageSection;
import mobile.minutes.MinutesSection;
import mobilepassword.MobilePasswordSection;
import app.navigation.NavigationGroup;
import netbanking.transfer.NetBankingSection;
import app.note.NoteNode;
import app.nsdata.NsSection;
import pelmedor.OfferGroup;
import app.offline.Page;
import app.offline.PageStore;
import app.offline.PackageFactory;
import app.payment.operation.OperationsModule;
import orders.OrderBlock;
import app.order.OrderNode;
import app.orders.OrderModule;
import app.page.PageRoot;
import app.payload.PayloadGroup;
import payment.detail.PaymentDetailSection;
import app.payments.PaymentRoot;
import app.payments.TransferLookupRoot;
import app.payments.TransferReturnRoot;
import app.payments.TransferRoot;
import app.payment.PaymentSection;
import po.PoProduct;
import app.portfolio2.PortfolioModule;
import app.portfolio.PortfolioFeature;
import payment.PrepaidCardSet;
import app.pricing.InstrumentRoot;
import app.pricing.PricingRoot;
import app.process.ProcessModule;
import app.product.ProductGroup;
import app.profile.ProfileGroup;
import profiles.ProfileSettingsGroup;
import pz.PzProduct;
import app.qrcode.QrGroup;
import app.queue.QueueGroup;
import app.fenvadex.RateCatalog;
import app.rates.RateModule;
import app.ratemodel.RateSeriesCatalog;
import app.receipt.ReceiptGroup;
import app.reconciliation.ReconContainer;
import app.forms.RecordModule;
import app.remittance.RemittanceFeature;
import searchdata.SearchResultPage;
import app.series.SampleGroup;
import app.series.TrendGroup;
import model.sequence.SequenceGroup;
import model.sequence.SetGroup;
import model.session.SessionGroup;
import app.shipment.ShipmentNode;
import app.statements.StatementRoot;
import app.statement.StatementSummary;
import app.stocks.StockListRoot;
import app.authorization.AuthSection;
import app.authorization.SubmitSection;
import app.summary.SummaryNode;
import app.sync.SyncJob;
import app.termdeposit.TermDepositCatalog;
import app.ticket.TicketGroup;
import model.timeline.EventGroup;
import model.timeline.TimelineGroup;
import product.tp.TpGroup;
import app.trade.TradeModule;
import app.trading.TradingFeature;
import app.transfer2.TransferFeature;
import app.transfer.TransferSummary;
import tu.TuProduct;
import app.vendor.VendorModule;
import payment.wallet.PaymentWalletSection;
import fenralor.FenraLorTable;
import zerobased.ZeroBasedTable;

import app.errors.ErrorReporter;

import menu.MenuSection;

/**
 * Registry of pages by key for the PageStore contract; it holds no pages, only the factories that
 * build them.
 */
public final class ScreenRegistry implements PageStore
{
	/**
	 * Key-to-factory map, a plain HashMap with no synchronisation of its own, filled in the
	 * constructor and by any later register call.
	 */
	private final Map entries;

	/**
	 * Registers all built-in entries at construction time, so hasPage answers for them as soon as
	 * the object exists.
	 */
	public ScreenRegistry()
	{
		// Must be assigned before the first register call below, which writes into this map;
		// assigning it later would make register fail with a NullPointerException.
		this.entries = new HashMap();

		// The only entry not built from a page class: DefaultRegistryEntry takes this registry and
		// its key and sets up created pages in its own onCreated. It receives this registry while
		// the constructor is still running, when only entries has been set.
		register(new DefaultRegistryEntry(this, "PR"));
		// From here on each entry pairs a two-letter key with a page class handed to
		// PackageFactory; the key is what callers pass to getPage and hasPage.
		register(new PackageFactory("MN", MinutesSection.class));
		// Written with its package because AccountGroup from app.account is imported under the
		// same simple name and is registered under "AC" on the next line.
		register(new PackageFactory("AS", app.config2.AccountGroup.class));
		register(new PackageFactory("AC", AccountGroup.class));
		register(new PackageFactory("TI", TicketGroup.class));
		register(new PackageFactory("NF", ContactSettingsGroup.class));
		register(new PackageFactory("AH", HistoryGroup.class));
		register(new PackageFactory("CH", ChequeContainer.class));
		register(new PackageFactory("RC", ReconContainer.class));
		register(new PackageFactory("AV", ProductGroup.class));
		register(new PackageFactory("BT", ProfileGroup.class));
		register(new PackageFactory("DT", TransferRoot.class));
		register(new PackageFactory("SU", SubmitSection.class));
		register(new PackageFactory("AT", AuthSection.class));
		register(new PackageFactory("QT", TransferLookupRoot.class));
		register(new PackageFactory("RT", TransferReturnRoot.class));
		register(new PackageFactory("CB", TransferSummary.class));
		register(new PackageFactory("DL", DepositGroup.class));
		register(new PackageFactory("DO", OfferGroup.class));
		register(new PackageFactory("OF", OrderNode.class));
		register(new PackageFactory("CS", ServiceGroup.class));
		register(new PackageFactory("PM", PaymentGroup.class));
		register(new PackageFactory("ER", HistoryCatalog.class));
		register(new PackageFactory("EC", RateCatalog.class));
		register(new PackageFactory("EH", RateSeriesCatalog.class));
		register(new PackageFactory("WC", FenraLorTable.class));
		register(new PackageFactory("ES", EarningsTable.class));
		register(new PackageFactory("ET", TermDepositCatalog.class));
		register(new PackageFactory("CR", CreditGroup.class));
		register(new PackageFactory("CT", ContractSection.class));
		register(new PackageFactory("LS", LoanScheduleSection.class));
		register(new PackageFactory("IG", GroupSettingsGroup.class));
		register(new PackageFactory("IP", IwpGroup.class));
		register(new PackageFactory("IH", ProfileSettingsGroup.class));
		register(new PackageFactory("SM", StatementRoot.class));
		register(new PackageFactory("PL", PayloadGroup.class));
		register(new PackageFactory("LP", MessagePanelSection.class));
		register(new PackageFactory("MH", MessageSection.class));
		register(new PackageFactory("MC", MessageCategorySection.class));
		register(new PackageFactory("LT", LimitContainer.class));
		register(new PackageFactory("DF", DynamicForm.class));
		register(new PackageFactory("DH", HoldingGroup.class));
		register(new PackageFactory("RM", RemittanceFeature.class));
		register(new PackageFactory("RR", ConfigRoot.class));
		register(new PackageFactory("TS", DeviceStateRoot.class));
		register(new PackageFactory("TH", DepositFeature.class));
		register(new PackageFactory("HH", RecordModule.class));
		register(new PackageFactory("TP", TpGroup.class));
		register(new PackageFactory("TN", PortfolioFeature.class));
		register(new PackageFactory("TG", TradingFeature.class));
		register(new PackageFactory("TT", ProcessModule.class));
		register(new PackageFactory("FL", RateModule.class));
		register(new PackageFactory("PF", PortfolioModule.class));
		register(new PackageFactory("AI", ActivationGroup.class));
		register(new PackageFactory("PO", PoProduct.class));
		register(new PackageFactory("CL", LoyaltyCardSet.class));
		register(new PackageFactory("BH", PaymentSection.class));
		register(new PackageFactory("CE", StatementSummary.class));
		register(new PackageFactory("BR", AccountSummary.class));
		register(new PackageFactory("CO", CouponSection.class));
		register(new PackageFactory("OL", ShipmentNode.class));
		register(new PackageFactory("AP", ApiGroup.class));
		register(new PackageFactory("GD", FormModule.class));
		register(new PackageFactory("CC", CreditCardSection.class));
		register(new PackageFactory("SI", MenuSection.class));
		register(new PackageFactory("CA", CurrentAccountProduct.class));
		register(new PackageFactory("SS", ProductCatalog.class));
		register(new PackageFactory("NB", NetBankingSection.class));
		register(new PackageFactory("CN", CnProduct.class));
		register(new PackageFactory("CP", CardProfileGroup.class));
		register(new PackageFactory("EI", EiGroup.class));
		register(new PackageFactory("BN", VelteRenGroup.class));
		register(new PackageFactory("VA", NavigationGroup.class));
		register(new PackageFactory("DQ", QueueGroup.class));
		register(new PackageFactory("YL", LegendRoot.class));
		register(new PackageFactory("YC", PageRoot.class));
		register(new PackageFactory("YK", PricingRoot.class));
		register(new PackageFactory("YS", InstrumentRoot.class));
		register(new PackageFactory("YW", StockListRoot.class));
		register(new PackageFactory("SR", SearchResultPage.class));
		register(new PackageFactory("GC", SampleGroup.class));
		register(new PackageFactory("GR", TrendGroup.class));
		register(new PackageFactory("MO", OperationsModule.class));
		register(new PackageFactory("MM", MapMarkerLayers.class));
		register(new PackageFactory("MS", MainMenu.class));
		register(new PackageFactory("ML", MapPointLayers.class));
		register(new PackageFactory("OS", OrderBlock.class));
		register(new PackageFactory("ED", EncryptDataset.class));
		register(new PackageFactory("OB", BalanceModule.class));
		register(new PackageFactory("OH", InvoiceNode.class));
		register(new PackageFactory("NT", ContactNode.class));
		register(new PackageFactory("NR", SummaryNode.class));
		register(new PackageFactory("NL", LoginSection.class));
		register(new PackageFactory("AA", AccountsService.class));
		register(new PackageFactory("KK", CardSummary.class));
		register(new PackageFactory("DC", DebitCardContainer.class));
		register(new PackageFactory("BS", BalanceSection.class));
		register(new PackageFactory("CF", CashFlowTable.class));
		register(new PackageFactory("IA", IaGroup.class));
		register(new PackageFactory("LI", MobilePasswordSection.class));
		register(new PackageFactory("ZO", OrderModule.class));
		// Qualified for the same reason: OrderModule from app.orders is imported and registered
		// under "ZO" just above.
		register(new PackageFactory("OC", app.order2.OrderModule.class));
		register(new PackageFactory("OE", NoteNode.class));
		register(new PackageFactory("BC", BcProduct.class));
		register(new PackageFactory("DR", PaymentRoot.class));
		register(new PackageFactory("BE", EnrollmentSummary.class));
		register(new PackageFactory("FC", FcGroup.class));
		register(new PackageFactory("FS", FileSchemaRoot.class));
		register(new PackageFactory("BI", BelreZoGroup.class));
		register(new PackageFactory("FT", TransferFeature.class));
		register(new PackageFactory("BD", TradeModule.class));
		register(new PackageFactory("NA", DetailNode.class));
		// Qualified because ProfileGroup from app.profile is imported and registered under "BT".
		register(new PackageFactory("AL", app.profile2.ProfileGroup.class));
		register(new PackageFactory("BF", SessionGroup.class));
		register(new PackageFactory("BA", ZenriLioGroup.class));
		register(new PackageFactory("BB", SelleBexGroup.class));
		register(new PackageFactory("LC", LoanSection.class));
		register(new PackageFactory("QR", QrGroup.class));
		register(new PackageFactory("PW", PaymentWalletSection.class));
		register(new PackageFactory("PD", PaymentDetailSection.class));
		register(new PackageFactory("AZ", BackupSettingsGroup.class));
		register(new PackageFactory("IB", IbGroup.class));
		register(new PackageFactory("IS", AlertSettingsGroup.class));
		register(new PackageFactory("JI", JiGroup.class));
		register(new PackageFactory("II", IiGroup.class));
		register(new PackageFactory("JS", JsGroup.class));
		register(new PackageFactory("JP", JpGroup.class));
		register(new PackageFactory("NS", NsSection.class));
		register(new PackageFactory("DS", DataSetDescriptor.class));
		register(new PackageFactory("LA", LoginGroup.class));
		register(new PackageFactory("SF", FormRecord.class));
		register(new PackageFactory("KH", SecondaryContainer.class));
		register(new PackageFactory("TU", TuProduct.class));
		register(new PackageFactory("RS", ReceiptGroup.class));
		register(new PackageFactory("ZB", ZeroBasedTable.class));
		register(new PackageFactory("FD", FdGroup.class));
		register(new PackageFactory("VD", VendorModule.class));
		// Qualified because PayloadGroup from app.payload is imported and registered under "PL".
		register(new PackageFactory("XC", model.payload.PayloadGroup.class));
		register(new PackageFactory("XL", IndexGroup.class));
		register(new PackageFactory("XW", SyncJob.class));
		register(new PackageFactory("XK", SequenceGroup.class));
		register(new PackageFactory("XS", SetGroup.class));
		register(new PackageFactory("XG", TimelineGroup.class));
		register(new PackageFactory("XR", EventGroup.class));
		register(new PackageFactory("LO", LevelGroup.class));
		register(new PackageFactory("PZ", PzProduct.class));
		register(new PackageFactory("XD", MenuGroup.class));
		// Last built-in entry; a key not registered by this point or through a later register call
		// gives null from getPage and false from hasPage.
		register(new PackageFactory("PK", PrepaidCardSet.class));
	}

	/**
	 * Builds the page for a key through its factory; nothing is cached here, so each call asks the
	 * factory again.
	 */
	@Override
	public final Page getPage(String key)
	{
		// Stays null for an unknown key or when creation throws, so callers must handle a null
		// page.
		Page page = null;

		try
		{
			// The containsKey check keeps unknown keys away from the factory path; for example
			// getPage("ZZ") returns null without reporting anything.
			if (entries.containsKey(key))
			{
				// The cast holds because the map is private and only register writes to it, and
				// register takes a PackageFactory, which DefaultRegistryEntry extends.
				PackageFactory factory = (PackageFactory) entries.get(key);
				// Any Exception thrown by create is caught below; an Error is not caught and
				// reaches the caller.
				page = factory.create();
			}
		}
		catch (Exception ex)
		{
			// The failure is reported with code 2 and swallowed, so a caller sees only the null
			// result and can tell a failed creation from an unknown key only by calling hasPage.
			ErrorReporter.reportException(ex, 2);
		}

		// Returns the page from create as it is, or null.
		return page;
	}

	/**
	 * Public and part of PageStore, so code outside this class can add keys after construction or
	 * replace existing ones.
	 */
	@Override
	public final void register(PackageFactory factory)
	{
		// a factory with an already registered key replaces the previous one
		entries.put(factory.getKey(), factory);
	}

	/**
	 * Checks the map only and creates nothing; true does not promise a non-null getPage, since
	 * creation can still fail.
	 */
	@Override
	public final boolean hasPage(String keyAsString)
	{
		// Key lookup is exact and case-sensitive, as String keys in a HashMap are; "pr" does not
		// match "PR".
		return entries.containsKey(keyAsString);
	}
}
