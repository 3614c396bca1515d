/*
 * Screen for an internal transfer between the user's own accounts, backed by InternalTransferData.
 * initialize builds the items once, with either a fixed source label (when the bundle preset a
 * source) or a source spinner. onStateChanged fills the sources, checks that some destination
 * exists, and calls refreshDestinations to rebuild the destination spinner for the current source.
 * Dialogs 2001 and 2002 close the form or offer another source through the listener classes.
 * getSourceAccount alone decides whether the preset or the spinner selection is the source.
 */
package eu.pelravex.mobilebanking.ui.transfer.internal;

import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;
import app.util.StringUtils;

import app.resources.StringIds;

import android.widget.Button;

import accountmodel.Account;
import accountmodel.AccountKind;
import app.config2.TimeoutSettings;
import app.products.ProductType;
import balance.view.BalanceItem;
import form.currency.CurrencyItem;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Formular pre tvorbu interneho prevodu.
 *
 */
public class eInternalTransferForm extends eMobileBankingForm
{
	protected PanelFormItem itemGroup;
	protected SpinnerFormItem sourceItem;
	protected LabelFormItem sourceInfoItem;
	protected SpinnerFormItem destinationItem;
	protected TextFormItem subjectItem;
	protected CurrencyItem amountItem;
	protected DateFormItem dateItem;
	protected Button executeButton;
	/**
	 * Running id for form items: each new item takes the next value starting at 10000, and the
	 * amount item takes two.
	 */
	protected int nextId = 10000;
	private static void addAccountItem(SpinnerFormItem spinner, BalanceItem item)
	{
		// Spinner entries show the navigation handler's formatted label and keep the BalanceItem
		// itself as the value that getSelectedItemValue returns.
		CharSequence itemText = eMobileBankingApp.getInstance().getNavigationHandler().formatLabel(item);
		spinner.addItem(new LabeledValue(itemText.toString(), item));
	}

	public BalanceItem getSourceAccount()
	{
		// The preset source wins, and the spinner selection is used only without one. In the
		// preset case sourceItem is null, so this check must come first.
		if(((InternalTransferData)getBankingForm()).hasSourceAccount())
		{
			return((InternalTransferData)getBankingForm()).getSourceAccount();
		}
		return (BalanceItem) sourceItem.getSelectedItemValue();
	}

	protected void refreshAmount()
	{
		// Shows the source nickname as a warning on the amount field; a source must be available
		// when this is called.
		amountItem.showWarning(getSourceAccount().getNickname());
	}

	public void refreshDestinations()
	{
		InternalTransferData data = (InternalTransferData)getBankingForm();
		if(data.getAccounts() != null)
		{
			BalanceItem source = getSourceAccount();

			//vycistim destination
			destinationItem.clear();
			// An investment-account source is limited to the investment list. Any other source, or
			// an investment source whose investment list is null, uses the general destination
			// list. An empty investment list does not fall back, so the spinner stays empty and
			// dialog 2002 appears.
			List destinations = null;
			if(source != null)
			{
				if(source instanceof Account)
				{
					Account account =(Account)source;
					if(account.getKind().equals(AccountKind.INVESTMENT_ACCOUNT))
					{
						destinations = data.getInvestmentAccounts();
					}
				}
			}
			if(destinations==null)
			{
				destinations = data.getDestinationAccounts();
			}
	        if(destinations != null)
	        {
		        int count = destinations.size();
		        if(count > 0)
		        {
		        	Iterator iter = destinations.iterator();
		        	while(iter.hasNext())
		        	{
		        		BalanceItem item = (BalanceItem)iter.next();
		        		if(source != null)
		        		{
		        			// The source itself is skipped so it cannot also be the destination.
		        			// For example, with destinations A, B and C and source B, the spinner
		        			// gets A and C.
		        			if(source.isSameAs(item))
		        			{
		        				continue;
		        			}
		        		}
		        		addAccountItem(destinationItem, item);
		        	}
		        }
	        }
	        if(destinationItem != null)
	        {
	        	if(destinationItem.getAdapter() != null)
	        	{
	        		// An empty spinner after filtering, for example when the only destination was
	        		// the source itself, opens dialog 2002. Its listener offers another source or
	        		// closes the form.
	        		if (destinationItem.getAdapter().isEmpty())
	        		{
	        			getNavigator().showDialogWithId(StringIds.IDS_CAUTION,
	        					StringIds.IDS_INTERNAL_TRANS_EDIT_MSG_NO_DEST_FOR_ACC,
	        					new NoSourceDialogListener(this),
	        					2002);
	        		}
	        	}
	        }
		}
	}

	@Override
	public int getWindowId()
	{
		// Same window id 20 that InternalTransferData.getWindowDescription uses.
		return 20;
	}

