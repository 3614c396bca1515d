/*
 * Base Initializable that keeps the context, passes its settings store to onConfigure, and wraps
 * any exception as InitializationException.
 */
package app.init;

import app.offline.PageStore;

public abstract class AbstractInitializer implements Initializable
{
	private AppContext environment;

	/**
	 * Empty hook that subclasses override to read the settings store.
	 */
	protected void onConfigure(PageStore config)
	{
		
	}
	
	@Override
	public void initialize(AppContext environment)
	{
		this.environment = environment;
		try
		{
			PageStore config = environment.getSettings();
			onConfigure(config);
			environment.getSystem();
		}
		catch (Exception e)
		{
			throw new InitializationException(e);
		}
	}

	public final AppContext getEnvironment()
	{
		return environment;
	}
}
