package orders;

/**
 * State of a submitted order as the "OS" answer reports it; EnumConverter columns map to these
 * constants by ordinal, so do not reorder them.
 */
public enum OrderState {
    /**
     * Ordinal 0; each constant's position is the value read from the column.
     */
    Undefined,
    Waiting,
    Complete,
    Canceled
}
