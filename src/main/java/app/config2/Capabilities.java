package app.config2;

/**
 * Describes capabilities of token, pin or screen.
 */
public final class Capabilities {

    private long[] bits;

    /**
     * Parses a hex string into 8-digit chunks counted from the right end, so bits[0] holds the
     * lowest digits.
     */
    public Capabilities(String param) {
        if (param != null && param.length() != 0) {
            int paramLength = param.length();
            // -- Inicjalizacja long[] bits --
            int arraySize = paramLength / 8;
            // Rounds up; a 10-digit string needs two longs.
            if (paramLength % 8 != 0) {
                arraySize++;
            }
            bits = new long[arraySize];

            // -- Przepisywanie stringów do longów --
            int bitsIndex = 0;
            int a = 0;
            // Walks from the last character backwards; every eighth character closes an 8-digit
            // chunk.
            int b = paramLength - 1;
            String tmp;
            while (b >= 0) {
                int diff = a % 8;
                if (diff == 7) {
                    tmp = param.substring(b, b + 8);
                    bits[bitsIndex] = Long.parseLong(tmp, 16);
                    bitsIndex++;
                    a = 0;
                }
                else if (b != 0) {
                    a++;
                }
                else {
                    a++;
                    tmp = param.substring(b, a);
                    bits[bitsIndex] = Long.parseLong(tmp, 16);
                    bitsIndex++;
                }
                b--;
            }
        }
    }

    /**
     * Verify if customer profile (PIN, Token, Screen)
     * has defined given capability (@see Feature constants).
     *
     * @param feature
     * @return true if feature is present in capability list
     */
    public final boolean hasCapability(Feature feature) {
        // Thrown when the constructor got a null or empty string.
        if (bits == null) {
            throw new RuntimeException("Capabilities field wasn't initialized");
        }

        boolean result = false;
        int value = feature.getValue();
        // Each long holds only 32 bits, since each entry comes from an 8-digit hex chunk; feature
        // 33 checks bit 1 of bits[1].
        int z = value / 32;
        // A feature past the end of the array counts as absent instead of throwing.
        if (bits.length > z) {
            value %= 32;
            long tmp = 1L << value;
            result = (bits[z] & tmp) != 0;
        }
        return result;
    }

}
