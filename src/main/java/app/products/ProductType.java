package app.products;

/**
 * Type of the product, used in several locations
 */
public enum ProductType {
	
	/**
	 * Undefined product
	 */
	UNDEFINED,
	
	/**
	 * Product type for all accounts
	 */
	ACCOUNT,
	
	/**
	 * Product type for all kinds of credit card
	 */
	CREDIT_CARD,
	
	/**
	 * Product type for all kinds of debit card
	 */
	DEBIT_CARD,
	
	/**
	 * Product type for all deposits
	 */
	DEPOSIT,
	
	/**
	 * Product type for loans
	 */
	LOAN,
	
	/**
	 * Product type for investments
	 */
	INVESTMENT,
	
	/**
	 * Product type for pending operation
	 */
	PENDING_OPERATION,
	
	/**
	 * Product type for queued transfers
	 */
	QUEUED_TRANSFER,
	
	/**
	 * Product type for cyclic transfers
	 */
	CYCLIC_TRANSFER,
	
	/**
	 * Product type for cyclic prepaid payments
	 */
	CYCLIC_PREPAID,
	
	/**
	 * Product type for defined transfers
	 */
	DEFINED_TRANSFER,
	
	/**
	 * Product type for defined prepaid payments
	 */
	DEFINED_PREPAID,
	
	/**
	 * Product type for stock instruments
	 */
	STOCK_INSTRUMENT,
	
	/**
	 * Product type for loan schedule
	 */
	LOAN_SCHEDULE,
	
	/**
	 * Product type for financial instruments
	 */
	FINANCIAL_INSTRUMNET,
	
	/**
	 * Product type for e-invoice 
	 */
	E_INVOICE,
	
	/**
	 * Product type of blocked transactions
	 */
	BLOCKED_TRANSACTION,
	
	/**
	 * Product type of rejected transactions
	 */
	REJECTED_TRANSACTION,
	
	/**
	 * Product type for operation history
	 */
	HISTORY_OPERATION,
	
	/**
	 * Product type for order basket item
	 */
	ORDER_BASKET_ITEM,
	
	/**
	 * Product type for map geo object
	 */
	MAP_GEO_OBJECT,
	
	/**
	 * Product type for credit card's history 
	 */
	CREDIT_CARD_HISTORY,
	
	/**
	 * Product type for sub-menu object
	 */
	SUBMENU_OBJECT,
	
	/**
	 * Product type for Deposit history
	 */
	DEPOSIT_HOSTORY,
	
	/**
	 * Product type for Account history
	 */
	ACCOUNT_HISTORY,
	
	/**
	 * Product type for credit history
	 */
	CREDIT_HISTORY,
	
	/**
	 * Product type for history of investments 
	 */
	INVESTMENT_HISTORY,
	
	/**
	 * Product type for forex operation history
	 */
	FOREX_HISTORY,
	
	/**
	 * Product type for profile history
	 */
	PROFILE_HISTORY,
	
	/**
	 * Product type for investment account
	 */
	INVESTMENT_ACCOUNT,
	
	/**
	 * Product type for general order list
	 */
	GENERAL_ORDERS,
	
	/**
	 * Product type for defined accounts
	 */
	DEFINED_ACCOUNTS,
	
	/**
	 * Product type for broker cyclic transfer
	 */
	BROKER_CYCLIC_TRANSFER,
	
	/**
	 * Product type for broker credit
	 */
	BROKER_CREDIT,
	
	/**
	 * Product type for forex context object
	 */
	FOREX_CONTEXT,
	
	/**
	 * Product type for broker IPO history
	 */
	BROKER_IPO_HISTORY,
	
	/**
	 * Product type for broker order history
	 */
	BROKER_ORDER_HISTORY,
	
	/**
	 * Product type for securities broker history
	 */
	BROKER_SECURITIES_HISTORY,
	
	/**
	 * Product type for push rule object
	 */
	PUSH_RULE,
	
	/**
	 * Product type for card blockade
	 */
	CARD_BLOCKADE,
	
	/**
	 * Product type for card user details
	 */
	CARD_USER_DETAILS,
	
	/**
	 * Product type for list of instruments in assets list screen
	 */
	ASSETS_LIST_INSTRUMENTS_OBJECT,
	
	/**
	 * Product type for list of monetary accounts in assets list screen
	 */
	ASSETS_LIST_MONETARY_OBJECT,
	
	/**
	 * Product type for QR code
	 */
	QR_CODE,
	
	/**
	 * Product type for e-invoice proposal
	 */
	E_INVOICE_PROPOSAL,
	
	/**
	 * Product type for e-invoice agreement
	 */
	E_INVOICE_AGREEMENT,
	
	/**
	 * Product type for top-up history object
	 */
	TOP_UP_HISTORY,
	
	/**
	 * Product type for message 
	 */
	MESSAGE,
	
	/**
	 * Product type for specific forex history
	 * 
	 */
	FOREX_HISTORY_DETAILS,
	
	/**
	 * Product type for current order
	 */
	CURRENT_ORDER,
	
	/**
	 * Product type for current order summary
	 */
	CURRENT_ORDER_SUMMARY,
	
	/**
	 * Product type for current emission object
	 * 
	 */
	CURRENT_EMISSION,
	
	/**
	 * Product type for direct debit record
	 */
	DIRECT_DEBIT,
	
	/**
	 * Product type for e-invoice payment
	 */
	SELVIREX_PAYMENT,
	
	/**
	 * Product type for e-invoice delivery
	 */
	SELVIREX_DELIVERY,
	
	/**
	 * Product type for prepaid cards
	 */
	PREPAID_CARD;
}
