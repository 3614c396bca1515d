/*
 * Page named "RS" that holds the receipt table and a MenuSet. getSource returns the last
 * MenuRecord of the child named "PDS", isReady reports whether that child exists, and getItem
 * fetches the table by its name "RSI".
 */
package app.receipt;

import app.offline.Page;

import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

/// Receipt Group ///

public class ReceiptGroup extends Page implements ValueSource {

    public ReceiptGroup() {
        super("RS"); // Name
        addChild(new ReceiptTags());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource() {
        return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return hasChild("PDS");
    }

    public final ReceiptTags getItem() {
        return (ReceiptTags) getChild("RSI");
    }
}
