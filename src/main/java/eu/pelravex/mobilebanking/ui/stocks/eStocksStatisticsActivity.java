/*
 * Statistics screen of the stocks section, driven by a StocksStatisticsFragment that is the
 * activity's banking controller. onViewRefresh inflates the layout and binds the three period
 * buttons, their indicators, the list and the action bar buttons. onStateChanged then reads the
 * controller's statistics data, filtered items and price levels. From them it sets the category
 * title, the list adapter with its sort mode, the selected indicator and four summary texts.
 * Dialogs let the user pick a category from the instruments and choose the row count, and tapping
 * a stock opens it in the list screen.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import app.pricing.Instrument;
import app.pricing.InstrumentSection;
import app.pricing.PriceLevel;
import app.pricing.PricingDetails;
import app.query.SourceType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.stocks.ui.StockListAdapter;
import app.util.AmountFormatter;
import app.util.ConnectionState;
import app.util.ResourceHelper;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.stocks.list.StocksListScreen;
import eu.pelravex.mobilebanking.ui.stocks.list.StocksListSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class eStocksStatisticsActivity extends eStocksBankingActivity implements StocksListSelectionListener
{

    private LinearLayout listLayout;
    private LinearLayout emptyLayout;
    private ListView listView;
    private LinearLayout button1;
    private LinearLayout button2;

    private LinearLayout button3;
    private TextView button1Title;
    private TextView button2Title;

    private TextView button3Title;
    private TextView button1Desc;

    private TextView button2Desc;

    private TextView button3Desc;
    private TextView noChangesText;
    private TextView typeTitleText;
    /**
     * Markers for the selected period button; onStateChanged shows only the one that matches the
     * controller's selected index.
     */
    View indicator1;

    View indicator2;

    View indicator3;
    private TextView categoryTitle;
    StockListAdapter adapter;

    private TextView headerRightText;
    /**
     * Bottom bar index, StocksSection.STATISTICS.ordinal(), which is 3, applied in onStateChanged.
     */
    public int selectedTab = StocksSection.STATISTICS.ordinal();

    /**
     * Created with the activity and shared by all three period buttons, so it already exists when
     * onViewRefresh attaches it.
     */
    View.OnClickListener buttonClickListener = new PeriodButtonClickListener(this);

    /**
     * Shown only once statistics data is loaded. The choices are the codes from a copy of the
     * data's instruments. The preselected choice is the one whose code equals the current category
     * title, or the first choice when none matches; with duplicate codes the last match wins. The
     * same instruments list is also handed to FilterDialogClickListener.
     */
    protected final void showCategoryDialog()
    {
        if (getStatisticsController().getStatisticsData() != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(StringIds.IDS_STOCKS_STATS_CATEGORIES));
            ArrayList instruments = (ArrayList) getStatisticsController().getStatisticsData().copyItems();

            CharSequence[] listNames = new CharSequence[instruments.size()];
            CharSequence categoryCode = typeTitleText.getText();

            int checkedIndex = 0;

            for (int i = 0; i < listNames.length; i++)
            {
                listNames[i] = ((Instrument) instruments.get(i)).getCode();
                if (categoryCode.equals(listNames[i]))
                {
                    checkedIndex = i;
                }
            }

            builder.setSingleChoiceItems(listNames, checkedIndex, new FilterDialogClickListener(this, instruments));

            builder.setNegativeButton(getResources().getString(StringIds.IDS_CANCEL), new StatisticsCancelListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Casts the banking controller, so this screen requires a StocksStatisticsFragment;
     * getController and getWindowController return the same object.
     */
    public final StocksStatisticsFragment getStatisticsController()
    {
        return (StocksStatisticsFragment) getBankingController();
    }

    /**
     * Sets the label of the list header's right column from the column index: 0 gives change
     * percentage, 1 gives change and 2 gives volume. Any other index leaves headerString null and
     * passes null to setText.
     */
    @Override
    public final void onIndexSelected(int index)
    {
        String headerString = null;
        switch (index)
        {
            case 0:
                headerString = getString(StringIds.IDS_STOCKS_CHANGE_PERCENTAGE);
                break;
            case 1:
                headerString = getString(StringIds.IDS_STOCKS_CHANGE);
                break;
            case 2:
                headerString = getString(StringIds.IDS_STOCKS_STATS_VOLUME);
                break;
            default:
                break;
        }
        headerRightText.setText(headerString);
    }

    @Override
    protected final void onStateChanged(BuildReason reason)
    {
        // The subtitle is set to the controller's status text on every state change, which
        // replaces any header set through setHeaderTitle.
        actionBarBottom.selectTab(selectedTab);
        actionBar.showSubtitle();

        actionBar.setSubtitle(getStatisticsController().getStatusText());

        // The category title shows the code of the instrument whose key equals the selected id.
        // With no match it keeps its previous text, and if several rows match, the last one wins.
        if (getStatisticsController().getStatisticsData() != null)
        {
            String code = getStatisticsController().getSelectedId();
            PricingDetails statsDetails = getStatisticsController().getStatisticsData();
            for (int i = 0; i < statsDetails.size(); i++)
            {
                if (((Instrument) statsDetails.getRow(i)).getKey().equals(code))
                {
                    typeTitleText.setText(((Instrument) statsDetails.getRow(i)).getCode());
                }
            }
        }

        List items = getStatisticsController().getFilteredItems();
        // A null item list and an empty adapter both lead to the empty layout being shown instead
        // of the list.
        if (items != null)
        {
            // A new adapter is built on each state change and its selection is reset, so no
            // earlier selection carries over.
            adapter = new StockListAdapter(this, 0, items, this);
            listView.setAdapter(adapter);
            adapter.resetSelection();

            // Selected index 3, whose category title is the volume one, turns on auto refresh and
            // uses sort mode 2; every other index uses sort mode 0 with auto refresh off.
            if (getStatisticsController().getSelectedIndex() == 3)
            {
                getStatisticsController().setAutoRefresh(true);
                adapter.setSortMode(2);
            }
            else
            {
                adapter.setSortMode(0);
                getStatisticsController().setAutoRefresh(false);
            }

            if (!listView.getAdapter().isEmpty())
            {
                listLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            else
            {
                listLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // All indicators are hidden first, so exactly one is visible for indices 0, 1 and 3; index
        // 2 or any other value leaves all three hidden and categoryTitle unchanged.
        if (getStatisticsController().getStatistics() != null)
        {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);

            if (getStatisticsController().getSelectedIndex() == 0)
            {
                indicator1.setVisibility(View.VISIBLE);
                categoryTitle.setText(StringIds.IDS_STOCK_STATS_TITLE_LEADERS);
            }
            else if (getStatisticsController().getSelectedIndex() == 1)
            {
                indicator2.setVisibility(View.VISIBLE);
                categoryTitle.setText(StringIds.IDS_STOCK_STATS_TITLE_LAGGERS);
            }
            else if (getStatisticsController().getSelectedIndex() == 3)
            {
                indicator3.setVisibility(View.VISIBLE);
                categoryTitle.setText(StringIds.IDS_STOCK_STATS_TITLE_VOLUME);
            }

            InstrumentSection levelDetails = getStatisticsController().getStatistics();

            // Each price level row is routed by getCount: 0 goes to button1Desc, 1 to button2Desc,
            // 2 to noChangesText and 3 to button3Desc, and other counts are ignored. The first
            // three show the level followed by the price in brackets with a percent sign, in the
            // form "level (price%)", where the price is formatted by AmountFormatter.format with
            // 2.
            for (int i = 0; i < levelDetails.size(); i++)
            {
                if (((PriceLevel) levelDetails.getRow(i)).getCount() == 0)
                {
                    button1Desc.setText(((PriceLevel) levelDetails.getRow(i)).getLevel() + " (" + AmountFormatter.format(((PriceLevel) levelDetails.getRow(i)).getPrice(), 2) + "%)");
                }
                else if (((PriceLevel) levelDetails.getRow(i)).getCount() == 1)
                {
                    button2Desc.setText(((PriceLevel) levelDetails.getRow(i)).getLevel() + " (" + AmountFormatter.format(((PriceLevel) levelDetails.getRow(i)).getPrice(), 2) + "%)");
                }
                else if (((PriceLevel) levelDetails.getRow(i)).getCount() == 2)
                {
                    noChangesText.setText(((PriceLevel) levelDetails.getRow(i)).getLevel() + " (" + AmountFormatter.format(((PriceLevel) levelDetails.getRow(i)).getPrice(), 2) + "%)");
                }
                else if (((PriceLevel) levelDetails.getRow(i)).getCount() == 3)
                {

                    // Only levels strictly above 1000000 are divided by 1000000 and get the suffix
                    // " mln"; a level of exactly 1000000 is still shown as the plain number
                    // 1000000.
                    if (((PriceLevel) levelDetails.getRow(i)).getLevel() > 1000000)
                    {
                        button3Desc.setText(((PriceLevel) levelDetails.getRow(i)).getLevel() / 1000000 + " mln");
                    }
                    else
                    {
                        button3Desc.setText(((PriceLevel) levelDetails.getRow(i)).getLevel() + "");
                    }
                }
            }
        }
        else
        {
            // Without statistics, every summary text is reset to zero, so values from an earlier
            // load are cleared.
            button1Desc.setText("0 (0.00%)");
            button2Desc.setText("0 (0.00%)");
            noChangesText.setText("0 (0.00%)");
            button3Desc.setText("0");
        }
    }

    @Override
    public final void onStockSelected(String code)
    {
        try
        {
            // Opens the stock only when connected or connecting; otherwise the tap is ignored.
            if (ConnectionState.isConnected() || ConnectionState.isConnecting())
            {
                // Opens the stock list screen for the tapped code; any failure while opening is
                // reported with code 289.
                new StocksListScreen(code).open();
            }

        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 289);
        }
    }

    @Override
    protected final void onViewRefresh(boolean configurationChanged)
    {
        super.onViewRefresh(configurationChanged);

        // setContentView must run before bindViews and before every findViewById below, because
        // they search the new layout; all views are bound again on each refresh, including after a
        // configuration change.
        setContentView(LayoutIds.stocks_statistics_list);
        bindViews();
        setTitle(StringIds.IDS_STOCK_STATS_WINDOW_TITLE);
        listView = (ListView) findViewById(ViewIds.stocks_edit_list_listview);
        typeTitleText = (TextView) findViewById(ViewIds.stocks_statistics_type_title_textview);
        selectedTab = StocksSection.STATISTICS.ordinal();

        button1 = (LinearLayout) findViewById(ViewIds.stocks_statistics_button1);
        button2 = (LinearLayout) findViewById(ViewIds.stocks_statistics_button2);
        button3 = (LinearLayout) findViewById(ViewIds.stocks_statistics_button3);
        button1Title = (TextView) findViewById(ViewIds.stocks_statistics_button1_text_title);
        button2Title = (TextView) findViewById(ViewIds.stocks_statistics_button2_text_title);
        button3Title = (TextView) findViewById(ViewIds.stocks_statistics_button3_text_title);
        button1Desc = (TextView) findViewById(ViewIds.stocks_statistics_button1_text_desc);
        button2Desc = (TextView) findViewById(ViewIds.stocks_statistics_button2_text_desc);
        button3Desc = (TextView) findViewById(ViewIds.stocks_statistics_button3_text_desc);
        indicator1 = findViewById(ViewIds.stocks_statistics_indicator1);
        indicator2 = findViewById(ViewIds.stocks_statistics_indicator2);
        indicator3 = findViewById(ViewIds.stocks_statistics_indicator3);
        // Until the first onStateChanged, the first period indicator is shown as selected.
        indicator1.setVisibility(View.VISIBLE);
        indicator2.setVisibility(View.INVISIBLE);
        indicator3.setVisibility(View.INVISIBLE);

        button1.setOnClickListener(buttonClickListener);
        button2.setOnClickListener(buttonClickListener);
        button3.setOnClickListener(buttonClickListener);

        noChangesText = (TextView) findViewById(ViewIds.stocks_statistics_category_no_changes_textview);

        categoryTitle = (TextView) findViewById(ViewIds.stocks_statistics_category_title);

        // The left action bar button, with the filter icon, gets ReloadClickListener, and the
        // middle one, with the refresh icon, gets RefreshClickListener.
        actionBar.setLeftImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_filter));
        actionBar.setMiddleImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_refresh));
        actionBar.setLeftVisibility(View.VISIBLE);
        actionBar.setMiddleVisibility(View.VISIBLE);

        headerRightText = (TextView) findViewById(ViewIds.stock_list_header_right_right_text);
        listLayout = (LinearLayout) findViewById(ViewIds.stocks_listview_layout);
        emptyLayout = (LinearLayout) findViewById(ViewIds.stocks_list_main_layout_empty);

        actionBar.setMiddleClickListener(new RefreshClickListener(this));
        actionBar.setLeftClickListener(new ReloadClickListener(this));
    }

    /**
     * Sets the action bar subtitle, which the next onStateChanged replaces with the controller's
     * status text.
     */
    public final void setHeaderTitle(String header)
    {
        actionBar.setSubtitle(header);
    }

    @Override
    public final BaseController getController()
    {
        return (StocksStatisticsFragment) getBankingController();
    }

    @Override
    public final int getWindowId()
    {
        return 193;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Item 1000 opens the row count dialog in onOptionsItemSelected; the entry with group
        // 65536 and id 0 is the help entry.
        menu.add(0, 1000, 0, getString(StringIds.IDS_STOCKS_STATS_CHANGE_ITEMS_COUNT));
        // drop any help entry already in the group before adding this screen's one
        menu.removeGroup(65536);
        menu.add(65536, 0, 0, StringIds.IDS_MAIN_VIEW_HELP_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_help));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case 0:
                try
                {
                    // Same help launch as on the news screen but with the statistics help
                    // parameter; failures are reported with code 5380, and the item still counts
                    // as handled.
                    WindowLauncherBuilder builder = eWindowManager.newBuilder(-151);
                    builder.withString("PARAMETR", "StockInfoStatsHelp");
                    builder.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE);
                    builder.start();
                }
                catch (Exception e)
                {
                    ErrorReporter.showError(e, 5380);
                }
                return true;
            case 1000:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(StringIds.IDS_STOCKS_STATS_CHANGE_ITEMS_COUNT));
                // Row counts offered to the user. The controller's current row count is
                // preselected by matching its decimal string, so 15 selects index 2. A count not
                // in the list, such as 7, leaves the first entry, 5, preselected.
                CharSequence[] listDurations ={ "5", "10", "15", "20", "25" };

                String currentDuration = String.valueOf(getStatisticsController().getRowCount());
                int checked = 0;
                for (int i = 0; i < listDurations.length; i++)
                {
                    if (currentDuration.equals(listDurations[i]))
                    {
                        checked = i;
                    }
                }
                builder.setSingleChoiceItems(listDurations, checked, new DurationSelectListener(this));
                builder.setNegativeButton(getResources().getString(StringIds.IDS_CANCEL), new StatisticsDialogCancelListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public final WindowController getWindowController()
    {
        return (StocksStatisticsFragment) getBankingController();
    }
}
