package eu.pelravex.mobilebanking.ui;

import app.query.QueryCollection;
import eu.pelravex.base.system.exceptions.CodedException;

/**
 * A window controller that receives the packages its queries loaded, once an answer has come.
 */
public interface ActionHandler {

	/**
	 * Called with the query collection of an answer that was neither a warning nor an error.
	 */
	void showForm(QueryCollection collection) throws CodedException;
}
