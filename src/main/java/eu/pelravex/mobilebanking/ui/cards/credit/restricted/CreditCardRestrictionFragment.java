/*
 * Fragment form for restricting a card. On each view refresh it builds a panel holding a radio
 * group with LostCard and StolenCard choices, plus an accept button wired to AcceptClickListener.
 * createController supplies a CreditCardRestrictionModel from the saved-state bundle, and
 * getRestrictionModel returns it to the listener. The ids of the panel, group and buttons are
 * drawn in order from one SequenceCounter created per refresh.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.restricted;

import app.resources.StringIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

public class CreditCardRestrictionFragment extends BankingFragmentBase {
  /**
   * Read directly by AcceptClickListener, which lives in the same package.
   */
  protected RadioGroupFormItem reasonItem;
  protected PanelFormItem reasonGroup;
  /**
   * Set during onViewRefresh and used to select the default choice.
   */
  public int lostCardReasonId;
  public int stolenCardReasonId;

  private Button acceptButton;

  @Override
  public final int getWindowId() {
    // The same window id (-103) as the model's WindowDescription and the activity form.
    return -103;
  }

  @Override
  protected final BaseController createController(Bundle savedInstanceState) {
    return new CreditCardRestrictionModel(savedInstanceState);
  }

  @Override
  protected final void buildContent(BuildReason reason) throws CodedException {
    super.buildContent(reason);
    setTitleRes(StringIds.IDS_CARD_RESTRICTION_FORM_TITLE);

  }

  @Override
  protected final void onViewRefresh(boolean attach) throws CodedException {
    super.onViewRefresh(attach);
    // A new counter for each refresh hands out ids in a fixed order: panel, radio group, lost
    // button, stolen button.
    SequenceCounter counterWrapper = new SequenceCounter();

    reasonGroup = new PanelFormItem(this, null, counterWrapper.next());
    addItem(reasonGroup);
    reasonItem = new RadioGroupFormItem(this, ResourceHelper.getString(StringIds.IDS_CARD_RESTRICTION_REASON_ITEM_LABEL),
                                        counterWrapper.next());
    reasonGroup.addItem(reasonItem);

    acceptButton = new Button(getActivity());
    // The button that is kept is the one returned by addButton.
    acceptButton = addButton(ResourceHelper.getString(StringIds.IDS_CARD_RESTRICTION_ACCEPT), new AcceptClickListener(this));


    // Clearing first means the group holds only the two buttons added below.
    reasonItem.clearItems();
    lostCardReasonId = counterWrapper.next();
    reasonItem.addRadioButton(ResourceHelper.getString(StringIds.IDS_CARD_RESTRICTION_REASON_LOST_ITEM_LABEL), lostCardReasonId,
                              RestrictionReason.LostCard);
    stolenCardReasonId = counterWrapper.next();
    reasonItem.addRadioButton(ResourceHelper.getString(StringIds.IDS_CARD_RESTRICTION_REASON_STOLEN_ITEM_LABEL), stolenCardReasonId,
                              RestrictionReason.StolenCard);

    // When getCheckedId reports -1, LostCard is checked, so accept always has a reason to read.
    if (reasonItem.getCheckedId() == -1) {
      reasonItem.checkById(lostCardReasonId);
    }
  }

  public final CreditCardRestrictionModel getRestrictionModel() {
    // Casts whatever getBankingForm returns, which createController made a
    // CreditCardRestrictionModel.
    return (CreditCardRestrictionModel) getBankingForm();
  }


}
