/*
 * Page NT whose one child is the ContactFields list, registered as NTI.
 */
package app.contact;

import app.offline.Page;

public class ContactNode extends Page {

    public ContactNode() {
        super("NT");

        addChild(new ContactFields());
    }
}
