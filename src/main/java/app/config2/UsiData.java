/*
 * Holds one USI row as five public booleans, which apply fills from columns 0 to 4.
 */
package app.config2;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class UsiData extends DataRecord {
   public boolean firstFlag;
   public boolean secondFlag;
   public boolean thirdFlag;
   public boolean fourthFlag;
   public boolean fifthFlag;


   @Override
   public final String getKey() {
      // Rows have no key, so getKey always returns null.
      return null;
   }

   @Override
   public final void apply(SlotArray source) {
      // Each read passes the current flag as the third argument. The fields start false, and
      // UsiSection marks only columns 0 and 1 as required.
      this.firstFlag = ((Boolean)super.readValue(source, UsiSection.firstKey, Boolean.valueOf(this.firstFlag))).booleanValue();
      this.secondFlag = ((Boolean)super.readValue(source, UsiSection.secondKey, Boolean.valueOf(this.secondFlag))).booleanValue();
      this.thirdFlag = ((Boolean)super.readValue(source, UsiSection.thirdKey, Boolean.valueOf(this.thirdFlag))).booleanValue();
      this.fourthFlag = ((Boolean)super.readValue(source, UsiSection.fourthKey, Boolean.valueOf(this.fourthFlag))).booleanValue();
      this.fifthFlag = ((Boolean)super.readValue(source, UsiSection.fifthKey, Boolean.valueOf(this.fifthFlag))).booleanValue();
   }
}
