package app.stocks.ui;

/**
 * View holder kept in a row view's tag by AbstractStockListAdapter; each adapter casts it back to
 * the holder type that its createHolder returns.
 */
public interface ItemHolder {
}
