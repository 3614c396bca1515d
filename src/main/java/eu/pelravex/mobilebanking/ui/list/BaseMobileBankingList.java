/*
 * Base for filterable banking list screens that load their entries through a command channel and
 * reload them when a window closes or the screen launches. The constructor builds a
 * RequestCallback as the response listener, an ActiveChannelHolder and a CommandChannel on that
 * callback, then registers the holder. onRefresh registers the loader with the session rules.
 * onResponse, for an accepted result, rebuilds the items from the subclass's createDataSource
 * through showForm and then handles an empty bundle. open checks connectivity for server queries
 * before opening, and detach unregisters the loader.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.ActionHandler;
import eu.pelravex.mobilebanking.ui.ItemListLoader;
import eu.pelravex.mobilebanking.ui.common.ActiveChannelHolder;

import app.ia.IaData;
import client.ClientSession;
import commands.CommandChannel;
import app.config4.ConfigBase;
import app.login2.LoginParams;
import menu.MenuRecord;
import menu.WindowDescription;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.ExtendedResponseListener;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.ResultCode;
import app.query.SourceType;
import app.resources.StringIds;
import app.navigation.ScreenType;
import app.util.ConnectionState;
import app.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply createDataSource, which showForm turns into the items list.
 */
public abstract class BaseMobileBankingList extends FilterableList implements ActionHandler, ResultListener {

	/**
	 * Set by selectNewIcon to the first entry whose navigation is ScreenType.New; stays null when
	 * there is no such entry.
	 */
	protected LoginParams highlightedItem = null;

	/**
	 * Set by loadItem; null when no module is registered under the requested title.
	 */
	private ConfigBase currentItem;
	/**
	 * page entries
	 */
	protected ArrayList items;
	/**
	 * Not assigned in this class; getPage returns whatever a subclass stores here.
	 */
	protected MenuRecord page;
	/**
	 * isBusy reads this field, while loader keeps the instance it was built with, so setController
	 * does not change the listener the loader reports to.
	 */
	private ExtendedResponseListener controller;

	protected ActiveChannelHolder uiHelper;

	protected CommandChannel loader;

	@Deprecated
	public BaseMobileBankingList() {
		// Delegates with an empty Bundle so both constructors share the same wiring.
		this(new Bundle());
	}

	public BaseMobileBankingList(Bundle arg0) {
		super(arg0);
		// Must be created before the loader, because the CommandChannel is constructed around this
		// listener.
		controller = new RequestCallback(this, this);
		uiHelper = new ActiveChannelHolder();
		loader = new CommandChannel(controller);

		uiHelper.register();
	}

	@Override
	public void onWindowClosed(CloseReason reason) {

		// Any other close reason reloads without forcing; closes without refresh and application
		// shutdown leave the list as it is.
		if (reason != CloseReason.Without_Refresh && reason != CloseReason.Application_Is_Killed) {
			onRefresh(false);
		}
	}

	public MenuRecord getPage() {
		return page;
	}

	public final IaData getHelperData() {
		return uiHelper.getActive();
	}

	public final CommandChannel getLoader() {
		return loader;
	}

	public final ConfigBase getCurrentItem() {
		return currentItem;
	}

	public final ExtendedResponseListener getController() {
		return controller;
	}

	public final LoginParams getHighlightedItem() {
		return highlightedItem;
	}

	public final ArrayList getItems() {
		return items;
	}

	protected final void addEntry(List entries, LoginParams entry) {
		// Wraps the entry in an AdditionalActionItem bound to the activity's Context before
		// appending it.
		entries.add(new AdditionalActionItem(getActivityContext().getContext(), entry));
	}

	@Override
	public void onData(PackageRegistry data) {
		uiHelper.load(data);
	}

	@Override
	public final void onResponse(QueryContext data) throws CodedException {

		// Results are used only when the context matches a null package key and the handler's code
		// is neither Warning nor Error; otherwise the response is ignored.
		if (data.matchesFilter((PackageKey) null)) {
			ResultCode result = data.getHandler().getResultCode();
			if (result != ResultCode.Warning && result != ResultCode.Error) {
				showForm((QueryCollection) data.getSource());
				handleBundle(new Bundle());
			}
		}
	}

	@Override
	public void showForm(QueryCollection src) throws CodedException {

		// The source argument is not used; items is replaced with a fresh list loaded from
		// createDataSource.
		items = ItemListLoader.load(createDataSource());
	}

	public final void setController(ExtendedResponseListener controller) {
		this.controller = controller;
	}

	@Override
	public void onRefresh(boolean force) {

		try {
			// The running flag is set before registration, so the loader starts with the requested
			// force mode; any Throwable is reported with code 5486 instead of propagating.
			loader.setRunning(force);
			ClientSession.getInstance().getRules().register(loader);

		} catch (Throwable e) {
			ErrorReporter.showError(e, 5486);
		}
	}

	/**
	 * Scans items in order and stops at the first non-null entry with New navigation, adding it to
	 * entries and highlighting it; each element is cast to LoginParams, so another type throws
	 * ClassCastException.
	 */
	protected void selectNewIcon(List entries) {

		if (items != null) {
			for (Iterator iCount = items.iterator(); iCount.hasNext();) {
				LoginParams nrItem = (LoginParams) iCount.next();

				if (nrItem != null && nrItem.getNavigation() == ScreenType.New) {
					String id = nrItem.getAppId();
					Logger.debug("ICON_NAME", id);
					addEntry(entries, nrItem);
					highlightedItem = nrItem;
					break;
				}
			}
		}
	}

	public abstract WindowDescription createDataSource();

	public final boolean loadItem(String title) {

		// Looks the title up among the application's modules.
		currentItem = eMobileBankingApp.getModules().get(title);
		return currentItem != null;
	}
	@Override
	public final boolean isBusy(){
		// Busy while the current controller has a pending request.
		return controller.isPending();
	}
	@Override
	public boolean handleNewBundle(Bundle bundle) {
		// Registers the helper again on every new bundle, before the superclass processes it.
		uiHelper.register();
		return super.handleNewBundle(bundle);
	}

	@Override
	public final void onLaunched() {
		onRefresh(false);
	}

	@Override
	public final void detach() {
		// Undoes the registration made in onRefresh.
		ClientSession.getInstance().getRules().unregister(loader);
	}

	@Override
	public final void open() {
		// Arguments are processed first; the loader's query is read only after that.
		handleNewBundle(this.getArguments());
		QueryCollection query = loader.getQuery();

		// Server-sourced, non-empty queries need a connection; with neither wifi nor mobile data
		// an error message is shown and super.open is not called.
		if (!query.isEmpty() && query.getDataMode() == SourceType.SERVER) {

			boolean wifi = ConnectionState.isWifi(), network = ConnectionState.isMobile();
			if (!wifi && !network) {
				eMobileBankingApp.getInstance().getMainWindow().peek().getNavigator().showMessage(StringIds.IDS_ERROR_FORM_TITLE, StringIds.IDS_INTERNET_CONNECTION_IS_UNAVAILABLE);
			} else {
				super.open();
			}
		} else {
			super.open();
		}
	}
}
