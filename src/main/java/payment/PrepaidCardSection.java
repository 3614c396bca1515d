package payment;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column indices 0 to 7 must stay unique and below the column count of 8 passed to super.
 */
public final class PrepaidCardSection extends FilterableList
{	
	public final static StringConverter TITLE = new StringConverter(0);
	public final static StringConverter NUMBER = new StringConverter(1);
	public final static StringConverter BRANCH_CODE = new StringConverter(2);
	public final static StringConverter ACCOUNT_NAME = new StringConverter(3);
	public final static StringConverter PIN = new StringConverter(4);
	public final static DoubleConverter AMOUNT = new DoubleConverter(5);
	public final static DateConverter EXPIRY = new DateConverter(6);
	public final static TypedConverter FLAGS = new TypedConverter(7);
	
	public PrepaidCardSection()
	{
		// The eight columns match the converters below, and TITLE is the key column, which matches
		// PrepaidCard.getKey.
		super("PKT", 8, TITLE);
		
		setRequiredBy(TITLE, true);
		setRequiredBy(NUMBER, true);
		setRequiredBy(BRANCH_CODE, true);
		setRequiredBy(ACCOUNT_NAME, true);
		setRequiredBy(PIN, true);
		setRequiredBy(AMOUNT, true);
		setRequiredBy(EXPIRY, true);
		setRequiredBy(FLAGS, false);
	}

	@Override
	protected final Action createRow()
	{
		// Each row of this list is read into a PrepaidCard.
		return new PrepaidCard();
	}
}
