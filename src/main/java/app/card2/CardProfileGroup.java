/*
 * Groups the card profile table and a MenuSet under the name "CP". getSource returns the last
 * MenuRecord of the child named "PDS", and isReady reports whether that child exists. getProfile
 * fetches the table by "CPI", the name CardProfileTags passes to its superclass.
 */
package app.card2;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

/// Card Profile Group ///

public class CardProfileGroup extends PlaceholderAction implements ValueSource {

    public CardProfileGroup() {
        super("CP");
        addChild(new CardProfileTags());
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

    public final CardProfileTags getProfile() {
        return (CardProfileTags) getChild("CPI");
    }
}
