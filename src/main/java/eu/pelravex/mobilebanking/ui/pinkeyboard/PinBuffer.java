package eu.pelravex.mobilebanking.ui.pinkeyboard;

import java.util.Arrays;
import java.util.Date;
import java.util.Random;

/**
 * Class for storing key sequence on android device<br>
 * Every stored character is XOR-ed with an entry of the key table
 * 
 */
public final class PinBuffer {
	/** number of key scrambling rounds (not used) */
	private int scrambleRounds;

	/** maximum number of stored characters */
	private int capacity;

	/** key for scrambling */
	private char keyTable[];

	/** character buffer - scrambled characters are stored here */
	private char buffer[];

	/** length of current content */
	private int length;

	/** generator seed (not used) */
	private int seed;

	/** my random generator */
	private static Random random = null;

	/** static constructor */
	static {
		// Seeded from the clock; no method shown here uses this generator.
		random = new Random((new Date()).getTime());
	}

	/**
	 * Create new PinBuffer object with default parameters<br>
	 */
	public PinBuffer() {
		this(0);
	}

	/**
	 * Create new PinBuffer object with default parameters and specified random
	 * seed
	 * 
	 * @param random_seed
	 *            generator seed
	 */
	public PinBuffer(int random_seed) {
		scrambleRounds = 6;
		// At most 10 characters are accepted even though buffer and key table hold 32.
		capacity = 10;
		// Stored but not used by any method shown here.
		seed = random_seed;
		keyTable = createKeyTable();
		buffer = new char[32];
		length = 0;
	}

	/**
	 * Builds the key table, each entry holds its own index
	 */
	private static char[] createKeyTable() {
		// Entry i holds i, so character i is XOR-ed with its position, e.g. '5' (0x35) at index 2
		// is stored as 0x37.
		char[] kt = new char[32];
		for (char i = 0; i < kt.length; i++)
			kt[i] = i;

		return kt;
	}

	/**
	 * Delete last character from end of the array
	 * 
	 * @return true on success
	 */
	public final boolean deleteLast() {
		boolean ret = true;

		if (length > 0) {
			buffer[length - 1] = 0;
			length--;
		} else
			ret = false;

		return ret;
	}

	/**
	 * Append one character to the end of array
	 * 
	 * @param input
	 *            character to append
	 * @return true on success
	 */
	public final boolean append(char input) {
		boolean ret = true;

		if (length < capacity) {
			// Scrambled with the key for this position; getPin relies on the same position-to-key
			// mapping.
			buffer[length] = (char) (keyTable[length] ^ input);
			length++;
		} else
			ret = false;

		return ret;
	}

	/**
	 * Returns a new array with the descrambled content
	 * @return copy
	 */
	public final char[] getPin() {
		char[] ret = new char[length];
		// A fresh table is rebuilt instead of keyTable; this works only because createKeyTable
		// always gives the same values.
		char[] xorTable = createKeyTable();
		for (int i = 0; i < length; i++)
			ret[i] = (char) (buffer[i] ^ xorTable[i]);

		return ret;
	}

	public final void clear() {
		// Wipes all 32 slots, not only the used ones.
		Arrays.fill(buffer, (char) 0);
		length = 0;
	}

	/**
	 * 
	 * @return buffer content length
	 */
	public final int getLength() {
		return length;
	}

	/**
	 * DANGER!!!
	 * 
	 * converts xor'ed values to string and trim it
	 */
	@Override
	public final String toString() {
		// Produces the scrambled values, not the PIN, and trim also drops leading control
		// characters such as position 0 XOR results below space.
		String result = new String(buffer);
		result = result.trim();
		return result;
	}

}
