/*
 * Fragment view of a promotion, backed by PromotionModel. onViewRefresh lays out one panel holding
 * one label, and buildContent fills the window title and that label from the model.
 */
package eu.pelravex.mobilebanking.ui.promotion;

import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

public class PromotionFormFragment extends BankingFragmentBase {

	private PanelFormItem section;
	private LabelFormItem field;

	@Override
	protected final void onViewRefresh(boolean attach) throws CodedException {
		super.onViewRefresh(attach);
		// Each call builds a new panel and label and replaces both fields, so buildContent writes
		// to the most recent label.
		section = new PanelFormItem(this, null, 1);
		addItem(section);

		field = new LabelFormItem(this, null, null, 2);
		section.addItem(field);
	}

	@Override
	protected final BaseController createController(Bundle savedInstanceState) {
		return new PromotionModel(savedInstanceState);
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {

		super.buildContent(reason);

		PromotionModel model = (PromotionModel) getBankingForm();
		String title = model.getTitle();

		// A null or empty title, as when no promotion was found, falls back to the default
		// promotion title.
		if (StringUtils.isNullOrEmpty(title)) {
			title = ResourceHelper.getString(StringIds.IDS_PROMOTION_DEFAULT_TITLE);
		}

		String message = model.getDescription();

		setTitleText(title);

		// field must already exist here, so onViewRefresh has to run before buildContent.
		field.setLabel(message);
	}

	@Override
	public final int getWindowId() {
		return -93;
	}
}
