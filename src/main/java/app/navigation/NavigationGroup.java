/*
 * Page "VA" holding the login parameter list and the list filter; the getters fetch each child by
 * its name, "VAA" or "VAF".
 */
package app.navigation;

import app.filter.ListFilter;
import app.login2.LoginParamsSet;
import app.offline.Page;

public class NavigationGroup extends Page {

    public NavigationGroup() {
        super("VA");
        addChild(new LoginParamsSet());
        addChild(new ListFilter());
    }

    public final LoginParamsSet getLoginGroup() {
        return (LoginParamsSet) getChild("VAA");
    }

    public final ListFilter getProfileGroup() {
        return (ListFilter) getChild("VAF");
    }

}
