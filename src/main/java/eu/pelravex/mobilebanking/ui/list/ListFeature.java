package eu.pelravex.mobilebanking.ui.list;

/**
 * List feature description<br/>
 * <p/>
 * This enum enables to disable features of the list in the definition of child window.
 * @see AbstractMenuListFragment#isFeatureEnabled(ListFeature)
 */
public enum ListFeature {

    /** display default options menu */
    OPTIONS_MENU,
    /** enable/disable pull to refresh functionality */
    PULL_TO_REFRESH;

}
