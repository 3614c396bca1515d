package eu.pelravex.mobilebanking.ui.currency_new.grid;

/**
 * Titles of the three grid columns and the optional second header row; a header with no
 * subtitles hides that row.
 */
public final class ExchangeRateHeader
{
    /**
     * These fields are set only by the constructors and there are no setters, so a header never
     * changes once built.
     */
    private String firstColumnTitle;
    private String secondColumnTitle;
    private String thirdColumnTitle;
    private String firstColumnSubtitle;
    private String secondColumnSubtitle;
    private String thirdColumnSubtitle;

    /**
     * Three titles only. Every subtitle is null, so the second header row is hidden.
     */
    public ExchangeRateHeader(String firstColumnTitle, String secondColumnTitle, String thirdColumnTitle)
    {
        this(firstColumnTitle, secondColumnTitle, thirdColumnTitle, null, null, null);
    }

    /**
     * Any title or subtitle may be null. The getters return exactly what was passed.
     */
    public ExchangeRateHeader(String firstColumnTitle, String secondColumnTitle, String thirdColumnTitle,
            String firstColumnSubtitle, String secondColumnSubtitle, String thirdColumnSubtitle)
    {
        this.firstColumnTitle = firstColumnTitle;
        this.secondColumnTitle = secondColumnTitle;
        this.thirdColumnTitle = thirdColumnTitle;
        this.firstColumnSubtitle = firstColumnSubtitle;
        this.secondColumnSubtitle = secondColumnSubtitle;
        this.thirdColumnSubtitle = thirdColumnSubtitle;
    }

    public final String getFirstColumnTitle()
    {
        return firstColumnTitle;
    }

    public final String getSecondColumnTitle()
    {
        return secondColumnTitle;
    }

    public final String getThirdColumnTitle()
    {
        return thirdColumnTitle;
    }

    public final String getFirstColumnSubtitle()
    {
        return firstColumnSubtitle;
    }

    public final String getSecondColumnSubtitle()
    {
        return secondColumnSubtitle;
    }

    public final String getThirdColumnSubtitle()
    {
        return thirdColumnSubtitle;
    }
}
