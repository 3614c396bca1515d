/*
 * Represents one pending operation as a list row. The constructor turns the PoRecord into display
 * strings once, and bindViews writes them into the row layout. matchesQuery filters on the same
 * strings. The context menu offers a single delete entry that starts a revoke request. The owning
 * list supplies the context for the base item and the controller that the request runs on.
 */
package eu.pelravex.mobilebanking.ui.transfer.pendingoperation;

import app.commands.RevokeOperationRequest;
import app.products.ProductType;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;
import app.messages2.ViewHelper;
import po.PoRecord;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import eu.pelravex.mobilebanking.ui.transfer.TransferIconMapper;
import gridmodel.BaseListItem;

import java.util.Date;

public final class PendingOperationListItem extends BaseListItem {
    protected String iconName = "ic_dynamic_list_queue_trans_icon";
    protected PoRecord operation;
    protected BaseMobileBankingList list;

    protected String contractorName;
    protected String dateText;
    protected String title;
    protected String amountText;
    protected String rightText;
    protected String contractor;
    protected String status;

    public PendingOperationListItem(BaseMobileBankingList list, PoRecord operation) {
        // iconName is assigned by its initializer after this super call returns, so it is already
        // set when the icon lookup below uses it.
        super(list.getActivityContext().getContext(), operation, true);
        this.operation = operation;
        this.list = list;

        // contractorName holds an icon name from TransferIconMapper, chosen from the record's
        // transfer type with iconName passed along.
        contractorName = TransferIconMapper.getIconName(operation.getTransferType(), iconName);

        Date endDate = operation.getEndDate();

        // A missing end date shows as "-"; a present one is formatted with the configured date
        // format.
        dateText = endDate != null ? DateFormatter.format(endDate, app.config4.DateFormatter.getDateFormat()) : "-";

        title = operation.getCurrency();
        amountText = AmountFormatter.format(operation.getQuantity(), 2);
        rightText = operation.getFundType();
        contractor = operation.getDescription();
        // A null or empty account number shows as "-", so the status line is never blank.
        status = StringUtils.isNullOrEmpty(operation.getAccountNumber()) ? "-" : operation.getAccountNumber();

    }

    @Override
    protected final void bindViews() {
        helper.setIconByName(contractorName, itemView, ViewIds.triple_line_icon_text_list_item_img);
        ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_topline_left, title);
        ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_topline_center, amountText);
        ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_topline_right, rightText);
        // The labelled lines pair the contractor label with the description, the status label with
        // the account number and the date label with the end date text.
        ViewHelper
                .setTextById(
                        itemView,
                        ViewIds.triple_line_icon_text_list_item_middleline,
                        ViewHelper.formatLabel(ResourceHelper.getString(StringIds.IDS_ORDER_BASKET_CONTRACTOR),
                                contractor));
        ViewHelper
                .setTextById(itemView, ViewIds.triple_line_icon_text_list_item_4th_line,
                        ViewHelper.formatLabel(ResourceHelper.getString(StringIds.IDS_ORDER_BASKET_STATUS), status));
        ViewHelper
                .setTextById(itemView, ViewIds.triple_line_icon_text_list_item_5th_line,
                        ViewHelper.formatLabel(ResourceHelper.getString(StringIds.ID_ORDER_BASKET_DATE), dateText));
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(1, 200, 0, ResourceHelper.getString(StringIds.IDS_OPERATION_DELETE_MENU_LABEL));
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        RevokeOperationRequest request;

        switch (item.getItemId()) {
            case 200:
                // Id 200 matches the item added in onCreateContextMenu; the request carries the
                // PENDING_OPERATION ordinal and the secondary key and runs on the owning list's
                // controller. Every id returns true.
                request = new RevokeOperationRequest(ProductType.PENDING_OPERATION.ordinal(), operation.getSecondaryKey());
                request.start(list.getController());
                break;
        }

        return true;
    }

    @Override
    public final boolean matchesQuery(String constraint) {
        // Searches the six display strings through the inherited containsAny; the icon name in
        // contractorName is not searched.
        return containsAny(constraint, amountText, rightText, title, contractor, status, dateText);
    }

    @Override
    protected final int getLayoutRes() {
        return LayoutIds.pending_operation_list_item;
    }
}
