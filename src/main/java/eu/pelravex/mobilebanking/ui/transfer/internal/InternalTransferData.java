/*
 * Holds the state behind the internal transfer form: the account descriptor, the source,
 * destination and investment-destination lists, and an optional preset source taken from the
 * bundle's PARAMETR or CARD_ID. The constructor loads the transfer config and queues a package
 * key. showForm later fills the lists from the accounts service, and the form reads them through
 * the getters. submitTransfer wraps the user's input in an InternalTransferRequest and starts it
 * on the controller.
 */
package eu.pelravex.mobilebanking.ui.transfer.internal;

import util.BundleField;
import app.util.StringUtils;

import app.products.ServiceLocator;
import app.card.CardDetails;
import app.config4.TransferConfig;
import app.config4.TransferDirection;
import app.offline.PackageKey;
import app.query.QueryCollection;
import accountmodel.AccountDescriptor;
import balance.view.BalanceItem;
import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

public final class InternalTransferData extends BankingFormBase
{
	protected BalanceItem sourceAccount;
	protected AccountDescriptor accounts;
	protected List sourceAccounts;
	protected List destinationAccounts;
	protected List investmentAccounts;

	
	/**
	 * When non-empty, this value is looked up directly as a key in the accounts descriptor and
	 * takes precedence over cardId.
	 */
	@BundleField(key = "PARAMETR")
	protected String cardParameter;
	
	@BundleField(key = "CARD_ID")
    protected String cardId;

	public InternalTransferData(Bundle bundle)
	{
		super(bundle);
		loadAccount(TransferConfig.transferConfigName);
		commandChannel.enqueue(new PackageKey("AA"));
	}

	public List getDestinationAccounts()
	{
		return destinationAccounts;
	}

	public List getInvestmentAccounts()
	{
		return investmentAccounts;
	}

	@Override
	public Intent createIntent(Context context)
	{
		return new Intent(context, eInternalTransferForm.class);
	}

	public void submitTransfer(final BalanceItem source, final BalanceItem destination, final double amount, final String description, final Date dateTo)
	{
		final InternalTransferRequest request = new InternalTransferRequest(source, destination, amount, description, dateTo);
		// The request is started on this form's controller, and the method returns without waiting
		// for a result.
		request.start(this.getController());
	}

	@Override
	public void showForm(final QueryCollection gr)
	{
		accounts = ServiceLocator.getAccountsService();
		// Without an accounts service, the lists and sourceAccount keep their previous values.
		// accounts stays null, and the form treats that as data not yet available and returns
		// early.
		if(accounts != null)
		{
			//nacitam details
			sourceAccounts = accounts.filterToList((byte) 5);		// moznost odoslat
			destinationAccounts = accounts.filterToList((byte) 6);	// moznost prijat
			investmentAccounts = accounts.filterToList((byte) 33);	// moznost prijat na investicny ucet
			if (StringUtils.isNotEmpty(cardParameter))
			{
				sourceAccount = (BalanceItem)accounts.findRowByKey((Object) cardParameter);
			}
            else
            if(cardId != null){
                // For a card id, the TransferDirection stored on the account decides the lookup.
                // For FROM_ACCOUNT_TO_CARD, the card row is found and its branch code is used as
                // the account key; otherwise the card row itself becomes the source.
                TransferDirection direction = (TransferDirection) this.getAccount().getClassValue(TransferDirection.class);
                if(direction == TransferDirection.FROM_ACCOUNT_TO_CARD){
                    CardDetails card = (CardDetails) ServiceLocator.getCardKeys().findRowByKey(cardId);
                    String accountNumber = card.getBranchCode();
                    sourceAccount = (BalanceItem)accounts.findRowByKey((Object) accountNumber);
                }else{
                    sourceAccount = (BalanceItem) ServiceLocator.getCardKeys().findRowByKey(cardId);
                }
            }

            // A resolved source without flag 5, the same flag that builds the source list, is
            // dropped. getSourceAccount then returns null and the form shows the no-source
            // warning.
            if(sourceAccount!=null && !sourceAccount.hasFlag((byte) 5))
				sourceAccount=null;
		}
	}

	
	/**
	 * Odkaz na okno, ktore spusta
	 * 
	 * @return Odkaz na objekt okna
	 */
	@Override
	public WindowDescription getWindowDescription()
	{
		// Window id 20 matches eInternalTransferForm.getWindowId. The card parameter is used when
		// non-empty, otherwise cardId, which may be null.
		return (StringUtils.isNotEmpty(cardParameter))?
					new WindowDescription(20, cardParameter):
					new WindowDescription(20, cardId);
	}
	
	/**
	 * Vracia zdrojovy ucet, vrati objekt s jeho datami, ak je zdrojovy ucet nastaveny.
	 * 
	 * @return Zdrojovy ucet
	 */
	public BalanceItem getSourceAccount()
	{
		return sourceAccount;
	}
	
	/**
	 * Vracia vsetky ucty z grupy, nie iba zdrojove.
	 *   
	 * @return ucty
	 */
	public AccountDescriptor getAccounts()
	{
		return accounts;
	}

	/**
	 * Vrati true ak je zadany zdrojovy ucet,
	 * false ak nie
	 * 
	 * @return true/false
	 */
	public boolean hasSourceAccount()
	{
		// True whenever the bundle requested a source, even if showForm could not resolve it. The
		// form pairs this with a null getSourceAccount to detect that case.
		return (StringUtils.isNotEmpty(cardParameter)||cardId!=null);
	}

	/**
	 * Metoda vrati list zdrojovych uctov
	 * 
	 *  @return list zdrojovych uctov
	 */
	public List getSourceAccounts() 
	{
		return sourceAccounts;
	}

}
