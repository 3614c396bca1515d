/*
 * Model of the sliding main menu. It picks a menu package to load from the sliding-menu flag and
 * the online state, turns the loaded package into menu entries, and answers the fragment's
 * questions about them. handleNewBundle sets menuRequest and queues the load that onData later
 * matches against. onData fills dataItems, which getWindowIds and isMenuFragment read, and for the
 * main menu it also auto-opens the first flagged window and records it in
 * MainMenuFragment.lastWindow.
 */
package mainmenu;

import util.BundleField;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.offline.Page;
import app.config4.SlidingMenuConfig;
import app.products.ProductType;
import app.query.SourceType;
import services.ServiceLocator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;

import menu.MenuAction;
import menu.WindowDescription;
import app.items.ItemData;
import app.items.StockInfo;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.AbstractDynamicListFragment;
import gridmodel.BaseListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainMenuPage
extends AbstractDynamicListFragment {
    /**
     * Key of the package requested in handleNewBundle and looked up in onData; it keeps its last
     * value when the mode is DISABLED.
     */
    protected PackageKey menuRequest;
    @BundleField(key="IS_MAIN_MENU", required=false)
    protected boolean mainMenu;
    /**
     * Recomputed by resolveMenuMode in the constructor and on each new bundle.
     */
    protected MenuMode menuMode;
    @BundleField(key="IS_SLIDING_MENU_AVAILABLE", required=false)
    public boolean slidingMenuAvailable;
    public boolean online;

    @SuppressWarnings("synthetic-access")
    public MainMenuPage(Bundle extras) {
        super(extras);
        // The online state is read once here; handleNewBundle reads the state keys and resolves
        // the mode again.
        this.online = eMobileBankingApp.getInstance().isActive();
        this.resolveMenuMode();
        this.getLoader().setSuccessHandler( new MainMenuErrorHandler(this, this));
    }

    private void resolveMenuMode() {
        // Available and online gives ENABLED_ONLINE, available and offline gives ENABLED_OFFLINE,
        // and not available gives DISABLED whatever the online state.
        MenuMode newMode = MenuMode.DISABLED;
        if (this.slidingMenuAvailable && this.online) {
            newMode = MenuMode.ENABLED_ONLINE;
        } else if (this.slidingMenuAvailable && !this.online) {
            newMode = MenuMode.ENABLED_OFFLINE;
        }
        this.menuMode = newMode;
    }

    @Override
    public final Intent createIntent( Context context ) {
        return null;
    }

    @Override
	public final void onData( PackageRegistry packages ) {
        if (packages.containsKey( this.menuRequest )) {
            Page menuPackage = packages.getPackageByKey( this.menuRequest );
            // The online menu comes from child MMI and the offline one from child SMT; in DISABLED
            // mode dataSource is left as it was.
            switch (menuMode) {
            	case ENABLED_ONLINE: 
            		dataSource = (StockInfo) menuPackage.getChild( "MMI" );
            		break;
            	case ENABLED_OFFLINE: 
            		dataSource = (StockInfo) menuPackage.getChild( "SMT" );
            		break;
            	default: 
            		break;
            }
            // Only a child present in the package replaces dataItems, so an older list can remain.
            if (dataSource != null) {
            	this.dataItems = this.dataSource.filterToList( (byte) 25 );
            }
        }
        ServiceLocator.createService( SlidingMenuConfig.class );
        SlidingMenuConfig.isSlidingMenuEnabled();
        // dataItems must be non-null here, otherwise size() throws.
        if (mainMenu) {
			// Only the first ShowWindow entry with flag 26 is opened, because recordFound stops
			// the loop. For value "40", window 40 opens with request code 5413, the entry's
			// information id and parameter, and the SUBMENU_OBJECT item type.
			boolean recordFound = false;
			for (int i = 0; i < this.dataItems.size() && !recordFound; ++i) {
				ItemData menuEntry = (ItemData)this.dataItems.get( i );
				if (!(menuEntry.getAction() == MenuAction.ShowWindow && menuEntry.hasFlag( (byte) 26 ))) continue;
				String command = menuEntry.getInformationId();
				String parameter = menuEntry.getParameter();
				int windowID = Integer.parseInt(menuEntry.getValue());
				// lastWindow is set so that the fragment's back handling and click filtering treat
				// the opened window as the current menu choice.
				MainMenuFragment.lastWindow = Pair.create(String.valueOf(windowID), parameter);
				eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder( windowID );
				launcher.withString( "INFORMATION_ID", command );
				launcher.withString( "PARAMETR", parameter );
				launcher.withInt( "ITEM_TYPE", ProductType.SUBMENU_OBJECT.ordinal() );
				this.launchWindowForResult( launcher, 5413 );
				recordFound = true;
				MainMenuFragment.lastWindow = new Pair(menuEntry.getValue(), menuEntry.getParameter());
			}
		}
	}

    @Override
    public final boolean handleNewBundle( Bundle extras ) {
        super.handleNewBundle( extras );
        this.resolveMenuMode();
        // The loader queue is cleared first so that a mode change does not keep the previous
        // request; DISABLED queues nothing.
        this.loader.clear();
        switch (menuMode) {
        	case ENABLED_ONLINE:
        		this.menuRequest = new PackageKey( "MN" );
        		this.loader.enqueue( this.menuRequest );
        		break;
        	case ENABLED_OFFLINE:
        		// Offline loading is limited to XML_OFFLINE sources before the start-menu package
        		// is queued.
        		this.loader.addFilter( SourceType.XML_OFFLINE );
        		boolean authorized = eMobileBankingApp.getSession().isActivated();
        		if (authorized) {
        			// The offline menu variant depends on whether the app is activated.
        			this.menuRequest = new PackageKey( "SM", "EMB_START_MENU_AA" );
        		} else {
        			this.menuRequest = new PackageKey( "SM", "EMB_START_MENU_BA");
        		}
        		this.loader.enqueue( this.menuRequest );
        		break;
        	default:
        		break;
        }
        try {
            this.loader.setRunning( false );
        } catch (Exception e) {
            ErrorReporter.showError( e, 108128 );
        }
        // Always reports the bundle as handled; a failure from setRunning is reported with code
        // 108128.
        return true;
    }

    @Override
	public final WindowDescription createDataSource() {
        return new WindowDescription( 7201 );
    }

    public final List getWindowIds() {
        // Collects the values of ShowWindow and Offline entries in list order, keeping duplicates;
        // an unloaded list gives an empty result.
        List result = new ArrayList();
        if (this.dataItems != null) {
            for ( int i = 0; i < this.dataItems.size(); ++i ) {
                ItemData menuEntry = (ItemData) this.dataItems.get( i );
                if (menuEntry.getAction() == MenuAction.ShowWindow ||
                menuEntry.getAction() == MenuAction.Offline) {
                    result.add( menuEntry.getValue() );
                    continue;
                }
            }
        }
        return result;
    }

    public final boolean isMenuFragment( Fragment theFragment ) {
        boolean result = false;
        // dataItems must be loaded before this is called, or a NullPointerException is thrown.
        Iterator menuEntries = this.dataItems.iterator();
        while ( menuEntries.hasNext() ) {
            ItemData menuEntry2 = (ItemData) menuEntries.next();
            MenuAction actionCode = menuEntry2.getAction();      
            if (actionCode != MenuAction.ShowWindow && 
            	actionCode != MenuAction.Offline) {
                continue;
            }
            // A fragment matches an entry when its tag equals the entry value and its PARAMETR
            // argument equals the entry parameter, with null on either side read as "". For
            // example, entry ("40", null) matches a fragment tagged "40" that has no arguments.
            String windowID = theFragment.getTag();
            if (!windowID.equals( menuEntry2.getValue() )) {
                continue;
            }
            String parameter = menuEntry2.getParameter() == null ? "" : menuEntry2.getParameter();
            String argument = "";
            Bundle arguments = theFragment.getArguments();
            if (arguments != null) {
                argument = arguments.getString( "PARAMETR" ) == null ? "" : arguments.getString( "PARAMETR" );
            }
            if (!parameter.equals( argument )) {
                continue;
            }
            result = true;
            break;
        }
        return result;
    }

    @Override
    protected final BaseListItem createDynamicItem( ItemData record ) {
        // Each dynamic row becomes a sliding-menu header that shows the record title.
        SlidingMenuHeaderAdapter adapter = new SlidingMenuHeaderAdapter( getActivityContext().getContext() );
        adapter.setText(record.getTitle());
        return adapter;
    }

}
