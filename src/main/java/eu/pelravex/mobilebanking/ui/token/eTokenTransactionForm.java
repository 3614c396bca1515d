/*
 * Authorization form for window -3987. Each view refresh wires the action bar's help icon to
 * TransactionConfirmClickListener and builds a panel that holds a text input for the transaction
 * code. It also adds an OK button that opens the mock summary.
 */
package eu.pelravex.mobilebanking.ui.token;

import app.resources.DrawableIds;

import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class eTokenTransactionForm extends eMobileBankingForm {
    PanelFormItem amountForm;
    TextFormItem  codeInput;
    Button        okButton;
    
    public eTokenTransactionForm() {
        super();
    }
    
    @Override
    public final int getWindowId() {
        return -3987;
    }
    
    @Override
    protected final void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        
        this.setTitle("Authorization");
    }
    
    @Override
    protected final void onViewRefresh(boolean afterOrientationChange) {
        super.onViewRefresh(afterOrientationChange);
        
        // The right image is the help icon, but its click runs TransactionConfirmClickListener,
        // which launches this form's window.
        actionBar.setRightImage(DrawableIds.ic_help_icon);
        actionBar.setRightVisibility(0);
        actionBar.setRightClickListener(new TransactionConfirmClickListener(this));
        
        // A new counter per refresh; the panel takes the first next() value and the code field the
        // second.
        SequenceCounter sc = new SequenceCounter();
        
        amountForm = new PanelFormItem(this, null, sc.next());
        addItem(amountForm);
        
        codeInput = new TextFormItem(this, "Enter transaction code:", "", sc.next());
        // Input type 1 is InputType.TYPE_CLASS_TEXT, plain text entry.
        codeInput.getEditText().setInputType(1);
        // The code field lives inside the panel, not directly in the form.
        amountForm.addItem(codeInput);
        
        okButton = new Button(this);
        
        // The field holds the button that addButton returns, and pressing OK runs
        // MockSummaryClickListener.
        okButton = addButton("OK", new MockSummaryClickListener(this));
    }
    
}
