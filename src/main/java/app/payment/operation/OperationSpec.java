package app.payment.operation;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.BooleanConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Operation list "MOD" with nine slots and no key converter.
 */
public final class OperationSpec extends FilterableList {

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
		register( KEY, true );
		register( ENABLED, true );
		register( AMOUNT, true );
		register( TITLE, true );
		register( SUBTITLE, true );
		// The last four slots are registered false; the first five are registered true.
		register( CURRENCY, false );
		register( ACCOUNT, false );
		register( NOTE, false );
		register( SUMMARY, false );
	}

	@Override
	protected final Action createItem() {
		return new OperationRecord();
	}
}
