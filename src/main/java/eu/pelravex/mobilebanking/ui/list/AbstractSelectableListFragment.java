package eu.pelravex.mobilebanking.ui.list;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import app.login2.LoginParams;
import app.items.ItemData;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import menu.action.MenuActionHandler;

/**
 * Extension of the list layer - displays a list whose items may be active (i.e. clicks on an item cause actions - launch other
 * windows etc..)
 */
public abstract class AbstractSelectableListFragment extends AbstractMenuListFragment {

    /**
     * Set in onControllerReady; clearNotifications throws if it is called before that.
     */
    private FragmentActivity activity;
    /** Handles clicks on data items of the list */
    public MenuActionHandler clickHandler;

    protected MenuActionHandler createActionHandler() {
	// Each call makes a new handler; onActivityCreated keeps one of them as clickHandler.
	return new MenuActionHandler(this);
    };

    /**
     * Cancels all notifications shown by the application
     * @deprecated
     */
    @Deprecated
    public void clearNotifications() {
	NotificationManager service = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	if (service != null) {
	    service.cancelAll();
	}
    }

    @Override
    protected void buildContent(BuildReason reason) throws CodedException {
	super.buildContent(reason);
    }

    /**
     * Remembers the hosting activity once the controller is ready
     * @param savedInstanceState
     */
    @Override
    protected final void onControllerReady(Bundle savedInstanceState) {
	super.onControllerReady(savedInstanceState);
	activity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);

	// Clicks that arrive before this point find clickHandler null and end up as error 5058.
	clickHandler = createActionHandler();
    }

    /**
     * Handling list item clicks
     * <ul>
     * <li>first item with {@link LoginParams} - default action</li>
     * <li>data item - passed to the click handler</li>
     * </ul>
     */

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
	try {
	    Object item = parent.getItemAtPosition(position);
	    // The default action runs only when a LoginParams sits in the first row.
	    if (position == 0 && item instanceof LoginParams) {
		openDefaultAction();
	    } else if (item instanceof ItemData) {
		clickHandler.onMenuClick((ItemData) item);
	    }
	} catch (Exception e) {
	    ErrorReporter.showError(e, 5058);
	}
    }
}
