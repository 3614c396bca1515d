/*
 * Menu action that opens a new StatisticActivityForm, reporting any exception from building or
 * opening it with code 5489 instead of propagating it.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.Action;

final class ToDoMenuAction implements Action {
	final ToDoMenuProvider provider;


	ToDoMenuAction(ToDoMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		try {
			new StatisticActivityForm().open();
		} catch (Exception x) {
			ErrorReporter.showError(x, 5489);
		}
	}
}
