/*
 * Defines the nine-column operation list registered as "MOD" and creates an OperationRecord per
 * row, which reads these converters in apply. It passes -1 where keyed lists pass a converter.
 * Columns 0 to 4 are flagged true and the last four, 5 to 8, are flagged false.
 */
package app.payment.operation;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.BooleanConverter;
import converters.StringConverter;
import converters.TypedConverter;

public final class OperationSpec extends FilterableList {

	/**
	 * OperationRecord casts the KEY value to LongBitSet and unboxes the ENABLED value as a
	 * Boolean.
	 */
	public static final TypedConverter	KEY			= new TypedConverter( 0 );
	public static final BooleanConverter	ENABLED		= new BooleanConverter( 1 );
	public static final StringConverter	AMOUNT		= new StringConverter( 2 );
	public static final StringConverter	TITLE		= new StringConverter( 3 );
	public static final StringConverter	SUBTITLE	= new StringConverter( 4 );
	public static final StringConverter	CURRENCY	= new StringConverter( 5 );
	public static final StringConverter	ACCOUNT		= new StringConverter( 6 );
	public static final StringConverter	NOTE		= new StringConverter( 7 );
	public static final StringConverter	SUMMARY		= new StringConverter( 8 );

	public OperationSpec() {
		super( "MOD", 9, -1 );
		setRequiredBy( KEY, true );
		setRequiredBy( ENABLED, true );
		setRequiredBy( AMOUNT, true );
		setRequiredBy( TITLE, true );
		setRequiredBy( SUBTITLE, true );
		setRequiredBy( CURRENCY, false );
		setRequiredBy( ACCOUNT, false );
		setRequiredBy( NOTE, false );
		setRequiredBy( SUMMARY, false );
	}

	@Override
	protected final Action createRow() {
		return new OperationRecord();
	}
}
