/*
 * Page "AS" that owns the AVI and security queries and returns the first AVI row as the active
 * account.
 */
package app.config2;

import app.offline.RegisteredPage;

public class AccountGroup extends RegisteredPage {

    public AccountGroup() {
        super("AS");
        addChild(new AviParams());
        addChild(new SecurityGroup());
    }

    public final ConfigData getActiveAccount() {
        AviParams aviSet = (AviParams) getChild("AVI");
        // Returns null when the AVI child is missing or has no rows.
        if (aviSet == null || aviSet.isEmpty()) {
            return null;
        }

        return (ConfigData) aviSet.getRow(0);
    }

}
