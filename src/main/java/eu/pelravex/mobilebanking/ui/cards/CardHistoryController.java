/*
 * Shows a card's history records, grouped under a date divider for each day. The constructor reads
 * the card id, the third parameter and the card type from the bundle, sets a "CH" request, and
 * stores the history setting in ready. readPage loads the card only when ready is false, then
 * takes the history from the page. populate walks the visible rows and adds a DividerItem whenever
 * the day differs from the previous visible row, then a CardHistoryItem for each row.
 */
package eu.pelravex.mobilebanking.ui.cards;

import app.status.CardInfo;
import app.status.CardType;


import app.config4.ActivityConfig;
import app.config4.CardHistoryConfig;
import app.config4.DateFormatter;

import app.checking.ChequeContainer;
import app.checking.ChequeDetailType;
import app.checking.ChequeRecord;

import app.offline.Page;
import app.offline.PackageKey;

import app.products.ServiceCalls;

import app.util.DateUtils;

import services.ServiceLocator;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.DividerItem;

import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

public final class CardHistoryController extends PagedListPage
{
  protected ChequeDetailType history;
  protected CardType cardType;
  protected CardInfo card;
  protected String cardId;
  private String thirdParameter;
  private boolean ready;
  
  public CardHistoryController (Bundle b)
  {
    super(b);
    this.cardId = b.getString ("PARAMETR");
    this.thirdParameter = b.getString ("PARAMETR_THIRD");
    this.cardType = (CardType) b.get ("CARD_TYPE");
    setRequest (new PackageKey("CH", this.cardId) );
    eMobileBankingApp.getModules ().get (CardHistoryConfig.configName);
    // When ready is true, readPage skips the card lookup and card stays null. Each CardHistoryItem
    // then receives null and reads its nickname only for records with an empty reference.
    this.ready = CardHistoryConfig.isHistoryEnabled ();
  }
  
  /**
   * Returns the end date when the configured activity date type is OPERATION_DATE, and the start
   * date otherwise. Day grouping and the divider text both use this date.
   */
  private static Date getTransactionDate (ChequeRecord transaction)
  {
    Date date = null;
    ServiceLocator.createService (ActivityConfig.class);
    switch (ActivityConfig.getActivityDateType ())
    {
      case OPERATION_DATE:
        date = transaction.getEndDate ();
        break;
      default:
        date = transaction.getStartDate ();
        break;
    }
    return date;
  }
  
  @Override
  public final Intent createIntent (Context context)
  {
    return new Intent (context, eCardHistoryList.class);
  }
  
  @Override
  protected final void populate (List items)
  {
    if (this.history != null)
    {
      Context context = getActivityContext ().getContext();
      int size = this.history.size ();
      // Tracks the last row that passed the flag filter, not simply the row before it in the
      // schema.
      ChequeRecord lastShown = null;
      for (int a = 0; a < size; ++a)
      {
        ChequeRecord transaction = (ChequeRecord) this.history.getRow (a);
        if (transaction.hasFlag ((byte) 0))
        {
          Date currentDate = getTransactionDate (transaction);
          boolean displayHeader;
          // The first visible row always gets a header. For visible rows dated day 1, day 1, day
          // 2, the list is: divider, row, row, divider, row.
          if (lastShown == null)
            displayHeader = true;
          else
          {
            // Only the previous visible row is compared, so a row hidden by its flag adds no
            // header.
            Date prevDate = getTransactionDate (lastShown);
            displayHeader = !DateUtils.isSameDay (currentDate, prevDate);
          }
          lastShown = transaction;
          if (displayHeader)
          {
            DividerItem group = new DividerItem (context, null);
            String date = DateFormatter.getDateFormat().format (currentDate);
            group.setText (date);
            items.add (group);
          }
          CardHistoryItem ui = new CardHistoryItem (this, transaction, this.card);
          items.add (ui);
        }
      }
    }
  }
  
  @Override
  public final void readPage (Page offlineServer) throws CodedException
  {
    // The switch on a null cardType would throw NullPointerException, so the bundle must supply
    // CARD_TYPE when ready is false.
    if (!this.ready)
    {
      switch (this.cardType)
      {
        case DEBIT_CARD:
          this.card = (CardInfo) ServiceCalls.invokeDirect ("DC", "DCD", this.cardId);
          break;
        case CREDIT_CARD:
          this.card = (CardInfo) ServiceCalls.invokeDirect ("KK", "CCD", this.cardId);
          break;
        case PREPAID_CARD:
          this.card = (CardInfo) ServiceCalls.invokeDirect ("PK", "PKT", this.cardId);
          break;
        // Other card types leave card null, which gives coded error 75.
        default:
          break;
      }
      if (this.card == null)
        ErrorReporter.throwCodedError (1, 75L);
    }
    // history is replaced only by a ChequeContainer page. Otherwise it keeps its earlier value,
    // which is null on the first read and leads to error 76.
    if (offlineServer instanceof ChequeContainer)
      this.history = ((ChequeContainer) offlineServer).getDetailType ();
    if (this.history == null)
      ErrorReporter.throwCodedError (1, 76L);
  }
  
  @Override
  public final WindowDescription createDataSource ()
  {
    return new WindowDescription (30, this.cardId);
  }
}
