/*
 * Controller for one loyalty message dialog that can also page through the message history. The
 * constructor and handleNewBundle queue the message content "MC" keyed by messageId and the
 * history "MH" keyed by secondaryId. showForm then collects the flagged history records and the
 * current index. selectMessage fills title, HTML and plain text from cached content, or requests
 * that content when it is missing. LoyaltyMessageDetailsFragment reads the getters and calls
 * setIndex and selectMessage while paging.
 */
package app.loyalty.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import message.MessageHeaderFields;
import message.MessageRecord;
import message.MessageSummary;
import message.MessageSummaryFields;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import util.BundleField;
import app.util.StringUtils;
import client.ClientSession;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import eu.pelravex.mobilebanking.ui.loyalty.eLoyaltyMessageDialog;
import menu.WindowDescription;

import java.util.ArrayList;

public final class LoyaltyMessageDetailsForm extends BankingFormBase
{
  @BundleField(key = "PARAMETR")
  protected String messageId;
  protected String title;
  protected String plainText;
  protected String htmlText;

  @BundleField(key = "PARAMETR_SECOND")
  private String secondaryId;

  private MessageHeaderFields currentList = null;
  protected MessageSummaryFields messageDetails = null;
  /**
   * Only history records carrying flag 0, in history order; the fragment's index points into this
   * list.
   */
  protected ArrayList messages = null;
  public String selectedId;

  private int currentIndex;

  public final ArrayList getMessages()
  {
    return messages;
  }

  public LoyaltyMessageDetailsForm(Bundle bundle)
  {
    super(bundle);
    messages = new ArrayList();
    selectedId = messageId;
    commandChannel.enqueue(new PackageKey("MC", messageId));
    commandChannel.enqueue(new PackageKey("MH", secondaryId));
  }

  @Override
  public final Intent createIntent(Context context)
  {
    return new Intent(context, eLoyaltyMessageDialog.class);
  }

  /**
   * If content for id is not cached, it stores id as messageId and requests just that key, with
   * this controller as the sole listener; the fields stay unchanged. If the content is cached, the
   * record matching id supplies the title, and the first summary row supplies the text. The
   * summary title becomes the plain text only when the HTML is empty. An id missing from messages
   * changes nothing.
   */
  public final void selectMessage(String id)
  {
    PackageKey msgDetailsKey = new PackageKey("MC", id);

    // Content not cached yet: request it from the server
    if (!ClientSession.getInstance().getCache().contains(msgDetailsKey))
    {
      // Storing id first means a later showForm loads and selects this message.
      messageId = id;
      QueryCollection collection = new QueryCollection();

      collection.setListenerOnly(this.getController());
      collection.insertItem(msgDetailsKey);
      ClientSession.getInstance().applyUpdate(collection);
    }
    else
    {
      for (int i = 0; i < messages.size(); i++)
      {
        if (((MessageRecord) messages.get(i)).getKey().equals(id))
        {
          messageDetails = ServiceLocator.getMapContent(id);
          MessageSummary messageSummary = (MessageSummary) messageDetails.getRow(0);

          title = ((MessageRecord) messages.get(i)).getMessageText();
          htmlText = messageSummary.getSummaryText();

          if (StringUtils.isNullOrEmpty(htmlText))
          {
            plainText = messageSummary.getSummaryTitle();
          }

          selectedId = id;

        }
      }
    }
  }

  @Override
  public final void showForm(QueryCollection manager)
  {
    // Both lookups use the keys queued by the constructor or handleNewBundle.
    currentList = ServiceLocator.getMainHistory(secondaryId);
    messageDetails = ServiceLocator.getMapContent(messageId);

    messages.clear();

    // currentIndex is the position in the filtered messages list, not in the full history, so the
    // two can differ when some records lack flag 0.
    for (int i = 0; i < currentList.size(); i++)
    {
      MessageRecord msgRec = (MessageRecord) currentList.getRow(i);

      if (msgRec.hasFlag((byte) 0))
      {
        messages.add(msgRec);

        if (msgRec.getKey().equals(messageId))
        {
          currentIndex = messages.size() - 1;
          selectedId = messageId;
        }
      }
    }

    // Fills the text for the starting message, or requests its content when it is not yet cached.
    selectMessage(messageId);
  }

  public final void setIndex(int i)
  {
    currentIndex = i;
  }

  public final int getIndex()
  {
    return currentIndex;
  }

  public final String getTitle()
  {
    return title;
  }

  public final String getPlainText()
  {
    return plainText;
  }

  public final String getHtmlText()
  {
    return htmlText;
  }

  @Override
  public final boolean shouldRestore(Bundle bundle)
  {
    // Reuses this form only when the new bundle's PARAMETR names the same message.
    return messageId.equals(bundle.getString("PARAMETR"));
  }

  @Override
  public final boolean handleNewBundle(Bundle bundle)
  {
    // The queue is cleared before the two keys are added again, so each key appears once.
    commandChannel.clear();
    commandChannel.enqueue(new PackageKey("MC", messageId));
    commandChannel.enqueue(new PackageKey("MH", secondaryId));
    super.handleNewBundle(bundle);
    return false;
  }

  @Override
  public final WindowDescription getWindowDescription()
  {

    // 55 is also the window id of LoyaltyMessageDetailsFragment.
    return new WindowDescription(55, messageId);
  }
}
