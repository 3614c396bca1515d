/*
 * Supplies the rows of the debit card list window and the text it shows when no card is listed.
 * The constructor queues the DC package and an NF package used for the empty case. showForm then
 * loads the cards from the debit card service and, when a filter is set, keeps only cards whose
 * nickname equals it. populate turns each remaining card that has flag 0 into a list item, and
 * getEmptyListText reads the cached NF package to choose the empty-list message.
 */
package eu.pelravex.mobilebanking.ui.cards.debit;

import app.debitcard.DebitCardDetailType;
import app.debitcard.DebitCardRecord;
import menu.WindowDescription;
import app.offline.CacheManager;
import app.offline.PackageKey;
import app.portfolio3.DebitCardListItem;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;

import client.ClientSession;

import contacts.ContactSettings;
import contacts.ContactSettingsGroup;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.ArrayList;
import java.util.List;

public final class DebitCardListModel extends BaseMobileBankingList {

  /**
   * Stays null unless the String constructor sets it; null means no nickname filtering.
   */
  private String filter = null;

  /**
   * Set by showForm and read by populate, so populate adds no rows until showForm has run.
   */
  protected List cards;

  private DebitCardDetailType cardRepository;

  public DebitCardListModel() {
    super();
    // Both packages are queued at construction, before any showForm call. The second one feeds
    // getEmptyListText.
    loader.enqueue(new PackageKey("DC"));
    loader.enqueue(new PackageKey("NF", "NO_DEBITCARDS"));

  }

  public DebitCardListModel(String number) {
    this();
    filter = number;
  }

  // Text for an empty list: the phone from the cached "no facilities" package, or the default message
  public static String getEmptyListText() {
	ContactSettingsGroup settings;
	PackageKey Key = new PackageKey("NF", "NO_DEBITCARDS");
  	try
  	{
  		CacheManager cache = ClientSession.getInstance().getCache();
  	  		
    	// If the NF package is not cached, the default empty-list string is returned.
    	if(!cache.contains(Key))
    		return ResourceHelper.getString(StringIds.IDS_DBTCARD_LIST_EMPTY_LIST);

  		settings = (ContactSettingsGroup)cache.getPage(Key);
  	
  		// Missing info is raised as coded error 277, which the catch below hands on with code 94.
  		if(settings.getInfo()==null)
  			ErrorReporter.throwCodedError(277, 12L);
  		
  		if(settings.getInfo().size()==0)
  			return ResourceHelper.getString(StringIds.IDS_DBTCARD_LIST_EMPTY_LIST);	      		
       		
  		// Otherwise the first contact's phone becomes the empty-list text. eDebitCardList replaces
  		// a null or empty result with the default string.
  		return ((ContactSettings)settings.getInfo().firstItem()).getPhone();
  	 	
  	}
  	catch(Exception e)
  	{
  		ErrorReporter.rethrowAsAppError(e, 94);
  		// Only reached if rethrowAsAppError returns, in which case callers receive null.
  		return null;
  	}    	
  	}

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eDebitCardList.class);
  }

  @Override
  protected final void populate(List listElements) {
    if (cards != null) {
      for (DebitCardRecord card : (List<DebitCardRecord>) cards) {
        // Cards without flag 0 stay in cards but get no row.
        if (card.hasFlag((byte) 0)) {
          listElements.add(new DebitCardListItem(this, card));
        }
      }
    }
  }

  @Override
  public final void showForm(QueryCollection qc) throws CodedException {
    super.showForm(qc);
    try {
      cardRepository = ServiceLocator.getDebitCards();
      cards = cardRepository.filterToList((byte) 0);
      if (null != filter) {
        List resultList = new ArrayList();
        // The comparison is exact and case-sensitive, and matching cards keep their original
        // order.
        for (DebitCardRecord card : (List<DebitCardRecord>) cards) {
          if (card.getNickname().equals(filter)) {
            resultList.add(card);
          }
        }
        cards = resultList;
      }
    }
    catch (Exception e) {
      ErrorReporter.rethrowAsAppError(e, 177);
    }
  }

  @Override
  public final WindowDescription createDataSource() {
    // Window 14 matches eDebitCardList.getWindowId, and the filter travels with the description.
    return new WindowDescription(14, filter);
  }
}
