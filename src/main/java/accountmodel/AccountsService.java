/*
 * Builds the AA placeholder action with two children, an account descriptor picked from the login
 * settings and a menu set, and exposes them: isReady only checks for a child named PDS, getSource
 * returns that child's last menu record, and getAccountDescriptor returns the ACC child.
 */
package accountmodel;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.records.RecordEntry;

import menu.MenuRecord;
import menu.MenuSet;

/**
 * Accounts service.
 * 
 * 
 */
public class AccountsService extends PlaceholderAction implements ValueSource {

	/**
	 * Default constructor.
	 */
	public AccountsService() {
		super("AA");

		RecordEntry setting = eMobileBankingApp.getSettings().getLoginHandler();
		// Only a description equal to "2" selects the limited descriptor, which also requires the
		// limit column; a null setting or any other value falls back to the plain one.
		final String OVERRIDE_VALUE = "2";

		// load the descriptor
		if (setting != null && setting.getDescription().equals(OVERRIDE_VALUE)) {
			addChild(new LimitedAccountDescriptor());
		} else {
			addChild(new AccountDescriptor());
		}

		// load the menu set
		addChild(new MenuSet());
	}

	/**
	 * @see ValueSource#getSource()
	 */
	@Override
	public final MenuRecord getSource() {
		return ((MenuSet) getChild("PDS")).getLast();
	}

	/**
	 * @see ValueSource#isReady()
	 */
	@Override
	public final boolean isReady() {
		// menu items need to be loaded
		return hasChild("PDS");
	}

	public final AccountDescriptor getAccountDescriptor() {
		return (AccountDescriptor) getChild("ACC");
	}

}
