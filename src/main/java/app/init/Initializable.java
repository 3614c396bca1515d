package app.init;

/**
 * A part of the app that sets itself up from the app context that AppContextFactory builds.
 */
public interface Initializable
{
	/**
	 * Receives the context once it is built; each implementation takes from it what it needs.
	 */
	void initialize(AppContext environment);
}
