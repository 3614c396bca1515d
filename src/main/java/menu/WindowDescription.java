package menu;

/**
 * Describes a window by its ID and an optional supplementary window index.
 */
public final class WindowDescription
{
	// Window ID this object refers to
	private int windowId;

	// Supplementary window index, null if none was given
	private String windowIndex;

	/**
	 * Constructs the object without a window index.
	 *
	 * @param aWindowID the window ID to be described
	 */
	public WindowDescription(int aWindowID)
	{
		super();

		this.windowId = aWindowID;
		// A null index means none was given.
		this.windowIndex = null;
	}

	/**
	 * Constructs the object with a window index.
	 *
	 * @param aWindowID the window ID to be described
	 * @param aWindowIndex the window index
	 */
	public WindowDescription(int aWindowID, String aWindowIndex)
	{
		super();

		this.windowId = aWindowID;
		this.windowIndex = aWindowIndex;
	}

	/**
	 * @return the window ID this descriptor refers to
	 */
	public final int getWindowId()
	{
		return windowId;
	}

	/**
	 * @return the window index, or null
	 */
	public final String getWindowIndex()
	{
		return windowIndex;
	}

	@Override
	public final String toString()
	{
		// The label and field names in this string differ from the class and field names.
		return "eWindowsDescription [mWindowID=" + windowId + ", mWindowIndex=" + windowIndex + "]";
	}
}
