/*
 * Defines the four-column list registered as "MOH", whose rows are OperationStep records. It
 * passes -1 where keyed lists pass a converter, and OperationStep.getKey returns null.
 */
package app.payment.operation;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.IntegerConverter;
import converters.StringConverter;

public final class OperationDetailsSpec extends FilterableList {

	public static final StringConverter	id		= new StringConverter( 0 );
	public static final IntegerConverter	min		= new IntegerConverter( 1 );
	public static final IntegerConverter	max		= new IntegerConverter( 2 );
	public static final StringConverter	label	= new StringConverter( 3 );

	public OperationDetailsSpec() {
		super( "MOH", 4, -1 );
		// Only id is flagged true; min, max and label are flagged false.
		setRequiredBy( id, true );
		setRequiredBy( min, false );
		setRequiredBy( max, false );
		setRequiredBy( label, false );
	}

	@Override
	protected final Action createRow() {
		return new OperationStep();
	}
}
