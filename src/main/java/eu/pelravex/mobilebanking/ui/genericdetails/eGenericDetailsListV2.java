/*
 * Narrows the details context to a DelegatingDetailsContext and lets its GenericDetailsContext
 * answer for screen details. The window id is the delegate's context id, -167 for
 * AccountListDetailsContext. Unlike the parent, refreshing does not hide the list. State changes
 * repeat the parent's display steps, with a title that falls back to the delegate's menu label.
 */
package eu.pelravex.mobilebanking.ui.genericdetails;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.StringUtils;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

/**
 * Generic details activity that takes its empty text, context id and activity result handling from the GenericDetailsContext of its DelegatingDetailsContext.
 */
public class eGenericDetailsListV2 extends eGenericDetailsList {

    @Override
    protected final void showList() {
        TextView textView = (TextView) this.findViewById(ViewIds.simple_list_empty_text);
        if (textView != null) {
            textView.setText("");
        }
    }

    @Override
    protected final String getEmptyText() {
        // Uses the delegate's text, by default the empty-list string.
        return getDelegateContext().getDelegate().getEmptyText();
    }

    @Override
    protected final boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public DetailsListContext getDetailsContext() {
        // No recursion: getDelegateContext calls the parent's getDetailsContext, which reads the
        // superclass list controller.
        return this.getDelegateContext();
    }

    @Override
    public BaseMobileBankingList getListController() {
        return this.getDelegateContext();
    }

    public DelegatingDetailsContext getDelegateContext() {
        return (DelegatingDetailsContext) super.getDetailsContext();
    }

    @Override
    protected void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        getListView().setVisibility(View.INVISIBLE);

        if (getDelegateContext().getDetailItems() != null) {
            // DelegatingDetailsContext.getTitle gives the payment owner or, without one, the
            // delegate's menu label.
            this.setTitle(getDelegateContext().getTitle());
        }

        String filter = getDelegateContext().getHeaderText();
        if (StringUtils.isNotEmpty(filter) && headerView != null) {
            headerView.setHeaderText(filter);
            headerView.refresh();
        }

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
        getListView().setLayoutAnimation(controller);

        if (!getListView().getAdapter().isEmpty()) {
            getListView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final synchronized void onViewRefresh(boolean refreshing) {
        // Unlike the parent, the list is not hidden during refresh.
        super.onViewRefresh(refreshing);
    }

    @Override
    public BaseController getController() {
        return getDelegateContext();
    }

    @Override
    public final int getWindowId() {
        return getDelegateContext().getDelegate().getContextId();
    }

    @Override
    protected final boolean hasSearchButton() {
        getDelegateContext().getDelegate();
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the superclass handling; the delegate gets the result code and data but not
        // the request code, with the delegating context as host.
        getDelegateContext().getDelegate().handleActivityResult(resultCode, data, getDelegateContext());
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {

    }

    @Override
    public WindowController getWindowController() {
        return getDelegateContext();
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.pelravex_details_list;
    }

}
