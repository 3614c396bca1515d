/*
 * Sets up the filter form for a paged list. The required FILTER_LIST bundle field gives the id
 * under which ControllerHolder keeps that list page. The list's response document becomes this
 * form's document, and getList hands the list to the host fragment for returning search results.
 */
package filterlist;

import android.os.Bundle;

import util.BundleField;
import app.form.dynamic.FormRequestBase;
import menu.WindowDescription;

import eu.pelravex.base.mobilebanking.ui.base.ControllerHolder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

public final class FilterListActivity extends FormRequestBase {

	private PagedListPage list;
	/**
	 * Id under which the target PagedListPage is registered in ControllerHolder.
	 */
	@BundleField(key = "FILTER_LIST", required = true)
	private Integer filterId;

	public FilterListActivity(Bundle bundle) {
		super(bundle);
		try {
			list = (PagedListPage) ControllerHolder.getInstance()
					.getController(filterId);
		} catch (Exception e) {
			// A failed lookup is reported with code 128 rather than thrown.
			ErrorReporter.showError(e, 128);
		}
		setDocument(list.getResponseDocument());
		getController().setFailureHandler(new FilterListEventHandler(this, this));
	}

	public final PagedListPage getList() {
		return this.list;
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(FilterListHost.FRAGMENT_ID, primaryParam);
	}
}
