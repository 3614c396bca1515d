/*
 * Contract a stock chart view offers its screen: selecting the StockRange shown, toggling labels
 * and grid, setting the title, refreshing, and reporting its ActivityContext and an offset.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;

public interface StockChartControl
{
    void refresh();

    StockRange getRange();

    boolean isLabelVisible();

    boolean isGridVisible();

    void setRange(StockRange range);

    void setTitle(String title);

    void setLabelVisible(boolean isVisible);

    void setGridVisible(boolean isVisible);

    ActivityContext getActivityContext();

    int getOffset();
}
