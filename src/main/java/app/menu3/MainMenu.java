/*
 * Builds the page coded "MS" with three child lists in a fixed order: transfer templates, the
 * account group and settings.
 */
package app.menu3;

import account.summary.AccountGroup;
import app.offline.Page;
import app.settings2.SettingsSpec;
import app.transfer.template.TransferTemplateSpec;

public class MainMenu extends Page {

	public MainMenu() {
		super( "MS" );
		addChild( new TransferTemplateSpec() );
		addChild( new AccountGroup() );
		addChild( new SettingsSpec() );
	}

}
