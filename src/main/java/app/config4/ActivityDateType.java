package app.config4;

/**
 * Typ wykorzystywany przy udostępnianiu daty operacji dla aplikacji
 *
 */
public enum ActivityDateType {
    /**
     * Data_ksiegowa
     */
    BOOK_DATE,

    /**
     * Data_operacji
     */
    OPERATION_DATE
}
