/*
 * Defines the AUT table of eleven columns describing an input prompt, with each row built as an
 * InputField whose apply reads these converters by column. AuthSection registers it as a child and
 * reads only its first row.
 */
package app.authorization;

import converters.BooleanConverter;
import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.ValueObjectConverter;
import app.offline.Action;
import app.offline.OfflineQuery;
import app.query.StatusKind;

public final class AuthInputSection extends OfflineQuery {
   public static final StringConverter idKey = new StringConverter(0);
   public static final EnumConverter kindKey = new EnumConverter(1, StatusKind.class);
   public static final StringConverter labelKey = new StringConverter(2);
   public static final StringConverter hintKey = new StringConverter(3);
   public static final IntegerConverter minLengthKey = new IntegerConverter(4);
   public static final IntegerConverter maxLengthKey = new IntegerConverter(5);
   public static final EnumConverter inputModeKey = new EnumConverter(6, InputMode.class);
   public static final BooleanConverter requiredKey = new BooleanConverter(7);
   public static final StringConverter patternKey = new StringConverter(8);
   public static final StringConverter validatorKey = new StringConverter(9);
   /**
    * Column 10 is the one InputField reads into its ChecksummedBytes validator.
    */
   public static final ValueObjectConverter optionsKey = new ValueObjectConverter(10);


   public AuthInputSection() {
      super("AUT", 11);
      // Only the id (column 0) and kind (column 1) are required, so InputField supplies its own
      // defaults for the length limits and the input mode.
      super.setRequiredBy(idKey, true);
      super.setRequiredBy(kindKey, true);
      super.setRequiredBy(labelKey, false);
      super.setRequiredBy(hintKey, false);
      super.setRequiredBy(minLengthKey, false);
      super.setRequiredBy(maxLengthKey, false);
      super.setRequiredBy(inputModeKey, false);
      super.setRequiredBy(requiredKey, false);
      super.setRequiredBy(patternKey, false);
      super.setRequiredBy(validatorKey, false);
      super.setRequiredBy(optionsKey, false);
   }

   @Override
   protected final Action createRow() {
      return new InputField();
   }
}
