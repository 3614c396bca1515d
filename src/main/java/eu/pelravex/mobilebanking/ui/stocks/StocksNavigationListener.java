package eu.pelravex.mobilebanking.ui.stocks;

/**
 * The listener called on bottom bar items click allowing to navigate between screens
 */
public interface StocksNavigationListener
{

    /** The informations screens request */
    void showInformation();

    /** The list screen request */
    void showList();

    /** The edit screen request */
    void showEdit();

    /** The news screen request */
    void showNews();

    /** The statistics screen request */
    void showStatistics();

}
