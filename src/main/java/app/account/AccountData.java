/*
 * Holds the single account record decoded from offline slots. Outside demo mode, each decode marks
 * the session activated and stores the account number as the primary credential. Each constructor
 * call replaces the shared instance, so getInstance returns the most recently built object.
 */
package app.account;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.util.StringUtils;

import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public class AccountData extends DataRecord {
    private static AccountData instance = new AccountData();
    public String accountNumber;
    public String accountAlias;

    public AccountData() {
        instance = this;
    }

    @Override
    public final void apply(SlotArray slots) {
        this.accountNumber = (String) this.readValue(slots, AccountFields.numberField, this.accountNumber);
        this.accountAlias = (String) this.readValue(slots, AccountFields.aliasField, this.accountAlias);

        if (!eMobileBankingApp.getSettings().isDemoMode()) {
            AppPreferences prefs = eMobileBankingApp.getSession();
            prefs.setActivated(true);
            prefs.setPrimaryCredential(this.accountNumber);

            // A null or empty alias leaves any earlier secondary credential in the session as it
            // was.
            if (!StringUtils.isNullOrEmpty(this.accountAlias)) {
                prefs.setSecondaryCredential(this.accountAlias);
            }
        }
    }

    public final String getNumberText() {
        return accountNumber;
    }

    public static AccountData getInstance() {
        return instance;
    }

    @Override
    public final String getKey() {
        return this.accountNumber;
    }

}
