package app.contacts;

import java.io.Serializable;

/**
 * One USE_CONTACTS directive of a dynamic form: the ids of the form controls that a contact picked
 * from the phonebook fills. ActionStore passes empty strings for absent ids, never null. Kept in
 * the saved state of the form, so it is Serializable.
 */
public final class Action implements Serializable {
  /**
   * Instances are kept in a form's saved state, so any field added here must be serializable as
   * well.
   */
  private final String label;
  private final String nameControl;
  private final String addressControl;
  private final String nameAddressControl;
  private final String accountNumberControl;
  private final String phoneControl;
  private final String phonesControl;
  private final String firstNameControl;
  private final String surnameControl;
  private final String controlId;
  private final RecipientType type;

  /**
   * Arguments follow the field order. From ActionStore an id may be empty but never null, and an
   * empty id means that contact detail fills no control.
   */
  public Action(String label, String nameControl, String addressControl,
      String nameAddressControl, String accountNumberControl, String phoneControl,
      String phonesControl, String firstNameControl, String surnameControl,
      String controlId, RecipientType type) {
    this.label = label;
    this.nameControl = nameControl;
    this.addressControl = addressControl;
    this.nameAddressControl = nameAddressControl;
    this.accountNumberControl = accountNumberControl;
    this.phoneControl = phoneControl;
    this.phonesControl = phonesControl;
    this.firstNameControl = firstNameControl;
    this.surnameControl = surnameControl;
    this.controlId = controlId;
    this.type = type;
  }

  public final String getNameControl() {
    return nameControl;
  }

  public final String getAddressControl() {
    return addressControl;
  }

  public final String getNameAddressControl() {
    return nameAddressControl;
  }

  public final String getAccountNumberControl() {
    return accountNumberControl;
  }

  /**
   * Control filled with the contact's own phone.
   */
  public final String getPhoneControl() {
    return phoneControl;
  }

  /**
   * Control filled with the one phone of the contact's list, or with the phone picked from it.
   */
  public final String getPhonesControl() {
    return phonesControl;
  }

  public final String getFirstNameControl() {
    return firstNameControl;
  }

  public final String getSurnameControl() {
    return surnameControl;
  }
}
