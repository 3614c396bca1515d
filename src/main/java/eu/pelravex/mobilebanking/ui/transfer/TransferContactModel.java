/*
 * Controller for the contact account list that unpacks a name, an optional last name, a photo and
 * a number list from the argument bundle, then turns each number into one list row. Its intent
 * opens TransferAccountsList, whose header reads the getters and whose row taps index into
 * getNumbers. The static keys name the bundle entries a caller must fill.
 */
package eu.pelravex.mobilebanking.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import eu.pelravex.mobilebanking.ui.transfer.contacts.Contact;

import app.query.QueryCollection;

import gridmodel.SingleLineIconItem;

import java.util.ArrayList;
import java.util.List;

public final class TransferContactModel extends BaseMobileBankingList
{
  public static String contactInfoKey = "CONTACT_INFO_INDEX";

  public static String firstNameKey = "FIRST_NAME_INDEX";

  public static String lastNameKey = "LAST_NAME_INDEX";

  public static String numbersKey = "NUMBERS_INDEX";

  public static String bitmapKey = "BITMAP_CONTACT_INDEX";

  public TransferContactModel(Bundle args)
  {
    super(args);
    // The photo may be absent, in which case the list screens show a theme icon.
    this.photo = (Bitmap) args.getParcelable(bitmapKey);

    // A serialized Contact takes priority over the separate name and number keys; its single name
    // becomes the first name and the last name is left empty.
    if (args.containsKey(contactInfoKey))
    {
      Contact contactInfo = (Contact) args.getSerializable(contactInfoKey);
      this.firstName = contactInfo.getName();
      this.lastName = "";
      this.numbers = contactInfo.getData();
    }
    else
    {
      this.firstName = args.getString(firstNameKey);
      this.lastName = args.getString(lastNameKey);
      // If no numbers entry was passed, numbers stays null and populate adds no rows.
      this.numbers = (ArrayList) args.getSerializable(numbersKey);
    }
  }

  @Override
  public final Intent createIntent(Context context)
  {
    return new Intent(context, TransferAccountsList.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void showForm(QueryCollection query) throws CodedException
  {
    super.showForm(query);
  }

  @Override
  protected final void populate(List list)
  {
    SingleLineIconItem item;

    if (this.numbers != null)
    {
      int size = numbers.size();
      // Rows are added in list order, which the list screens rely on when mapping a tapped
      // position back to a number.
      for (int i = 0; i < size; i++)
      {
        String dataItem = (String) numbers.get(i);
        item = new SingleLineIconItem(getActivityContext().getContext(), dataItem);
        // Each row uses the number both as its data and as its text.
        item.setText(dataItem);
        list.add(item);
      }
    }
  }

  @Override
  public final int getRequestCode()
  {
    return 100032;
  }

  @Override
  public final WindowDescription createDataSource()
  {
    return new WindowDescription(27);
  }

  public final String getFirstName()
  {
    return this.firstName;
  }

  public final String getLastName()
  {
    return this.lastName;
  }

  public final ArrayList getNumbers()
  {
    return this.numbers;
  }

  private String firstName;

  private String lastName;

  private ArrayList numbers;

  private Bitmap photo;

  public final Bitmap getPhoto()
  {
    return photo;
  }
}
