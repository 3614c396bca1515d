package accountmodel;

import app.resources.DataRecord;

import app.util.AmountFormatter;

import app.offline.SlotArray;

import app.products.ProductType;

import app.card.CardDetails;

import balance.view.BalanceItem;

import codec.LongBitSet;

import converters.Price;

import app.config4.CurrencyRegistry;

/**
 * Bank account data transfer object.
 * 
 */
public final class Account extends DataRecord implements BalanceItem {

	/** Account balance precision */
	protected int precision = 2; 
	/** Account number */
	protected String number;
	/** Ledger balance */
	protected double balance;
	/** Available balance */
	protected double amount;
	/** Currency code */
	protected String currency;
	/** Account descriptive name */
	protected String name;
	/** Account state */
	protected AccountStatus status;
	/** Account label */
	protected String label;
	/** Account kind */
	protected AccountKind kind;
	/** Account limit*/
	protected double limit;
	/** Account alias */
	protected String alias;
	/** Investment value */
	protected double investmentValue;
	/** Branch */
	protected String branch;
	/** Primary */
	protected boolean primary;
	/** Account product code */
	protected String productCode;
	/** Monetary representation of the account */
	protected Price money;
	/** Bit set of details */
	protected LongBitSet details;
	
	/**
	 * Returns account number
	 * 
	 * @return Account number
	 */
	@Override
	public final String getTitle() {
		return number;
	}

	/**
	 * The account number is the key column of AccountDescriptor, so rows are found by it.
	 * 
	 * @return Account number
	 */
	@Override
	public final String getKey() {
		return number;
	}

	/**
	 * @see BalanceItem#hasFlag(int)
	 */
	@Override
	public final boolean hasFlag(int flag) {
		return details != null && details.getBit(flag);
	}

	/**
	 * Load data into current account
	 * 
	 * @param slots To be loaded
	 */
	@Override
	public final void apply(SlotArray slots) {

		// set the record identifier
		setKey((String) slots.getByKey(AccountDescriptor.BALANCE));

		// read account data
		number = (String) readValue(slots, AccountDescriptor.NUMBER, number);
		// The descriptor constants do not match the fields by name: LABEL at index 6 holds the
		// ledger balance. The field comments in AccountDescriptor give the meaning of each index.
		balance = (Double) readValue(slots, AccountDescriptor.LABEL, balance);
		amount = (Double) readValue(slots, AccountDescriptor.KIND, amount);
		currency = (String) readValue(slots, AccountDescriptor.NAME, currency);
		// AMOUNT is at index 2, which holds the descriptive name.
		name = (String) readValue(slots, AccountDescriptor.AMOUNT, name);
		status = (AccountStatus) readValue(slots, AccountDescriptor.STATUS, status);
		// CURRENCY is at index 3, which holds the label.
		label = (String) readValue(slots, AccountDescriptor.CURRENCY, label);
		limit = (Double) readValue(slots, AccountDescriptor.LIMIT, limit);
		alias = (String) readValue(slots, AccountDescriptor.ALIAS, alias);
		// INVESTMENT_VALUE is at index 10, the AccountKind enum.
		kind = (AccountKind) readValue(slots, AccountDescriptor.INVESTMENT_VALUE, kind);
		investmentValue = (Double) readValue(slots, AccountDescriptor.BRANCH, investmentValue);
		branch = (String) readValue(slots, AccountDescriptor.PRIMARY, branch);
		// This unboxes the value, so a null from readValue throws NullPointerException.
		primary = (Boolean) readValue(slots, AccountDescriptor.PRODUCT_CODE, primary);
		details = (LongBitSet) readValue(slots, AccountDescriptor.MONEY, details);
		// DETAILS is at index 15, the product code; MONEY, one line up, is at index 14, the detail
		// bit set.
		productCode = (String) readValue(slots, AccountDescriptor.DETAILS, productCode);

		// Built from the ledger balance, not the available amount, after both balance and currency
		// have been read.
		money = new Price(balance, currency);

		// Must run after currency is read; it replaces the default precision of 2.
		precision = CurrencyRegistry.getInstance().getCurrency(currency).getDigits();
	}
	
