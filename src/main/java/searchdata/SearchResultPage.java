package searchdata;

import app.offline.Page;

import converters.IntegerConverter;
import converters.StringConverter;

/**
 * Package "SR": one page of the results of a search, in the "SRL" table. The package is asked
 * for with the page number and the filter values of the search form.
 */
public class SearchResultPage extends Page {
    /**
     * Positions 0 and 1 of the request: the page number, then the filter values.
     */
    public static final IntegerConverter PAGE_NUMBER = new IntegerConverter(0);
    public static final StringConverter FILTER_VALUES = new StringConverter(1);

    public SearchResultPage() {
        super("SR");
        addChild(new ResultList());
    }

    public final ResultList getResults() {
        // The cast holds because the constructor adds a ResultList, which is named "SRL".
        return (ResultList) getChild("SRL");
    }
}
