/*
 * News list screen of the stocks section, driven by a StocksNewsFragment that is the activity's
 * banking controller. onViewRefresh inflates the layout, binds the bars, the search box, the list
 * and the layout listener, and selects the news tab. onStateChanged then reloads and filters the
 * news items, builds a new adapter and fills the page control bar from the controller's stock
 * info. onSearch toggles the search layout, and the options menu opens a help window with an
 * offline XML source.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import app.query.SourceType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.stocks.ui.NewsListAdapter;
import app.util.ResourceHelper;
import menu.MenuRecord;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.List;

public class eStocksNewsListActivity extends eStocksBankingActivity
{

    private ListView listView;
    private NewsListAdapter adapter;
    private TextView pageText;
    private ImageView leftButton;
    private ImageView rightButton;
    LinearLayout searchLayout;
    EditText searchEdit;
    private Button searchButton;
    RelativeLayout rootView;
    /**
     * Bottom bar index reapplied in onStateChanged; onViewRefresh sets it to
     * StocksSection.NEWS.ordinal(), which is 2.
     */
    public int selectedTab = 0;

    /**
     * Casts the banking controller, so this screen must run with a StocksNewsFragment controller;
     * getController and getWindowController return the same object.
     */
    public final StocksNewsFragment getNewsController()
    {
        return (StocksNewsFragment) getBankingController();
    }

    @Override
    protected final void onStateChanged(BuildReason reason)
    {
        // Nothing is rebuilt while the controller has no news source, so the list keeps its
        // previous adapter.
        if (getNewsController().getNewsSource() != null)
        {

            // The items are read only after loading and filtering, and a new adapter replaces the
            // old one on every state change.
            getNewsController().loadNewsItems();
            getNewsController().applyFilter();
            List items = getNewsController().getNewsItems();

            adapter = new NewsListAdapter(this, items);
            listView.setAdapter(adapter);

            actionBarBottom.selectTab(selectedTab);

            // The page control bar is made visible and filled only when the controller has stock
            // info; otherwise it keeps whatever state the layout gives it.
            if (getNewsController().hasStockInfo())
            {
                MenuRecord messageRecord = getNewsController().getStockInfo();

                RelativeLayout mobilebanking_page_control_bar_layout = (RelativeLayout) findViewById(ViewIds.mobilebanking_page_control_bar_layout);
                if (mobilebanking_page_control_bar_layout != null)
                    mobilebanking_page_control_bar_layout.setVisibility(View.VISIBLE);

                pageText = (TextView) findViewById(ViewIds.mobilebanking_page_control_bar_text);
                // An empty news list hides the page label with GONE, which also removes its space
                // from the bar.
                if (getNewsController().getNewsList().size() > 0)
                {
                    pageText.setVisibility(View.VISIBLE);
                    StringBuffer pageBuffer = new StringBuffer();

                    pageBuffer.append(ResourceHelper.getString(StringIds.IDS_COMMON_PAGE));
                    pageBuffer.append(" ");
                    pageBuffer.append(messageRecord.getStart());
                    String pageOf = ResourceHelper.getString(StringIds.IDS_COMMON_PAGE_OF);
                    // If the localized page-of text is exactly "z" or "of", the label ends after
                    // the start value, so with page word "Page" and start 3 it reads "Page 3". Any
                    // other page-of text X gives "Page 3 X 10" when the record has text and its
                    // end is 10, or "Page 3 X ..." when the record has no text.
                    if (pageOf.equals("z") || pageOf.equals("of"))
                    {
                        pageText.setText(pageBuffer.toString());
                    }
                    else
                    {
                        pageBuffer.append(" ");
                        pageBuffer.append(pageOf);
                        pageBuffer.append(" ");
                        if (messageRecord.hasText())
                        {
                            pageBuffer.append(messageRecord.getEnd());
                        }
                        else
                        {
                            pageBuffer.append("...");
                        }
                        pageText.setText(pageBuffer.toString());
                    }
                }
                else
                {
                    pageText.setVisibility(View.GONE);
                }

                leftButton = (ImageView) findViewById(ViewIds.mobilebanking_page_control_bar_left_btn);
                leftButton.setBackgroundResource(ResourceHelper.getThemeResourceId(this, AttrIds.ic_balance_summary_left_arrow_sel));
                // The left arrow shows only when isLimited is true and the right arrow only when
                // isFlagged is true; INVISIBLE rather than GONE keeps each arrow's space in the
                // bar.
                if (messageRecord.isLimited())
                {
                    leftButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    leftButton.setVisibility(View.INVISIBLE);
                }
                // New listeners are attached on every state change and replace the ones set
                // before.
                leftButton.setOnClickListener(new SortDescendingClickListener(this));

                rightButton = (ImageView) findViewById(ViewIds.mobilebanking_page_control_bar_right_btn);
                rightButton.setBackgroundResource(ResourceHelper.getThemeResourceId(this, AttrIds.ic_balance_summary_right_arrow_sel));
                if (messageRecord.isFlagged())
                {
                    rightButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    rightButton.setVisibility(View.INVISIBLE);
                }
                rightButton.setOnClickListener(new SortAscendingClickListener(this));
            }
        }
    }

    @Override
    protected final void onViewRefresh(boolean configurationChanged)
    {
        super.onViewRefresh(configurationChanged);

        // The content view must be set before any findViewById below, and bindViews must run
        // before selectTab because it assigns actionBarBottom.
        setContentView(LayoutIds.stocks_edit_list);

        bindViews();
        selectedTab = StocksSection.NEWS.ordinal();
        actionBarBottom.selectTab(selectedTab);

        setTitle(StringIds.IDS_STOCKS_MESSAGES);

        searchLayout = (LinearLayout) findViewById(ViewIds.stocks_edit_search_layout);
        searchEdit = (EditText) findViewById(ViewIds.stocks_edit_search_edit_text);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this, (byte) 0));
        searchButton = (Button) findViewById(ViewIds.stocks_edit_search_button_ok);
        searchButton.setOnClickListener(new SearchCloseListener(this));

        rootView = (RelativeLayout) findViewById(ViewIds.stocks_edit_list_rootview);
        // The global layout listener is called after layout passes of the root view's tree.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

        listView = (ListView) findViewById(ViewIds.stocks_edit_list_listview);
        listView.setFastScrollEnabled(false);
        listView.setOnItemClickListener(new NewsItemClickListener(this));
    }

    @Override
    public final BaseController getController()
    {
        return (StocksNewsFragment) getBankingController();
    }

    @Override
    public final int getWindowId()
    {
        return 191;
    }

    @Override
    protected final boolean hasSearchButton()
    {
        return true;
    }

    /**
     * Toggles the search box: isShown is false when the layout or any of its ancestors is hidden,
     * and in that case the layout is made VISIBLE.
     */
    @Override
    protected final void onSearch()
    {
        if (searchLayout.isShown())
        {
            searchLayout.setVisibility(View.GONE);
        }
        else
        {
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Help entry in group 65536 with item id 0; onOptionsItemSelected matches it by that id.
        menu.add(65536, 0, 0, StringIds.IDS_MAIN_VIEW_HELP_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_help));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case 0:
                // Opens the help window with the news help parameter and an offline XML source; a
                // launch failure is reported with code 5378, and the item counts as handled either
                // way.
                try
                {
                    WindowLauncherBuilder builder = eWindowManager.newBuilder(-151);
                    builder.withString("PARAMETR", "StockInfoNewsHelp");
                    builder.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE);
                    builder.start();
                }
                catch (Exception e)
                {
                    ErrorReporter.showError(e, 5378);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final WindowController getWindowController()
    {
        return (StocksNewsFragment) getBankingController();
    }

}