	/**
	 * Checks if <code>paymentSourceValueSource</code> is same as current payment source
	 * 
	 * @param paymentSourceValueSource Pay source value source
	 * @return <code>true</code> if it is same, <code>false</code> otherwise
	 */
	@Override
	public final boolean isSameAs(BalanceItem paymentSourceValueSource) {
		boolean result = false;
		if (paymentSourceValueSource != null) {
			// Credit cards are matched by their branch code against this account number, and
			// accounts by their title; every other product type compares as false.
			if (paymentSourceValueSource.getProductType() == ProductType.CREDIT_CARD) {
				CardDetails card = (CardDetails) paymentSourceValueSource;
				// This call throws if the card has a null branch code.
				result = card.getBranchCode().equals(number);
			} else if (paymentSourceValueSource.getProductType() == ProductType.ACCOUNT) {
				result = paymentSourceValueSource.getTitle().equals(number);
			}
		}
		return result;
	}


	/**
	 * 
	 * @return PRODUCT CODE
	 */
	public final String getProductCode() {
		return productCode;
	}
	
	/**
	 * 
	 * @return account alias
	 */
	public final String getAlias() {
		return alias;
	}
	
	/**
	 * 
	 * @return account name
	 */
	public final String getName() {
		return name;
	}
	
	/**
	 * @return account label
	 */
	@Override
	public final String getCode() {
		return label;
	}

	/**
	 * @return label followed by the formatted amount and currency in brackets
	 */
	public final String describe() {
		
		StringBuilder builder = new StringBuilder();
		builder.append(label);
		
		builder.append(" (");
		
		// Investment accounts show their investment value; every other kind shows the available
		// amount. Example: label "Main", amount 12.5, precision 2, currency EUR gives "Main (" +
		// the formatted 12.5 + " EUR)".
		if (kind == AccountKind.INVESTMENT_ACCOUNT) {
			builder.append(AmountFormatter.format(investmentValue, precision));	
		}
		else {
			builder.append(AmountFormatter.format(amount, precision));	
		}		
		
		builder.append(" " + currency);
		builder.append(')');

		return builder.toString();
	}

	/**
	 * 
	 * @return currency code
	 */
	public final String getCurrencyCode() {
		return currency;
	}
	
	/**
	 * @return branch
	 */
	public final String getBranch() {
		return branch;
	}
	
	/**
	 * @return the ledgerBalance
	 */
	public final double getLedgerBalance() {
		return balance;
	}
	
	/**
	 * @return the available balance
	 */
	public final double getAmount() {
		return amount;
	} 
	
	/**
	 * 
	 * @return monetary representation
	 */
	public final Price getMoney() {
		return money;
	}
	
	/**
	 * 
	 * @return kind
	 */
	public final AccountKind getKind() {
		return kind;
	}
	
	/**
	 * 
	 * @return investment value
	 */
	public final double getInvestmentValue() {
		return investmentValue;
	}
	
	/**
	 * @see BalanceItem#getNickname()
	 */
	@Override
	public final String getNickname() {
		// Returns the currency code as the nickname.
		return currency;
	}

	/**
	 * @see BalanceItem#getCount()
	 */
	@Override
	public final int getCount() {
		// Returns the currency precision as the count.
		return precision;
	}

	/**
	 * @see BalanceItem#getProductType()
	 */
	@Override
	public final ProductType getProductType() {
		return ProductType.ACCOUNT;
	}
	
	/**
	 * @return account name
	 */
	public final String getDisplayName() {
		return name;
	}

	/**
	 * @see {@link BalanceItem#getRate()}
	 */
	@Override
	public final double getRate() {
		// Returns the ledger balance as the rate.
		return balance;
	}

	/**
	 * @see {@link BalanceItem#getTotal()}
	 */
	@Override
	public final double getTotal() {
		// Same kind-based choice as in describe.
		return kind == AccountKind.INVESTMENT_ACCOUNT ? investmentValue : amount;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// This builder throws if name is null, even though its contents are never used.
		StringBuilder accountNumberBuilder = new StringBuilder(name);
		accountNumberBuilder.append(", " + currency);
		accountNumberBuilder.append(", " + number);
		// Only the name plus a trailing space is returned.
		return name + " ";
	}
}
