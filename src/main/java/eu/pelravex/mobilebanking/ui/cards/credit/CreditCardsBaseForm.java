package eu.pelravex.mobilebanking.ui.cards.credit;

/**
 * Base of the credit card list fragments: the paged list screen of window 28, whose subclasses
 * give their own empty-list text and list controller.
 */
public abstract class CreditCardsBaseForm extends CreditCardListScreen
{
}
