/*
 * A fixed-size array of column values that rows read from, indexed by column number or by a
 * Converter's type.
 */
package app.offline;

import converters.Converter;

import java.util.Arrays;

public final class SlotArray {

   private Object[] slots;

   public SlotArray(final int sz) {
      this.slots = new Object[sz];
   }

   public final Object getByKey(final Converter key) {
      final int type = key.getType();
      // Out-of-range or empty slots give null instead of throwing.
      if (hasValue(type)) {
         return key.wrap(slots[type]);
      } else {
         return null;
      }
   }

   public final void set(final int col, final Object value) {
      // Columns at or past the size are ignored; a negative column still throws.
      if (col < slots.length) {
         slots[col] = value;
      }
   }

   public final boolean hasValue(final int slot) {
      return (slot >= 0) && (slot < slots.length) && (slots[slot] != null);
   }

   public final Object getSlot(int iCol) {
      return slots[iCol];
   }

   @Override
   public final String toString() {
      return Arrays.toString(slots);
   }
}
