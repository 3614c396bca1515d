package eu.pelravex.mobilebanking.ui.list;

import android.os.Bundle;

import app.offline.Page;
import app.offline.PackageKey;
import app.query.QueryCollection;
import app.screenregistry.ValueSource;
import app.util.StringUtils;

import client.ClientSession;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import menu.MenuRecord;

import org.w3c.dom.Document;

/**
 * Base page for server-paged lists. One PackageKey request carries two values: the page number and
 * the criteria, which are the saved search query or "<RT/>" when there is none. showForm handles
 * the response to that request, keeps its MenuRecord as page info when the response is ready, and
 * calls the subclass's readPage and then reload. loadPage and changePage send new page requests
 * through the client session with this page's controller as listener. onRefresh re-registers the
 * loader for the current page.
 */
public abstract class PagedListPage extends BaseMobileBankingList
{

   /**
    * Stores query string that is result of a search. Used when changing page.
    */
   protected String searchQuery;
   
   /**
    * Stores current one-based number of page.
    */
   protected int pageNumber = 1;
   
   /**
    * Set on the first successful load, so that the filter is opened at most once.
    */
   protected boolean firstLoadDone = false;
   
   /**
    * Set through setRequest; null until then, and the paging and refresh code skips or fails
    * without it.
    */
   protected PackageKey request;
   
   /**
    * Last response fetched for the request in showForm.
    */
   protected Page response;
   
   /**
    * Null until a ready response arrives; PagedListActivity shows the control bar, and openFilter
    * opens the filter, only when it is set.
    */
   protected MenuRecord pageInfo;
   
   /**
    * Set by onSearchResult and cleared when a new bundle is handled.
    */
   protected Document responseDocument;
   
   /**
    * Cleared by onSearchResult; PagedListActivity forwards results only while it is true.
    */
   private boolean restored = true;
   
   
   @Deprecated
   public PagedListPage()
   {
      // The deprecated constructor passes an empty bundle to the base class.
      super(new Bundle());
   }
   
   public PagedListPage(Bundle bundle)
   {
      super(bundle);
   }
   
   public final void reloadFirstPage()
   {
      loadPage(1);
   }
   
   @Override
   public final MenuRecord getPage()
   {
      return pageInfo;
   }
   
   public boolean isSearchEmpty()
   {
      // Counts a null item list as empty, the same as a list with no items.
      return (getItems() == null || getItems().isEmpty()) ? true : false;
   }
   
   public final Document getResponseDocument()
   {
      return responseDocument;
   }
   
   public final boolean isRestored()
   {
      return restored;
   }
   
   public final boolean hasPageInfo()
   {
      return pageInfo != null;
   }
   
   @Override
   public final void launchWindow(eWindowManager.WindowLauncherBuilder windowBuilder)
   {
      // Each window launched from this page receives the current page number as a string and, when
      // a request exists, its version under "PACKAGE_INDEX".
      windowBuilder.withObject("PAGE_NUMBER", Integer.toString(pageNumber));
      if (request != null)
      {
         windowBuilder.withObject("PACKAGE_INDEX", request.getVersion());
      }
      super.launchWindow(windowBuilder);
   }
   
   /**
    * Applies the given search criteria to the request and refreshes the list.
    * @param request search query, or null to clear the filter
    * @param responseDoc response document of the search
    */
   public void onSearchResult(String request, Document responseDoc)
   {
      try
      {
         responseDocument = responseDoc;
         // save query string
         searchQuery = request;
         
         if (searchQuery != null)
         {
            // A new search restarts from page "1" with the query as criteria; a null query leaves
            // only the page value.
            this.request.setValues("1", searchQuery);
         }
         else
         {
            this.request.setValues("1");
         }
         // The loader is marked running and the restored flag is cleared, which stops
         // PagedListActivity from forwarding results.
         loader.setRunning(true);
         restored = false;
         
      } catch (Throwable e)
      {
         ErrorReporter.showError(e, 5473);
      }
   }
   
   public abstract void readPage(Page loaded) throws CodedException;
   
