package accountmodel;

/**
 * All possible kinds of account states.
 */
public enum AccountStatus {
	
	/** 
	 * Active account state.
	 */
	ACTIVE, 
	
	/** 
	 * Blocked account state.
	 */
	BLOCKED;
}
