/*
 * Supplies the options menu and menu actions for a debit card's details view, working on the
 * DebitCardRecord that getDetails returns. inflateMenu reads the record's active state and its
 * flags to decide which of up to three card items appear. A selected item reaches
 * onMenuItemSelected, which passes its id and parentList on to onOptionSelected. onOptionSelected
 * then either opens another window through an eWindowManager builder, passing the card key, branch
 * code or title as parameters, or sends a card activation request through the app storage.
 */
package eu.pelravex.mobilebanking.ui.cards.debit;

import app.config4.OptionsMenuConfig;
import app.debitcard.DebitCardRecord;
import app.offline.PackageKey;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.status.CardType;
import app.util.ResourceHelper;

import android.content.Context;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import services.ServiceLocator;

public class DebitCardDetailsForm extends GenericDetailsContext {

	/**
	 * Menu item ids. onOptionSelected switches on these same values, so any id added to the menu
	 * must match one of its cases.
	 */
	private static final int MENUOPTION_DETAILS = 199;
	private static final int MENUOPTION_CARD_LIMITS = 200;
	private static final int MENUOPTION_RESTRICTION = 201;
	private static final int MENUOPTION_CALCULATOR = 202;
	private static final int MENUOPTION_ACTIVATION = 203;

	@Override
	public final boolean onMenuItemSelected(MenuItem item) {
		// Menu clicks and direct calls to onOptionSelected take the same path, both using the
		// shared parentList.
		return onOptionSelected(item.getItemId(), parentList);
	}

	@Override
	public final String getMenuLabel() {
		return null;
	}
	
	@Override
	public final Integer getTypeOrdinal() {
		// Returns the position of DEBIT_CARD in ProductType, so reordering that enum changes this
		// value.
		return ProductType.DEBIT_CARD.ordinal();
	}

	@Override
	public final String getObjectName() {
		return "DCD";
	}

	@Override
	public final void inflateMenu(Menu menu, MenuInflater inflater, Context context) {
		ServiceLocator.createService(OptionsMenuConfig.class);
		OptionsMenuConfig.isOptionsMenuEnabled();
		// With no loaded record, no card item is added, and none of the casts below is reached.
		if (getDetails() != null) {
			// flag 3: the card may be activated
			if (!((DebitCardRecord) getDetails()).isActive()
					&& ((DebitCardRecord) getDetails()).hasFlag((byte) 3)) {
				// Activation needs a card that is not active, while restriction below needs an
				// active one, so these two items never appear together.
				MenuItem activation = menu.add(65536, MENUOPTION_ACTIVATION, 0,
						StringIds.IDS_CRDTCARD_DETAILS_CARD_ACTIVATE_MENU_LABEL);
				// The icon is resolved from a theme attribute, so it follows the theme of the
				// given context.
				activation.setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_card_activation));
			}
			// flag 19: card limits may be shown
			if (((DebitCardRecord) getDetails())
					.hasFlag((byte) 19)) {
				// Unlike the other two items, limits depend only on flag 19 and not on the active
				// state.
				MenuItem cardLimits = menu.add(65536, MENUOPTION_CARD_LIMITS, 0,
						StringIds.IDS_DBTCARD_DETAILS_CARD_LIMIT_MENU_LABEL);
				cardLimits.setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_limits));
			}
			// flag 4: card restriction may be shown
			if (((DebitCardRecord) getDetails()).isActive()
					&& ((DebitCardRecord) getDetails())
							.hasFlag((byte) 4)) {
				MenuItem restriction = menu.add(65536, MENUOPTION_RESTRICTION, 0,
						StringIds.IDS_DBTCARD_DETAILS_CARD_RESTRICTION);
				restriction.setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_card_restriction));
			}
		}
	}

	@Override
	public final int getContextId() {
		return -167;
	}

	@Override
	public final boolean onOptionSelected(int itemId, BaseMobileBankingList listController) {
		try {
			// Each known id returns true, even when a flag check below skips the action. Only
			// unknown ids return false.
			switch (itemId) {
			case MENUOPTION_DETAILS:
				// Window 104 receives the card's details key together with the DEBIT_CARD card
				// type.
				WindowLauncherBuilder builder = eWindowManager.newBuilder(104);
				builder.withObject("PARAMETR",
						(Object) detailsKey);
				builder.withObject("CARD_TYPE",
						CardType.DEBIT_CARD);
				parentList.launchWindow(builder);
				return true;

			case MENUOPTION_CARD_LIMITS:
				// Window 16 is the id that CardLimitsDataForm and both limit forms report. The
				// branch code is sent under PARAMETR, the key that CardLimitsDataForm reads back
				// as its card id.
				builder = eWindowManager.newBuilder(16);
				builder.withString("PARAMETR", ((DebitCardRecord) getDetails()).getBranchCode());
				parentList.launchWindow(builder);
				return true;

			case MENUOPTION_RESTRICTION:
				// Flag 4 is read again at selection time. Without it, the choice is still consumed
				// but no window opens.
				if (((DebitCardRecord) getDetails()).hasFlag((byte) 4)) {
					builder = eWindowManager.newBuilder(-103);
					builder.withObject("PARAMETR", (Object) detailsKey);
					// The card type is passed twice: as the second parameter and under CARD_TYPE.
					builder.withObject("PARAMETR_SECOND", CardType.DEBIT_CARD);
					builder.withObject("CARD_TYPE",
							CardType.DEBIT_CARD);
					parentList.launchWindow(builder);
				}
				return true;
			case MENUOPTION_CALCULATOR:
				builder = eWindowManager.newBuilder(30);
				builder.withString("PARAMETR",
						((DebitCardRecord) getDetails()).getTitle());
				// Request code 455 identifies the reply from window 30.
				parentList.launchWindowForResult(builder, 455);
				return true;
			case MENUOPTION_ACTIVATION:
				if (((DebitCardRecord) getDetails()).hasFlag((byte) 3)) {
					// The branch code is the only parameter of the CARD_ACTV request sent from
					// parentList's screen.
					String params[] = { ((DebitCardRecord) getDetails()).getBranchCode() };
					try {
						eMobileBankingApp.getInstance().getStorage().sendFromScreen(parentList, "CARD_ACTV", params);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return true;
			default:
				return false;
			}
		} catch (Exception e) {
			// Error code 210 tags any failure in a case, for example a cast or call on a missing
			// record. The choice then reports false.
			ErrorReporter.showError(e, 210);
			return false;
		}
	}
	
	@Override
	public final PackageKey getCacheKey() {
		// Cache key for the DC package, the same package that DebitCardListModel and
		// CardLimitsDataForm queue.
		return new PackageKey("DC", null);
	}

	@Override
	public final String getHeaderText() {
		// Returns null both when nothing is loaded and when the details are not a DebitCardRecord.
		return getDetails() != null && getDetails() instanceof DebitCardRecord ? ((DebitCardRecord) getDetails())
				.getAccountName() : null;
	}
}
