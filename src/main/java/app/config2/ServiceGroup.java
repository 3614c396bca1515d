/*
 * Page "CS" grouping the FeatureParams and UsiSection queries as children.
 */
package app.config2;

import app.offline.RegisteredPage;

public class ServiceGroup extends RegisteredPage {

    public ServiceGroup() {
        super("CS");
        addChild(new FeatureParams());
        addChild(new UsiSection());
    }

}
