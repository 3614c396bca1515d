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
 * Maps two-letter keys to page factories. Pages are created fresh on each getPage call.
 */
public final class ScreenRegistry implements PageStore
{
	private final Map entries;

	public ScreenRegistry()
	{
		// A plain HashMap with no locking, so it should be filled only in this constructor.
		this.entries = new HashMap();

		// "PR" uses its own factory, which adds a record table and hides the page. All other keys
		// use a plain factory for their class.
		setListener(new DefaultRegistryEntry(this, "PR"));
		// Keys must be unique. A later registration with the same key replaces the earlier one.
		setListener(new PackageFactory("MN", MinutesSection.class));
		setListener(new PackageFactory("AS", app.config2.AccountGroup.class));
		setListener(new PackageFactory("AC", AccountGroup.class));
		setListener(new PackageFactory("TI", TicketGroup.class));
		setListener(new PackageFactory("NF", ContactSettingsGroup.class));
		setListener(new PackageFactory("AH", HistoryGroup.class));
		setListener(new PackageFactory("CH", ChequeContainer.class));
		setListener(new PackageFactory("RC", ReconContainer.class));
		setListener(new PackageFactory("AV", ProductGroup.class));
		setListener(new PackageFactory("BT", ProfileGroup.class));
		setListener(new PackageFactory("DT", TransferRoot.class));
		setListener(new PackageFactory("SU", SubmitSection.class));
		setListener(new PackageFactory("AT", AuthSection.class));
		setListener(new PackageFactory("QT", TransferLookupRoot.class));
		setListener(new PackageFactory("RT", TransferReturnRoot.class));
		setListener(new PackageFactory("CB", TransferSummary.class));
		setListener(new PackageFactory("DL", DepositGroup.class));
		setListener(new PackageFactory("DO", OfferGroup.class));
		setListener(new PackageFactory("OF", OrderNode.class));
		setListener(new PackageFactory("CS", ServiceGroup.class));
		setListener(new PackageFactory("PM", PaymentGroup.class));
		setListener(new PackageFactory("ER", HistoryCatalog.class));
		setListener(new PackageFactory("EC", RateCatalog.class));
		setListener(new PackageFactory("EH", RateSeriesCatalog.class));
		setListener(new PackageFactory("WC", FenraLorTable.class));
		setListener(new PackageFactory("ES", EarningsTable.class));
		setListener(new PackageFactory("ET", TermDepositCatalog.class));
		setListener(new PackageFactory("CR", CreditGroup.class));
		setListener(new PackageFactory("CT", ContractSection.class));
		setListener(new PackageFactory("LS", LoanScheduleSection.class));
		setListener(new PackageFactory("IG", GroupSettingsGroup.class));
		setListener(new PackageFactory("IP", IwpGroup.class));
		setListener(new PackageFactory("IH", ProfileSettingsGroup.class));
		setListener(new PackageFactory("SM", StatementRoot.class));
		setListener(new PackageFactory("PL", PayloadGroup.class));
		setListener(new PackageFactory("LP", MessagePanelSection.class));
		setListener(new PackageFactory("MH", MessageSection.class));
		setListener(new PackageFactory("MC", MessageCategorySection.class));
		setListener(new PackageFactory("LT", LimitContainer.class));
		setListener(new PackageFactory("DF", DynamicForm.class));
		setListener(new PackageFactory("DH", HoldingGroup.class));
		setListener(new PackageFactory("RM", RemittanceFeature.class));
		setListener(new PackageFactory("RR", ConfigRoot.class));
		setListener(new PackageFactory("TS", DeviceStateRoot.class));
		setListener(new PackageFactory("TH", DepositFeature.class));
		setListener(new PackageFactory("HH", RecordModule.class));
		setListener(new PackageFactory("TP", TpGroup.class));
		setListener(new PackageFactory("TN", PortfolioFeature.class));
		setListener(new PackageFactory("TG", TradingFeature.class));
		setListener(new PackageFactory("TT", ProcessModule.class));
		setListener(new PackageFactory("FL", RateModule.class));
		setListener(new PackageFactory("PF", PortfolioModule.class));
		setListener(new PackageFactory("AI", ActivationGroup.class));
		setListener(new PackageFactory("PO", PoProduct.class));
		setListener(new PackageFactory("CL", LoyaltyCardSet.class));
		setListener(new PackageFactory("BH", PaymentSection.class));
		setListener(new PackageFactory("CE", StatementSummary.class));
		setListener(new PackageFactory("BR", AccountSummary.class));
		setListener(new PackageFactory("CO", CouponSection.class));
		setListener(new PackageFactory("OL", ShipmentNode.class));
		setListener(new PackageFactory("AP", ApiGroup.class));
		setListener(new PackageFactory("GD", FormModule.class));
		setListener(new PackageFactory("CC", CreditCardSection.class));
		setListener(new PackageFactory("SI", MenuSection.class));
		setListener(new PackageFactory("CA", CurrentAccountProduct.class));
		setListener(new PackageFactory("SS", ProductCatalog.class));
		setListener(new PackageFactory("NB", NetBankingSection.class));
		setListener(new PackageFactory("CN", CnProduct.class));
		setListener(new PackageFactory("CP", CardProfileGroup.class));
		setListener(new PackageFactory("EI", EiGroup.class));
		setListener(new PackageFactory("BN", VelteRenGroup.class));
		setListener(new PackageFactory("VA", NavigationGroup.class));
		setListener(new PackageFactory("DQ", QueueGroup.class));
		setListener(new PackageFactory("YL", LegendRoot.class));
		setListener(new PackageFactory("YC", PageRoot.class));
		setListener(new PackageFactory("YK", PricingRoot.class));
		setListener(new PackageFactory("YS", InstrumentRoot.class));
		setListener(new PackageFactory("YW", StockListRoot.class));
		setListener(new PackageFactory("SR", SearchResultPage.class));
		setListener(new PackageFactory("GC", SampleGroup.class));
		setListener(new PackageFactory("GR", TrendGroup.class));
		setListener(new PackageFactory("MO", OperationsModule.class));
		setListener(new PackageFactory("MM", MapMarkerLayers.class));
		setListener(new PackageFactory("MS", MainMenu.class));
		setListener(new PackageFactory("ML", MapPointLayers.class));
		setListener(new PackageFactory("OS", OrderBlock.class));
		setListener(new PackageFactory("ED", EncryptDataset.class));
		setListener(new PackageFactory("OB", BalanceModule.class));
		setListener(new PackageFactory("OH", InvoiceNode.class));
		setListener(new PackageFactory("NT", ContactNode.class));
		setListener(new PackageFactory("NR", SummaryNode.class));
		setListener(new PackageFactory("NL", LoginSection.class));
		setListener(new PackageFactory("AA", AccountsService.class));
		setListener(new PackageFactory("KK", CardSummary.class));
		setListener(new PackageFactory("DC", DebitCardContainer.class));
		setListener(new PackageFactory("BS", BalanceSection.class));
		setListener(new PackageFactory("CF", CashFlowTable.class));
		setListener(new PackageFactory("IA", IaGroup.class));
		setListener(new PackageFactory("LI", MobilePasswordSection.class));
		setListener(new PackageFactory("ZO", OrderModule.class));
		setListener(new PackageFactory("OC", app.order2.OrderModule.class));
		setListener(new PackageFactory("OE", NoteNode.class));
		setListener(new PackageFactory("BC", BcProduct.class));
		setListener(new PackageFactory("DR", PaymentRoot.class));
		setListener(new PackageFactory("BE", EnrollmentSummary.class));
		setListener(new PackageFactory("FC", FcGroup.class));
		setListener(new PackageFactory("FS", FileSchemaRoot.class));
		setListener(new PackageFactory("BI", BelreZoGroup.class));
		setListener(new PackageFactory("FT", TransferFeature.class));
		setListener(new PackageFactory("BD", TradeModule.class));
		setListener(new PackageFactory("NA", DetailNode.class));
		setListener(new PackageFactory("AL", app.profile2.ProfileGroup.class));
		setListener(new PackageFactory("BF", SessionGroup.class));
		setListener(new PackageFactory("BA", ZenriLioGroup.class));
		setListener(new PackageFactory("BB", SelleBexGroup.class));
		setListener(new PackageFactory("LC", LoanSection.class));
		setListener(new PackageFactory("QR", QrGroup.class));
		setListener(new PackageFactory("PW", PaymentWalletSection.class));
		setListener(new PackageFactory("PD", PaymentDetailSection.class));
		setListener(new PackageFactory("AZ", BackupSettingsGroup.class));
		setListener(new PackageFactory("IB", IbGroup.class));
		setListener(new PackageFactory("IS", AlertSettingsGroup.class));
		setListener(new PackageFactory("JI", JiGroup.class));
		setListener(new PackageFactory("II", IiGroup.class));
		setListener(new PackageFactory("JS", JsGroup.class));
		setListener(new PackageFactory("JP", JpGroup.class));
		setListener(new PackageFactory("NS", NsSection.class));
		setListener(new PackageFactory("DS", DataSetDescriptor.class));
		setListener(new PackageFactory("LA", LoginGroup.class));
		setListener(new PackageFactory("SF", FormRecord.class));
		setListener(new PackageFactory("KH", SecondaryContainer.class));
		setListener(new PackageFactory("TU", TuProduct.class));
		setListener(new PackageFactory("RS", ReceiptGroup.class));
		setListener(new PackageFactory("ZB", ZeroBasedTable.class));
		setListener(new PackageFactory("FD", FdGroup.class));
		setListener(new PackageFactory("VD", VendorModule.class));
		setListener(new PackageFactory("XC", model.payload.PayloadGroup.class));
		setListener(new PackageFactory("XL", IndexGroup.class));
		setListener(new PackageFactory("XW", SyncJob.class));
		setListener(new PackageFactory("XK", SequenceGroup.class));
		setListener(new PackageFactory("XS", SetGroup.class));
		setListener(new PackageFactory("XG", TimelineGroup.class));
		setListener(new PackageFactory("XR", EventGroup.class));
		setListener(new PackageFactory("LO", LevelGroup.class));
		setListener(new PackageFactory("PZ", PzProduct.class));
		setListener(new PackageFactory("XD", MenuGroup.class));
		setListener(new PackageFactory("PK", PrepaidCardSet.class));
	}

	@Override
	public final Page getPage(String key)
	{
		// Returns null for an unknown key or when creation fails.
		Page page = null;

		try
		{
			if (entries.containsKey(key))
			{
				PackageFactory factory = (PackageFactory) entries.get(key);
				page = factory.create();
			}
		}
		catch (Exception ex)
		{
			// Creation errors are reported and swallowed, so callers see only null.
			ErrorReporter.reportException(ex, 2);
		}

		return page;
	}

	@Override
	public final void setListener(PackageFactory factory)
	{
		// a factory with an already registered key replaces the previous one
		entries.put(factory.getKey(), factory);
	}

	/**
	 * True once a factory is registered, even if creating its page would fail.
	 */
	@Override
	public final boolean hasPage(String keyAsString)
	{
		return entries.containsKey(keyAsString);
	}
}
