package eu.pelravex.base.mobilebanking.ui.base.widget;

/**
 * Scrolls the paging view to its current page, if one is set.
 */
final class ScrollToPageTask implements Runnable {
    final eHorizontalScrollWithPaging paging;

    ScrollToPageTask(eHorizontalScrollWithPaging paging) {
        this.paging = paging;
    }

    @Override
    public final void run() {
        // A current page of -1 means none is set, so the scroll is skipped.
        if (paging.currentPage != -1) {
            paging.scrollToPage(paging.currentPage);
        }
    }
}
