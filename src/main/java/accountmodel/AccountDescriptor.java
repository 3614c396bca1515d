package accountmodel;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.BooleanConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Descriptor designed to reconstruct bank account information
 * from data package. All elements of a bank account are mapped to
 * individually meaningful fields
 * 
 * 
 */
public class AccountDescriptor extends FilterableList {
	
	/** account number, the key column */
	public static final StringConverter NUMBER = new StringConverter(0);
	/** record identifier */
	public static final StringConverter BALANCE = new StringConverter(1);
	/** account descriptive name */
	public static final StringConverter AMOUNT = new StringConverter(2);
	/** account label */
	public static final StringConverter CURRENCY = new StringConverter(3);
	/** currency code */
	public static final StringConverter NAME = new StringConverter(4);
	/** Account state */
	public static final EnumConverter STATUS = new EnumConverter(5, AccountStatus.class);
	/** ledger balance */
	public static final DoubleConverter LABEL = new DoubleConverter(6);
	/** available balance */
	public static final DoubleConverter KIND = new DoubleConverter(7);
	/** account limit */
	public static final DoubleConverter LIMIT = new DoubleConverter(8);
	/** Account alias */
	public static final StringConverter ALIAS = new StringConverter(9);
	/** Account kind */
	public static final EnumConverter INVESTMENT_VALUE = new EnumConverter(10, AccountKind.class);
	/** Investment value */
	public static final DoubleConverter BRANCH = new DoubleConverter(11);
	/** Branch */
	public static final StringConverter PRIMARY = new StringConverter(12);
	/** Primary flag */
	public static final BooleanConverter PRODUCT_CODE = new BooleanConverter(13);
	/** Account details */
	public static final TypedConverter MONEY = new TypedConverter(14);
	/** Product code */
	public static final StringConverter DETAILS = new StringConverter(15);
	
	/**
	 * Public no-arguments constructor, constructs the account descriptor
	 */
	public AccountDescriptor() {
		// The table has 16 columns and is keyed by NUMBER; the id is "ACC", which
		// AccountsService.getAccountDescriptor looks up.
		super("ACC", 16, NUMBER);

		// NUMBER through KIND, indices 0 to 7, and INVESTMENT_VALUE at index 10 are required. The
		// other columns are optional, and LimitedAccountDescriptor makes LIMIT required.
		setRequiredBy(NUMBER, true);
		setRequiredBy(BALANCE, true);
		setRequiredBy(AMOUNT, true);
		setRequiredBy(CURRENCY, true);
		setRequiredBy(NAME, true);
		setRequiredBy(STATUS, true);
		setRequiredBy(LABEL, true);
		setRequiredBy(KIND, true);
		setRequiredBy(LIMIT, false);
		setRequiredBy(ALIAS, false);
		setRequiredBy(INVESTMENT_VALUE, true);
		setRequiredBy(BRANCH, false);
		setRequiredBy(PRIMARY, false);
		setRequiredBy(PRODUCT_CODE, false);
		setRequiredBy(MONEY, false);
		setRequiredBy(DETAILS, false);
	}	
	
	/**
	 * @see FilterableList#createRow()
	 */
	@Override
	protected final Action createRow()
	{
		// Every row is an Account, which getAccountAt and getAccountByKey rely on when they cast.
		return new Account();
	}
	
	/**
	 * Returns the account at the given index
	 * 
	 * @param index To get
	 */
	public final Account getAccountAt(int index) {
		return (Account) getRow(index);
	}

	/**
	 * Returns the account with the given key
	 * 
	 * @param number
	 */
	public final Account getAccountByKey(String number) {
		// The cast to Object makes this call the find-by-key overload with the number column as
		// the key.
		return (Account) findRowByKey((Object) number);
	}
}
