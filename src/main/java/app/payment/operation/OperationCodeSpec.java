/*
 * Defines the one-column list registered as "MOC", keyed by its only column ID, and creates an
 * OperationName row that reads that column.
 */
package app.payment.operation;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.StringConverter;

public final class OperationCodeSpec extends FilterableList {

	public static final StringConverter	ID = new StringConverter( 0 );

	public OperationCodeSpec() {
		super( "MOC", 1, ID );
		setRequiredBy( ID, true );
	}

	@Override
	protected final Action createRow() {
		return new OperationName();
	}
}
