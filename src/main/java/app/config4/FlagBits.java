/*
 * Wraps an int of bits, and hasFlag is true only when every bit of flag is set.
 */
package app.config4;

public final class FlagBits {
	public static int FLAG_1 = 1;
	public static int FLAG_2 = 2;
	public static int FLAG_4 = 4;
	
	private int bits;
	
	public FlagBits(int bits) {
		this.bits = bits;
	}
	
	public final boolean hasFlag(int flag) {
		// For example, bits 5 passes FLAG_1 and FLAG_4 but fails for 3, since 5 & 3 is 1; a flag
		// of 0 always passes.
		return (this.bits & flag) == flag;
	}
}
