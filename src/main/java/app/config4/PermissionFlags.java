/*
 * Tests flags against a fixed int; hasFlag needs every bit of the argument to be set.
 */
package app.config4;

public final class PermissionFlags {
	private int flags = 221;

	public final boolean hasFlag(int flag) {
		return (this.flags & flag) == flag;
	}
}
