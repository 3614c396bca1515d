/*
 * Defines the eight-column transfer template list registered as "MST", keyed by KEY, and creates a
 * TransferTemplate per row. joinEnabledKeys scans the loaded rows in order and collects the keys
 * of enabled templates into a list delimited by semicolons.
 */
package app.transfer.template;

import app.offline.Action;
import app.screenregistry.FilterableList;
import codec.DelimitedList;
import converters.BooleanConverter;
import converters.StringConverter;
import converters.TypedConverter;

import java.util.ArrayList;
import java.util.List;

public final class TransferTemplateSpec extends FilterableList {

	public static final StringConverter	KEY				= new StringConverter( 0 );
	public static final TypedConverter	VALUE			= new TypedConverter( 1 );
	public static final StringConverter	LABEL			= new StringConverter( 2 );
	public static final StringConverter	HINT			= new StringConverter( 3 );
	public static final TypedConverter	DETAIL			= new TypedConverter( 4 );
	public static final StringConverter	GROUP			= new StringConverter( 5 );
	public static final StringConverter	DESCRIPTION		= new StringConverter( 6 );
	public static final BooleanConverter	ENABLED			= new BooleanConverter( 7 );

	public TransferTemplateSpec() {
		super( "MST", 8, KEY );
		setRequiredBy( KEY, true );
		setRequiredBy( VALUE, true );
		setRequiredBy( LABEL, true );
		setRequiredBy( HINT, false );
		setRequiredBy( DETAIL, true );
		setRequiredBy( GROUP, false );
		setRequiredBy( DESCRIPTION, false );
		setRequiredBy( ENABLED, true );
	}

	@Override
	protected final Action createRow() {
		return new TransferTemplate();
	}

	public final DelimitedList joinEnabledKeys() {
		List list = new ArrayList();
		for ( int i = 0; i < size(); i++ ) {
			// getEnabled is unboxed, so each row's ENABLED value must be non-null. Row order is
			// kept: rows A (true), B (false) and C (true) give keys A and C, joined with ";".
			if ( ( (TransferTemplate) getRow( i ) ).getEnabled().booleanValue() ) {
				list.add( ( (TransferTemplate) getRow( i ) ).getKey() );
			}
		}
		return new DelimitedList( ";", list );
	}
}
