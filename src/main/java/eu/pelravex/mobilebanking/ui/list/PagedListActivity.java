/*
 * Fragment for lists driven by a PagedListPage controller. After the base content is built, it
 * adds a page control bar, labels it with the current page and, when known, the total, and shows
 * the previous and next buttons according to the MenuRecord. The buttons are wired to
 * PreviousPageListener and NextPageListener. It also adds a filter option menu item when the
 * record carries filter text and routes that item to openFilter. Each accessor casts the active
 * controller to PagedListPage, so the active controller must be of that type.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.config4.FilterConfig;
import app.config4.FlagBits;
import menu.MenuRecord;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import services.ServiceLocator;
import app.util.ResourceHelper;
import app.util.StringUtils;

public abstract class PagedListActivity extends AbstractMenuListFragment
{
   /**
    * The buttons and label are looked up and configured only in buildContent, and only when the
    * page has page info.
    */
   private ImageView previousButton;
   
   private ImageView nextButton;
   
   private TextView pageLabel;
   
   public final PagedListPage getListScreen()
   {
      return (PagedListPage)super.getActiveController();
   }
   
   @Override
   public void onResultReceived(int requestId, int resultCode, Intent data)
   {
      PagedListPage content = (PagedListPage)super.getActiveController();
      // Results are passed to the base class only while the restored flag is true; after
      // onSearchResult clears it, results are not forwarded.
      if (content.isRestored())
      {
         super.onResultReceived(requestId, resultCode, data);
         content.setRestored(true);
      }
   }
   
   @Override
   protected void buildContent(BuildReason reason) throws CodedException
   {
      super.buildContent(reason);
      PagedListPage content = (PagedListPage)super.getActiveController();
      
      // Without page info, the control bar is left as it is and only the title is updated.
      if (content.hasPageInfo())
      {
         MenuRecord menuRecord = content.getPage();
         
         LinearLayout bottomControlBar = (LinearLayout)findView(ViewIds.simple_list_bottom_control_bar);
         View noTileLayout = findView(ViewIds.mobilebanking_page_control_bar_text);
         // The bar is inflated only when its text view is not found, so repeated builds do not add
         // a second bar.
         if (noTileLayout == null)
         {
            RelativeLayout customControlBar = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(LayoutIds.mobilebanking_page_control_bar, null);
            bottomControlBar.addView(customControlBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         }
         
         pageLabel = (TextView)findView(ViewIds.mobilebanking_page_control_bar_text);
         // The bar is shown only when there is a record with a value and at least one list row;
         // otherwise both the label and the bar are hidden.
         if (menuRecord != null && menuRecord.hasValue() && content.getItems().size() > 0)
         {
            bottomControlBar.setVisibility(View.VISIBLE);
            pageLabel.setVisibility(View.VISIBLE);
            
            String pageLabelText = "";
            // If the configuration flags are null, the label is set to an empty string while
            // staying visible.
            FlagBits flagBits = eMobileBankingApp.getConfiguration().getCurrencyConfig();
            if (flagBits != null)
            {
               StringBuffer sb = new StringBuffer();
               // The "page" word is added only when the record has text and FLAG_4 is set.
               if (menuRecord.hasText())
               {
                  if (flagBits.hasFlag(FlagBits.FLAG_4))
                  {
                     sb.append(ResourceHelper.getString(StringIds.IDS_COMMON_PAGE));
                     sb.append(" ");
                  }
               }
               // The label is "N" with FLAG_2, otherwise "N of M" or "N of ..." when the total
               // is unknown and FLAG_1 is set.
               sb.append(menuRecord.getStart());
               // Example: with start 2, end 5, record text present and FLAG_2 clear, the label
               // reads "2", the of-word and then "5".
               if (flagBits.hasFlag(FlagBits.FLAG_2))
               {
                  pageLabelText = sb.toString();
               }
               else
               {
                  sb.append(" ");
                  sb.append(ResourceHelper.getString(StringIds.IDS_COMMON_PAGE_OF));
                  sb.append(" ");
                  
                  // The total is appended only when the record has text, which is the same
                  // condition that allows the page word.
                  if (menuRecord.hasText())
                  {
                     sb.append(menuRecord.getEnd());
                  }
                  else
                  {
                     // With no text and FLAG_1 clear, nothing follows the of-word.
                     if (flagBits.hasFlag(FlagBits.FLAG_1))
                     {
                        sb.append("...");
                     }
                  }
                  pageLabelText = sb.toString();
               }
            }
            pageLabel.setText(pageLabelText);
         }
         else
         {
            pageLabel.setVisibility(View.GONE);
            bottomControlBar.setVisibility(View.GONE);
         }
         
         previousButton = (ImageView)findView(ViewIds.mobilebanking_page_control_bar_left_btn);
         // INVISIBLE rather than GONE keeps the button's space, so the label does not shift when
         // the button is hidden.
         if (menuRecord != null && menuRecord.isLimited())
         {
            previousButton.setVisibility(View.VISIBLE);
         }
         else
         {
            previousButton.setVisibility(View.INVISIBLE);
         }
         // The listeners are attached whether or not the buttons are visible.
         previousButton.setOnClickListener(new PreviousPageListener(PagedListActivity.this));
         
         nextButton = (ImageView)findView(ViewIds.mobilebanking_page_control_bar_right_btn);
         if (menuRecord != null && menuRecord.isFlagged())
         {
            nextButton.setVisibility(View.VISIBLE);
         }
         else
         {
            nextButton.setVisibility(View.INVISIBLE);
         }
         nextButton.setOnClickListener(new NextPageListener(PagedListActivity.this));
         // Progress is hidden only after the bar is updated, and only when page info is present.
         getProgressManager().hideProgress();
      }
      
      // The title is updated on every build, with or without page info.
      updateTitle();
   }
   
   @Override
   public final BaseController getController()
   {
      return (PagedListPage)super.getActiveController();
   }
   
   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      super.onCreateOptionsMenu(menu, inflater);
      
      PagedListPage content = (PagedListPage)super.getActiveController();
      
      if (content != null)
      {
         MenuRecord info = content.getPage();
         
         if (info != null && !StringUtils.isNullOrEmpty(info.getText()))
         {
            // The id is checked first so that rebuilding the menu does not add a second filter
            // item; onOptionsItemSelected matches the same id.
            if (menu.findItem(getDialogIdBase() + 2) == null)
            {
               MenuItem filterMenuItem = menu.add(Menu.NONE, getDialogIdBase() + 2, Menu.NONE, StringIds.IDS_TRANSACTIONS_HISTORY_FILTER_MENU_LABEL);
               filterMenuItem.setIcon(ResourceHelper.getThemeResourceId(getActivity(), AttrIds.filter_menu_option_selector));
               ServiceLocator.createService(FilterConfig.class);
               FilterConfig.isFilterEnabled();
            }
         }
      }
   }
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      // The filter opens only when the base class did not handle the item, and the base class's
      // result is what is returned.
      boolean handled = super.onOptionsItemSelected(item);
      if (!handled)
      {
         if (item.getItemId() == getDialogIdBase() + 2)
         {
            PagedListPage content = (PagedListPage)super.getActiveController();
            content.openFilter();
         }
      }
      return handled;
   }
   
   @Override
   public final WindowController getWindowController()
   {
      return (PagedListPage)super.getActiveController();
   }
}
