/*
 * Controller for the broker securities history list. It requests the "BF" package; readPage keeps
 * the records filtered from a SessionGroup page, and populate emits them in stored order, putting
 * a date divider before a record whenever its creation day differs from the previous record's.
 * isSearchEmpty reports whether any records were stored.
 */
package app.zennelio;

import app.config4.DateFormatter;
import app.offline.Page;
import app.offline.PackageKey;
import app.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.ui.makler.BrokerScreenBase;

import gridmodel.DividerItem;

import menu.WindowDescription;

import model.session.SessionGroup;
import model.session.SessionRecord;

import java.util.Date;
import java.util.List;

public final class ZenneLioData extends BrokerScreenBase
{
  private List historyRecords = null;
  
  public ZenneLioData()
  {
    super(new Bundle());
    
    setRequest(new PackageKey("BF"));
  }
  
  @Override
  public final boolean isSearchEmpty()
  {
    // Empty until receiveMessage has stored a list.
    return historyRecords == null || historyRecords.size() == 0;
  }
  
  @Override
  public final Intent createIntent(Context context)
  {
    return null;
  }
  
  @Override
  protected final void populate(List list)
  {
    if (historyRecords != null)
    {
      ActivityContext activityContext = getActivityContext();
      		
	  int length = historyRecords.size();
	  for(int i=0; i<length; i++)
	  {
		SessionRecord record = (SessionRecord)historyRecords.get(i);
	    Date date = record.getCreated();
	    // a date divider goes before the first record of each day
	    int j=0;
	    // The first record always opens a group; later ones do so only when DateUtils.isSameDay
	    // finds the day changed. Records at 10:00 and 18:00 on one day share a single divider.
	    if (i == 0)
	      j = 1;
	    else
	      if (!DateUtils.isSameDay(date, ((SessionRecord)historyRecords.get(i-1)).getCreated()))
	        j = 1;
	    // A record with a null date gets no divider but is still listed.
	    if ((j != 0) && (date != null))
	    {
	      DividerItem dividerItem = new DividerItem(activityContext.getContext(), null);
		  dividerItem.setText(DateFormatter.getDateFormat().format(date));
		  list.add(dividerItem);
		}
		list.add(new ZenneLioItem(this, record));
	  }	  
	}
  }	  
  
  @Override
  public final void readPage(Page page)
  {
    // Pages of any other type leave historyRecords as it was.
    if ((page instanceof SessionGroup))
      historyRecords = ((SessionGroup)page).getTableSpec().filterToList((byte)0);
  }

  @Override
  public final WindowDescription createDataSource()
  {
    return new WindowDescription(231);
  }
}
