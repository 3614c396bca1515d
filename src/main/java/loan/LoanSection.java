package loan;

import app.screenregistry.PlaceholderAction;

public class LoanSection extends PlaceholderAction {

    /**
     * Creates the loan section.
     */
    public LoanSection() {
        // The section code and the child table added here are what getLoan later looks up by name.
        super("LC");
        addChild(new LoanFields());
    }
	
	/**
	 * Retrieves the first loan record of the loan table.
	 * 
	 * @return the loan record, or null if the table is empty.
	 */
	public final LoanRecord getLoan() {
		// The cast assumes the only "LCD" child is the LoanFields added in the constructor.
		LoanFields table = (LoanFields)getChild("LCD");
		return table.size() > 0 ? (LoanRecord)table.getRow(0) : null;
	}
}
