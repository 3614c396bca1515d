/*
 * Holds the data behind the stock news list. The constructor queues a STOCK_INFO request. When
 * that request is in a result, showForm keeps the fetched stock info and message history.
 * loadNewsItems then copies the messages, and applyFilter narrows them by the text from
 * setFilterText. onRefresh and changePeriod send the same request again with a period start taken
 * from the stock info.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.content.Context;
import android.content.Intent;

import client.ClientSession;
import commands.CommandChannel;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import menu.MenuRecord;
import menu.WindowDescription;
import message.MessageHeaderFields;
import message.MessageRecord;
import app.offline.Action;
import app.offline.PackageKey;
import app.offline.Page;
import app.postprocess.RequestCallback;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.screenregistry.ValueSource;

import java.util.ArrayList;
import java.util.List;

public final class StocksNewsFragment extends BankingController {
  private MenuRecord stockInfo;
  private Page stockInfoRecord;
  private MessageHeaderFields newsList;
  private List newsItems;
  private String filterText;
  /**
   * One request object is reused for every load. Its single value is the period start to fetch.
   */
  private PackageKey request = new PackageKey("MH", "STOCK_INFO");
  /**
   * Static, so the period last chosen through changePeriod is shared by all instances; it starts
   * at "1".
   */
  public static String selectedPeriod = "1";

  public StocksNewsFragment() {
    // The first request asks for period 1, since no stock info is known yet.
    this.request.setValues(new String[]{"1"});
    stateManager.enqueue(this.request);
    ((RequestCallback)this.getPresenter()).setConnectionConfig(new StockPreferenceSetter());
  }

  public final void loadNewsItems() {
    // newsList is only set in showForm, so this must run after showForm has handled the STOCK_INFO
    // request.
    this.newsItems = this.newsList.copyItems();
  }

  // Rebuilds the item list, keeping only messages whose text contains the filter.
  public final void applyFilter() {
    // It filters the current newsItems, not the full history. A filter that is shorter than the
    // previous one brings no items back until loadNewsItems runs again. A null or empty list is
    // left as it is.
    if (this.newsItems != null && this.newsItems.size() > 0) {
      MessageHeaderFields fields = new MessageHeaderFields();
      int i = 0;

      int count;
      for(count = this.newsItems.size(); i < count; ++i) {
        fields.appendRow((Action)this.newsItems.get(i));
      }

      // The list is replaced rather than cleared, so a list returned earlier by getNewsItems keeps
      // its old contents.
      this.newsItems = new ArrayList();
      i = 0;

      for(count = fields.size(); i < count; ++i) {
        MessageRecord record = (MessageRecord)fields.getRow(i);
        // A null or empty filter keeps every record. Matching ignores case, so filter "bond"
        // matches "Bond yields rise".
        if (this.filterText != null && this.filterText.length() > 0) {
          if (record.getMessageText().toLowerCase().contains(this.filterText.toLowerCase())) {
            this.newsItems.add(record);
          }
        } else {
          this.newsItems.add(record);
        }
      }
    }

  }

  public final List getNewsItems() {
    return this.newsItems;
  }

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eStocksNewsListActivity.class);
  }

  public final void setFilterText(String filterText) {
    this.filterText = filterText;
  }

  @Override
  public final void showForm(QueryCollection collection) {
    // Only results that hold this fragment's STOCK_INFO request update its fields; other
    // collections are ignored.
    if (this.request != null && collection.containsItem(this.request)) {
      this.stockInfoRecord = ClientSession.getInstance().fetch(this.request);
      // Stock info is taken only when the fetched page is a ready ValueSource; otherwise the
      // earlier stockInfo stays.
      if (this.stockInfoRecord instanceof ValueSource && ((ValueSource)this.stockInfoRecord).isReady()) {
        this.stockInfo = ((ValueSource)this.stockInfoRecord).getSource();
      }

      this.newsList = ServiceLocator.getMainHistory("STOCK_INFO");
    }

  }

  @Override
  protected final void onRefresh(boolean running) {
    if (this.request != null) {
      try {
        String start = "1";
        // A start of Integer.MIN_VALUE is treated as unset, and period 1 is requested instead.
        if (this.stockInfo != null && this.stockInfo.getStart() != -2147483648) {
          start = String.valueOf(this.stockInfo.getStart());
        }

        this.request.setValues(new String[]{start});
        CommandChannel channel = new CommandChannel(this.getPresenter());
        channel.enqueue(this.request);
        channel.setRunning(running);
      } catch (Throwable e) {
        ErrorReporter.showError(e, 5435);
      }
    }

  }

  public final void changePeriod(int delta) {
    // The new period is the stock info's start plus delta, so start 4 with delta -1 requests
    // period 3. Stock info must already be loaded.
    delta = this.stockInfo.getStart() + delta;
    selectedPeriod = Integer.toString(delta);
    this.request.setValues(new String[]{Integer.toString(delta)});
    QueryCollection collection = new QueryCollection();
    collection.insertItem(this.request);
    collection.setListenerOnly(this.getPresenter());
    ClientSession.getInstance().applyUpdate(collection);
  }

  public final MenuRecord getStockInfo() {
    return this.stockInfo;
  }

  public final MessageHeaderFields getNewsSource() {
    return this.newsList;
  }

  @Override
  public final WindowDescription createDataSource() {
    return new WindowDescription(191);
  }

  public final boolean hasStockInfo() {
    return this.stockInfo != null;
  }

  /**
   * Reads the whole message history and ignores the filter, unlike getNewsItems.
   */
  public final List getNewsList() {
    return this.newsList.copyItems();
  }
}