   public final void setRequest(PackageKey request)
   {
      this.request = request;
      // The values are reset to page "1" before the request is queued, so a newly set request
      // always starts on the first page.
      this.request.setValues("1");
      loader.enqueue(this.request);
   }
   
   @Override
   public void showForm(QueryCollection resources) throws CodedException
   {
      super.showForm(resources);
      // Only query collections that contain this page's request are handled here; others go only
      // to the base class.
      if (request != null && resources.containsItem(request))
      {
         response = ClientSession.getInstance().fetch(request);
         // If the response is not a ready ValueSource, page info is cleared, which hides the
         // paging bar, but readPage still runs.
         if (response instanceof ValueSource && ((ValueSource)response).isReady())
         {
            pageInfo = ((ValueSource)response).getSource();
            
            // The firstLoadDone flag makes the automatic filter open at most once for each page
            // instance, on the first ready response.
            if (!firstLoadDone)
            {
               firstLoadDone = true;
               if (pageInfo != null && pageInfo.isSet())
               {
                  openFilter();
               }
            }
            sendCode(103);
         }
         else
         {
            pageInfo = null;
         }
         // readPage runs before reload, so anything reload triggers sees the data that was just
         // read.
         readPage(response);
         reload();
      }
   }
   
   @Override
   public void onRefresh(boolean thread)
   {
      // A local copy of the request is checked for null; the calls below still go through the
      // field.
      PackageKey request = this.request;
      try
      {
         if (request != null)
         {
            // The page defaults to "1" and uses the record's start unless that is
            // Integer.MIN_VALUE; for example, a start of 4 refreshes page "4".
            String units = "1";
            if (pageInfo != null)
            {
               int start = pageInfo.getStart();
               if (start != Integer.MIN_VALUE)
               {
                  units = String.valueOf(start);
               }
            }
            if (searchQuery != null)
            {
               // load the table with filter values
               this.request.setValues(units, searchQuery);
            }
            else
            {
               // no filter: empty criteria
               this.request.setValues(units, "<RT/>");
            }
            // The caller's thread flag goes to the loader, which is then registered with the
            // session rules.
            loader.setRunning(thread);
            ClientSession.getInstance().getRules().register(loader);
         }
      } catch (Throwable e)
      {
         ErrorReporter.showError(e, 5434);
      }
   }
   
   protected void loadPage(int number)
   {
      // The number is stored before the request is sent, so launchWindow reports the page being
      // loaded.
      pageNumber = number;
      
      // For example, loadPage(3) with no search sets the values to "3" and "<RT/>".
      String rt = (searchQuery != null) ? searchQuery : "<RT/>";
      request.setValues(Integer.toString(number), rt);
      
      QueryCollection resources = new QueryCollection();
      resources.insertItem(request);
      // Only this page's controller is set as the listener for the update.
      resources.setListenerOnly(getController());
      
      ClientSession.getInstance().applyUpdate(resources);
   }
   
   public final void changePage(int diff)
   {
      // The new page is relative to the start in the server record, not to pageNumber; for
      // example, a start of 2 with a diff of -1 loads page 1. pageInfo must be set, which holds
      // whenever the paging buttons exist.
      loadPage(pageInfo.getStart() + diff);
   }
   
   @Override
   public boolean handleNewBundle(Bundle inputBundle)
   {
      responseDocument = null;
      return super.handleNewBundle(inputBundle);
   }
   
   public final void setRestored(boolean restored)
   {
      this.restored = restored;
   }
   
   public void openFilter()
   {
      try
      {
         MenuRecord record = pageInfo;
         // The filter window is opened only when the record has non-empty text. The window id
         // comes from the record's order, the text is passed as "PARAMETR", the dialog id as
         // "FILTER_LIST", and the request code is 580.
         if (record != null && StringUtils.isNotEmpty(record.getText()))
         {
            String fields = record.getText();
            eWindowManager.WindowLauncherBuilder launcherBuilder = eWindowManager.newBuilder(record.getOrder()).withString("PARAMETR", fields).withObject("FILTER_LIST", getDialogId());
            launchWindowForResult(launcherBuilder, 580);
         }
      } catch (Exception e)
      {
         // Failures are shown with code 5437.
         ErrorReporter.showError(e, 5437);
      }
   }
}
