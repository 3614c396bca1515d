package app.config4;

/**
 * A bank's options for the masked password field. Masking options are off here, so the field
 * keeps its own defaults and the other values are not read; a bank's settings may return a
 * subclass that turns them on.
 */
public class CustomerConfig {

	/**
	 * The other options here only take effect when this returns true, so a subclass overrides it
	 * together with them.
	 */
	public boolean isMaskEnabled() {
		return false;
	}

	/**
	 * Number of characters of the mask.
	 */
	public int getMaskLength() {
		return 0;
	}

	public boolean isFade() {
		return false;
	}

	public boolean isToggleHidden() {
		return false;
	}

	/**
	 * Number of characters the field shows, as the field's own default.
	 */
	public int getVisibleChars() {
		return 20;
	}

	/**
	 * True keeps the field's background, as without masking options.
	 */
	public boolean isKeepBackground() {
		return true;
	}
}
