/*
 * Activity view of a promotion, opened by PromotionModel.createIntent. It lays out the same panel
 * and label as PromotionFormFragment and fills them the same way on each state change.
 */
package eu.pelravex.mobilebanking.ui.promotion;

import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class ePromotionForm extends eMobileBankingForm {

	private PanelFormItem section;
	private LabelFormItem field;

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);

		PromotionModel model = (PromotionModel) getBankingForm();
		String title = model.getTitle();

		if (StringUtils.isNullOrEmpty(title)) {
			title = ResourceHelper.getString(StringIds.IDS_PROMOTION_DEFAULT_TITLE);
		}

		String message = model.getDescription();

		setTitle(title);

		// field is created in onViewRefresh, which has to have run before a state change reaches
		// this line.
		field.setLabel(message);

	}

	@Override
	protected final void onViewRefresh(boolean isInit) {

		super.onViewRefresh(isInit);
		// Each refresh replaces section and field with new items.
		section = new PanelFormItem(this, null, 1);
		addItem(section);

		field = new LabelFormItem(this, null, null, 2);
		section.addItem(field);
	}

	@Override
	public final int getWindowId() {
		return -93;
	}
}
