package app.form3;

/**
 * Source of the currency shown beside an amount.
 */
public enum CurrencyMode
{
    /**
     * Waluta komboboxa
     */
    Combo,
    /**
     * Waluta z wybranego konta
     */
    SourceAccount,
    Leak,
    /**
     * Stala waluta
     */
    Constant;
}
