/*
 * Page coded "NL" that adds a LoginGroup, coded "NLI", as its child.
 */
package login.session;

import app.offline.Page;

public class LoginSection extends Page
{
    public LoginSection()
    {
        super("NL");
        addChild(new LoginGroup());
    }
}
