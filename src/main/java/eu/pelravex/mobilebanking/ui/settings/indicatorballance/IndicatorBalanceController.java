/*
 * Loads the data for the balance indicator settings screen and decides what the form may show. The
 * constructor queues two keyed requests, one for the alert settings and one for the account list,
 * and showForm pulls each result from the ClientSession once its key is present in the returned
 * collection. Without eligible accounts it shows an information message whose button closes the
 * window; otherwise it keeps the first alert settings entry. IndicatorBalanceForm reads both
 * results through getState and getAccounts when it builds its content.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import accountmodel.AccountsService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

import java.util.List;

import app.offline.PackageKey;
import alerts.AlertSettings;
import alerts.AlertSettingsGroup;
import app.postprocess.RequestCallback;
import app.query.QueryCollection;
import client.ClientSession;
import app.resources.StringIds;
import app.util.ResourceHelper;

public final class IndicatorBalanceController extends BankingFormBase {
    PackageKey stateKey = new PackageKey("IS");
    PackageKey accountsKey = new PackageKey("AA");
    AlertSettings state;
    List accounts;
    boolean hasAccounts = false;

    public IndicatorBalanceController(Bundle arguments) {
        super(arguments);
        ((RequestCallback) getController()).setFailureHandler(new CommunicationCallback(this, this));

        // The handler installed just above closes this window once a post returns OK; both keys
        // are queued so that showForm can find both results.
        commandChannel.enqueue(stateKey);
        commandChannel.enqueue(accountsKey);
    }

    @Deprecated
    @Override
    public final Intent createIntent(Context ctx) {
        return null;
    }

    @Override
    public final void showForm(QueryCollection data) {
        super.showForm(data);
        if (data.containsItem(accountsKey)) {
            AccountsService item = (AccountsService) ClientSession.getInstance().fetch(accountsKey);

            // Only accounts that filterToList keeps for the byte 54 are offered; a null or empty
            // result leaves hasAccounts false.
            accounts = item.getAccountDescriptor().filterToList((byte) 54);
            hasAccounts = (accounts != null && accounts.size() > 0);
        }

        // hasAccounts keeps its earlier value when this result lacks the account list, so the
        // message appears only if no call has found accounts.
        if (!hasAccounts)
            getNavigator().showMessageWithListener(ResourceHelper
                    .getString(StringIds
                            .IDS_INFORMATION), ResourceHelper.getString(StringIds
                    .IDS_INDICATOR_BALANCE_NO_AVAILABLE_ACCOUNTS), new CloseOnClickListener(this));
        else {

            // The state == null check keeps the first fetched settings, so later showForm calls
            // neither replace them nor repeat the SHOW_MESSAGE notice.
            if (state == null && data.containsItem(stateKey)) {
                AlertSettingsGroup stateItem = (AlertSettingsGroup) ClientSession.getInstance().fetch(stateKey);
                state = (AlertSettings) stateItem.getSection().firstItem();
                AlertSettings indicator = state;
                switch (indicator.getMode()) {
                    case SHOW_MESSAGE:
                        getNavigator().showMessage(ResourceHelper.getString(StringIds.IDS_INFORMATION), indicator.getDescription());
                        break;
                    default:
                        break;
                }
            }
        }

    }


    @Override
    public final WindowDescription getWindowDescription() {
        // Must match IndicatorBalanceForm.getWindowId.
        return new WindowDescription(-3947);
    }

    public final AlertSettings getState() {
        return state;
    }

    public final List getAccounts() {
        return accounts;
    }
}
