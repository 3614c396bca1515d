/*
 * Builds one row of the operation history list from an InvoiceRecord. The constructor reads and
 * formats every display string once from the record's region, amount, tax, currency, memo and
 * issue date. bindViews only writes those cached strings into the row's text views, and
 * matchesQuery searches the same strings. Changes made to the record after construction therefore
 * show only once a new item is built.
 */
package eu.pelravex.mobilebanking.ui.operationhistory;

import app.invoice.InvoiceRecord;
import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

import java.util.Date;

public final class OperationHistoryListItem extends BaseListItem {

    /**
     * The layout is shared with order basket rows, so it must contain every triple-line view id
     * that bindViews looks up.
     */
    private static final int layoutId = LayoutIds.orders_basket_list_item;
    protected InvoiceRecord item;

    private BaseMobileBankingList parent;
    private String topLeftText;
    private String topCenterText;
    private String topRightText;
    private String contractor;
    private String status;
    private String dateText;

    public OperationHistoryListItem(BaseMobileBankingList p_list, InvoiceRecord p_item) {
        super(p_list.getActivityContext().getContext(), p_item, false);
        this.item = p_item;
        parent = p_list;

        topLeftText = item.getRegion();

        double amount = item.getAmount();
        // A NaN amount leaves topCenterText null, so the centre cell is given null text and the
        // search skips no other field.
        if (!Double.isNaN(amount))
            topCenterText = AmountFormatter.format(amount, 2);

        topRightText = item.getTax();

        contractor = item.getCurrency();

        status = item.getMemo();
        // A missing memo is shown as "-" so the status line never carries an empty value after its
        // label.
        if (StringUtils.isNullOrEmpty(status))
            status = "-";

        Date date = item.getIssued();
        if (date != null) {
            // The format object comes from the app.config4 DateFormatter, but formatting is done
            // by the app.util one; both share a simple name, so this one is fully qualified.
            java.text.DateFormat dateFormat = app.config4.DateFormatter.getDateFormat();
            dateText = DateFormatter.format(date, dateFormat);
        } else {
            dateText = "-";
        }
    }

    @Override
    protected final void bindViews() {
        ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_topline_left, topLeftText);
        ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_topline_center, topCenterText);
        ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_topline_right, topRightText);
        ViewHelper.setTextById(itemView,
                ViewIds.triple_line_icon_text_list_item_middleline,
                ViewHelper.formatLabel(ResourceHelper.getString(StringIds.IDS_ORDER_BASKET_CONTRACTOR), contractor));
        ViewHelper.setTextById(itemView,
                ViewIds.triple_line_icon_text_list_item_4th_line,
                ViewHelper.formatLabel(ResourceHelper.getString(StringIds.IDS_ORDER_BASKET_STATUS), status));
        ViewHelper.setTextById(itemView,
                ViewIds.triple_line_icon_text_list_item_5th_line,
                ViewHelper.formatLabel(ResourceHelper.getString(StringIds.ID_ORDER_BASKET_DATE), dateText));
    }

    @Override
    public final boolean matchesQuery(String p_queryText) {
        // Matching runs on the displayed strings rather than on raw record fields, so an amount is
        // found in its two-decimal formatted form.
        return containsAny(p_queryText, topLeftText, topCenterText, topRightText, contractor, status, dateText);
    }

    @Override
    protected final int getLayoutRes() {
        return layoutId;
    }
}
