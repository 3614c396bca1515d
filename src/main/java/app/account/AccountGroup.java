/*
 * Registers the account list with two items: item 0 is flagged and item 1 is not.
 */
package app.account;

import app.screenregistry.ObjectList;

public class AccountGroup extends ObjectList {
    public AccountGroup() {
        super("AC","ACT",AccountData.class,2);
        this.setItemFlag(0, true);
        this.setItemFlag(1, false);
    }
}
