/*
 * Model behind the credit card repayment form, working in one of three RepaymentType modes.
 * showForm resolves a card from the PARAMETR id, or, if that is null, an account from
 * PARAMETR_SECOND plus the cards linked to it, and records the mode. submitRepayment then sends
 * the payment to storage, with a target id chosen by that mode. Fields stay null until showForm
 * runs, and createIntent opens eCreditCardRepaymentForm for this model.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import accountmodel.Account;
import accountmodel.AccountDescriptor;
import accountmodel.AccountKind;

import app.card.CardDetails;
import app.card.CardSchema;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import util.BundleField;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import menu.WindowDescription;

public final class CreditCardRepaymentBase extends BankingFormBase
{

  protected CardDetails card;
  protected List accounts;
  protected List accountCards;

  @BundleField(value="PARAMETR")
  protected String cardId;

  @BundleField(value="PARAMETR_SECOND")
  protected String accountId;
  protected Account account2;
  private RepaymentType type;

  public CreditCardRepaymentBase(Bundle bundle)
  {
    // Two package keys are queued on the inherited commandChannel as soon as the form is built.
    super(bundle);
    PackageKey packageKey = new PackageKey("KK");
    commandChannel.enqueue(packageKey);
    packageKey = new PackageKey("AA");
    commandChannel.enqueue(packageKey);
  }

  public final List getAccounts() {
    return this.accounts;
  }

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eCreditCardRepaymentForm.class);
  }

  /**
   * The accountId parameter is the source account and shadows the field. The target is the card
   * title for CARD_REPAYMENT, the card's branch code for CARD_CHARGE, and the field accountId for
   * ACCOUNT_REPAYMENT. Before showForm sets the type it is null, so this throws
   * IllegalArgumentException.
   */
  public final void submitRepayment(String accountId, double amount, Date when, String comment)
  {
    if (this.type == RepaymentType.CARD_REPAYMENT)
      eMobileBankingApp.getInstance().getStorage().cardReplacement(getController(), this.card.getTitle(), accountId, amount, when, comment);
    else if ((this.type == RepaymentType.ACCOUNT_REPAYMENT) || (this.type == RepaymentType.CARD_CHARGE))
      eMobileBankingApp.getInstance().getStorage().cardReplacement(getController(), (this.type == RepaymentType.CARD_CHARGE) ? this.card.getBranchCode() : this.accountId, accountId, amount, when, comment);
    else
      throw new IllegalArgumentException("Illegal repayment type.");
  }

  @Override
  public final void showForm(QueryCollection data)
  {
    try {
      AccountDescriptor accountDescriptor = ServiceLocator.getAccountsService();
      this.accounts = accountDescriptor.filterToList((byte) 18);

      CardSchema cardSchema = ServiceLocator.getCardKeys();
      // When both ids are present, the card id wins and accountId is ignored.
      if (this.cardId != null)
      {
        this.card = ((CardDetails)cardSchema.findRowByKey(this.cardId));
        // The card's branch code is used as an account key. If it leads to a charge card account
        // the mode is CARD_CHARGE, and if no account is found it is CARD_REPAYMENT.
        this.account2 = ((Account)accountDescriptor.findRowByKey((Object) this.card.getBranchCode()));
        if ((this.account2 != null) && (this.account2.getKind() == AccountKind.CHARGE_CARD_ACCOUNT))
          this.type = RepaymentType.CARD_CHARGE;
        else
          this.type = RepaymentType.CARD_REPAYMENT;
      }
      else
      {
        if (this.accountId == null) {
          // With neither id set, this exception is caught below and rethrown through
          // rethrowAsAppError with code 159, like every other failure in this method.
          throw new NullPointerException("mCardId and mAccountId is null");
        }
        this.type = RepaymentType.ACCOUNT_REPAYMENT;
        this.account2 = ((Account)accountDescriptor.findRowByKey((Object) this.accountId));
        this.accountCards = new ArrayList();
        // Every card whose branch code equals accountId is collected, and the first match becomes
        // the working card. With no match, get(0) throws and ends in the same rethrow.
        Iterator iterator = ((Iterable) cardSchema).iterator();
        while (iterator.hasNext()) {
          CardDetails temp = (CardDetails)iterator.next();
          if (this.accountId.equals(temp.getBranchCode()))
            this.accountCards.add(temp);
        }
        this.card = ((CardDetails)this.accountCards.get(0));
      }
    } catch (Exception e) {
      ErrorReporter.rethrowAsAppError(e, 159);
    }
  }

  @Override
  public final WindowDescription getWindowDescription() {
    // In account mode cardId is null, so the description carries no id.
    return new WindowDescription(31, this.cardId);
  }

  public final List getAccountCards() {
    return this.accountCards;
  }

  public final RepaymentType getRepaymentType() {
    return this.type;
  }

  public final Account getCardAccount() {
    return this.account2;
  }

  public final CardDetails getCard() {
    return this.card;
  }
}
