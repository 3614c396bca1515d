/*
 * Wraps an IndicatorBallanceView as a form item. The inflated root view is taken as the indicator,
 * given the item's label, and passed any balance sent to setBalance.
 */
package eu.pelravex.mobilebanking.ui.indicatorballance;

import app.resources.LayoutIds;

import eu.BalanceInfo;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemType;

public final class IndicatorBallanceFormItem extends FormItem {
	IndicatorBallanceView indicatorView;

	/**
	 * Initializing this form item.
	 */
	public IndicatorBallanceFormItem(final ActivityContext context, final String name, final int labelId) {
		this(context, name, labelId, LayoutIds.form_item_indicator_ballance);
	}

	@Override
	public final FormItemType getType() {
		return FormItemType.FormItem;
	}

	private IndicatorBallanceFormItem(final ActivityContext context, final String name, final int labelId, final int layoutId) {
		super(context, name, labelId, layoutId);
		// rootView is cast, so the layout form_item_indicator_ballance must have an
		// IndicatorBallanceView at its root, or construction fails with a ClassCastException.
		this.indicatorView = (IndicatorBallanceView) rootView;
		indicatorView.setLabel(label);
	}

	public final void setBalance(final BalanceInfo balance) {
		indicatorView.setBalance(balance);
	}

    @Override
    public final void setEnabled(final boolean enabled) {

    }

	public final IndicatorBallanceView getIndicatorView() {
		return indicatorView;
	}

    /**
     * The item holds no input value and returns null; setEnabled and refresh do nothing.
     */
    @Override
    public final String getValue() {
        return null;
	}

    @Override
    public final void refresh() {

    }

}
