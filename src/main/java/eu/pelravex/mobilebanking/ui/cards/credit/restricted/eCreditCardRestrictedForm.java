/*
 * Activity version of the card-restriction form, matching CreditCardRestrictionFragment. Each view
 * refresh builds a panel holding a radio group with LostCard and StolenCard choices, plus an
 * accept button wired to FormAcceptClickListener. LostCard is chosen when nothing is checked.
 * getRestrictionModel gives the listener the CreditCardRestrictionModel behind the form. Labels
 * are read with this activity as the context.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.restricted;

import app.resources.StringIds;
import app.util.ResourceHelper;

import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class eCreditCardRestrictedForm extends eMobileBankingForm {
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
    // The same window id (-103) as the fragment and as the model's WindowDescription.
    return -103;
  }

  @Override
  protected final void onStateChanged(BuildReason reason) {
    super.onStateChanged(reason);
    this.setTitle(StringIds.IDS_CARD_RESTRICTION_FORM_TITLE);
  }

  @Override
  protected final void onViewRefresh(boolean isReset) {
    super.onViewRefresh(isReset);
    // A new counter for each refresh hands out ids in a fixed order: panel, radio group, lost
    // button, stolen button.
    SequenceCounter counterWrapper = new SequenceCounter();

    reasonGroup = new PanelFormItem(this, null, counterWrapper.next());
    addItem(reasonGroup);
    reasonItem = new RadioGroupFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_CARD_RESTRICTION_REASON_ITEM_LABEL),
                                        counterWrapper.next());
    reasonGroup.addItem(reasonItem);

    acceptButton = new Button(this);
    // The button that is kept is the one returned by addButton.
    acceptButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_CARD_RESTRICTION_ACCEPT), new FormAcceptClickListener(this));


    // Clearing first means the group holds only the two buttons added below.
    reasonItem.clearItems();
    lostCardReasonId = counterWrapper.next();
    reasonItem.addRadioButton(ResourceHelper.getContextString(this, StringIds.IDS_CARD_RESTRICTION_REASON_LOST_ITEM_LABEL), lostCardReasonId,
                              RestrictionReason.LostCard);
    stolenCardReasonId = counterWrapper.next();
    reasonItem.addRadioButton(ResourceHelper.getContextString(this, StringIds.IDS_CARD_RESTRICTION_REASON_STOLEN_ITEM_LABEL), stolenCardReasonId,
                              RestrictionReason.StolenCard);

    // When getCheckedId reports -1, LostCard is checked, so accept always has a reason to read.
    if (reasonItem.getCheckedId() == -1) {
      reasonItem.checkById(lostCardReasonId);
    }
  }

  public final CreditCardRestrictionModel getRestrictionModel() {
    // Casts the base form's controller, which is expected to be a CreditCardRestrictionModel.
    return (CreditCardRestrictionModel) getBankingForm();
  }
}
