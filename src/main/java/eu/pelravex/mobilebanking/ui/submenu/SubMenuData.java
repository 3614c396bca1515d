/*
 * Backs a submenu list whose rows come from a request keyed by "SM" and the submenu parameter,
 * with an optional SourceType filter. Each constructor sends that request once the parameter is
 * set, and sendRequest keeps the built key in request. When showForm runs, that same key decides
 * whether the cached StatementRoot supplies the title summary and whether the SMS message source
 * replaces the list data. SubMenuScreen and eSubMenuList read the parameter and summary back to
 * choose features and set titles.
 */
package eu.pelravex.mobilebanking.ui.submenu;

import util.BundleField;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.MenuRecord;
import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.AbstractDynamicListFragment;

import java.util.List;

import app.offline.PackageKey;

import app.query.SourceType;
import app.query.QueryCollection;

import app.products.ServiceLocator;
import app.statements.StatementRoot;
import client.ClientSession;

public class SubMenuData extends AbstractDynamicListFragment {
    
    /**
     * Required bundle value naming the submenu; it becomes the second part of every request key
     * and the argument of createDataSource.
     */
    @BundleField(key = "PARAMETR", required = true)
    protected String        parameter;
    /**
     * Optional; when null the request is queued without a filter.
     */
    @BundleField(key = "COMUNICATION_TYPE", required = false)
    protected SourceType    communicationType;
    
    /**
     * Null until showForm finds the request in the cache, so getSummaryText returns null before
     * that.
     */
    private MenuRecord      summary;
    /**
     * Key of the most recent request; showForm looks it up in the session cache, so it must be set
     * before showForm runs.
     */
    private PackageKey      request;
    
    public SubMenuData(Bundle controllerParRecord) {
        // The request is sent only after super returns, so parameter and communicationType must
        // already hold the bundle values by then.
        super(controllerParRecord);
        sendRequest(parameter, communicationType);
    }
    
    @Deprecated
    public SubMenuData(String parameterValue, SourceType communicationType) {
        // An empty bundle is passed, so the fields are set by hand before the request goes out.
        super(new Bundle());
        this.parameter = parameterValue;
        this.communicationType = communicationType;
        sendRequest(parameter, communicationType);
    }
    
    public String getParameter() {
        return parameter;
    }
    
    public final String getSummaryText() {
        return summary != null ? summary.getOwner() : null;
    }
    
    @Override
    public Intent createIntent(final Context context) {
        return new Intent(context, eSubMenuList.class);
    }
    
    /**
     * Sets parameter as well as sending, so getParameter, showForm and createDataSource all use
     * the new value; the key is built the same way in both branches, and only the queueing call
     * changes with the filter.
     */
    public final void sendRequest(String parameterToPut, String key, SourceType communicationType) {
        parameter = parameterToPut;
        if (communicationType == null) {
            request = new PackageKey("SM", parameter, key);
            loader.enqueue(request);
        } else {
            request = new PackageKey("SM", parameter, key);
            loader.enqueueWithFilter(request, communicationType);
        }
    }
    
    // the request always uses the stored parameter field
    protected void sendRequest(String parameter, SourceType communicationType) {
        if (communicationType == null) {
            request = new PackageKey("SM", this.parameter);
            loader.enqueue(request);
        } else {
            request = new PackageKey("SM", this.parameter);
            loader.enqueueWithFilter(request, communicationType);
        }
    }
    
    /**
     * Final and only delegating, so subclasses cannot change how rows are filled.
     */
    @Override
    protected final void populate(final List data) {
        super.populate(data);
    }
    
    @Override
    public void showForm(QueryCollection lastCollection) throws CodedException {
        // The cached object is cast to StatementRoot; a null result leaves the earlier summary in
        // place.
        if (ClientSession.getInstance().getCache().contains(request)) {
            StatementRoot data = (StatementRoot) ClientSession.getInstance().fetch(request);
            if (data != null) {
                summary = data.getPdsInfo();
            }
        }
        
        try {
            // The message source replaces dataSource only on a cache hit, and any exception it
            // raises goes to ErrorReporter with code 298.
            if (ClientSession.getInstance().getCache().contains(request)) {
                dataSource = ServiceLocator.getSmsMessages(parameter);
            }
        } catch (Exception e) {
            ErrorReporter.rethrowAsAppError(e, 298);
        }
        // Runs last so the base class sees the updated summary and data source.
        super.showForm(lastCollection);
    }
    
    @Override
    public WindowDescription createDataSource() {
        // Window id 149 is the value SubMenuScreen and eSubMenuList return from getWindowId.
        return new WindowDescription(149, parameter);
    }
}
