/*
 * A keyed row that fills its own fields from a SlotArray.
 */
package app.offline;

public interface Action extends Keyed {
   void apply(SlotArray slots);
}
