/*
 * Form for requesting a printed statement. onViewRefresh lays out an account spinner and a from/to
 * date range inside one panel, plus a request button. buildContent fills the spinner from the
 * PrintedStatementPage account list, and when the page carries an account id that account is
 * preselected and the spinner is locked. The button's RequestClickListener reads the three
 * package-private fields directly.
 */
package statement;

import app.util.ResourceHelper;
import app.util.DateUtils;
import app.resources.StringIds;

import android.os.Bundle;

import accountmodel.Account;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import java.util.Date;
import java.util.List;

public class PrintedStatementFragment
extends BankingFragmentBase {
    private PanelFormItem section;
    /**
     * Package-private so that RequestClickListener can read the selection and the dates.
     */
    SpinnerFormItem accountField;
    DateFormItem dateFromField;
    DateFormItem dateToField;

    @Override
	protected final void onViewRefresh(boolean newFacebookToken) throws CodedException {
		super.onViewRefresh(newFacebookToken);
		// One SequenceCounter hands out consecutive ids to the panel and to each field, in
		// creation order.
		SequenceCounter idCalculator = new SequenceCounter();
		this.section = new PanelFormItem(this, null, idCalculator.next());
		this.addItem(this.section);
		String label = ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_PAGE_PRINTED_STATEMENT_FOR_ACCOUNT);
		this.accountField = new SpinnerFormItem(this, label, idCalculator.next());
		this.section.addItem(this.accountField);
		// The default range is the two weeks ending at the current moment: from now minus 14 days
		// to now.
		Date dateTo = new Date();
		Date dateFrom = DateUtils.addDays(dateTo, -14L);
		label = ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_PAGE_PRINTED_STATEMENT_DATE_FROM);
		this.dateFromField = new DateFormItem(this, label, dateFrom, idCalculator.next());
		this.section.addItem(this.dateFromField);
		label = ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_PAGE_PRINTED_STATEMENT_DATE_TO);
		this.dateToField = new DateFormItem(this, label, dateTo, idCalculator.next());
		this.section.addItem(this.dateToField);
		String buttonText = ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_PAGE_PRINTED_STATEMENT_REQUEST);
		this.addButton( buttonText, new RequestClickListener( this ) );
	}

    @Override
    protected final void buildContent(BuildReason reason) throws CodedException {
        super.buildContent( reason );
        this.setTitleRes( StringIds.IDS_PAGE_PRINTED_STATEMENT__TITLE );
        PrintedStatementPage page = (PrintedStatementPage)getBankingForm();
        String accountId = page.getAccountId();
        List statements = page.getStatements();
        // With no list yet the spinner keeps its entries. Otherwise it is cleared and refilled in
        // list order, so spinner indexes match list indexes for the selection below.
        if (statements != null) {
            this.accountField.clear();
            for ( Object obj : statements ) {
                Account account = (Account) obj;
                LabeledValue pair = new LabeledValue( account.describe(), account );
                this.accountField.getAdapter().add( pair );
            }
            if (accountId != null) {
                // The loop does not stop at a match, so when several accounts share the title the
                // last one is selected. Any preset account id locks the spinner, even when no
                // account matched.
                for (int i = 0; i < statements.size(); ++i) {
                    Account account = (Account)statements.get( i );
                    if (!account.getTitle().equals( accountId )) continue;
                    this.accountField.setSelectedIndex( i );
                }
                this.accountField.setEnabled( false );
            } else {
                this.accountField.setEnabled( true );
            }
        }
    }

    @Override
    protected final BaseController createController(Bundle state) {
        // The controller is built from the saved state, so @BundleField fields such as accountId are
        // restored.
        return new PrintedStatementPage(state);
    }

    public final PrintedStatementPage getPage() {
        return (PrintedStatementPage)this.getBankingForm();
    }

    @Override
    public final int getWindowId() {
        return 141;
    }

}
