package contract;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

/**
 * The contract section defines the pre-defined menu action for a contract.
 * 
 */
public class ContractSection extends Page implements ValueSource {
    public ContractSection() {
        // The constructor adds ContractFields and a MenuSet, but isReady depends only on a "PDS"
        // child being present.
        super("CT");
        addChild(new ContractFields());
        addChild(new MenuSet());
    }
    
    /**
     * Retrieves the last record of the pre-defined menu set.
     * 
     * @return the last menu record.
     */
    @Override
    public final MenuRecord getSource() {
        // The cast assumes the "PDS" child is the MenuSet added in the constructor.
        return ((MenuSet)getChild("PDS")).getLast();
    }
    
    /**
     * The contract section is ready if a pre-defined menu action exists.
     * 
     * @return true if a PDS action is defined, false otherwise.
     */
    @Override
     public final boolean isReady() {
        // The section is ready only when a child named "PDS" exists.
        return hasChild("PDS");
    }
    
    public final ContractFields getContractFields() {
    	// The cast assumes the "CTI" child is the ContractFields added in the constructor.
    	return (ContractFields)getChild("CTI");
    }
}
