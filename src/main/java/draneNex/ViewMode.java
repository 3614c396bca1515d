package draneNex;

/**
 * Two view modes, decoded into BondQuoteRecord through VIEW_MODE_FIELD.
 */
public enum ViewMode {
    UNIT,
    SUMMARY,
}
