/*
 * Registers the card context menu configuration under its public static name, and the menu switch
 * always returns true.
 */
package app.config4;

public class CardContextMenuConfig extends ConfigBase {

    public static boolean isCardContextMenuEnabled() {
        return true;
    }

    public static String cardContextMenuConfigName = "eu.pelravex.mobilebanking.system.configuration.CardContextMenuConfig";

    public CardContextMenuConfig() {
        super(cardContextMenuConfigName);
    }

}
