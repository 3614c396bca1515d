package menu;

/**
 * A menu action to perform: what to do, the value it acts on (a window, a phone number, an
 * address...) and its extra parameter.
 */
public final class MenuRequest
{
	/**
	 * Immutable: all three fields are set once, in the constructor.
	 */
	private final MenuAction action;
	private final String value;
	private final String parameter;

	public MenuRequest(MenuAction action, String value, String parameter)
	{
		this.action = action;
		this.value = value;
		this.parameter = parameter;
	}

	public final MenuAction getAction()
	{
		return action;
	}

	public final String getValue()
	{
		return value;
	}

	public final String getParameter()
	{
		return parameter;
	}
}
