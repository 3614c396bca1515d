/*
 * Base controller for banking forms. It owns a command channel built on a response callback and
 * keeps the form's menu items and account. It also turns query responses into a rebuilt form. When
 * a response passes its filter and its result code is neither Warning nor Error, onResponse hands
 * the collection to showForm, which reloads the menu items from the window description, and then
 * passes a fresh bundle to handleBundle. Every refresh, including the one launch triggers,
 * unregisters the command channel from the session rules, and detach registers it again. open
 * checks connectivity before opening forms whose query reads from the server.
 */
package eu.pelravex.mobilebanking.ui.form;

import app.config4.ConfigBase;
import app.ia.IaData;
import app.login2.LoginParams;
import app.navigation.ScreenType;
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
import app.util.ConnectionState;
import client.ClientSession;
import commands.CommandChannel;
import menu.WindowDescription;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.form.FormController;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.ActionHandler;
import eu.pelravex.mobilebanking.ui.ItemListLoader;
import eu.pelravex.mobilebanking.ui.common.ActiveChannelHolder;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BankingFormBase extends FormController implements ActionHandler, ResultListener
{
    /**
     * Response listener that isBusy asks about pending requests; it starts as a RequestCallback
     * given this form as both arguments.
     */
    private ExtendedResponseListener controller;

    protected CommandChannel commandChannel;

    /**
     * Holds the shared model that getSharedModel returns; onData loads it from each package
     * registry received.
     */
    protected ActiveChannelHolder commonHelper = new ActiveChannelHolder();

    private ConfigBase account;

    /**
     * Raw list of LoginParams read from the window description; it is null until loadMenuItems
     * runs, and getHelpItem and the menus treat null as no items.
     */
    protected ArrayList menuItems;

    @Deprecated
    public BankingFormBase()
    {
        // Delegates with an empty bundle, so the deprecated constructor runs the same setup as the
        // bundle one.
        this(new Bundle());
    }

    public BankingFormBase(Bundle bundle)
    {
        super(bundle);
        // The controller must exist before the command channel, which is built around it. setController
        // later replaces only this field and does not rebuild the command channel.
        this.controller = new RequestCallback(this, this);
        this.commandChannel = new CommandChannel(controller);
        // Registration happens again in handleNewBundle each time a new bundle arrives.
        ActiveChannelHolder.register();
    }

    public final ArrayList getMenuItems()
    {
        return menuItems;
    }

    /**
     * Scans items in order and returns the first whose navigation is Help, or null when the list
     * is null or holds none; each element must be a LoginParams or the cast throws
     * ClassCastException.
     */
    public final LoginParams getHelpItem()
    {
        if (menuItems != null)
        {
            for (Iterator iterator = menuItems.iterator(); iterator.hasNext();)
            {
                LoginParams item = (LoginParams)iterator.next();
                if (item.getNavigation() == ScreenType.Help) return item;
            }
        }
        return null;
    }

    protected final void loadMenuItems()
    {
        // Replaces the whole list. showForm calls this for every collection received.
        menuItems = ItemListLoader.load(getWindowDescription());
    }

    public abstract WindowDescription getWindowDescription();

    public final CommandChannel getCommandChannel()
    {
        return commandChannel;
    }

    public final ConfigBase getAccount()
    {
        return account;
    }

    public final ExtendedResponseListener getController()
    {
        return controller;
    }

    public final IaData getSharedModel()
    {
        return commonHelper.getActive();
    }

    @Override
    public void onData(PackageRegistry registry)
    {
        commonHelper.load(registry);
    }

    @Override
    public void onResponse(QueryContext request)
    {
        request.getStore();
        PackageKey id  = null;
        boolean matchFilter = request.matchesFilter(id);
        // Only responses that pass the request's filter are handled; the rest are dropped without
        // any report.
        if (matchFilter)
        {
            try
            {
                ResultCode resultCode = request.getHandler().getResultCode();
                // Warning counts as failure just like Error: in either case showForm and
                // handleBundle are not called.
                final boolean error = resultCode == ResultCode.Warning || resultCode == ResultCode.Error;
                if (!error)
                {
                    // The source is cast to QueryCollection; any other type throws and ends up in
                    // the catch below.
                    QueryCollection collection = (QueryCollection)request.getSource();

                    showForm(collection);

                    Bundle bundle = new Bundle();
                    this.handleBundle(bundle);
                }
            }
            catch (Exception e)
            {
                // Any exception from reading the result or building the form is rethrown through
                // ErrorReporter as an application error with code 5430.
                ErrorReporter.rethrowAsAppError(e, 5430);
            }
        }
    }

    @Override
    public void showForm(QueryCollection source)
    {
        loadMenuItems();
    }

    @Override
    public final void onWindowClosed(CloseReason closeReason)
    {
    }

    public final void setController(ExtendedResponseListener controller)
    {
        this.controller = controller;
    }

    @Override
    protected final void onRefresh(boolean running)
    {
        try
        {
            commandChannel.setRunning(running);

            ClientSession application = ClientSession.getInstance();

            // Unregisters whatever running is; a Throwable here, errors included, is shown with
            // code 7 rather than propagated.
            application.getRules().unregister(commandChannel);

        }
        catch(Throwable t)
        {
            ErrorReporter.showError(t, 0x0007);
        }
    }

    public final boolean loadAccount(String accountIndex)
    {
        ConfigBase config = eMobileBankingApp.getModules().findAccount(accountIndex);
        // The result is stored even when null, so a failed lookup clears any earlier account; the
        // return value tells whether one was found.
        account = config;
        return config != null;
    }

    @Override
    public boolean handleNewBundle(Bundle bundle)
    {
        // Registers again before the superclass handles each new bundle.
        ActiveChannelHolder.register();

        return super.handleNewBundle(bundle);
    }

    @Override
    public final synchronized void attachView(ActivityContext form)
    {
        super.attachView(form);
    }


    @Override
    public final void onLaunched()
    {
        // Launch refreshes with running=false, which also unregisters the command channel.
        onRefresh(false);
    }


    @Override
    public void detach()
    {
        // Registering on detach undoes the unregistration done by onRefresh.
        ClientSession.getInstance().getRules().register(commandChannel);
    }


    @Override
    public final void open()
    {
        QueryCollection collection = commandChannel.getQuery();
        // The connectivity check applies only to a non-empty collection in SERVER mode; empty
        // collections and other data modes open straight away.
        if(!collection.isEmpty() && collection.getDataMode() == SourceType.SERVER)
        {
            boolean isOnline = ConnectionState.isWifi();
            boolean mobile = ConnectionState.isMobile();
            // With neither wifi nor mobile data available, an error dialog is shown and
            // super.open is skipped.
            if(!isOnline && !mobile)
            {
                eMobileBankingApp.getInstance().getMainWindow().peek().getNavigator()
                        .showDialogWithId(StringIds.IDS_ERROR_FORM_TITLE, StringIds.IDS_INTERNET_CONNECTION_IS_UNAVAILABLE, null,
                        Integer.valueOf(600));
            }
            else
            {
                // połączenie dostępne lub zapisane dane
                super.open();
            }
        }
        else
        {
            // połączenie dostępne lub zapisane dane
            super.open();
        }
    }

    @Override
    public boolean isBusy()
    {
        // Asks the current controller, so after setController this reflects the new listener.
        return controller.isPending();
    }
    
    @Override
    public final ActivityContext getActivityContext()
    {
        return super.getActivityContext();
    }
}
