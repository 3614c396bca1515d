package accountmodel;

/**
 * Kind of accounts
 */
public enum AccountKind {
	
	/** checking or current account */
	CHECKING,
	/** saving account */
	SAVING,
	/** trust account */
	TRUST,
	/** credit card account */
	CREDIT_CARD_ACCOUNT,
	/** charge card account */
	CHARGE_CARD_ACCOUNT,
	/** investment account */
	INVESTMENT_ACCOUNT,
	/** special card account */
	SPECIAL_CARD_ACCOUNT;
}
