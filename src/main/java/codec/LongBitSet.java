package codec;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * A set of bits of any length, written as a hexadecimal number: bit 0 is the lowest bit, so "5"
 * holds bits 0 and 2.
 */
public final class LongBitSet implements Serializable {

	private BigInteger bits;

	public LongBitSet() {
		bits = BigInteger.ZERO;
	}

	/**
	 * Null or empty text gives an empty set.
	 */
	public LongBitSet(String value) {
		bits = (value == null || value.trim().length() == 0) ? BigInteger.ZERO : new BigInteger(value.trim(), 16);
	}

	public final boolean getBit(int index) {
		// A negative index is false, since BigInteger.testBit throws for it.
		return index >= 0 && bits.testBit(index);
	}

	public final void setBit(int index, boolean value) {
		// A negative index throws ArithmeticException from BigInteger.
		bits = value ? bits.setBit(index) : bits.clearBit(index);
	}

	public final boolean isEmpty() {
		return bits.signum() == 0;
	}

	@Override
	public final boolean equals(Object object) {
		return (object instanceof LongBitSet) && bits.equals(((LongBitSet) object).bits);
	}

	@Override
	public final int hashCode() {
		return bits.hashCode();
	}

	@Override
	public final String toString() {
		// Lowest bit last and no leading zeros: bits 0 and 2 give "5", and an empty set gives "0".
		return bits.toString(16).toUpperCase();
	}
}
