/*
 * Describes one input prompt read from an AUT row. apply fills value, kind, label, hint, length
 * limits, input mode, a required flag, a pattern and a validator, and replaces a missing mode or a
 * marker length with a default; getters expose each result.
 */
package app.authorization;

import android.text.TextUtils;

import codec.ChecksummedBytes;
import app.config.pin.PinConfig;
import app.offline.SlotArray;
import app.query.StatusKind;
import app.resources.DataRecord;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class InputField extends DataRecord {
   private StatusKind kind;
   /**
    * Defaults before any row is applied are a length range of 4 to 8, plus numeric input set in
    * the constructor.
    */
   private int minLength = 4;
   private int maxLength = 8;
   private InputMode inputMode;
   private boolean required;
   private String pattern;

   private ChecksummedBytes validator;
   private String value;
   private String label;
   private String hint;
   public InputField() {
      this.inputMode = InputMode.NUMERIC;
   }

   @Override
   public final String getKey() {
      // The row key is the column-0 id stored in value.
      return this.value;
   }

   @Override
   public final void apply(SlotArray source) {
      this.value = (String)super.readValue(source, AuthInputSection.idKey, this.value);
      this.kind = (StatusKind)super.readValue(source, AuthInputSection.kindKey, this.kind);
      this.label = (String)super.readValue(source, AuthInputSection.labelKey, this.value);
      this.hint = (String)super.readValue(source, AuthInputSection.hintKey, this.hint);
      this.minLength = ((Integer)super.readValue(source, AuthInputSection.minLengthKey, Integer.valueOf(this.minLength))).intValue();
      // Integer.MIN_VALUE marks a length that was not given. A row carrying it ends with minLength
      // 6, not the field default of 4.
      if(this.minLength == -2147483648) {
         this.minLength = 6;
      }

      this.maxLength = ((Integer)super.readValue(source, AuthInputSection.maxLengthKey, Integer.valueOf(this.maxLength))).intValue();
      // For the same marker, the maximum comes from PinConfig.getMaxLength() after the PIN module
      // is fetched from the app's modules.
      if(this.maxLength == -2147483648) {
         eMobileBankingApp.getModules().get(PinConfig.configName);
         this.maxLength = PinConfig.getMaxLength();
      }

      this.inputMode = (InputMode)super.readValue(source, AuthInputSection.inputModeKey, this.inputMode);
      // A null mode from the row falls back to NUMERIC, so getInputMode never returns null.
      if(this.inputMode == null) {
         this.inputMode = InputMode.NUMERIC;
      }

      this.required = ((Boolean)super.readValue(source, AuthInputSection.requiredKey, Boolean.valueOf(this.required))).booleanValue();
      this.pattern = (String)super.readValue(source, AuthInputSection.patternKey, this.pattern);
      // The validator comes from column 10 (optionsKey).
      this.validator = (ChecksummedBytes)super.readValue(source, AuthInputSection.optionsKey, this.validator);
   }

   public final String getValue() {
      return this.value;
   }

   public final StatusKind getKind() {
      return this.kind;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getHint() {
      return this.hint;
   }

   public final boolean isRequired() {
      // This result comes from kind, not from the column-7 flag: NONE or SUMMARY give false, and
      // any other kind, including null, gives true.
      return this.kind != StatusKind.NONE && this.kind != StatusKind.SUMMARY;
   }

   public final int getMinLength() {
      return this.minLength;
   }

   public final int getMaxLength() {
      return this.maxLength;
   }

   public final InputMode getInputMode() {
      return this.inputMode;
   }

   public final boolean isRequiredFlag() {
      return this.required;
   }

   public final String getPattern() {
      return this.pattern;
   }

   public final boolean hasPattern() {
      // Returns false for both a null and an empty pattern.
      return !TextUtils.isEmpty(this.pattern);
   }

   public final ChecksummedBytes getValidator() {
      return this.validator;
   }
}
