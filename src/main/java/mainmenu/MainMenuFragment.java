/*
 * Shows the sliding main menu as a selectable list whose model is MainMenuPage, and turns what the
 * user picks there into new windows. Clicks go through onItemClick, which skips reopening the
 * window already shown and records flagged entries in the shared static lastWindow. launchWindow
 * then gives the launch request code 7201, marks windows that the menu lists, and lets the
 * window-build interceptor chain veto it. The back key closes from here only when the shown window
 * is a menu entry that still matches lastWindow, and closing logs the session out through
 * SessionResetCallback.
 */
package mainmenu;

import app.util.ResourceHelper;
import app.resources.DataRecord;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.session.SessionRequests;
import app.config4.SlidingMenuConfig;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.mobilebanking.ui.WindowHost;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.WindowAction;
import eu.pelravex.base.system.WindowNavigator;
import eu.pelravex.base.system.eWindowIntent;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.WindowDefinition;
import eu.pelravex.mobilebanking.system.WindowLauncher;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.AbstractSelectableListFragment;

import java.util.Iterator;

import services.ServiceLocator;
import services.ServiceRegistry;
import interceptor.WindowInterceptorChain;
import menu.MenuAction;
import app.items.ItemData;
import app.util2.WindowActivityStarter;

public final class MainMenuFragment
extends AbstractSelectableListFragment {        
    /**
     * Window id and parameter of the last flagged menu entry opened. MainMenuPage.onData also sets
     * it when it auto-launches a window, and handleBack compares the current content state against
     * it; it is null until one of them sets it.
     */
    public static Pair lastWindow;

    /**
     * Returns the hosting activity's content state as a pair of window id and parameter, which
     * callers read as Strings.
     */
    private Pair getContentState() {
        MobileBankingFragmentActivity boundActivity = (MobileBankingFragmentActivity) getWindowController().getActivityContext().getContext();
        return boundActivity.getContentState();
    }
    
    private void closeSlidingMenu() {
        ((MobileBankingFragmentActivity)this.getActivity()).a().g();
    }
    
    @Override
    protected final BaseController createController(Bundle state) {
        return new MainMenuPage( state );
    }
    
    @Override
	public final void onActivityCreated( Bundle bundle ) {
		super.onActivityCreated( bundle );
		// When the app is not active, the menu detaches itself from the fragment manager right
		// after activity creation.
		if (eMobileBankingApp.getInstance().isActive()) {
			((com.slidingmenu.lib.app.a_2) this.getActivity()).a().a( true );
		} else {
		    ((com.slidingmenu.lib.app.a_2) this.getActivity()).a().a( false );
		    this.getFragmentManager().beginTransaction().detach( this ).commit();
		}
	}
    
    @Override
    public final void onCreate( Bundle savedInstanceState ) {
    	// The flag is put into the arguments before super.onCreate; MainMenuPage binds that key to
    	// slidingMenuAvailable. When the app is inactive the key is left untouched.
    	if(eMobileBankingApp.getInstance().isActive())
    		this.getArguments().putBoolean( "IS_SLIDING_MENU_AVAILABLE", true );
		super.onCreate( savedInstanceState );
    }
    
    @Override
    protected final int getLayoutId() {
        return LayoutIds.slidingmenu_simple_list;
    }
    
    @Override
    public final void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        // no options menu
    }

    @Override
    protected final void launchWindow(WindowMessage windowMsg) {
        // The launcher builder travels in the message bundle. Request code 7201 equals
        // getWindowId, and the intent's numeric id as a String is both the resolver key and the
        // value compared with the menu's window ids.
        WindowNavigator windows = (WindowNavigator) ((MobileBankingFragmentActivity)this.getActivity()).find( "WINDOW_RESOLVER_SERVICE" );
        eWindowManager.WindowLauncherBuilder windowLauncher = (eWindowManager.WindowLauncherBuilder) windowMsg.getBundle().get( "BUNDLE_WINDOW_LAUNCHER" );
        windowLauncher.withRequestCode( Integer.valueOf( 7201 ) );
        eWindowIntent intent = windowLauncher.getWindowIntent();
        String queryRequest = Integer.toString( intent.getId() );
        WindowAction windowAction = windows.findWindow( queryRequest );
		// The loop scans every window id of the menu, and handling becomes true when one equals
		// queryRequest, for example ids "12" and "40" with intent id 40. The launch runs once,
		// only after the iterator is exhausted, and is followed by break.
		boolean handling = false;
		Iterator i = ((MainMenuPage)this.getModel()).getWindowIds().iterator();
		do {
            if (!i.hasNext()) {
                if (handling) {
                    windowLauncher.withBoolean( "SLIDING_MENU_ENABLED", Boolean.valueOf( true ) );
                }
                WindowDefinition windowDefinition = null;
                // Only a WindowLauncher resolution prepares the intent and supplies a definition;
                // otherwise the interceptor chain gets a null definition.
                if (windowAction instanceof WindowLauncher) {
                    ((WindowLauncher)windowAction).prepareIntent( intent );
                    windowDefinition = ((WindowLauncher)windowAction).getDefinition();
                }
                WindowInterceptorChain interceptorChain = (WindowInterceptorChain) ((ServiceRegistry) this.getActivity()).find( "WINDOW_BUILD_INTERCEPTOR" );
                try {
                    this.getActivity();
                    // When the chain returns true, neither branch below runs and
                    // super.launchWindow is skipped.
                    if (!interceptorChain.intercept( intent, windowDefinition )) {
                    	// Active app: unless the intent id is -111, a new-task window with id -6
                    	// is started first, then the requested window through super. Inactive app:
                    	// window 3333 is started with startOrHandle before the same super call.
                    	if (eMobileBankingApp.getInstance().isActive()) {
                    		if (intent.getId() != -111) {
                    			eWindowManager.WindowLauncherBuilder nextIntent = eWindowManager.newBuilder( -6 );
                    			nextIntent.addNewTaskFlag();
                    			WindowLauncher starter = WindowActivityStarter.getActivityStarter( Integer.toString( nextIntent.getWindowIntent().getId() ) );
                    			starter.launchFromFragment( nextIntent.getWindowIntent(), this );
                    		}
                    		super.launchWindow( windowMsg );
                    		return;
                    	}
                    	eWindowManager.WindowLauncherBuilder nextIntent = eWindowManager.newBuilder( 3333 );
                    	nextIntent.addNewTaskFlag();
                    	nextIntent.startOrHandle( 108128 );
                    	super.launchWindow( windowMsg );
                    }
                }
                catch (Exception unabletoLaunch) {
                    // Any exception from the chain or from either launch is reported with code
                    // 6010 instead of propagating.
                    ErrorReporter.showError( unabletoLaunch, 6010 );
                }
                break;
            }
			if (!i.next().equals( queryRequest )) continue;
			handling = true;
		} while (true);
	}

    @Override
    public final int getWindowId() {
        return 7201;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
	protected final void closeWith( CloseReason closeReason ) {
        // Closing the menu logs out instead of finishing the window. The model is passed as both
        // controller and result listener of SessionResetCallback, which resets the app on either
        // outcome.
        try {
        	this.clearNotifications();
            SessionRequests.getInstance();
            SessionRequests.logout( new SessionResetCallback( this, this.getModel(), this.getModel()));
        } catch (Exception e) {
            ErrorReporter.showError( e, 5005 );
        }
    }

    @Override
    @SuppressWarnings("synthetic-access")
	public final void onItemClick( AdapterView parent, View itemView, int position, long id ) {
    	Object element = parent.getItemAtPosition( position );
        if (element instanceof ItemData) {
        	ItemData menuEntry = (ItemData)element;
            String windowId = menuEntry.getValue();
            // A null parameter counts as the empty string, so it compares equal to an empty last
            // parameter.
            String parameter = menuEntry.getParameter() == null ? "" : menuEntry.getParameter();
            MenuAction actionCode = menuEntry.getAction();
            ServiceLocator.createService( SlidingMenuConfig.class );
            if (actionCode.equals( MenuAction.DoNothing )) {
                SlidingMenuConfig.isSlidingMenuAnimated();
            }
            this.closeSlidingMenu();
            Pair state = this.getContentState();
            String lastId = (String)state.first;
            String lastParameter = (String) state.second;
            // Reopen unless the content already shows this window with this parameter. For
            // example, with last state ("40", "") a click on window "40" with no parameter gives
            // false, so the menu only closes.
            boolean reopenWindow = lastId == null || !lastId.equals( windowId ) || !parameter.equals( lastParameter );
            if (reopenWindow) {
                // Only entries that do something and carry flag 26 are remembered in lastWindow,
                // which keeps handleBack's comparison tied to flagged windows.
                if (!((ItemData)element).getAction().equals( MenuAction.DoNothing ) && menuEntry.hasFlag( (byte) 26 )) {
                    lastWindow = Pair.create( windowId, parameter );
                }
                super.onItemClick( parent, itemView, position, id );
            }
        } else if (element instanceof DataRecord) {
        	closeSlidingMenu();
            super.onItemClick( parent, itemView, position, id );
        }
    }

    @Override
    public final boolean handleBack() {
        boolean result = false;
        // Back is consumed only when a controller exists, the app is active, and the active
        // window's fragment is one of the menu's entries. Its content state must also equal
        // lastWindow, or lastWindow must be null; then the fragment asks to close with
        // Back_Button_Clicked. In every other case false lets the host handle back.
        if (hasController() && eMobileBankingApp.getInstance().isActive()) {
            WindowHost boundWindow = (WindowHost) this.getActivity();
            String forwardId = Integer.toString( boundWindow.getActiveWindowId() );
            Fragment forwardWindow = this.getActivity().getSupportFragmentManager().findFragmentByTag( forwardId );
            if (((MainMenuPage)this.getModel()).isMenuFragment( forwardWindow )) {
                Pair currentState = this.getContentState();
                boolean menuStateChanged = (lastWindow != null && (!((String)currentState.first).equals( lastWindow.first ) || !((String)currentState.second).equals( lastWindow.second)));
                if (!menuStateChanged) {
                    this.confirmClose( CloseReason.Back_Button_Clicked );
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
	protected final String getCancelQuestion() {
        return ResourceHelper.getString( StringIds.IDS_EXIT_QUESTION );
    }
    
}
