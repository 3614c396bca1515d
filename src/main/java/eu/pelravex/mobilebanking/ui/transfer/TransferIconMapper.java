/*
 * Chooses the drawable resource name for a transfer type's list icon; each listed type has a fixed
 * name.
 */
package eu.pelravex.mobilebanking.ui.transfer;

import app.payments.TransferType;

public final class TransferIconMapper
{
  public static String getIconName(TransferType transferType, String rezName)
  {
    if (transferType != null)
    {
      // A null type or UNDEFINED returns rezName unchanged, and any constant not listed below
      // returns an empty string; for example SEPA_TRANSFER gives "ic_dynamic_list_sepatranico"
      // whatever rezName is.
      switch (transferType)
      {
        case UNDEFINED:
          return rezName;
        case DOMESTIC_TRANSFER:
          return "ic_dynamic_list_transoneoffico";
        case SEPA_TRANSFER:
          return "ic_dynamic_list_sepatranico";
        case ZUS_TRANSFER:
          return "ic_dynamic_list_zustranico";
        case FOREIGN_TRANSFER:
          return "ic_dynamic_list_currtranico";
        case US_TRANSFER:
          return "ic_dynamic_list_ustranico";
        case INTERNAL_TRANSFER:
          return "ic_dynamic_list_own_trans_icon";
        case PREPAID:
          return "ic_dynamic_list_prepico";
        case PARCEL:
          return "ic_dynamic_list_parcelico";
        case DEPOSIT_ORDER:
          return "ic_dynamic_list_depico";
        case DEALING_MODULE:
          return "ic_dynamic_list_dealingmoduleico";
        case GROUP_TRANSFER:
          return "ic_dyanmic_list_grouptransferico";
        default:
          return "";
      }
    }
    return rezName;
  }
}
