/*
 * Mask tested like FlagBits. ALL_FLAGS is Integer.MAX_VALUE shifted right by 3, which equals 2^28
 * − 1, so it has bits 0 through 27 set.
 */
package app.config4;

public class PermissionMask {
	public static int ALL_FLAGS = Integer.MAX_VALUE >> 3;
	public static int NO_FLAGS = 0;
	
	private int mask = 0;
	
	public PermissionMask(int mask) {
		this.mask = mask;
	}
	
	public final boolean hasFlag(int flag) {
		return (mask & flag) == flag;
	}
}
