/*
 * Paged list screen whose controller is a PagedListPage; each getter casts to that type, so
 * another controller type throws ClassCastException. After each state change with page info, it
 * makes sure a page control bar sits in the footer. It builds the bar's position text from
 * configuration flags and shows the left and right arrows according to the page, wiring them to
 * scroll listeners. applyPageTitle puts the page owner text into the title or subtitle as the
 * extended list config chooses. Options item id 2, a filter entry, appears when the page has text
 * and opens the controller's filter.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.config4.ExtendedListConfig;
import app.config4.FlagBits;
import app.config4.ListTextSource;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import menu.MenuRecord;

public abstract class eMobileBankingExtendList extends eMobileBankingList {
  /**
   * The three control bar views are looked up again on every state change.
   */
  private ImageView imageleftbtn;

  private TextView imagetextbtn;

  private ImageView imagerightbtn;

  public final PagedListPage getListScreen() {
    return (PagedListPage) super.getListController();
  }

  public final void applyPageTitle() {

    // The module registered under extendedListConfigName is assumed to be an ExtendedListConfig.
    ExtendedListConfig config = (ExtendedListConfig) eMobileBankingApp.getModules().get(ExtendedListConfig.extendedListConfigName);

    ListTextSource filterKey = config.getSubtitleSource();

    PagedListPage activity = (PagedListPage) super.getListController();

    MenuRecord page = activity.getPage();

    // Nothing changes when there is no page or its owner text is null or empty.
    if (page != null) {
      String sText = page.getOwner();
      if (sText != null && !sText.equals("")) {
        // TITLE_FROM_PDS sets the title and returns. SUBTITLE_FROM_PDS has no break and falls into
        // default, so the code after the switch shows the owner as subtitle for every other
        // source.
        switch (filterKey) {
          case TITLE_FROM_PDS:
            this.setTitle(sText);
            return;
          case SUBTITLE_FROM_PDS:
            this.actionBar.setSubtitle(sText);
            this.actionBar.showSubtitle();
          default:
            break;
        }

        this.actionBar.setSubtitle(sText);
        this.actionBar.showSubtitle();
      }
    }

  }

  @Override
  protected void onStateChanged(BuildReason reason) {
    super.onStateChanged(reason);
    PagedListPage contrlr = (PagedListPage) super.getListController();

    // Without page info the footer is left untouched.
    if (contrlr.hasPageInfo()) {

      MenuRecord page = contrlr.getPage();

      LinearLayout footerTabLayout = (LinearLayout) findViewById(ViewIds.simple_list_bottom_control_bar);

      View btnBar = findViewById(ViewIds.mobilebanking_page_control_bar_text);
      // The control bar is inflated into the footer only when it is not already present.
      if (btnBar != null) {
        // do nothing, control bar view already exists
      } else {
        LayoutInflater li = LayoutInflater.from(this);
        RelativeLayout inflate = (RelativeLayout) li.inflate(LayoutIds.mobilebanking_page_control_bar, null);
        footerTabLayout.addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }

      // Looked up after the possible inflation so the text view exists.
      this.imagetextbtn = (TextView) findViewById(ViewIds.mobilebanking_page_control_bar_text);
      // only display in list is not empty

      if (page != null && page.hasText() && contrlr.getAllItems().size() > 0) {
        String startString = "";
        String endString = "";
        footerTabLayout.setVisibility(View.VISIBLE);
        this.imagetextbtn.setVisibility(View.VISIBLE);
        // look to config flags.
        FlagBits flags = eMobileBankingApp.getConfiguration().getCurrencyConfig();

        // flags can be null
        if (flags != null) {
          if (page.hasText()) {

            StringBuffer startBuffer = new StringBuffer();

            // With FLAG_4 the start text becomes the common page label, a space, then getStart();
            // without it, only getStart().
            if (flags.hasFlag(FlagBits.FLAG_4)) {
              String strPage = ResourceHelper.getString(StringIds.IDS_COMMON_PAGE);
              startBuffer.append(strPage);
              startBuffer.append(" ");

            }
            startBuffer.append(page.getStart());
            startString = startBuffer.toString();
          }
          // With FLAG_2 only the start text is shown. Otherwise the result is start, the page-of
          // label and end, separated by spaces, so a start of 3 and an end of 7 give "3 <of> 7".
          if (flags.hasFlag(FlagBits.FLAG_2)) {

            endString = startString;

          } else {

            StringBuffer endBuffer = new StringBuffer(startString);

            endBuffer.append(" ");
            String strOf = ResourceHelper.getString(StringIds.IDS_COMMON_PAGE_OF);
            endBuffer.append(strOf);
            endBuffer.append(" ");
            if (page.hasText()) {
              endBuffer.append(page.getEnd());
            } else if (flags.hasFlag(FlagBits.FLAG_1)) {
                            /* dots for unknown number of pages */
              endBuffer.append("...");
            }

            endString = endBuffer.toString();
          }

        }

        this.imagetextbtn.setText(endString);

      } else {
        this.imagetextbtn.setVisibility(View.GONE);
        footerTabLayout.setVisibility(View.GONE);
      }

      this.imageleftbtn = (ImageView) findViewById(ViewIds.mobilebanking_page_control_bar_left_btn);
      this.imageleftbtn.setBackgroundResource(DrawableIds.ic_balance_summary_left_arrow_sel);

      // INVISIBLE keeps the arrow's space in the layout; the left arrow shows for a limited page,
      // the right one for a flagged page.
      if (page != null && page.isLimited()) {
        this.imageleftbtn.setVisibility(View.VISIBLE);
      } else {
        imageleftbtn.setVisibility(View.INVISIBLE);
      }
      // The listener is attached whatever the arrow's visibility.
      imageleftbtn.setOnClickListener(new ScrollUpClickListener(this));

      this.imagerightbtn = (ImageView) findViewById(ViewIds.mobilebanking_page_control_bar_right_btn);
      this.imagerightbtn.setBackgroundResource(DrawableIds.ic_balance_summary_right_arrow_sel);
      if (page != null && page.isFlagged()) {
        this.imagerightbtn.setVisibility(View.VISIBLE);
      } else {
        imagerightbtn.setVisibility(View.INVISIBLE);
      }
      imagerightbtn.setOnClickListener(new ScrollDownClickListener(this));

    }
  }

  @Override
  public final void onCloseRequested(CloseReason reason) {
    super.onCloseRequested(reason);
  }

  @Override
  public final BaseController getController() {
    return (PagedListPage) super.getListController();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean menuCreated = super.onCreateOptionsMenu(menu);
    PagedListPage listController = (PagedListPage) super.getListController();
    if (listController != null) {
      MenuRecord page = listController.getPage();
      // Item id 2 is added only when the page text is non-empty; the superclass result is returned
      // unchanged.
      if (page != null && !StringUtils.isNullOrEmpty(page.getText())) {
        menu.add(Menu.FIRST, 2, 0, StringIds.IDS_TRANSACTIONS_HISTORY_FILTER_MENU_LABEL).setIcon(DrawableIds.ic_menu_option_filter);
      }
    }
    return menuCreated;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = super.onOptionsItemSelected(item);
    // Item 2 is acted on only when the superclass did not handle it, and then counts as handled.
    if (!handled && item.getItemId() == 2) {
      ((PagedListPage) super.getListController()).openFilter();
      handled = true;
    }
    return handled;
  }

  @Override
  public final WindowController getWindowController() {
    return (PagedListPage) super.getListController();
  }
}
