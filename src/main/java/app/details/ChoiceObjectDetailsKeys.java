package app.details;

/**
 * Klasa z przechowywanymi danymi
 */
public interface ChoiceObjectDetailsKeys {
    /**
     * Key that DetailsBuilder.withParam stores values under for choice object details.
     */
    DetailsType type  = DetailsType.CHOICE_OBJECT;
    DetailsKey       key = new DetailsKey();
}
