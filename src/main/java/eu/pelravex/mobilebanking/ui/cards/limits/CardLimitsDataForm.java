/*
 * Controller for the card limits window: it loads the limits of one card and sends changed values
 * back. Both constructors store the card id and queue the LT package for that id plus the KK and
 * DC packages. showForm reads the limits from the session, finds the card for its label, and
 * copies the limit rows into limitList. The edit forms read limitList and getCardLabel, then call
 * submitLimits with values and change flags indexed like limitList.
 */
package eu.pelravex.mobilebanking.ui.cards.limits;

import app.card.CardDetails;
import app.limits.LimitContainer;
import app.limits.LimitDetailType;
import app.limits.LimitRecord;
import menu.WindowDescription;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.status.CardInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import client.ClientSession;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;

public final class CardLimitsDataForm extends BankingFormBase 
{

	private CardInfo product = null;
	private LimitDetailType limits = null;
	/**
	 * Rows keep the order of limits. The forms index their fields and change flags by this
	 * position.
	 */
	private ArrayList<LimitRecord> limitList = new ArrayList<LimitRecord>();
	private String cardId;
	
	public CardLimitsDataForm(Bundle arguments) {
		super(arguments);
		// The card id arrives under PARAMETR, the key DebitCardDetailsForm uses to send the branch
		// code.
		cardId = arguments.getString("PARAMETR");
		commandChannel.enqueue(new PackageKey("LT", cardId));
		commandChannel.enqueue(new PackageKey("KK"));
		commandChannel.enqueue(new PackageKey("DC"));
	}

  public CardLimitsDataForm(String cardNumber)
  {
    super();
    this.cardId = cardNumber;
    commandChannel.enqueue(new PackageKey("LT", cardId));
    commandChannel.enqueue(new PackageKey("KK"));
    commandChannel.enqueue(new PackageKey("DC"));
  }
	
	@Override
	public final Intent createIntent(Context source) {
		return new Intent(source, eCardLimitsEditForm.class);
	}

	@Override
	public final void showForm(QueryCollection qc) {
		String objectId = cardId;
		LimitContainer con = ((LimitContainer)ClientSession.getInstance().fetch(new PackageKey("LT", objectId)));
		limits = con.getLimitType();
		String cardId = this.cardId;
		// The card is first looked up by key among the card keys and, if absent, fetched directly
		// as a card.
		CardInfo productFound = (CardInfo) ServiceLocator.getCardKeys().findRowByKey(cardId);
		productFound = productFound != null?(CardDetails)productFound:null;
		if(null==productFound)
			productFound = ServiceLocator.getCard(cardId);		
		product = productFound;
		// A null limit type leaves limitList as it was after any earlier load.
		if(limits!=null)
		{
			// Clearing first keeps repeated showForm calls from duplicating rows.
			limitList.clear();
			for (int i = 0;i<limits.size();i++)
				limitList.add((LimitRecord) limits.getRow(i));
		}
	}

	public final void submitLimits(String[] newValues, boolean[] limitChanged) {
		
		// Counting first sizes the pair array exactly. For example, flags {true, false, true} give
		// four slots: key0, value0, key2, value2.
		int modifiedLimits = 0;
		for (boolean changed:limitChanged) {
			if (changed)
				modifiedLimits++;
		}
		
		// code and new value of each changed limit, in pairs
		String[] parm = new String[modifiedLimits * 2];
		int parmIndex = 0;
		// newValues, limitChanged and limitList share positions, so limitChanged must be at least
		// as long as newValues.
		for (int i = 0; i < newValues.length; i++) {
			if (limitChanged[i]) {
				parm[parmIndex * 2] = limitList.get(i).getKey();
				parm[(parmIndex * 2) + 1] = newValues[i];
				parmIndex++;
			}
		}
 
		// Only the changed pairs are sent, together with the card id and this controller.
		eMobileBankingApp.getInstance().getStorage().setCardLimit(getController(), cardId, parm);
	}

	@Override
	public final WindowDescription getWindowDescription() 
	{
		return new WindowDescription(16);
	}
	public final ArrayList getLimitList()
	{
		return limitList;
	}
	public final LimitDetailType getCardLimits(){
		return limits;
	}

	public final String getCardLabel()
	{
		// Requires showForm to have set product; it is null before that.
		return product.getAccountName();
	}
	
}
