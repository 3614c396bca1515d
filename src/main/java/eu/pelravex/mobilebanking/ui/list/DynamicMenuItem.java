/*
 * One row of a filterable menu list backed by an ItemData. It binds the item's icon, title and
 * description into the row layout and matches filter text against the cached title and
 * description. A click turns the item's action into a browser, email, phone, SMS or Skype request,
 * or into an in-app window launch. Click handling runs only when the item carries flag 26;
 * otherwise a caution message is shown through the host's navigator. Phone confirmations and the
 * Skype-missing alert go through CopyMenuItemClickListener and DismissClickListener, which read
 * this row's context field.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;

import app.messages2.ViewHelper;
import app.products.ProductType;
import app.query.SourceType;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.CommunicationActions;
import app.util.ResourceHelper;
import app.items.ItemData;
import eu.pelravex.base.mobilebanking.ui.base.DialogFactory;
import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import gridmodel.BaseListItem;

public final class DynamicMenuItem extends BaseListItem {

    protected ItemData menuItem;
    /**
     * The owning list, which supplies the navigator for dialogs and launches windows for a result.
     */
    protected FilterableList host;
    /**
     * Title and description are copied once in the constructor, so later changes to the item reach
     * neither bindViews nor matchesQuery.
     */
    protected String title;
    protected String description;

    public DynamicMenuItem(FilterableList hostList, ItemData item) {
        super(hostList.getActivityContext().getContext(), item);
        this.menuItem = item;
        // The inherited context field is set to the host's activity context; the intents and
        // dialog listeners built in onItemClick use it.
        this.context = hostList.getActivityContext().getContext();
        this.host = hostList;

        this.title = menuItem.getTitle();
        this.description = menuItem.getDescription();
    }

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.dynamic_menu_list_item;
    }

    @Override
    protected final void bindViews() {
        // Both icon keys go to the helper, which sets the image in the row's image view.
        helper.setIconByKeys(menuItem.getIcon(),
                menuItem.getFallbackIconKey(),
                itemView,
                ViewIds.dynamic_list_item_img);
        ViewHelper.setTextById(itemView, ViewIds.dynamic_list_item_name, title);
        ViewHelper.setTextById(itemView, ViewIds.dynamic_list_item_desc, description);

    }

    @Override
    public final boolean matchesQuery(String filter) {
        // Case-insensitive substring match, so the filter must not be null. For example, "Card"
        // becomes "card" and matches the title "Credit Card". A null title or description is
        // skipped, so an item with neither never matches. The && pairs bind before ||.
        filter = filter.toLowerCase();
        return title != null && title.toLowerCase().contains(filter)
                || description != null && description.toLowerCase().contains(filter);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        if(menuItem instanceof ItemData) {
            ItemData item = menuItem;

            if (item != null) {
                // Flag 26 gates every action; without it the else branch shows the no-access
                // message.
                if (item.hasFlag((byte) 26)) {
                    try {
                        // A null action throws inside the try and is reported with code 522 like
                        // any other failure; an action with no case here does nothing.
                        switch (item.getAction()) {
                            case Profile:
                                // Profile only reads the value and takes no further action.
                                item.getValue();

                                break;

                            case ShowWebpage:
                                String url = item.getValue();
                                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                    url = "http://" + url;
                                }

                                Intent web = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url));
                                context.startActivity(web);
                                break;
                            case ShowEmail:
                                // The value and parameter are passed through, with an empty string
                                // as the last argument.
                                CommunicationActions.sendEmail(context, item.getValue(),
                                        item.getParameter(), "");
                                break;
                            case ShowPhone:
                                // check phone
                                final TelephonyManager tm = (TelephonyManager)eMobileBankingApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                                // Without telephony the number is shown in a message instead of a
                                // confirm dialog.
                                boolean deviceAvailable = tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
                                if (deviceAvailable) {
                                    // With a phone present the user must confirm first;
                                    // CopyMenuItemClickListener places the call only on the
                                    // positive button.
                                    host.getNavigator().showYesNo(
                                            ResourceHelper.getContextString(context, StringIds.IDS_CAUTION),
                                            ResourceHelper.getContextString(context, StringIds.IDS_CONTACT_LIST_RUN_PHONE_QUESTION),
                                            new CopyMenuItemClickListener(this, item));
                                } else {
                                    // The item's value is formatted into the not-available
                                    // message, so the user can still see it.
                                    host.getNavigator().showMessage(ResourceHelper.getString(StringIds.IDS_INFORMATION),
                                            ResourceHelper.getFormattedString(StringIds.IDS_GSM_NOT_AVAILABLE, new String[] {item.getValue()}));
                                }
                                break;
                            case ShowSms:
                                CommunicationActions.sendSms(context, item.getValue(), item.getParameter());
                                break;
                            case Skype:
                                String skypeName = item.getValue();
                                try {
                                    Intent skype = new Intent(Intent.ACTION_VIEW);
                                    // The URI is built as skype:<name>?call. The inner try catches
                                    // only ActivityNotFoundException, so any other failure still
                                    // reaches the outer catch.
                                    skype.setData(Uri.parse("skype:" + skypeName + "?call"));
                                    context.startActivity(skype);
                                } catch (ActivityNotFoundException notFound) {
                                    // Skype is not installed
                                    DialogFactory.createAlertDialog(context,
                                            ResourceHelper.getString(StringIds.IDS_INFORMATION),
                                            ResourceHelper.getString(StringIds.IDS_SKYPE_NOT_FOUND),
                                            ResourceHelper.getString(StringIds.IDS_MESSAGE_OK),
                                            new DismissClickListener(this)).show();
                                }
                                break;
                            case ShowSubmenu:
                                // ShowSubmenu raises a coded error (23, 5444) instead of opening
                                // anything; if that call throws, the outer catch reports it with
                                // code 522.
                                ErrorReporter.throwCodedError(23, 5444L);
                                break;

                            case ShowWindow:
                                String informationId = item.getInformationId();
                                // The value must parse as an integer window id; a non-numeric
                                // value throws NumberFormatException, which is reported with code
                                // 522. The item type is sent as the ordinal of SUBMENU_OBJECT.
                                eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder(
                                        Integer.parseInt(item.getValue()))
                                        .withString("INFORMATION_ID", informationId)
                                        .withString("PARAMETR", item.getParameter())
                                        .withInt("ITEM_TYPE", ProductType.SUBMENU_OBJECT.ordinal());
                                // Request code 5441 identifies this launch when the result returns
                                // to the host.
                                host.launchWindowForResult(launcher, 5441);
                                break;
                            case Offline:
                                String offlineId = item.getInformationId();
                                eWindowManager.WindowLauncherBuilder offlineLauncher = eWindowManager.newBuilder(
                                        Integer.parseInt(item.getValue()));
                                offlineLauncher.withString("INFORMATION_ID", offlineId);
                                offlineLauncher.withString("PARAMETR", item.getParameter());
                                // Works like ShowWindow, but tags the window with the XML_OFFLINE
                                // source type, sends no item type and uses request code 5438.
                                offlineLauncher.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE);
                                host.launchWindowForResult(offlineLauncher, 5438);
                                break;
                        }
                    } catch (Exception ex) {
                        // Every exception raised inside the action switch ends here with code 522,
                        // so it does not propagate out of the click.
                        ErrorReporter.showError(ex, 522);
                    }
                } else {// no access
                    // The caution string and the no-click string are passed to showMessage in that
                    // order.
                    String mess = ResourceHelper.getContextString(context, StringIds.IDS_CAUTION);
                    String capt = ResourceHelper.getContextString(context, StringIds.IDS_MAIN_VIEW_MSG_MENU_NO_CLICK);
                    host.getNavigator().showMessage(mess, capt);
                }
            }
        }
    }
}