	protected MessageDialog validateTransfer()
	{
		// Checks run in a fixed order, and the first failure is returned together with the item it
		// concerns. The order is: destination, subject, missing amount (NaN), non-positive amount,
		// amount above the maximum, then the date range. null means every check passed.
		Account destination = (Account)destinationItem.getSelectedItemValue();
		String description = subjectItem.getValue();
		double amount = amountItem.getDoubleValue();
		
		if(destination == null)
		{
			return new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_TRANSFER_NO_DESTINATION_ACCOUNT), destinationItem);
		}
		if(StringUtils.isNullOrEmpty(description))
		{
			return new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD),subjectItem, subjectItem.getLabel());
		}
		if(Double.isNaN(amount))
		{
			return new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD),amountItem, amountItem.getLabel());
		}
		if(amount <= 0)
		{
			return new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_MSG_AMOUNT_NO_POSITIVE),amountItem);
		}
		// The maximum comes from the cached TimeoutSettings ratio; an amount equal to it passes,
		// since only a greater amount fails.
		if(amount > TimeoutSettings.getInstanceFromCache().getRatio())
		{
			return new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_AMOUNT_GREATER_MAX_AMOUNT),amountItem);
		}
		TimeoutSettings settings = TimeoutSettings.getInstanceFromCache();

		Date lastUpdate = settings.getLastUpdated();
		// The allowed date range runs from the last update date to that date plus the short
		// timeout in days. For example, a last update on day 10 with a short timeout of 30 allows
		// dates up to day 40. Only a compareDates result of 1 against the upper bound or -1
		// against the last update rejects a date.
		Date newDate = DateUtils.addDays(lastUpdate, TimeoutSettings.getInstanceFromCache().getShortTimeout());
		Date transferDate = dateItem.getDate();
		if (DateUtils.compareDates(transferDate, newDate) == 1)
		{
			String message = ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_AFTER_TRANSFER_DELAY,
					DateFormatter.format(transferDate, app.config4.DateFormatter.getDateFormat()),
					DateFormatter.format(newDate, app.config4.DateFormatter.getDateFormat()));
			return new MessageDialog(message, dateItem);

		}
		if (DateUtils.compareDates(transferDate, lastUpdate) == -1)
		{
			String message = ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_BEFORE_ACTUAL_DATE, new String[]{DateFormatter.format(transferDate, app.config4.DateFormatter.getDateFormat())});
			return new MessageDialog(message, dateItem);
		}
		return null;
	}
	
	/**
	 * Vytvori form item-y
	 * 
	 */
	@Override
	protected void initialize()
	{
		// The panel is added to the form first, and every later item goes into it in display
		// order.
		this.itemGroup = new PanelFormItem(this,null, nextId++);
		addItem(itemGroup);
		// With a preset source, a read-only label replaces the spinner and sourceItem stays null,
		// which later code checks before using it.
		if(((InternalTransferData)getBankingForm()).hasSourceAccount())
		{			
			sourceInfoItem = new LabelFormItem(this, getString(StringIds.IDS_DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL), "", nextId++);
			itemGroup.addItem(sourceInfoItem);
		}
		else
		{
			sourceItem = new SpinnerFormItem(this, getString(StringIds.IDS_DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL), nextId++);
			itemGroup.addItem(sourceItem);
			// Changing the source rebuilds the destinations and updates the date item and the
			// amount warning through SourceAccountSelectedListener.
			sourceItem.setItemSelectedListener(new SourceAccountSelectedListener(this));
		}
		destinationItem = new SpinnerFormItem(this, getString(StringIds.IDS_INTERNAL_TRANS_EDIT_DEST_ACC_NUM_ITEM_LABEL), nextId++);
		itemGroup.addItem(destinationItem);
		destinationItem.setItemSelectedListener(new DestinationSelectedListener(this));
		subjectItem = new TextFormItem(this, getString(StringIds.IDS_DEF_TRANSFER_EDIT_TRANS_SUBJECT_ITEM_LABEL), "", nextId++);
		itemGroup.addItem(subjectItem);
		// The currency item takes two ids from nextId.
		amountItem = new CurrencyItem(this, getString(StringIds.IDS_DEF_TRANSFER_EDIT_AMOUNT_ITEM_LABEL), 0.0, nextId++, nextId++);
		amountItem.setItems(new String[]{"0","0"});
		itemGroup.addItem(amountItem);
		amountItem.setItems(new String[]{"a","a","b"});
		dateItem = new DateFormItem(this, getString(StringIds.IDS_DEF_TRANSFER_EDIT_TRANSFER_DATE_ITEM_LABEL), new Date(), nextId++);
		eMobileBankingApp.getConfiguration();
		itemGroup.addItem(dateItem);
		ExecuteClickListener listener = new ExecuteClickListener(this);
		// The execute button is the only path to submission, through ExecuteClickListener.
		executeButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL), listener);
	}

	/**
	 * Refresne data vo formulari.
	 */
	@Override
	protected void onStateChanged(BuildReason reason)
	{
		super.onStateChanged(reason);
		
		setTitle(StringIds.IDS_ACC_DETAILS_INTERNAL_TRANSFER_MENU_LABEL);
		InternalTransferData data = (InternalTransferData)getBankingForm();
		
		// Until showForm has loaded the accounts there is nothing to show, so the method stops
		// before touching any item.
		if(data.getAccounts() == null) //ak grupa este neexistuje
		{
			return;
		}
		
        List sources = data.getSourceAccounts();
        List destinations = data.getDestinationAccounts();
        final List investmentAccounts = data.getInvestmentAccounts();
        // hasDestination becomes true when at least one source can send somewhere. With a
        // non-empty destination list, every source counts except investment sources while the
        // investment list is empty. For example, two investment sources and no investment accounts
        // leave it false, and dialog 2001 closes the form.
        boolean hasDestination = false;
        if(!destinations.isEmpty())
        {        	
        	for(Object source:sources)
        	{
        		Account sourceAccount = (Account)source;
        		if(sourceAccount.getKind() == AccountKind.INVESTMENT_ACCOUNT && investmentAccounts.isEmpty())
        		{
        			continue;
        		}
        		hasDestination = true;
        	}
        }
        if(!hasDestination) //ziadne ciele, zavri okno
        {
        	getNavigator().showDialogWithId(StringIds.IDS_CAUTION,
        			StringIds.IDS_INTERNAL_TRANS_EDIT_MSG_NO_DEST_ACC,
        			new NoDestinationDialogListener(this),
        			2001);        	
        } else {
	        if(sourceItem != null)
	        {
	        	// The source spinner is cleared before it is refilled, so repeated state changes
	        	// do not duplicate entries.
	        	sourceItem.clear();
	        }        	
	        if(data.getAccounts() != null)
	        {
	        	List sourceAccounts = data.getSourceAccounts();
	        	BalanceItem sourceAccount = data.getSourceAccount();
	        	// A preset that was requested but not resolved in showForm, because it was missing
	        	// or lacked flag 5, shows the no-source warning instead of a label.
	        	if(sourceAccount == null && data.hasSourceAccount())
	        	{
	        		showNoSourceAccountWarning();
	        	}
	        	else
	        	{
	        		if(data.hasSourceAccount())
	        		{
	        			// A credit card source gets a card-specific label; any other source uses
	        			// the account label.
	        			if(sourceAccount.getProductType() == ProductType.CREDIT_CARD)
	        			{
	        				sourceInfoItem.setLabel(getString(StringIds.IDS_INTERNAL_TRANS_EDIT_SRC_CARD));
	        			}
	        			else
	        			{
	        				sourceInfoItem.setLabel(getString(StringIds.IDS_DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL));
	        			}
	        			CharSequence name = eMobileBankingApp.getInstance().getNavigationHandler().formatLabel(sourceAccount);
	        			sourceInfoItem.setValue(name);
	        			if(getSourceAccount() != null)
	        			{
	        				amountItem.showWarning(getSourceAccount().getNickname());
	        			}
	        		}
	        		else if(sourceAccounts != null && sourceAccounts.size() > 0)
	        		{
	        			Iterator iter = sourceAccounts.iterator();
	        			while(iter.hasNext())
	        			{
	        				BalanceItem account = (BalanceItem)iter.next();
	        				addAccountItem(sourceItem, account);
	        			}
	        			if(getSourceAccount() != null)
	        			{
	        				amountItem.showWarning(getSourceAccount().getNickname());
	        			}
	        		}
	        	}
	        	if(sourceItem != null)
	        	{
	        		// An empty source spinner after filling also shows the no-source warning.
	        		if(sourceItem.isEmpty())
	        		{
	        			showNoSourceAccountWarning();
	        		}
	        	}	        	
	        }
	        // Destinations are rebuilt for the current source. The date item is then enabled only
	        // for a source with flag 8; otherwise it is set to today and locked, as
	        // SourceAccountSelectedListener also does.
	        refreshDestinations();
	        BalanceItem source = getSourceAccount();
	        if(source != null)
	    	{
				amountItem.showWarning(getSourceAccount().getNickname());
	    		if(source.hasFlag((byte) 8))
	    		{
	    			dateItem.setEnabled(true);
	    		}
	    		else
	    		{
	    			dateItem.setDate(new Date());
	    			dateItem.setEnabled(false);
	    		}
	    		refreshDestinations();    		
	    	}
        }
	}

	/**
	 * Zobrazi uzivatelovi spravu, ze mu chyba zdrojovy ucet.
	 */
	private void showNoSourceAccountWarning()
	{
		// Dialog id 2002 is shared with the no-destination dialog in refreshDestinations; here its
		// listener closes the form with reason Not_Defined.
		getNavigator().showDialogWithId(StringIds.IDS_CAUTION,
				StringIds.IDS_INTERNAL_TRANS_EDIT_MSG_NO_SOURCE_ACC,
				new NotDefinedDialogListener(this),
				2002);
	}
}
