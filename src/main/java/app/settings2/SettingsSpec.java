/*
 * Defines the one-column settings list registered as "MSP", passing -1 where keyed lists pass a
 * converter, and creates a SettingsRecord per row.
 */
package app.settings2;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.BooleanConverter;

public final class SettingsSpec extends FilterableList {

	public static final BooleanConverter	ENABLED	= new BooleanConverter( 0 );

	public SettingsSpec() {
		super( "MSP", 1, -1 );
		setRequiredBy( ENABLED, true );
	}

	@Override
	protected final Action createRow() {
		return new SettingsRecord();
	}

}
