package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import accountmodel.AccountsService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.form.BankingFormController;

import forms.FormId;

import java.util.List;

import app.offline.PackageKey;
import profile.IndicatorState;
import profile.IndicatorStateItem;
import query.QueryResponse;
import app.resources.StringIds;
import app.util.ResourceHelper;

/**
 * Loads the indicator state and the account list, and closes the form once the settings post
 * succeeds.
 */
public final class IndicatorBalanceController extends BankingFormController {
    PackageKey stateKey = new PackageKey("IS");
    PackageKey accountsKey = new PackageKey("AA");
    IndicatorState state;
    List accounts;
    boolean hasAccounts = false;

    public IndicatorBalanceController(Bundle arguments) {
        super(arguments);
        // The post handler closes this controller when a posted query returns OK.
        getController().addPostHandler(new CommunicationCallback(this, this));

        // Both keys must be requested here so that onData can find them in the response.
        requestedKeys.add(stateKey);
        requestedKeys.add(accountsKey);
    }

    @Deprecated
    @Override
    public final Intent createIntent(Context ctx) {
        return null;
    }

    @Override
    public final void onData(QueryResponse data) {
        super.onData(data);
        if (data.containsItem(accountsKey)) {
            AccountsService item = (AccountsService) data.getItems().getItem(accountsKey);

            // Accounts are read from the value list tagged 54 in the accounts section.
            accounts = item.getAccountDescriptor().filterToList((byte) 54);
            // hasAccounts is only set when the response carries accounts. A response without them
            // keeps the earlier value.
            hasAccounts = (accounts != null && accounts.size() > 0);
        }

        // With no accounts the form cannot be used, so the alert's button closes it.
        if (!hasAccounts)
            getDialogs().showAlert(ResourceHelper
                    .getString2(StringIds
                            .IDS_INFORMATION), ResourceHelper.getString2(StringIds
                    .IDS_INDICATOR_BALANCE_NO_AVAILABLE_ACCOUNTS), new CloseOnClickListener(this));
        else {

            // The state is read only once. Later responses never overwrite it or show the message
            // again.
            if (state == null && data.containsItem(stateKey)) {
                IndicatorStateItem stateItem = (IndicatorStateItem) data.getItems().getItem(stateKey);
                state = (IndicatorState) stateItem.getSection().getValue();
                IndicatorState indicator = state;
                switch (indicator.getMode()) {
                    case SHOW_MESSAGE:
                        getDialogs().showMessage(ResourceHelper.getString2(StringIds.IDS_INFORMATION), indicator.getMessage());
                        break;
                    default:
                        break;
                }
            }
        }

    }


    @Override
    public final FormId createFormId() {
        // Must match IndicatorBalanceForm.getFormId.
        return new FormId(-3947);
    }

    public final IndicatorState getState() {
        return state;
    }

    public final List getAccounts() {
        return accounts;
    }
}
