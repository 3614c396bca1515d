/*
 * Builds the lists a form summary shows. When a submit section with items is given, its items and
 * a copy of its info section are used. Otherwise, visible form items from the controller become
 * label and value FieldItems, and editable containers are walked recursively. Optional items come
 * from the auth section's data only when both sections are given and that data is non-empty;
 * otherwise getOptionalItems returns null. The getters return the held lists themselves.
 */
package app.util2;

import android.view.View;

import app.authorization.AuthSection;
import app.authorization.SubmitSection;
import app.config4.SummaryConfig;
import app.fields.FieldItem;
import app.resources.StringIds;
import app.util.ResourceHelper;
import form.currency.CurrencyItem;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CurrencyFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemContainer;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the label and value pairs of a form for its summary.
 */
public final class SummaryItemsCollector
{
	private List items = new ArrayList();
	/**
	 * Stays empty when items are collected from the controller.
	 */
	private List summaryItems = new ArrayList();
	private List optionalItems = null;

	public SummaryItemsCollector(WindowController controller, SubmitSection submitSection, AuthSection authSection)
	{
		// Optional items are read from authSection only when both sections are present.
		if (submitSection != null && authSection != null && authSection.getAuthDataSection().size() > 0)
			optionalItems = authSection.getAuthDataSection().copyItems();

		// A submit section with no items falls back to the controller, just like a missing one.
		if (submitSection != null && submitSection.getItems().size() > 0)
		{
			items = submitSection.getItems();
			summaryItems = submitSection.getInfoSection().copyItems();
		}
		else
		{
			collectItems(items, controller);
		}
	}
	
	private void collectItem(List items, FormItem formItem)
	{
		// Editable containers are recursed into, not listed themselves.
		if (formItem.isEditable() && formItem instanceof FormItemContainer)
		{
			FormItemContainer container = (FormItemContainer)formItem;
			ArrayList<FormItem> items2 = container.getItems();
			
			for (FormItem formItem2 : items2)
				collectItem(items, formItem2);
		}
		else if (formItem.getVisibility() == View.VISIBLE)
		{
			String label = formItem.getLabel();
			String value = formItem.getValue();

			// Currency values get their label appended, so "100" becomes "100 " plus the label;
			// mask login and offer range items are dropped entirely.
			if (formItem.getType() == FormItemType.FormItem_Currency)
				value = value + " " + ((CurrencyItem)formItem).getLabelText();
			else if (formItem.getType() == FormItemType.FormItem_MaskLogin || formItem.getType() == FormItemType.FormItem_OfferRanges)
				return;
			else if (formItem.getType() == FormItemType.FormItem_SimpleCurrency)
				value = value + " " + ((CurrencyFormItem)formItem).getLabelText();
			else if (formItem.getType() == FormItemType.FormItem_Checkbox)
			{
				CheckBoxFormItem checkBoxFormItem = (CheckBoxFormItem)formItem;
				value = checkBoxFormItem.isChecked() ? ResourceHelper.getString(StringIds.IDS_YES) : ResourceHelper.getString(StringIds.IDS_NO);
			}
			
			FieldItem item = new FieldItem(label, value);
				
			// Looked up per item: when the config is present and shows the summary, every visible
			// item is kept; otherwise Label items are left out.
			final SummaryConfig summaryConfiguration = (SummaryConfig)eMobileBankingApp.getModules().get("eu.pelravex.mobilebanking.system.configuration.eSummaryConfig");
			
			if (summaryConfiguration != null && summaryConfiguration.isSummaryVisible())
				items.add(item);
			else if (formItem.getType() != FormItemType.FormItem_Label)
				items.add(item);
		}
	}

	private void collectItems(List items, WindowController controller)
	{
		// Any other controller type leaves the list empty.
		if (controller instanceof BankingFormBase)
			for (FormItem formItem : ((BankingFormBase)controller).getItems())
				collectItem(items, formItem);
	}

	public List getItems()
	{
		return items;
	}
	
	public List getSummaryItems()
	{
		return summaryItems;
	}
	
	public List getOptionalItems()
	{
		return optionalItems;
	}
}
