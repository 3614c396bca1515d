/*
 * Builds one row of the current-orders list for a regular order, a record with getCount() equal to
 * 0 in CurrentOrdersList. The constructor turns the ZeroBasedRecord into display strings: side,
 * completed/total units, limit and expiry, with "-" where a value is missing. bindViews then
 * writes these into the row. A tap opens the row's context menu, and record flags decide which
 * entries appear. Choosing an entry either launches a window through the owning CurrentOrdersList
 * or starts a RevokeOperationRequest with the list's controller as its listener.
 */
package app.broker.orders;

import app.commands.RevokeOperationRequest;
import gridmodel.BaseListItem;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.IntUtils;
import app.util.ResourceHelper;
import app.util.StringUtils;
import zerobased.ZeroBasedRecord;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.Date;

/**
 * <p>Ta klasa reprezentuje pozycję bieżącego zlecenia na liście.</p>
 */
public final class CurrentOrderItem extends BaseListItem {

    /**
     * Wiersz reprezentujący pozycję listy.
     */
    private ZeroBasedRecord order;

    /**
     * Obiekt zawierający listę, w której pozycja jest osadzana.
     */
    private CurrentOrdersList list;

    /**
     * Adres URL ikony.
     */
    private String imageUrl;

    /**
     * Tekst etykiety strony zlecenia.
     */
    private String sideText;

    /**
     * Tekst etykiety z informacją o liczbie jednostek.
     */
    private String unitsLabel;

    /**
     * Tekst z informacją o liczbie jednostek.
     */
    private String unitsValue;

    /**
     * Tekst etykiety z limitem.
     */
    private String limitLabel;

    /**
     * Tekst z informacją o limicie.
     */
    private String limitValue;

    /**
     * Tekst etykiety z datą wygaśnięcia zlecenia.
     */
    private String expiryLabel;

    /**
     * Tekst z informacją o dacie wygaśnięcia zlecenia.
     */
    private String expiryValue;

