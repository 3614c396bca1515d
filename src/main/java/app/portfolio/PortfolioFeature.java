/*
 * A page created with the name "TN" that has a single PortfolioDescriptor child;
 * getPortfolioDescriptor finds it again by the name "TNP".
 */
package app.portfolio;

import app.offline.Page;

public class PortfolioFeature extends Page {

    public PortfolioFeature() {
        super("TN");
        addChild(new PortfolioDescriptor());
    }

    public final PortfolioDescriptor getPortfolioDescriptor() {
        return (PortfolioDescriptor) getChild("TNP");
    }

}
