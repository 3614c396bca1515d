/*
 * Runs a list window that offers a set of coupon details as choices for one operation, and sends
 * the chosen code back as a request. populate turns each stored item into a CHOICE_OBJECT detail
 * row, and eChoiceObjecList, created through createIntent, displays them. A tap reaches
 * selectItem, which starts a SetCoRequest on the shared controller. A ChoiceObjectSummaryListener
 * is set as that controller's failure handler and reads this class's style to choose the
 * authorization mode.
 */
package eu.pelravex.mobilebanking.ui.choiceobject;

import android.content.Context;
import android.content.Intent;

import app.commands.SetCoRequest;
import coupon.CouponDetail;
import coupon.CouponItem;
import app.details.ChoiceObjectDetailsKeys;
import app.details.DetailsBuilder;
import app.details.DetailsType;
import menu.WindowDescription;
import app.query.QueryCollection;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import java.util.List;

public final class ChoiceObjectController extends BaseMobileBankingList {
	protected CouponItem operation;
	protected List items4;
	private ChoiceObjectMode type = ChoiceObjectMode.LIST;
	private String title;
	protected ChoiceObjectStyle style = ChoiceObjectStyle.Normal;
	/**
	 * Static, so every instance uses the same request code when DIALOG mode shows the operation's
	 * message.
	 */
	private static int dialogRequestCode = 2001;

	public ChoiceObjectController(final CouponItem operation, List items, String title, ChoiceObjectMode type, ChoiceObjectStyle style) {
		super();
		// A null style keeps the Normal default, but type is stored as given, so a null mode
		// matches neither the LIST nor the DIALOG checks.
		if (style != null) {
			this.style = style;
		}
		this.type = type;
		this.title = title;
		this.operation = operation;
		items4 = items;
		if (this.type == ChoiceObjectMode.DIALOG) {
			// Shown from the constructor, with the operation's code and title as message id and
			// text.
			getNavigator().showMessageWithId(this.operation.getCode(), this.operation.getTitle(), dialogRequestCode);
		}
		// The listener receives this object twice: once as the controller it reads style from and
		// launches windows through, and once as its source window controller.
		getController().setFailureHandler(new ChoiceObjectSummaryListener(this, this));
	}

	public ChoiceObjectMode getType() {
		return type;
	}

	public CouponItem getOperation() {
		return operation;
	}

	@Override
	public WindowDescription createDataSource() {
		// Uses the same window id, -163, that eChoiceObjecList returns from getWindowId.
		return new WindowDescription(-163);
	}

	@Override
	public Intent createIntent(Context context) {
		return new Intent(context, eChoiceObjecList.class);
	}

	public void selectItem(final String code) {
		// Carries the operation key, the chosen code and the title.
		new SetCoRequest(operation.getKey(), code, title).start(getController());
	}

	@Override
	protected void populate(List list) {
		// With no items the list stays empty, without error.
		if (items4 == null) {
			return;
		}
		for (Object item : items4) {
			// Each item must be a CouponDetail, otherwise the cast throws ClassCastException.
			list.add(DetailsBuilder.of(DetailsType.CHOICE_OBJECT).withParam(ChoiceObjectDetailsKeys.key, (CouponDetail) item).build(this));
		}
	}
	
	@Override
	public void showForm(QueryCollection querys) throws CodedException {
		super.showForm(querys);
	}
	
	public ChoiceObjectStyle getStyle() {
		return style;
	}
}
