/*
 * Builds one row of the current-orders list for a record that CurrentOrdersList turns into an
 * emission item, that is, one whose getCount() is 1. The constructor reads the tranche, count and
 * limit strings from the ZeroBasedRecord once. bindViews later writes them into the row from
 * getLayoutRes, together with the code, the status and a fixed icon. Both a tap and the single
 * context-menu entry lead to openDetails, and both are offered only when the record has flag 1.
 * The details window is launched through the owning CurrentOrdersList, not directly.
 */
package app.broker.orders;

import gridmodel.BaseListItem;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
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

/**
 * <p>Ta klasa reprezentuje pozycję aktualnej emisji na liście.</p>
 */
public final class CurrentEmissionItem extends BaseListItem {

    /**
     * Wiersz reprezentujący pozycję listy.
     */
    private ZeroBasedRecord order;

    /**
     * Obiekt zawierający listę, w której pozycja jest osadzana.
     */
    private CurrentOrdersList list;

    /**
     * Tekst z informacją o transzy.
     */
    private String trancheText;

    /**
     * Tekst z informacją o liczbie walorów.
     */
    private String countText;

    /**
     * Tekst z informacją o limicie.
     */
    private String limitText;

    /**
     * Tworzy nową pozycję listy aktualnych emisji.
     *
     * @param list  obiekt zawierający listę, w której pozycja jest osadzana
     * @param order wiersz reprezentujący pozycję listy
     */
    public CurrentEmissionItem(BaseMobileBankingList list, ZeroBasedRecord order) {
        super(list.getContext(), order);

        // przypisanie pól
        this.order = order;
        // The list must be a CurrentOrdersList, because this cast throws ClassCastException for
        // any other BaseMobileBankingList.
        this.list = (CurrentOrdersList) list;

        // ustawienie pól tekstowych
        String tranche = this.order.getCity();
        // When getCity() is empty, the tranche text is left empty, so the view shows no label with
        // a missing value after it. A value such as "A" gives the label followed by ": A".
        if (StringUtils.isNotEmpty(tranche)) {
            trancheText = ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_TRANCHE) + ": " + tranche;
        } else {
            trancheText = "";
        }
        int count = this.order.getSecondValue();
        // A count that IntUtils.isUnset reports as unset leaves the text empty. Otherwise a count
        // of 250 becomes the label followed by ": 250".
        if (!IntUtils.isUnset(count)) {
            countText = ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_COUNT) + ": " + count;
        } else {
            countText = "";
        }
        // The limit line is always built, with getRatio() formatted by AmountFormatter and
        // getTitle() passed as the currency.
        limitText =
                ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_LIMIT)
                        + ": "
                        + AmountFormatter.formatWithCurrency(this.order.getRatio(), this.order.getTitle());
    }

    /**
     * Otwiera okno ze szczegółami polecenia.
     */
    private void openDetails() {
        // The window gets the record key under PARAMETR and the CURRENT_EMISSION ordinal under
        // ITEM_TYPE. It is started through the owning list's launchWindowForResult with request
        // code 1715.
        WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
        builder.withString("PARAMETR", order.getKey());
        builder.withInt("ITEM_TYPE", ProductType.CURRENT_EMISSION.ordinal());
        list.launchWindowForResult(builder, 1715);
    }

    /**
     * Code, status and label are read from the record on each bind. The tranche, count and limit
     * texts come from the constructor, and the icon is a fixed theme attribute rather than a
     * per-record image.
     */
    @Override
    protected final void bindViews() {
        // uzupełnienie pozycji danymi
        new ViewHelper(context).setIcon(AttrIds.ic_dynamic_list_gpwindexico, itemView, ViewIds.broker_current_emission_image);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_emission_name, order.getCode());
        ViewHelper.setTextById(itemView, ViewIds.broker_current_emission_status_label, ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_STATUS) + ": ");
        ViewHelper.setTextById(itemView, ViewIds.broker_current_emission_status_value, order.getLabel());
        ViewHelper.setTextById(itemView, ViewIds.broker_current_emission_tranche, trancheText);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_emission_number, countText);
        ViewHelper.setTextById(itemView, ViewIds.broker_current_emission_limit, limitText);
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The header is always set, so a record without flag 1 gets a menu with a title but no
        // entries.
        menu.setHeaderTitle(order.getCode());
        if (order.hasFlag((byte) 1)) {
            menu.add(1, 100, 0, ResourceHelper.getString(StringIds.IDS_BROKER_CURRENT_ORDERS_MENU_DETAILS));
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Clicks on records without flag 1 are ignored.
        if (order.hasFlag((byte) 1)) {
            openDetails();
        }
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // Id 100 is the only entry onCreateContextMenu adds. The method returns true for every id,
        // so the selection counts as handled.
        switch (item.getItemId()) {
            case 100:
                openDetails();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public final boolean matchesQuery(String filter) {
        // Every emission row matches any filter, so text filtering never hides it.
        return true;
    }

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.current_emission_list_item;
    }
}
