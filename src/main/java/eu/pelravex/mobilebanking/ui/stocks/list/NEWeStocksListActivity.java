/*
 * Shows observed stock instruments as a portrait list that flips to a details view with a top
 * gallery and a bottom chart/messages gallery, plus a landscape chart gallery and messages list.
 * onViewRefresh inflates the layout, looks up the views and attaches listeners. onStateChanged
 * loads the instruments through the StocksListScreen controller and rebuilds every adapter around
 * the controller's offset, the shared current selection. The listener classes of this package call
 * back into selectInstrumentAt and updateSelectedInstrument. The view fields stay null until
 * onViewRefresh runs.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import app.stocks.ui.AbstractStockListAdapter;
import app.stocks.ui.NewsListAdapter;
import app.stocks.ui.StockChartAdapter;
import app.stocks.ui.StockGalleryAdapter;
import app.stocks.ui.StockListAdapter;
import app.stocks.ui.StockTopDetailsAdapter;
import app.page.Page;
import app.query.SourceType;
import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.stocks.StockRegistry;
import app.util.ResourceHelper;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.gallery.eGallery;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.stocks.StockFilter;
import eu.pelravex.mobilebanking.ui.stocks.eStocksBankingActivity;
import eu.pelravex.mobilebanking.ui.stocks.edit.eStocksEditListActivity;

import java.util.ArrayList;
import java.util.List;

public class NEWeStocksListActivity extends eStocksBankingActivity implements
        StocksListSelectionListener {

    /**
     * The one-entry title list given to the bottom gallery adapter in onViewRefresh.
     */
    public static final ArrayList defaultChartTitles;
    public static final ArrayList chartTabTitles;
    static {
        defaultChartTitles = new ArrayList();
        defaultChartTitles.add("wykres 1");
        chartTabTitles = new ArrayList();
        chartTabTitles.add("wykres 1");
        chartTabTitles.add("wiadmosci");
    }
    private TextView headerRightText;
    private NewsListAdapter messagesAdapter;

    /**
     * Passed to actionBarBottom.selectTab on every state change and reset to 0 by any key-up that
     * is not the back-to-list flip.
     */
    public int keyPressCount = 0;
    private ViewFlipper listFlipper = null;
    private eGallery topGallery = null;
    private StockTopDetailsAdapter topGalleryAdapter = null;
    /**
     * Package-visible so ChartToggleClickListener can move it back to item 0.
     */
    eGallery bottomGallery = null;
    /** W dolnym galerze user-a przełącza się między wykresem a wiadomosciami */
    private StockGalleryAdapter bottomGalleryAdapter = null;
    private eGallery landscapeChartGallery = null;
    private ListView landscapeMessagesList = null;
    private StockChartAdapter landscapeChartAdapter = null;
    /** lista obserwowanych instrumentow */
    ListView instrumentsList = null;
    /**
     * Declared abstract, but every selection path casts it to StockListAdapter, so it must hold
     * that type before any list or gallery handler runs.
     */
    AbstractStockListAdapter instrumentsAdapter = null;
    private Button emptyListButton = null;
    LinearLayout addToFavoritesLayout = null;
    private Button addButton = null;
    private ImageView showChartImage = null;
    private LinearLayout bottomGalleryProgress = null;
    /**
     * Guards the one-time landscape chart resync under a non-default filter; nothing in this class
     * resets it to false.
     */
    private boolean initialSelectionDone = false;

    @Override
    protected final void onViewRefresh(boolean rebuild) {
        super.onViewRefresh(rebuild);
        // setContentView replaces the whole view tree, so every view field is looked up again
        // below and listeners on the old views no longer apply.
        setContentView(LayoutIds.stocks_list);
        bindViews();
        if (this.getStocksListScreen().isSingleStock()) {
            setTitle(StringIds.IDS_INVESTMENT_PRODUCTS_DETAILS_MENU_LABEL);
        } else {
            setTitle(StringIds.IDS_STOCK_OBSERVED_INSTRUMENTS_WINDOWS_TITLE);
        }

        headerRightText = (TextView) findViewById(ViewIds.stock_list_header_right_right_text);
        instrumentsList = (ListView) findViewById(ViewIds.stocks_list_listview);
        topGallery = (eGallery) findViewById(ViewIds.stocks_details_top_gallery);
        listFlipper = (ViewFlipper) findViewById(ViewIds.stocks_list_viewsflipper);
        landscapeMessagesList = (ListView) findViewById(ViewIds.stocks_details_landscape_messages_listview);
        // Starts empty; onStateChanged fills it from the stock history when one exists.
        messagesAdapter = new NewsListAdapter(this, new ArrayList());
        landscapeMessagesList.setAdapter(messagesAdapter);
        addButton = (Button) findViewById(ViewIds.action_bar_bottom_add_button);
        addToFavoritesLayout = (LinearLayout) findViewById(ViewIds.action_bar_bottom_add_to_favorites);
        emptyListButton = (Button) findViewById(ViewIds.stocks_list_main_layout_empty_button);
        showChartImage = (ImageView) findViewById(ViewIds.stock_details_landscape_showchart);
        landscapeChartGallery = (eGallery) findViewById(ViewIds.stocks_details_landscape_chart);
        bottomGallery = (eGallery) findViewById(ViewIds.stocks_details_bottom_gallery);
        bottomGalleryProgress = (LinearLayout) findViewById(ViewIds.stocks_details_bottom_gallery_progress);
        /**
         * Lista obserwowanych instrumentow aka. Stock List (bez wyboru swojej listy) user wybiera przycisk Edytuj
         **/
        emptyListButton.setOnClickListener(new EditButtonClickListener(this));
        showChartImage.setOnClickListener(new ChartToggleClickListener(this));

        // In single-stock mode the flipper jumps to the details view without animation, top
        // gallery fling is disabled and the bottom action bar is hidden. The id check skips the
        // flip when details already show.
        if (listFlipper.getCurrentView().getId() != ViewIds.stocks_list_details
                && this.getStocksListScreen().isSingleStock()) {
            topGallery.disableFling();
            listFlipper.showNext();
            actionBarBottom.setVisibility(View.GONE);
            // The add-to-favorites bar appears only for a single stock that is not yet in the
            // observed list.
            if (!getStocksListScreen().isStockInList()) {
                addToFavoritesLayout.setVisibility(View.VISIBLE);
            }
            // Under the limit the add button gets ResetListClickListener; otherwise it gets
            // MoreThan50ClickListener, which only shows a caution message.
            if (this.getStocksListScreen().isUnderLimit()) {
                addButton.setOnClickListener(new ResetListClickListener(this));
            } else {
                addButton.setOnClickListener(new MoreThan50ClickListener(this));
            }
            showContent();
        }

        instrumentsList.setOnItemClickListener(new InstrumentItemClickListener(this));

        // onStateChanged and showDetailsView detach this debounce listener whenever they set the
        // top gallery selection in code, so those moves do not schedule a reload.
        topGallery.setOnItemSelectedListener(new DelayedSelectionListener(this));

        // bottomGallery
        bottomGallery.setSpacing(1);
        bottomGalleryAdapter = new StockGalleryAdapter(this, defaultChartTitles);
        bottomGallery.setAdapter(bottomGalleryAdapter);

        // landscapeChartGallery
        landscapeChartGallery.setSpacing(1);
        landscapeChartGallery.setOnItemSelectedListener(new GallerySelectionListener(this));

        // This plain filter icon is a starting point; onStateChanged swaps it for the filter-on
        // icon when a non-default filter is active.
        actionBar.setLeftImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_filter));
        actionBar.setMiddleImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_refresh));
        if (this.getStocksListScreen().isSingleStock()) {
            actionBar.setLeftVisibility(View.GONE);
        } else {
            actionBar.setLeftVisibility(View.VISIBLE);
        }

        actionBar.setMiddleVisibility(View.VISIBLE);
    }

    public final StocksListScreen getStocksListScreen() {
        return (StocksListScreen) super.getController();
    }

    /**
     * Reloads the instruments and rebuilds the views around the controller's offset. Outside
     * single-stock mode, an empty saved instrument id string shows the empty-list view. Otherwise
     * a null stock list or an empty adapter hides the content or shows the empty view. A non-empty
     * list rebuilds every adapter and restores the details, bottom gallery and messages state.
     */
    @Override
    protected final void onStateChanged(BuildReason buildReason) {
        AppPreferences prefs = eMobileBankingApp.getSession();
        // A filter other than StockFilter.defaultId, outside single-stock mode, loads stocks for
        // that filter and shows the filter-on icon; otherwise the plain observed list is loaded.
        if (!StockFilter.defaultId.equals(eStocksEditListActivity.defaultFilter)
                && !this.getStocksListScreen().isSingleStock()) {
            getStocksListScreen().loadStocks(); // load stocks for new filter
            actionBar.setLeftImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_filter_on));
        } else {
            getStocksListScreen().loadStockList();
            actionBar.setLeftImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_filter));
        }
        List stocks = getStocksListScreen().getStocks();
        // Selection is reset before the adapters are rebuilt, so the offset read below comes from
        // the controller after this reset; a group with no instruments has none to reset.
        if (stocks != null && !stocks.isEmpty())
            getStocksListScreen().resetSelection();
        actionBar.setTitle(getStocksListScreen().getStatusText());
        actionBarBottom.selectTab((keyPressCount));
        actionBar.setMiddleClickListener(new RefreshClickListener(this));
        actionBar.setLeftClickListener(new AddStockClickListener(this));
        // Preferences hold the observed instrument ids; an empty string there means there is
        // nothing to list.
        if (prefs.getStockInstrIds().equals("") && !this.getStocksListScreen().isSingleStock()) {
            if (!((StocksListScreen) getController()).isSingleStock()) {
                showEmptyList();
            }
        } else {
            if (stocks != null) {
                List liststocks = getStocksListScreen().getStocks();
                instrumentsAdapter = new StockListAdapter(this, LayoutIds.stock_list_base_item,
                        liststocks, this);
                instrumentsList.setAdapter(instrumentsAdapter);
                if (!instrumentsList.getAdapter().isEmpty()) {

                    // Sprawdzam czy instrument zostal wybrany z ekranu edycji. Jesli tak to
                    // zaznaczam dany instrument.
                    if (!eStocksEditListActivity.selectedId
                            .equals(eStocksEditListActivity.initialSelectedId)) {
                        // Every symbol match calls selectIndex, so if symbols repeat the last
                        // match wins. selectedId is then reset to its initial value so this jump
                        // happens only once per edit.
                        for (int i = 0; i < stocks.size(); i++) {
                            StockRegistry stock = (StockRegistry) stocks.get(i);
                            if (stock.getSymbol().equals(eStocksEditListActivity.selectedId)) {
                                getStocksListScreen().selectIndex(i);
                            }
                        }
                        eStocksEditListActivity.selectedId = eStocksEditListActivity.initialSelectedId;
                    }

                    ((StockListAdapter) instrumentsAdapter).setSelectedPosition(getStocksListScreen()
                            .getOffset());
                    // The list's item-selected listener is detached while setSelection runs so the
                    // move made in code does not fire it. The same detach-set-restore pattern
                    // follows for the top gallery and the landscape chart gallery.
                    OnItemSelectedListener tmp = instrumentsList.getOnItemSelectedListener();
                    instrumentsList.setOnItemSelectedListener(null);
                    instrumentsList.setSelection(getStocksListScreen().getOffset());
                    instrumentsList.setOnItemSelectedListener(tmp);
                    instrumentsAdapter.notifyDataSetChanged();
                    instrumentsList.postInvalidate();
                    // top gallery
                    topGalleryAdapter = new StockTopDetailsAdapter(this, stocks);
                    topGallery.setUnselectedAlpha(1.0f);
                    tmp = topGallery.getOnItemSelectedListener();
                    topGallery.setOnItemSelectedListener(null);
                    topGallery.setAdapter(topGalleryAdapter);
                    topGallery.setSelection(getStocksListScreen().getOffset());
                    topGallery.setOnItemSelectedListener(tmp);

                    // With no stock selected, bottom gallery visibility follows the initial-load
                    // flag, which options menu items 1 and 2 toggle.
                    if (!getStocksListScreen().isStockSelected()) {
                        setBottomGalleryVisible(getStocksListScreen().isInitialLoad());
                    }
                    topGallery.setSpacing(1);
                    // A stock selected before this rebuild returns the flipper to the details
                    // view.
                    if (getStocksListScreen().isStockSelected()) {
                        getStocksListScreen().getOffset();
                        showDetailsView();
                    }
                    landscapeChartAdapter = new StockChartAdapter(this, stocks);
                    landscapeChartGallery.setSpacing(1);
                    landscapeChartGallery.setAdapter(landscapeChartAdapter);
                    tmp = landscapeChartGallery.getOnItemSelectedListener();
                    landscapeChartGallery.setOnItemSelectedListener(null);
                    landscapeChartGallery.setSelection((getStocksListScreen().getOffset()));
                    landscapeChartGallery.setOnItemSelectedListener(tmp);
                    // Clamps the offset before the row is read. A negative offset, or one not
                    // below the row count, falls back to index 0; for example, offset 7 with 5
                    // rows becomes 0.
                    if (instrumentsList.getCount() <= getStocksListScreen().getOffset()
                            || getStocksListScreen().getOffset() < 0) {
                        getStocksListScreen().selectIndex(0);
                    }
                    StockRegistry instrument = (StockRegistry) instrumentsList.getItemAtPosition((getStocksListScreen()
                            .getOffset()));
                    bottomGalleryAdapter.setStock(instrument);
                    bottomGalleryAdapter.notifyDataSetChanged();
                    // With a stock history present, the bottom gallery gets its message header. If
                    // the adapter still has just one item, the changed flag is cleared, since
                    // there is no item 1 to reselect below.
                    if (getStocksListScreen().getStockHistory() != null) {
                        bottomGalleryAdapter.setMessageHeader(getStocksListScreen().getStockHistory());

                        bottomGalleryAdapter.notifyDataSetChanged();
                        if (bottomGalleryAdapter.getCount() == 1) {
                            getStocksListScreen().setChanged(false);
                        }
                        // A set changed flag restores the messages view after a rebuild. Item 1 of
                        // the bottom gallery is reselected and, in landscape, the messages layout
                        // replaces the chart, matching what ChartToggleClickListener does.
                        if (getStocksListScreen().isChanged()) {
                            if (bottomGallery.getCount() > 1) {
                                bottomGallery.setSelection(1);
                            }

                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                View layout = this
                                        .findViewById(ViewIds.stocks_details_landscape_messages_layout);
                                View chart = this
                                        .findViewById(ViewIds.stocks_details_landscape_chart);
                                layout.setVisibility(View.VISIBLE);
                                chart.setVisibility(View.GONE);
                                getStocksListScreen().setChanged(true);
                            }
                        }
                        // The landscape messages list is refilled with the history's copied items.
                        messagesAdapter.setItems(getStocksListScreen().getStockHistory().copyItems());
                        landscapeMessagesList
                                .setOnItemClickListener(new MessageItemClickListener(this));
                    } else {
                        // Without a history the flag is cleared, so a later rebuild does not try
                        // to show messages.
                        getStocksListScreen().setChanged(false);
                    }
                    bottomGallery.setOnItemSelectedListener(new GraphSelectionListener(this));

                    showContent();
                    // Under a non-default filter the landscape chart gallery is set to the offset
                    // once more, this time with its listener attached, and only on the first such
                    // rebuild.
                    if (!StockFilter.defaultId.equals(eStocksEditListActivity.defaultFilter)
                            && !initialSelectionDone) {
                        landscapeChartGallery.setSelection(getStocksListScreen().getOffset());
                        initialSelectionDone = true;
                    }

                } else {
                    // An empty adapter hides the content for the default list, but only outside
                    // landscape; any other list except single-stock shows the empty view.
                    if (((StocksListScreen) getController()).isDefaultList()) {
                        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            hideContent();
                        }
                    } else if (!((StocksListScreen) getController()).isSingleStock()) {
                        showEmptyList();
                    }
                }
            } else {
                // A null stock list changes no views in landscape.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    if (((StocksListScreen) getController()).isDefaultList()) {
                        hideContent();
                    } else if (!((StocksListScreen) getController()).isSingleStock()) {
                        showEmptyList();
                    }
                }
            }
        }
    }

    /**
     * Called through StocksListSelectionListener with a stock id. The controller selects the
     * stock, the flipper moves to details, and the selected flag is set and the bottom gallery
     * shown, so onKeyUp and the next rebuild can restore this state.
     */
    @Override
    public final void onStockSelected(String stockId) {
        getStocksListScreen().selectStockId(stockId);
        getStocksListScreen().getOffset();
        showDetailsView();
        getStocksListScreen().setStockSelected(true);
        setBottomGalleryVisible(true);
    }

    /**
     * Needs topGalleryAdapter from a previous non-empty onStateChanged, since it is notified
     * first. The left-slide flip runs only while the list view shows. The top gallery is then
     * moved to the offset with its debounce listener detached, so no reload is scheduled.
     */
    private void showDetailsView() {
        topGalleryAdapter.notifyDataSetChanged();
        if (listFlipper.getCurrentView().getId() != ViewIds.stocks_list_details) {
            listFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    AnimationIds.push_left_out));
            listFlipper
                    .setInAnimation(AnimationUtils.loadAnimation(this, AnimationIds.push_left_in));
            listFlipper.showNext();
        }
        OnItemSelectedListener tmp = topGallery.getOnItemSelectedListener();
        topGallery.setOnItemSelectedListener(null);
        topGallery.setSelection(getStocksListScreen().getOffset());
        topGallery.setOnItemSelectedListener(tmp);
    }

    /** ustawia widocznosc dolnej galerii */
    private void setBottomGalleryVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden gallery takes no layout space.
        View layout = this.findViewById(ViewIds.stocks_details_bottom_gallery_layout);
        if (visible) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void showEmptyList() {
        // hide content and show empty list
        findViewById(ViewIds.stocks_list_header_layout).setVisibility(View.GONE);
        findViewById(ViewIds.stocks_viewFragmentFlipper).setVisibility(View.GONE);
        findViewById(ViewIds.stocks_list_main_layout_empty).setVisibility(View.VISIBLE);
        landscapeChartGallery.setVisibility(View.GONE);
        // Under a non-default filter with a chart config, the info text names the group. The title
        // of the row found by StockFilter.defaultId replaces the literal "%1$s \n" in the resource
        // string; if the string lacks that exact text it is shown unchanged.
        if (!StockFilter.defaultId.equals(eStocksEditListActivity.defaultFilter)
                && ((StocksListScreen) getController()).getChartConfig() != null) {
            final String text = ResourceHelper.getString(StringIds.IDS_STOCKS_SELECTED_GROUP_EMPTY_LIST).replace(
                    "%1$s \n",
                    ((Page) ((StocksListScreen) getController()).getChartConfig().findRowByKey(StockFilter.defaultId))
                            .getTitle().toString());
            ((TextView) findViewById(ViewIds.stocks_list_empty_list_info)).setText(text);
        }
        actionBar.setTitle("");
    }

    /**
     * Uses INVISIBLE, so the header and flipper keep their space, unlike showEmptyList, which
     * removes them with GONE.
     */
    private void hideContent() {
        // hide content
        findViewById(ViewIds.stocks_list_header_layout).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.stocks_viewFragmentFlipper).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.stocks_list_main_layout_empty).setVisibility(View.GONE);
        landscapeChartGallery.setVisibility(View.GONE);
    }

    private void showContent() {
        // The landscape chart gallery is shown only in landscape; in portrait its visibility is
        // left as it was.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeChartGallery.setVisibility(View.VISIBLE);
        }

        // show content and hide empty list
        findViewById(ViewIds.stocks_list_header_layout).setVisibility(View.VISIBLE);
        findViewById(ViewIds.stocks_viewFragmentFlipper).setVisibility(View.VISIBLE);
        findViewById(ViewIds.stocks_list_main_layout_empty).setVisibility(View.GONE);
    }

    /**
     * Maps the chosen column index to the header's right caption: 0 is percentage change, 1 is
     * change and 2 is volume. Any other index leaves caption null, which TextView shows as empty
     * text.
     */
    @Override
    public final void onIndexSelected(int index) {

        String caption = null;
        switch (index) {
            case 0:
                caption = getString(StringIds.IDS_STOCKS_CHANGE_PERCENTAGE);
                break;
            case 1:
                caption = getString(StringIds.IDS_STOCKS_CHANGE);
                break;
            case 2:
                caption = getString(StringIds.IDS_STOCKS_STATS_VOLUME);
                break;
        }
        headerRightText.setText(caption);
    }

    /**
     * Moves only the list highlight and scroll position, read back from the controller's offset
     * after selectIndex rather than taken from position; it does not load the stock.
     */
    protected final void selectInstrumentAt(int position) {
        getStocksListScreen().selectIndex(position);
        ((StockListAdapter) instrumentsAdapter).setSelectedPosition(getStocksListScreen().getOffset());
        instrumentsList.setSelection(getStocksListScreen().getOffset());
        instrumentsAdapter.notifyDataSetChanged();
        instrumentsList.postInvalidate();
    }

    /**
     * Opens the stock at position, clamps a negative or out-of-range offset to 0, and points the
     * bottom gallery at the instrument on that row. Any exception is reported with code 300
     * instead of leaving the calling listener or task.
     */
    public final void updateSelectedInstrument(int position) {
        try {
            getStocksListScreen().selectIndex(position);
            getStocksListScreen().openStock(position);
            if (instrumentsList.getCount() <= getStocksListScreen().getOffset()
                    || getStocksListScreen().getOffset() < 0) {
                getStocksListScreen().selectIndex(0);
            }
            StockRegistry instrument = (StockRegistry) instrumentsList.getItemAtPosition(getStocksListScreen().getOffset());
            bottomGalleryAdapter.setStock(instrument);
            bottomGalleryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            ErrorReporter.showError(e, 300);
        }
    }

    @Override
    protected final void showProgress() {
        super.showProgress();
    }

    @Override
    public final void hideProgress() {
        super.hideProgress();
    }

    public final void showTitle(String title) {
        actionBar.setTitle(title);
    }

    /**
     * Both controller getters cast, so a controller that is not a StocksListScreen throws
     * ClassCastException.
     */
    @Override
    public final BaseController getController() {
        return (StocksListScreen) super.getController();
    }

    @Override
    public final WindowController getWindowController() {
        return (StocksListScreen) super.getController();
    }

    @Override
    public final int getWindowId() {
        return 183;
    }

    /**
     * In single-stock mode leaving closes the screen at once, with no dialog.
     */
    @Override
    protected final void showLeaveDialog() {
        if (this.getStocksListScreen().isSingleStock()) {
            getStocksListScreen().closeWithReason(CloseReason.Closed_By_Developer);
        } else {
            super.showLeaveDialog();
        }
    }

    /**
     * Back from the details view, outside single-stock mode, slides right to the list, clears the
     * selected flag, reapplies the initial-load visibility and consumes the event. Any other
     * key-up resets keyPressCount and goes to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isKeyTracked(event)
                && listFlipper.getCurrentView().getId() == ViewIds.stocks_list_details
                && !this.getStocksListScreen().isSingleStock()) {
            listFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    AnimationIds.push_right_out));
            listFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    AnimationIds.push_right_in));
            listFlipper.showPrevious();
            getStocksListScreen().setStockSelected(false);
            setBottomGalleryVisible(getStocksListScreen().isInitialLoad());
            return true;
        } else {
            keyPressCount = 0;
            return super.onKeyUp(keyCode, event);
        }

    }

    /**
     * The item ids match those added in onPrepareOptionsMenu. Item 0 opens the help window with an
     * offline XML source and reports failures with code 5381. Item 1 clears the initial-load flag
     * and hides the bottom gallery; item 2 sets the flag and shows it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                try {
                    eWindowManager.WindowLauncherBuilder b = eWindowManager
                            .newBuilder(-151);
                    b.withString("PARAMETR", "StockInfoInstrumentListHelp");
                    b.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE);
                    b.start();
                } catch (Exception ex) {
                    ErrorReporter.showError(ex, 5381);
                }
                return true;
            case 1:
                getStocksListScreen().setInitialLoad(false);
                setBottomGalleryVisible(getStocksListScreen().isInitialLoad());
                return true;
            case 2:
                getStocksListScreen().setInitialLoad(true);
                setBottomGalleryVisible(getStocksListScreen().isInitialLoad());
                return true;
            default:
                boolean option = super.onOptionsItemSelected(item);
                return option;

        }
    }

    /**
     * The group is removed first because this runs each time the menu is prepared; without that,
     * items would accumulate. In portrait, with no stock selected and a non-empty list, one toggle
     * is added: id 1 to hide the graph while initial-load is set, id 2 to show it otherwise. Help
     * item 0 is always added.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int menuId = 0x00010000;
        menu.removeGroup(menuId);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!((StocksListScreen) getController()).isStockSelected()) {
                if (instrumentsAdapter != null && !instrumentsAdapter.isEmpty()) {
                    if (getStocksListScreen().isInitialLoad()) {
                        menu.add(menuId, 1, 0, StringIds.IDS_CURRENCY_LIST_GRAPH_INVISABLE_MENU_LABEL)
                                .setIcon(
                                        ResourceHelper.getThemeResourceId(this,
                                                AttrIds.ic_menu_option_currency_close_graph));
                    } else {
                        menu.add(menuId, 2, 0, StringIds.IDS_RD_CURRENCYGRID_SHOW_GRAPH_MENU_LABEL)
                                .setIcon(
                                        ResourceHelper.getThemeResourceId(this,
                                                AttrIds.ic_menu_option_currency_close_graph));
                    }
                }
            }
        }
        int menuId2 = 0x00010000;
        menu.add(menuId2, 0, 0, StringIds.IDS_MAIN_VIEW_HELP_MENU_LABEL).setIcon(
                ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_help));

        return true;
    }

    /**
     * Shows a caution dialog saying the internet connection is unavailable, with
     * NoOpDialogClickListener handling its button.
     */
    public final void showNoConnectionDialog() {

        getNavigator().showDialogWithListener(
                ResourceHelper.getString(StringIds.IDS_CAUTION),
                ResourceHelper.getString(StringIds.IDS_INTERNET_CONNECTION_IS_UNAVAILABLE),
                new NoOpDialogClickListener(this));
    }

}
