/*
 * Builds the "PF" page from the PFI item table, the PKG package table and a menu set, and gives
 * typed access to each of them.
 */
package app.portfolio2;

import app.offline.Page;

import menu.MenuRecord;
import menu.MenuSet;

public class PortfolioModule extends Page {
    public PortfolioModule() {
        super("PF");
        addChild(new PortfolioItemDescriptor());
        addChild(new PackageDescriptor());
        addChild(new MenuSet());
    }

    public final PackageDescriptor getPackageDescriptor() {
        return (PackageDescriptor) getChild("PKG");
    }

    public final PortfolioItemDescriptor getItemDescriptor() {
        return (PortfolioItemDescriptor) getChild("PFI");
    }

    /**
     * Unlike getSource in the balance and trade modules, this method checks the "PDS" child and
     * returns null when getChild yields none.
     */
    public final MenuRecord getRecord() {
        MenuSet child = (MenuSet) getChild("PDS");
        if (child == null) {
            return null;
        }
        return child.getLast();
    }
}
