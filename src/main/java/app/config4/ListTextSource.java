package app.config4;

/**
 * Chooses which text from the definition a list row uses.
 */
public enum ListTextSource {

    /**
     * Użyj tytułu z definicji
     */
    TITLE_FROM_PDS,
    /**
     * Użyj podtytułu z definicji
     */
    SUBTITLE_FROM_PDS
}
