/*
 * Shows the details of one map object as a list of rows. The constructor requests the object's
 * "MO" package and the shared "MS" package. onData reads their tables, matches the object's
 * category links against the category templates, and picks the services whose bit is set in the
 * object, storing each result in a field. populate turns those fields into sections in a fixed
 * order: base info, categories, services, then opening hours, and finally hands the geo points to
 * the details builder. The phone row leads through PhoneClickListener to callPhone and then to
 * CallConfirmListener.
 */
package mapdetails;

import app.util.ConnectionState;
import app.util.ResourceHelper;
import app.util.StringUtils;

import app.resources.StringIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.genericdetails.DetailsItemBuilder;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import app.config4.ViewOptions;

import gridmodel.DividerItem;
import gridmodel.DoubleLineItem;

import app.settings2.SettingsRecord;
import app.settings2.SettingsSpec;
import app.payment.operation.OperationDetailsSpec;
import app.payment.operation.OperationName;
import app.payment.operation.OperationRecord;
import app.payment.operation.OperationSpec;
import app.payment.operation.OperationCodeSpec;
import app.payment.operation.OperationStep;
import app.transfer.template.TransferTemplate;
import app.transfer.template.TransferTemplateSpec;
import account.summary.AccountGroup;
import account.summary.AccountRecord;
import app.locations.OpeningHours;
import app.fields.FormModule;
import app.products.ProductType;
import app.offline.Page;
import app.offline.PackageRegistry;
import app.offline.PackageKey;
import app.query.QueryCollection;
import codec.LongBitSet;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ObjectDetailsActivity extends PagedListPage {

	/**
	 * First row of the "MSP" table; when it is enabled and no geo points are loaded yet, onData
	 * requests them.
	 */
	private SettingsRecord selectedPoint;
	/**
	 * Copy of the first row of the "MOD" table; populate reads its text fields for the base info
	 * rows and its enabled flag to decide on around-the-clock hours.
	 */
	protected OperationRecord mapObject;
	/**
	 * Category templates matched to categoryLinks, in link order; null until onData finds both
	 * tables.
	 */
	private List categories;
	/**
	 * Entries of the "MSS" table whose index bit is set in the object's key bits.
	 */
	private List services;
	private List categoryLinks;
	/**
	 * Opening-hour steps from the "MOH" table, grouped into weekday rows by addOpeningHours.
	 */
	private List openingHours;
	/**
	 * Items of the "GD" package for this object, passed to detailsBuilder.buildItems at the end of
	 * populate; may stay null.
	 */
	private List geoPoints;
	/**
	 * Recreated at the start of every populate call.
	 */
	private DetailsItemBuilder detailsBuilder;
	/**
	 * Object id from the "PARAMETR" extra; it keys both the "MO" and the "GD" packages.
	 */
	private String objectId;

	public ObjectDetailsActivity(Bundle extras) {
		super(extras);
		this.mapObject = null;
		this.categories = null;
		this.services = null;
		this.categoryLinks = null;
		this.openingHours = null;
		this.geoPoints = null;
		this.objectId = extras.getString("PARAMETR");
		// The object's own package is the page request; the shared "MS" package, with the
		// category, service and settings tables, is queued alongside it.
		this.setRequest(new PackageKey("MO", this.objectId));
		this.loader.enqueue("MS", (String) null);
	}

	@Override
	public final Intent createIntent(Context context) {
		return null;
	}

	/**
	 * Calling needs GSM. With it, the user confirms in a yes/no dialog and a positive answer dials
	 * through CallConfirmListener; without it, an information message shows the number formatted
	 * into its text.
	 */
	protected final void callPhone(String phone) {
		if (ConnectionState.isGsmAvailable()) {
			this.getNavigator().showYesNo(
					"",
					ResourceHelper
							.getString(StringIds.IDS_CONTACT_LIST_RUN_PHONE_QUESTION),
					new CallConfirmListener(this, phone));
		} else {
			this.getNavigator().showMessage(
					ResourceHelper.getString(StringIds.IDS_INFORMATION),
					ResourceHelper.getFormattedString(
							StringIds.IDS_GSM_NOT_AVAILABLE,
							new String[] { phone }));
		}

	}

	@Override
	protected final synchronized void populate(List items) {
		// Rows are appended to items in the order they are built here, so this order is the order
		// on screen.
		this.detailsBuilder = new DetailsItemBuilder();
		Context context = this.getActivityContext().getContext();
		DoubleLineItem row;
		if (this.mapObject != null) {
			DividerItem divider = new DividerItem(context, null);
			divider.setText(ResourceHelper
					.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_BASE_INFO_LABEL));
			items.add(divider);
			// Each base-info row is added only when its value is non-empty, so this section may
			// consist of the divider alone.
			if (!StringUtils.isNullOrEmpty(this.mapObject.getTitle())) {
				row = this.detailsBuilder.createRowItem(context, null);
				row.setFirstLine(ResourceHelper
						.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_NAME_LABEL));
				row.setSecondLine(this.mapObject.getTitle());
				items.add(row);
			}

			if (!StringUtils.isNullOrEmpty(this.mapObject.getSubtitle())) {
				row = this.detailsBuilder.createRowItem(context, null);
				row.setFirstLine(ResourceHelper
						.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_ADDRESS));
				row.setSecondLine(this.mapObject.getSubtitle());
				items.add(row);
			}

			if (!StringUtils.isNullOrEmpty(this.mapObject.getAmount())) {
				row = this.detailsBuilder.createRowItem(context, null);
				row
						.setFirstLine(ResourceHelper
								.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_OPENING_HOURS));
				row.setSecondLine(this.mapObject.getAmount());
				items.add(row);
			}

			// Only this row gets an icon and a click listener; tapping it asks to call the number
			// shown in it.
			if (!StringUtils.isNullOrEmpty(this.mapObject.getCurrency())) {
				row = this.detailsBuilder.createRowItem(context, null);
				row.setIcon(ResourceHelper.getThemeAttrResourceId(
						this.getContext(), "ic_dynamic_list_formicolineico"));
				row
						.setFirstLine(ResourceHelper
								.getString(StringIds.IDS_STR_LocalizationDetailsPhoneNumber));
				row.setSecondLine(this.mapObject.getCurrency());
				row.setClickListener(new PhoneClickListener(this));
				items.add(row);
			}

			if (!StringUtils.isNullOrEmpty(this.mapObject.getAccount())) {
				row = this.detailsBuilder.createRowItem(context, null);
				row
						.setFirstLine(ResourceHelper
								.getString(StringIds.IDS_ADVISER_DETAILS_EMAIL_ITEM_LABEL));
				row.setSecondLine(this.mapObject.getAccount());
				items.add(row);
			}

			if (!StringUtils.isNullOrEmpty(this.mapObject.getNote())) {
				row = this.detailsBuilder.createRowItem(context, null);
				row.setFirstLine(ResourceHelper
						.getString(StringIds.IDS_MAP_EXTRA_INFO));
				row.setSecondLine(this.mapObject.getNote());
				items.add(row);
			}
		}

		Context categoriesContext = this.getActivityContext().getContext();
		DoubleLineItem listRow;
		// categories and services stay null until onData fills them; an empty list is treated like
		// null and adds no section.
		if (this.categories != null && this.categories.size() != 0) {
			// Before each new section, the divider of the last row is hidden.
			hideLastDivider(items);
			DividerItem categoriesDivider = new DividerItem(categoriesContext, null);
			categoriesDivider.setText(ResourceHelper
					.getString(StringIds.IDS_MAPS_FILTER_CATEGORIES));
			items.add(categoriesDivider);

			for (int i = 0; i < this.categories.size(); ++i) {
				listRow = this.detailsBuilder.createRowItem(categoriesContext, null);
				listRow.setFirstLine(((TransferTemplate) this.categories.get(i))
						.getLabel());
				items.add(listRow);
			}
		}

		Context servicesContext = this.getActivityContext().getContext();
		if (this.services != null && this.services.size() != 0) {
			hideLastDivider(items);
			DividerItem servicesDivider = new DividerItem(servicesContext, null);
			servicesDivider.setText(ResourceHelper
					.getString(StringIds.IDS_MAPS_FILTER_SERVICES));
			items.add(servicesDivider);

			for (int i = 0; i < this.services.size(); ++i) {
				listRow = this.detailsBuilder.createRowItem(servicesContext, null);
				listRow.setFirstLine(((AccountRecord) this.services.get(i))
						.getLabel());
				// Each service row shows its label with its code as the second line.
				listRow.setSecondLine(((AccountRecord) this.services.get(i))
						.getCode());
				items.add(listRow);
			}
		}

		Context hoursContext = this.getActivityContext().getContext();
		ArrayList dayEntries = new ArrayList();

		for (int i = 0; i < 8; ++i) {
			dayEntries.add(new DetailsSummary(this, i));
		}

		// An enabled object is shown as open around the clock and its opening-hour steps are
		// ignored; otherwise the steps are shown only when there are any.
		if (this.mapObject != null && this.mapObject.isEnabled()) {
			hideLastDivider(items);
			this.addTwentyFourHours(items, hoursContext);
		} else if (this.openingHours != null && this.openingHours.size() != 0) {
			hideLastDivider(items);
			this.addOpeningHours(items, hoursContext);
		}

		this.getActivityContext().getContext();
		// Geo points go last, after every section built above; geoPoints may still be null here.
		this.detailsBuilder.buildItems(this, this.geoPoints, items);
	}

	/**
	 * Writes a header and seven rows, giving every weekday the same 24-hour text.
	 */
	private void addTwentyFourHours(List items, Context context) {
		addOpeningHoursHeader(items, context);
		ViewOptions options = eMobileBankingApp.getConfiguration()
				.getSecurityConfig();

		String summaryStr = ResourceHelper
				.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_TWENTY_FOUR_HOURS);

		// i runs from 1 to 7, the Calendar weekday numbers that getWeekdayName expects (1 =
		// Sunday). When options.enabled is set, each i is shifted by one and 7 wraps to 1, giving
		// 2,3,4,5,6,7,1, so the week runs from Monday to Sunday.
		for (int i = 1; i < 8; ++i) {
			int index = i;
			if (options.enabled) {
				index = i + 1 > 7 ? 1 : i + 1;
			}

			DoubleLineItem item = this.detailsBuilder.createRowItem(context,
					null);
			item.setFirstLine(this.getWeekdayName(index));
			item.setSecondLine(summaryStr);
			items.add(item);
		}
	}

	/**
	 * Groups the steps by weekday into DetailsSummary entries, then writes one row per weekday
	 * using each entry's description.
	 */
	private void addOpeningHours(List items, Context context) {
		addOpeningHoursHeader(items, context);
		// Eight entries let getNextDay() serve as a direct index from 0 to 7; the rows below read
		// only 1 to 7, so entry 0 is never displayed.
		ArrayList daysOfWeek = new ArrayList();

		for (int dayOfWeek = 0; dayOfWeek < 8; ++dayOfWeek) {
			daysOfWeek.add(new DetailsSummary(this, dayOfWeek));
		}

		for (int i = 0; i < this.openingHours.size(); ++i) {
			OperationStep step = (OperationStep) this.openingHours
					.get(i);
			// A step without both a start and an end adds no time range, but its name can still be
			// added to its day below.
			if (step.getStart() != null && step.getEnd() != null) {
				// start and end are given in minutes
				long start = (long) step.getStart().intValue();
				long end = (long) step.getEnd().intValue();
				// Example: a start of 510 and an end of 1020 give 8:30 to 17:00.
				int startHour = (int) (start / 60L);
				int startMinute = (int) (start % 60L);
				int endHour = (int) (end / 60L);
				int endMinute = (int) (end % 60L);
				OpeningHours hours = new OpeningHours(startHour, startMinute, endHour,
						endMinute);
				((DetailsSummary) daysOfWeek.get(step.getNextDay())).labels
						.add(hours.toDisplayString());
			}

			// A non-empty name is kept as an extra note for the step's day, whether or not the
			// step had times.
			if (!step.getName().equals("")) {
				((DetailsSummary) daysOfWeek.get(step.getNextDay())).extras.add(step
						.getName());
			}
		}

		ViewOptions options = eMobileBankingApp.getConfiguration()
				.getSecurityConfig();

		// Uses the same weekday order as addTwentyFourHours: Sunday first, or Monday first when
		// options.enabled is set.
		for (int i = 1; i < 8; ++i) {
			int day = i;
			if (options.enabled) {
				day = i + 1 > 7 ? 1 : i + 1;
			}

			DetailsSummary entry = (DetailsSummary) daysOfWeek.get(day);
			DoubleLineItem row = this.detailsBuilder.createRowItem(context,
					null);
			row.setFirstLine(this.getWeekdayName(day));
			row.setSecondLine(entry.describe());
			items.add(row);
		}

	}

	/**
	 * Calls applyBackground on the last row added so far, before a new section header follows it;
	 * with no items it does nothing.
	 */
	private static void hideLastDivider(List items) {
		if (items.size() > 0) {
			((DoubleLineItem) items.get(items.size() - 1)).applyBackground();
		}

	}

	private static void addOpeningHoursHeader(List items, Context context) {
		DividerItem divider = new DividerItem(context, null);
		divider.setText(ResourceHelper
				.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_OPENING_HOURS));
		items.add(divider);
	}

	@Override
	public final void readPage(Page page) {
	}

	@Override
	public final void onData(PackageRegistry registry) {
		// Every table is optional, and a missing one leaves the matching field unchanged.
		TransferTemplateSpec templatesSpec = (TransferTemplateSpec) registry
				.getTable("MS", (String) null, "MST");
		SettingsSpec selectedPointSpec = (SettingsSpec) registry.getTable(
				"MS", (String) null, "MSP");
		FormModule formModule = (FormModule) registry
				.getPackageByKey(new PackageKey("GD", this.objectId));
		if (formModule != null) {
			this.geoPoints = formModule.getItems();
		}

		if (selectedPointSpec != null && !selectedPointSpec.isEmpty()) {
			this.selectedPoint = (SettingsRecord) selectedPointSpec.getRow(0);
		}

		// The geo points are fetched separately only when the selected point is enabled and no
		// "GD" package was found; the query reports to this page's loader.
		if (this.selectedPoint != null && this.geoPoints == null
				&& this.selectedPoint.getEnabled()) {
			QueryCollection query = new QueryCollection();
			PackageKey mapGeoPackage = new PackageKey("GD",
					this.objectId);
			// The request carries the ordinal of ProductType.MAP_GEO_OBJECT under
			// FormModule.ITEM_LIST_KEY.
			mapGeoPackage.putValue(FormModule.ITEM_LIST_KEY,
					Integer.valueOf(ProductType.MAP_GEO_OBJECT.ordinal()));
			query.insertItem(mapGeoPackage);
			query.setListenerOnly(this.loader);
			query.start();
		}

		AccountGroup accounts = (AccountGroup) registry.getTable("MS",
				(String) null, "MSS");
		OperationSpec mapObject = (OperationSpec) registry.getTable("MO",
				this.objectId, "MOD");
		OperationCodeSpec categoryLinks = (OperationCodeSpec) registry
				.getTable("MO", this.objectId, "MOC");
		OperationDetailsSpec openingHours = (OperationDetailsSpec) registry
				.getTable("MO", this.objectId, "MOH");
		if (mapObject != null) {
			// Only the first row is kept, and get(0) requires the table to have at least one row.
			this.mapObject = (OperationRecord) mapObject.copyItems().get(0);
		}

		if (categoryLinks != null) {
			this.categoryLinks = categoryLinks.copyItems();
		}

		if (openingHours != null) {
			this.openingHours = openingHours.copyItems();
		}

		// This needs both the templates and the links; each link key is looked up in the template
		// table.
		if (templatesSpec != null && this.categoryLinks != null) {
			this.categories = new ArrayList();
			Iterator iterator = this.categoryLinks.iterator();

			while (iterator.hasNext()) {
				OperationName categoryLink = (OperationName) iterator.next();
				// Categories follow the order of the links, and a link whose key is not found in
				// the table is skipped.
				Object category = templatesSpec.findRowByKey(categoryLink
						.getKey());
				if (category != null) {
					this.categories.add(category);
				}
			}
		}

		// Reads the same first row of the object table through getRow(0), and lists an account
		// when the bit at its getCount() value is set. Example: with bits 0 and 3 set, the
		// accounts whose getCount() is 0 or 3 are listed.
		if (accounts != null && mapObject != null) {
			LongBitSet objectFilter = ((OperationRecord) mapObject
					.getRow(0)).getKeyBits();
			this.services = new ArrayList();
			Iterator accountIterator = accounts.iterator();

			while (accountIterator.hasNext()) {
				AccountRecord account = (AccountRecord) accountIterator.next();
				if (objectFilter.getBit(account.getCount())) {
					this.services.add(account);
				}
			}
		}

	}

	/**
	 * The locale comes from the lowercased language-code string resource. day must be from 1 to 7,
	 * matching Calendar.SUNDAY to SATURDAY as indexes into getWeekdays().
	 */
	protected String getWeekdayName(int day) {
		String currentLanguageCode = ResourceHelper.getString(
				StringIds.IDS_LANG_CODE).toLowerCase();
		DateFormatSymbols symbols = new DateFormatSymbols(new Locale(
				currentLanguageCode));
		return symbols.getWeekdays()[day];
	}

	@Override
	public final WindowDescription createDataSource() {
		WindowDescription desc = new WindowDescription(3334);
		return desc;
	}

	/**
	 * Returns the "PARAMETR" id the page was opened with.
	 */
	public final String getObjectId() {
		return this.objectId;
	}
}
