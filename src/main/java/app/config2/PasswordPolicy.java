/*
 * Record filled from three PmiSection integers: apply expands the second, a bitmask, into a
 * boolean array sized by the first and counts its set bits.
 */
package app.config2;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class PasswordPolicy extends DataRecord {
    private int allowedCount;

    private boolean[] allowedFlags;

    private int allowedMask;

    /**
     * Liczba elementów dozwolonych "od początku"
     */
    private int allowedBeforeIndex;

    /**
     * Liczba elementów w masce
     */
    private int minLength;

    /**
     * dlugosc hasla
     */
    private int maxLength;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        // This value sizes the flag array below, so a negative one makes apply throw
        // NegativeArraySizeException.
        minLength = (Integer) readValue(slots, PmiSection.firstKey, minLength);
        allowedMask = (Integer) readValue(slots, PmiSection.secondKey, allowedMask);

        maxLength = (Integer) readValue(slots, PmiSection.thirdKey, maxLength);

        // Przepisanie bitset na tablice
        allowedFlags = new boolean[minLength];
        // Both counters are reset so a repeated apply does not add to the earlier counts.
        allowedCount = 0;
        allowedBeforeIndex = 0;

        // Bit x of the mask marks position x. Example: first value 4, mask 10 (binary 1010), third
        // value 2 gives flags {false, true, false, true}, allowedCount 2 and allowedBeforeIndex 1,
        // since only x = 1 is set and at most 2.
        for (int x = 0; x < allowedFlags.length; x++) {
            if (((allowedMask >> x) & 1) == 1) {
                allowedFlags[x] = true;
                allowedCount++;
                if (x <= maxLength) {
                    allowedBeforeIndex++;
                }
            }
            else {
                allowedFlags[x] = false;
            }
        }
    }

    public final int getAllowedBeforeIndex() {
        return allowedBeforeIndex;
    }

    public final int getMinLength() {
        return minLength;
    }

    public final int getAllowedCount() {
        return allowedCount;
    }

    /**
     * Returns the internal array itself, so a caller that changes it changes this record.
     */
    public final boolean[] getAllowedFlags() {
        return allowedFlags;
    }

    public final int getMaxLength() {
        return maxLength;
    }
}