    /**
     * Tworzy nową pozycję bieżących zleceń.
     *
     * @param list  obiekt zawierający listę, w której pozycja jest osadzana
     * @param order wiersz reprezentujący pozycję listy
     */
    public CurrentOrderItem(BaseMobileBankingList list, ZeroBasedRecord order) {
        super(list.getContext(), order);

        // przypisanie pól
        this.order = order;
        // Only a CurrentOrdersList is accepted here; any other list type makes this cast throw
        // ClassCastException.
        this.list = (CurrentOrdersList) list;

        // adres URL ikony
        imageUrl = this.order.getPostal();

        // tekst etykiety strony zlecenia
        if (this.order.getIndex() == ZeroBasedRecord.BUY) {
            // The side comes from comparing getIndex() with ZeroBasedRecord.BUY and SELL. Any
            // other index shows "-".
            sideText = ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_BUY);
        } else if (this.order.getIndex() == ZeroBasedRecord.SELL) {
            sideText = ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_SELL);
        } else {
            sideText = "-";
        }

        // teksty
        int completedValue = this.order.getFirstValue();
        int totalValue = this.order.getSecondValue();
        unitsLabel = ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_COMPLETED_BY_TOTAL) + ": ";
        // This produces "completed/total" with "-" for either unset part. For example, 40 and 100
        // give "40/100", and an unset completed value with a total of 100 gives "-/100".
        StringBuilder builder = new StringBuilder();
        if (!IntUtils.isUnset(completedValue)) {
            builder.append(completedValue);
        } else {
            builder.append("-");
        }
        builder.append("/");
        if (!IntUtils.isUnset(totalValue)) {
            builder.append(totalValue);
        } else {
            builder.append("-");
        }
        unitsValue = builder.toString();
        limitLabel = ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_LIMIT) + ": ";

        String ratio = null;
        // A NaN ratio means there is no numeric limit. The limit then falls back to the
        // getRegion() text, and if that is empty too, to "-".
        if (!Double.isNaN(this.order.getRatio())) {
            ratio = AmountFormatter.formatWithCurrency(this.order.getRatio(), this.order.getTitle());
        } else {
            ratio = this.order.getRegion();
            if (!StringUtils.isNotEmpty(ratio)) {
                ratio = "-";
            }
        }

        limitValue = ratio;
        expiryLabel = ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_EXP_DATE) + ": ";

        String date = null;
        // The expiry prefers the record date, formatted by app.util.DateFormatter with the pattern
        // from app.config4.DateFormatter. Without a date it uses the getCountry() text, then "-".
        Date tmp = this.order.getDate();
        if (tmp != null) {
            date = DateFormatter.format(tmp, app.config4.DateFormatter.getDateFormat());
        } else {
            date = this.order.getCountry();
            if (!StringUtils.isNotEmpty(date)) {
                date = "-";
            }
        }
        expiryValue = date;
    }

    /**
     * The icon is resolved by the base-class helper from the getPostal() value together with the
     * theme attribute. Code, status and label are read from the record at bind time.
     */
    @Override
    protected final void bindViews() {
        // uzupełnienie pozycji danymi
        helper.setIconByKey(imageUrl, AttrIds.ic_dynamic_list_gpwindexico, itemView, ViewIds.broker_current_order_image);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_name, order.getCode());
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_buy_sell, sideText);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_status_label, ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_STATUS) + ": ");
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_status_value, order.getLabel());
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_units_label, unitsLabel);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_units_value, unitsValue);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_limit_label, limitLabel);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_limit_value, limitValue);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_expiration_label, expiryLabel);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_order_expiration_value, expiryValue);
    }

    /**
     * Flags 1, 57, 23 and 21 each add one entry: details (100), summary (101), cancel (102) and
     * edit (103). All entries use group 1 and order 0.
     */
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(order.getCode());
        if (order.hasFlag((byte) 1)) {
            menu.add(1, 100, 0, ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_MENU_DETAILS));
        }
        if (order.hasFlag((byte) 57)) {
            menu.add(1, 101, 0, ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_MENU_SUMMARY));
        }
        if (order.hasFlag((byte) 23)) {
            menu.add(1, 102, 0, ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_MENU_CANCEL));
        }
        if (order.hasFlag((byte) 21)) {
            menu.add(1, 103, 0, ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_MENU_EDIT));
        }
    }

    /**
     * A tap does not run any single action; the flag-driven menu decides what the user can do.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // całe menu a nie jedna pozycja
        view.showContextMenu();
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // These ids are the ones added in onCreateContextMenu.
        switch (item.getItemId()) {
            // operacje otwarcia okna z detalami zlecenia
            case 100: {
                // Details and summary open the same window -167 with the same key. They differ
                // only in the ITEM_TYPE ordinal, CURRENT_ORDER or CURRENT_ORDER_SUMMARY, and in
                // the request code, 1713 or 1714.
                WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
                builder.withString("PARAMETR", order.getKey());
                builder.withInt("ITEM_TYPE", ProductType.CURRENT_ORDER.ordinal());
                list.launchWindowForResult(builder, 1713);
                break;
            }
            case 101: {
                WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
                builder.withString("PARAMETR", order.getKey());
                builder.withInt("ITEM_TYPE", ProductType.CURRENT_ORDER_SUMMARY.ordinal());
                list.launchWindowForResult(builder, 1714);
                break;
            }
            // operacje wycofania zlecenia
            case 102: {
                // The revoke request is identified by the CURRENT_ORDER ordinal and the record
                // key. The list's controller is set as its listener before start() runs the
                // request.
                RevokeOperationRequest request = new RevokeOperationRequest(ProductType.CURRENT_ORDER.ordinal(), order.getKey());
                request.setListenerOnly(list.getController());
                request.start();
                break;
            }
            default:
                break;
        }

        // True is returned for every id, known or not.
        return true;
    }

    @Override
    public final boolean matchesQuery(String filter) {
        // Order rows are never excluded by a filter.
        return true;
    }

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.current_order_list_item;
    }

}
