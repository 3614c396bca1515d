/*
 * Supplies the context for the credit card details screen: it loads a CardDetails object by
 * detailsKey, names its cache entry, and builds an options menu whose entries depend on flags of
 * the loaded card. inflateMenu and onOptionSelected share item ids 200 to 209 in group 65536, and
 * every id except the transfer submenu's 204 has a matching case. Each case opens another window
 * with the card title, sends an activation request, or opens the restriction window. Both methods
 * read getDetails, so loadDetails must have set the details before either runs.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.content.Context;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import app.card.CardDetails;
import app.config4.CardContextMenuConfig;
import app.config4.OptionsMenuConfig;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.products.ProductType;
import app.products.ServiceCalls;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.status.AccountStatus;
import app.status.CardType;
import app.util.ResourceHelper;
import app.util2.StringUtils;
import services.ServiceLocator;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

public class CreditCardDetailsForm extends GenericDetailsContext {
    @Override
    public String getMenuLabel() {
        return ResourceHelper.getString(StringIds.IDS_ACC_LIST_DETAILS_MENU_LABEL);
    }

    @Override
    public final void inflateMenu(Menu menu, MenuInflater menuInflater, Context context) {
        ServiceLocator.createService(OptionsMenuConfig.class);
        OptionsMenuConfig.isOptionsMenuEnabled();
        ServiceLocator.createService(OptionsMenuConfig.class);
        OptionsMenuConfig.isOptionsMenuCompact();
        // Activation needs both an inactive status and flag 3; onOptionSelected re-checks only the
        // flag.
        if (((CardDetails) getDetails()).getStatus() == AccountStatus.Inactive && ((CardDetails) getDetails()).hasFlag((byte) 3)) {
            menu.add(65536, 200, 0, StringIds.IDS_CRDTCARD_DETAILS_CARD_ACTIVATE_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_card_activation));
        }
        if (((CardDetails) getDetails()).hasFlag((byte) 2)) {
            menu.add(65536, 201, 0, StringIds.IDS_CRDTCARD_DETAILS_HISTORY_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_history));
        }

        ServiceLocator.createService(CardContextMenuConfig.class);
        CardContextMenuConfig.isCardContextMenuEnabled();
        if (((CardDetails) getDetails()).hasFlag((byte) 10)) {
            menu.add(65536, 202, 0, StringIds.IDS_CRDTCARD_DETAILS_BLOCKED_TRANSACTION_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_blocked_trans));
        }

        if (((CardDetails) getDetails()).hasFlag((byte) 11)) {
            menu.add(65536, 203, 0, StringIds.IDS_CRDTCARD_DETAILS_REJECTED_TRANSACTION_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_rejected_trans));
        }

        // The transfer submenu appears when flag 7 or flag 5 is set and then holds one or both
        // entries, 208 for flag 7 and 209 for flag 5; selecting the submenu id 204 itself matches
        // no case.
        if (((CardDetails) getDetails()).hasFlag((byte) 7) || ((CardDetails) getDetails()).hasFlag((byte) 5)) {
            OptionsMenuConfig.isOptionsMenuEnabled();
            SubMenu subMenu = menu.addSubMenu(65536, 204, 0, StringUtils.getMoreText(StringIds.IDS_CRDTCARD_DETAILS_TRANSFER_MENU_LABEL));
            subMenu.setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_transfer));
            if (((CardDetails) getDetails()).hasFlag((byte) 7)) {
                subMenu.add(65536, 208, 0, StringIds.IDS_CRDTCARD_DETAILS_LOCAL_TRANSFER_MENU_LABEL);
            }

            if (((CardDetails) getDetails()).hasFlag((byte) 5)) {
                subMenu.add(65536, 209, 0, StringIds.IDS_CRDTCARD_DETAILS_INTERNAL_TRANSFER_MENU_LABEL);
            }
        }

        if (((CardDetails) getDetails()).hasFlag((byte) 15)) {
            menu.add(65536, 205, 0, StringIds.IDS_CRDTCARD_DETAILS_CARD_REPAYMENT_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_card_repay));
        }

        if (((CardDetails) getDetails()).hasFlag((byte) 19)) {
            menu.add(65536, 206, 0, StringIds.IDS_CRDTCARD_DETAILS_CARD_LIMIT_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_limits));
        }

        if (((CardDetails) getDetails()).hasFlag((byte) 4)) {
            menu.add(65536, 207, 0, StringIds.IDS_CRDTCARD_DETAILS_CARD_RESTRICTION).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_card_restriction));
        }
    }

    @Override
    public final void loadDetails(PackageRegistry packageRegistry) {
        // Fetched directly with group KK and object CCD for detailsKey, the same group that
        // getCacheKey uses and the same name that getObjectName returns.
        setDetails((CardDetails) ServiceCalls.invokeDirect("KK", "CCD", detailsKey));
    }

    @Override
    public final boolean onOptionSelected(int menuItemId, BaseMobileBankingList baseList) {
        // Stays true for unknown ids and for activation failures, which are reported in place;
        // only an exception escaping the switch returns false.
        boolean result = true;

        try {
            CardDetails top = (CardDetails) getDetails();
            switch (menuItemId) {
                case 200:
                    // Activation sends CARD_ACTV with the details key as its only parameter;
                    // errors there are shown with code 5402 and do not change the result.
                    if (((CardDetails) getDetails()).hasFlag((byte) 3)) {
                        String[] params = {detailsKey};

                        try {
                            eMobileBankingApp.getInstance().getStorage().sendFromScreen(parentList, "CARD_ACTV", params);
                        } catch (Exception e) {
                            ErrorReporter.showError(e, 5402);
                        }
                    }
                    break;
                case 208:
                    // Local transfer and history open their windows for a result, with request
                    // codes 93 and 92; the other actions launch without waiting for one.
                    String displayName = top.getTitle();
                    eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(19);
                    builder.withString("PARAMETR", displayName);
                    parentList.launchWindowForResult(builder, 93);
                    break;
                case 209:
                    builder = eWindowManager.newBuilder(20);
                    builder.withString("CARD_ID", top.getTitle());
                    parentList.launchWindow(builder);
                    break;
                case 205:
                    String displayName2 = top.getTitle();
                    // Window 31 is the id CardRepaymentForm reports, so this opens the repayment
                    // form for this card.
                    builder = eWindowManager.newBuilder(31);
                    builder.withString("PARAMETR", displayName2);
                    parentList.launchWindow(builder);
                    break;
                case 201:
                    builder = eWindowManager.newBuilder(30);
                    String parameter = top.getTitle();
                    builder.withString("PARAMETR", parameter);
                    // History gets the card's own type, while the blocked-transaction and
                    // restriction windows are given CREDIT_CARD explicitly.
                    builder.withObject("CARD_TYPE", top.getCardType());
                    parentList.launchWindowForResult(builder, 92);
                    break;
                case 202:
                    builder = eWindowManager.newBuilder(104);
                    // Like the other actions, this one passes the title.
                    builder.withObject("PARAMETR", top.getTitle());
                    builder.withObject("CARD_TYPE", CardType.CREDIT_CARD);
                    parentList.launchWindow(builder);
                    break;
                case 203:
                    builder = eWindowManager.newBuilder(105);
                    builder.withObject("PARAMETR", top.getTitle());
                    parentList.launchWindow(builder);
                    break;
                case 207:
                    openRestriction();
                    break;
                case 206:
                    builder = eWindowManager.newBuilder(16);
                    builder.withObject("PARAMETR", top.getTitle());
                    parentList.launchWindow(builder);
                    break;
            }
        } catch (Exception e2) {
            ErrorReporter.showError(e2, 149);
            result = false;
        }

        return result;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Menu clicks take the same path as list options, with the parent list as launcher.
        return onOptionSelected(item.getItemId(), parentList);
    }

    @Override
    public final Integer getTypeOrdinal() {
        return Integer.valueOf(ProductType.CREDIT_CARD.ordinal());
    }

    @Override
    public final String getObjectName() {
        return "CCD";
    }

    @Override
    public final String getHeaderText() {
        // Returns null until details are loaded, so callers must handle a missing header.
        String str = null;
        if (getDetails() != null) {
            str = ((CardDetails) getDetails()).getDisplayName();
        }
        return str;
    }

    @Override
    public final int getContextId() {
        return -167;
    }

    @Override
    public final PackageKey getCacheKey() {
        PackageKey packageKey = new PackageKey("KK");
        packageKey.setGroup(this.detailsKey);
        return packageKey;
    }

    /**
     * Re-checks flag 4 before launching window -103, so a call for a card without that flag does
     * nothing.
     */
    protected void openRestriction() {
        if (((CardDetails) getDetails()).hasFlag((byte) 4)) {
            eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-103);
            builder.withObject("PARAMETR", ((CardDetails) getDetails()).getTitle());
            builder.withObject("CARD_TYPE", CardType.CREDIT_CARD);
            parentList.launchWindow(builder);
        }
    }

}
