/*
 * Groups the three operation lists under container "MO" and acts as a value source backed by a
 * child coded "PDS", which this constructor does not add.
 */
package app.payment.operation;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class OperationsModule extends PlaceholderAction implements ValueSource {

	public OperationsModule() {
		super( "MO" );
		addChild( new OperationSpec() );
		addChild( new OperationDetailsSpec() );
		addChild( new OperationCodeSpec() );
	}

	@Override
	public final MenuRecord getSource() {
		// Call only after isReady returns true. The cast assumes that child is a MenuSet, and its
		// last record is returned.
		return ( (MenuSet) getChild( "PDS" ) ).getLast();
	}

	@Override
	public final boolean isReady() {
		return hasChild( "PDS" );
	}
}
