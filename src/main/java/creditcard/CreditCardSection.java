package creditcard;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

/**
 * The credit card section defines the pre-defined action of 
 * credit cards.
 * 
 */
public class CreditCardSection extends PlaceholderAction implements ValueSource {
    public CreditCardSection() {
        // Registers the CreditCardFields and MenuSet children used by getSource and isReady.
        super("CC");
        addChild(new CreditCardFields());
        addChild(new MenuSet());
    }
    
    /**
     * Retrieves the last record of the credit card menu set.
     * 
     * @return the last menu record.
     */
    @Override
    public final MenuRecord getSource() {
        // The cast assumes "PDS" names the MenuSet child.
        return ((MenuSet)getChild("PDS")).getLast();
    }
    
    /**
     * The credit card section is ready if the menu set exists.
     * 
     * @return true if a PDS action is defined, false otherwise.
     */
    @Override
     public final boolean isReady() {
        // Readiness depends only on a "PDS" child being present.
        return this.hasChild("PDS");
    }
}
