/*
 * Screen for entering a one-off transfer. initialize builds the form items, and onStateChanged
 * fills in the source account, either as a fixed label or as a spinner depending on whether the
 * controller holds an account key. The listeners in this package react to taps and selections.
 * Receiver data can come from the contact picker, whose result arrives through onActivityResult
 * and ContactLoadTask, or from a result carrying ACCOUNT_KEY. SubmitClickListener calls
 * validateInput and, when it returns null, passes the field values to
 * OneOffTransferController.executeTransfer.
 */
package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import accountmodel.Account;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Contacts;
import android.widget.Button;


import form.currency.CurrencyItem;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemContainer;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextWithIconItem;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import eu.pelravex.mobilebanking.ui.prepaid.PersonNumbersListData;
import eu.pelravex.mobilebanking.ui.transfer.contacts.Contact;
import eu.pelravex.mobilebanking.ui.transfer.contacts.ContactAccessor;

import app.form.inputs.InputFilterSetup;

import app.resources.DrawableIds;
import app.resources.StringIds;

import app.config2.TimeoutSettings;

import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;
import app.util.StringUtils;

import app.util2.StringPredicate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class eOneOffTransferForm extends eMobileBankingForm {
   /**
    * One shared accessor serves both steps of a contact pick. ContactPickClickListener asks it for
    * the pick intent, and ContactLoadTask uses it to load the chosen contact off the main thread.
    */
   final ContactAccessor contactPicker = ContactAccessor.getInstance();
   /**
    * Candidate receiver account numbers gathered from a picked contact. Only values accepted by
    * the configured account predicate are added, and more than one sends the user to a choice
    * window.
    */
   protected ArrayList contactValues = new ArrayList();
   protected String contactName = null;
   protected String recipientInfo = null;
   /**
    * Text of the last contact-method row read in the request-1001 branch, with line breaks
    * removed. It is appended after the contact name to form the receiver name.
    */
   protected String contactData = null;
   protected Bitmap contactPhoto = null;
   /**
    * Account key delivered with result code 1000. Once set, it takes priority over a single number
    * found on a later contact pick.
    */
   protected String preselectedAccountKey;
   protected PanelFormItem itemList;
   protected TextWithIconItem receiverAccountItem;
   protected TextFormItem subjectItem;
   protected TextFormItem optionalItem;
   protected TextFormItem receiverNameItem;
   protected CurrencyItem amountItem;
   protected SpinnerFormItem sourceAccountItem;
   protected LabelFormItem selectedAccountItem;
   protected DateFormItem dateItem;
   protected Button executeButton;
   protected CheckBoxFormItem saveTransferItem;
   protected TextFormItem transferNameItem;
   protected CheckBoxFormItem authTransferItem;
   protected Contact selectedContact;
   /**
    * Counter for form item ids, incremented on each use in initialize. amountItem consumes two
    * ids.
    */
   protected int nextItemId = 10000;

   public eOneOffTransferForm() {
   }

   /**
    * Decides whether the user may choose the execution date for the current source account. With
    * no account, the date item is left unchanged.
    */
   final void updateTransferDate() {
      Account selectedAccount = this.getSelectedAccount();
      if (selectedAccount != null) {
         // Accounts with flag 8 allow any date, which validateInput still checks. For other
         // accounts the date is pinned to the cached last-updated date and the picker is disabled.
         if (selectedAccount.hasFlag((byte)8)) {
            this.dateItem.setEnabled(true);
         } else {
            Date lastUpdateDate = TimeoutSettings.getInstanceFromCache().getLastUpdated();
            this.dateItem.setDate(lastUpdateDate);
            this.dateItem.setEnabled(false);
         }
      }

   }

   /**
    * Precondition: selectedContact is set. Clears contactValues and writes the name and address to
    * the receiver name field. For example, name "Ann" with address "Main St" gives "Ann, Main St",
    * a null name with that address gives ", Main St", and a null address leaves just the name.
    */
   final void updateReceiverName() {
      this.contactValues.clear();
      String personName = this.selectedContact.getName();
      String address = this.selectedContact.getAddress();
      if (personName == null) {
         personName = "";
      }

      String resultName;
      if (address != null) {
         resultName = personName + ", " + address;
      } else {
         resultName = personName;
      }

      this.receiverNameItem.setText((CharSequence)resultName);
   }

   public final Account getSelectedAccount() {
      Account selectedAccount;
      // This branch must match initialize. With an account key only the label item exists and
      // sourceAccountItem is null, so the account comes from the controller and may itself be
      // null. Without a key, it is the value of the spinner's selected LabeledValue.
      if (((OneOffTransferController)this.getBankingForm()).hasAccountKey()) {
         selectedAccount = ((OneOffTransferController)this.getBankingForm()).getSelectedAccount();
      } else {
         selectedAccount = (Account)this.sourceAccountItem.getSelectedItemValue();
      }

      return selectedAccount;
   }

   /**
    * Checks run in a fixed order and only the first failure is reported; null means the input is
    * valid. Assumes getSelectedAccount returns an account.
    */
   protected final MessageDialog validateInput() {
      // Spaces are stripped so that the same-account check below ignores them; for example, "12
      // 3456" matches "123456".
      String selectedAccountNumber = this.getSelectedAccount().getTitle().replaceAll(" ", "");
      String receiverAccountNumber = this.receiverAccountItem.getValue();
      String title = this.subjectItem.getValue();
      String receiverName = this.receiverNameItem.getValue();
      // A NaN amount is reported below with the empty-field message.
      double amount = this.amountItem.getDoubleValue();

      MessageDialog msg;

      if (StringUtils.isNullOrEmpty(receiverAccountNumber)) {
         String tempMsg = ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD);
         msg = new MessageDialog(tempMsg, receiverAccountItem, receiverAccountItem.getLabel());
      } else if (!eMobileBankingApp.getConfiguration().getNotificationConfig().test(receiverAccountNumber)) {
         String tempMsg = ResourceHelper.getContextString(this, StringIds.IDS_MSG_WRONG_ACCOUNT_NUMBER);
         msg = new MessageDialog(tempMsg, receiverAccountItem);
      } else if (selectedAccountNumber.equals(receiverAccountNumber.replaceAll(" ", ""))) {
         msg = new MessageDialog(this.getString(StringIds.IDS_MSG_ACCOUNT_THE_SAME_ACCOUNT), receiverAccountItem);
      } else if (StringUtils.isNullOrEmpty(title)) {
         String tempMsg = ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD);
         msg = new MessageDialog(tempMsg, subjectItem, subjectItem.getLabel());
      } else if (StringUtils.isNullOrEmpty(receiverName)) {
         String tempMsg = ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD);
         msg = new MessageDialog(tempMsg, receiverNameItem, receiverNameItem.getLabel());
      } else if (Double.isNaN(amount)) {
         String tempMsg = ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD);
         msg = new MessageDialog(tempMsg, amountItem, amountItem.getLabel());
      } else if (amount <= 0.0) {
         String tempMsg = ResourceHelper.getContextString(this, StringIds.IDS_MSG_AMOUNT_NO_POSITIVE);
         msg = new MessageDialog(tempMsg, amountItem);
      } else if (amount > TimeoutSettings.getInstanceFromCache().getRatio()) {
         String tempMsg = ResourceHelper.getContextString(this, StringIds.IDS_AMOUNT_GREATER_MAX_AMOUNT);
         msg = new MessageDialog(tempMsg, amountItem);
      } else {
         Date actualDate = TimeoutSettings.getInstanceFromCache().getLastUpdated();
         // The allowed window runs from the cached last-updated date to that date plus
         // getShortTimeout() days. With a timeout of 30 and a last-updated date D, maxDate is D +
         // 30.
         Date maxDate = DateUtils.addDays(actualDate, TimeoutSettings.getInstanceFromCache().getShortTimeout());
         Date transferDate = this.dateItem.getDate();
         // A result of 1 from compareDates against maxDate rejects the date. The message shows
         // both dates in the configured date format.
         if (DateUtils.compareDates(transferDate, maxDate) == 1) {
            String tempMsg = ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_AFTER_TRANSFER_DELAY, DateFormatter.format(transferDate, app.config4.DateFormatter.getDateFormat()), DateFormatter.format(maxDate, app.config4.DateFormatter.getDateFormat()));
            msg = new MessageDialog(tempMsg, dateItem);
         } else if (DateUtils.compareDates(transferDate, actualDate) == -1) {
            String tempMsg = ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_BEFORE_ACTUAL_DATE, new String[]{DateFormatter.format(transferDate, app.config4.DateFormatter.getDateFormat())});
            msg = new MessageDialog(tempMsg, dateItem);
         } else {
            // All field checks have passed. The one remaining check applies only when the user
            // chose to save the transfer, which requires a non-empty transfer name.
            msg = null;
            eMobileBankingApp.getConfiguration();
            if (saveTransferItem.isChecked() && transferNameItem.getValue().length() == 0) {
               String tempMsg = ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD);
               msg = new MessageDialog(tempMsg, transferNameItem, transferNameItem.getLabel());
            }
         }
      }

      return msg;
   }

   @Override
   protected final void onStateChanged(BuildReason lastBuildReason) {
      // Runs on every state change, so the spinner adapter is cleared before it is refilled;
      // otherwise accounts would be listed twice.
      super.onStateChanged(lastBuildReason);
      this.setTitle(StringIds.IDS_ONEOFF_TRANS_EDIT_FORM_TITLE);
      if (!((OneOffTransferController)this.getBankingForm()).hasAccountKey()) {
         this.sourceAccountItem.getAdapter().clear();
         OneOffTransferController store = (OneOffTransferController)this.getBankingForm();
         Account[] allAccounts = store.getSourceAccounts();
         Account preQAccount = ((OneOffTransferController)this.getBankingForm()).getSelectedAccount();
         // If showForm found no account service, nothing is added and no dialog is shown.
         if (store.getAccountStore() != null) {
            if (preQAccount != null) {
               this.selectedAccountItem.setLabel(preQAccount.describe());
               if (this.getSelectedAccount() != null) {
                  this.amountItem.showWarning(this.getSelectedAccount().getCurrencyCode());
               }
            } else if (allAccounts != null && allAccounts.length > 0) {
               // Each source account the controller filtered by flag 7 becomes a spinner entry.
               // The entry pairs the account's describe() text with the Account object, which
               // getSelectedAccount later reads back.
               Account[] accounts = allAccounts;
               int count = allAccounts.length;

               for(int index = 0; index < count; ++index) {
                  Account acc = accounts[index];
                  String itemString = acc.describe();
                  LabeledValue item = new LabeledValue(itemString, acc);
                  this.sourceAccountItem.getAdapter().add(item);
               }

               if (this.getSelectedAccount() != null) {
                  this.amountItem.showWarning(this.getSelectedAccount().getCurrencyCode());
               }
            } else {
               // No source account is available. The dialog's button runs CancelClickListener,
               // which closes the controller.
               this.getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_ONEOFF_TRANS_EDIT_MSG_NO_SOURCE_ACCOUNT, new CancelClickListener(this), 2002);
            }
         }
      } else {
         // In key mode, the account resolved by the controller is shown as a fixed label. If it
         // was not found or lacked flag 7, the label keeps its empty initial text.
         Account preQAccount = this.getSelectedAccount();
         if (preQAccount != null) {
            this.selectedAccountItem.setLabel(preQAccount.describe());
            this.amountItem.showWarning(preQAccount.getCurrencyCode());
         }
      }

      // Runs in both modes so that the date rule matches the account shown after each rebuild.
      this.updateTransferDate();
   }

   @Override
   public final int getWindowId() {
      return 19;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK, and under it the request code selects the handler. Result code
      // 1000 is handled separately, and any other code is ignored.
      switch(resultCode) {
      case -1:
         switch(requestCode) {
         case 1001: {
            // Request 1001 reads the returned contact directly and collects account-like values
            // from its row and its contact methods. It then either fills the fields or offers a
            // choice window.
            Cursor contactCur = null;
            this.contactValues.clear();
            Uri contactUri = data.getData();
            contactCur = this.getContentResolver().query(contactUri, (String[])null, (String)null, (String[])null, (String)null);
            if (contactCur.moveToFirst()) {
               // getColumnIndexOrThrow throws when the name column is missing instead of returning
               // -1.
               this.contactName = contactCur.getString(contactCur.getColumnIndexOrThrow("name"));
               int columns = contactCur.getColumnCount();
               StringPredicate validator = eMobileBankingApp.getConfiguration().getNotificationConfig();

               for(int columnIdx = 0; columnIdx < columns; ++columnIdx) {
                  String colName = contactCur.getColumnName(columnIdx);
                  if (!contactCur.isNull(columnIdx)) {
                     String colValue = contactCur.getString(columnIdx);
                     // A column value is kept only if the configured account predicate accepts it,
                     // whichever column it comes from.
                     if (validator.test(colValue)) {
                        this.contactValues.add(colValue);
                     }
                  }
               }
            }

            List<String> pathSegments = contactUri.getPathSegments();
            // The last segment of the URI path is used as the person id for the follow-up queries.
            String personId = pathSegments.get(pathSegments.size() - 1);
            String[] projection = null;
            String selection = "person = ? AND kind = ?";
            // Selects contact methods of this person with kind 2 only. Their rows are scanned with
            // the same predicate as above.
            String[] selectionArgs = new String[]{personId, "2"};
            String sortOrder = null;
            ContentResolver resolver = this.getContentResolver();
            Cursor bankAccountCursor = resolver.query(Contacts.ContactMethods.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
            bankAccountCursor.getColumnNames();

            while(bankAccountCursor.moveToNext()) {
               int columns = bankAccountCursor.getColumnCount();
               StringPredicate validator = eMobileBankingApp.getConfiguration().getNotificationConfig();

               for(int columnIdx = 0; columnIdx < columns; ++columnIdx) {
                  String colName = bankAccountCursor.getColumnName(columnIdx);
                  if (!bankAccountCursor.isNull(columnIdx)) {
                     String colValue = bankAccountCursor.getString(columnIdx);
                     if (validator.test(colValue)) {
                        this.contactValues.add(colValue);
                     }
                  }
               }

               // Overwritten on each row, so after the loop it holds the data of the last row.
               this.contactData = bankAccountCursor.getString(bankAccountCursor.getColumnIndex("data"));
               this.contactData = this.contactData.replace("\n", "");
               String type = bankAccountCursor.getString(bankAccountCursor.getColumnIndex("type"));
            }

            bankAccountCursor.close();
            boolean multipleAccounts = this.contactValues.size() > 1;
            if (multipleAccounts) {
               // Several account numbers found: let the user pick one in a separate window
               try {
                  // The photo is looked up by person id, and contactPhoto is reassigned only when
                  // a photo row exists. Any failure in this block is reported with code 5263.
                  Cursor photoCursor = resolver.query(Contacts.Photos.CONTENT_URI, (String[])null, "person=?", new String[]{personId}, (String)null);
                  if (photoCursor.moveToFirst()) {
                     byte[] data1 = photoCursor.getBlob(photoCursor.getColumnIndex("data"));
                     if (data1 != null) {
                        this.contactPhoto = BitmapFactory.decodeByteArray(data1, 0, data1.length, null);
                     } else {
                        this.contactPhoto = null;
                     }
                  }

                  photoCursor.close();
                  WindowLauncherBuilder builder = eWindowManager.newBuilder(7152).withObject(PersonNumbersListData.NUMBERS_KEY, this.contactValues).withObject(PersonNumbersListData.FIRST_NAME_KEY, (Object)this.contactName).withObject(PersonNumbersListData.LAST_NAME_KEY, (Object)"").withObject(PersonNumbersListData.BITMAP_CONTACT_KEY, this.contactPhoto);
                  ((OneOffTransferController)this.getBankingForm()).launchWindow(builder);
               } catch (Exception e) {
                  eu.pelravex.base.system.exceptions.ErrorReporter.showError(e, 5263);
               }
            } else {
               // With zero or one candidate, the receiver name is built from the name and the
               // data. For example, "Ann" and "Main St" give "Ann, Main St", and a null name gives
               // just "Main St". The field is written only if at least one part exists.
               String contactRecipientName = null;
               if (this.contactName != null) {
                  contactRecipientName = this.contactName;
                  this.onContentChanged();
               }

               if (this.contactData != null) {
                  if (contactRecipientName != null) {
                     contactRecipientName = contactRecipientName + ", ";
                  } else {
                     contactRecipientName = "";
                  }

                  contactRecipientName = contactRecipientName + this.contactData;
                  this.onContentChanged();
               }

               if (contactRecipientName != null) {
                  this.receiverNameItem.setText((CharSequence)contactRecipientName);
                  this.onContentChanged();
               }

               // A key received with result code 1000 takes priority over the single contact
               // number. With neither a key nor a number, the receiver account is left untouched.
               if (this.preselectedAccountKey != null) {
                  this.receiverAccountItem.setText(this.preselectedAccountKey);
                  this.onContentChanged();
               } else if (this.contactValues.size() == 1) {
                  this.receiverAccountItem.setText((CharSequence)this.contactValues.get(0));
                  this.onContentChanged();
               }
            }
            break;
         }
         // Request 1234 comes from ContactPickClickListener. Both fields are cleared first, and
         // ContactLoadTask fills them once the contact has loaded in the background.
         case 1234: {
            this.receiverAccountItem.setText("");
            this.receiverNameItem.setText((CharSequence)"");
            Uri contactUri = data.getData();
            (new ContactLoadTask(this)).execute(new Uri[]{contactUri});
            break;
         }
         default:
            break;
         }
         break;
      // Result code 1000 with an ACCOUNT_KEY extra. The receiver name is refreshed from
      // selectedContact before the key is stored and shown, so a contact must already have been
      // loaded.
      case 1000:
         if (data.hasExtra("ACCOUNT_KEY")) {
            this.updateReceiverName();
            this.preselectedAccountKey = data.getStringExtra("ACCOUNT_KEY");
            if (this.preselectedAccountKey != null) {
               this.receiverAccountItem.setText(this.preselectedAccountKey);
            }
         }
         break;
      default:
         break;
      }
   }

   @Override
   protected final void initialize() {
      // Items are created in display order, and each takes the next id from nextItemId.
      this.itemList = new PanelFormItem(this, null, this.nextItemId++);
      this.addItem(this.itemList);
      FormItemContainer container = this.itemList;
      // Exactly one of selectedAccountItem and sourceAccountItem is created here.
      // getSelectedAccount and onStateChanged branch on hasAccountKey in the same way.
      if (((OneOffTransferController)this.getBankingForm()).hasAccountKey()) {
         String selectedAccountLabel = ResourceHelper.getContextString(this, StringIds.IDS_DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL);
         this.selectedAccountItem = new LabelFormItem(this, selectedAccountLabel, "", this.nextItemId++);
         container.addItem(this.selectedAccountItem);
      } else {
         this.sourceAccountItem = new SpinnerFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL), this.nextItemId++);
         container.addItem(this.sourceAccountItem);
         // Selecting a spinner entry refreshes the currency warning and the date rule through
         // SourceAccountSelectedListener.
         this.sourceAccountItem.setItemSelectedListener(new SourceAccountSelectedListener(this));
      }

      container = this.itemList;
      Drawable dr = this.getResources().getDrawable(DrawableIds.id_add_recipient);
      this.receiverAccountItem = new TextWithIconItem(this, ResourceHelper.getContextString(this, StringIds.IDS_ONEOFF_TRANS_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL), "", dr, this.nextItemId++);
      this.receiverAccountItem.getEditText().setInputType(4098);
      InputFilterSetup.configure(this.receiverAccountItem);
      // Tapping the icon starts the contact picker, whose result arrives as request 1234.
      this.receiverAccountItem.setOnIconClickListener(new ContactPickClickListener(this));
      container.addItem(this.receiverAccountItem);
      container = this.itemList;
      this.subjectItem = new TextFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_ONEOFF_TRANS_EDIT_TRANSFER_SUBJECT_ITEM_LABEL), "", this.nextItemId++);
      container.addItem(this.subjectItem);
      eMobileBankingApp.getConfiguration();
      container = this.itemList;
      this.receiverNameItem = new TextFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_ONEOFF_TRANS_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL), "", this.nextItemId++);
      container.addItem(this.receiverNameItem);
      container = this.itemList;
      // CurrencyItem takes two consecutive ids from the counter.
      this.amountItem = new CurrencyItem(this, ResourceHelper.getContextString(this, StringIds.IDS_ONEOFF_TRANS_EDIT_AMOUNT_ITEM_LABEL), 0.0D, this.nextItemId++, this.nextItemId++);
      container.addItem(this.amountItem);
      container = this.itemList;
      this.dateItem = new DateFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_DEF_TRANSFER_EDIT_TRANSFER_DATE_ITEM_LABEL), new Date(), 7);
      eMobileBankingApp.getConfiguration();
      container.addItem(this.dateItem);
      eMobileBankingApp.getConfiguration();
      container = this.itemList;
      String saveTransferLabel = this.getString(StringIds.IDS_LOCAL_TRNS_EDIT_SaveTransfer);
      this.saveTransferItem = new CheckBoxFormItem(this, saveTransferLabel, false, this.nextItemId++);
      // SaveTransferCheckedListener shows or hides the two items below, which both start hidden.
      this.saveTransferItem.getCheckBox().setOnCheckedChangeListener(new SaveTransferCheckedListener(this));
      container.addItem(this.saveTransferItem);
      container = this.itemList;
      String transferNameLabel = this.getString(StringIds.IDS_LOCAL_TRNS_EDIT_TransferName);
      this.transferNameItem = new TextFormItem(this, transferNameLabel, "", this.nextItemId++);
      this.transferNameItem.setVisibility(8);
      container.addItem(this.transferNameItem);
      container = this.itemList;
      String authTransferLabel = this.getString(StringIds.IDS_LOCAL_TRNS_EDIT_AuthTransfer);
      this.authTransferItem = new CheckBoxFormItem(this, authTransferLabel, false, this.nextItemId++);
      this.authTransferItem.setVisibility(8);
      container.addItem(this.authTransferItem);
      // The execute button runs validateInput and, if it returns null, submits the transfer
      // through the controller.
      SubmitClickListener listener = new SubmitClickListener(this);
      this.executeButton = this.addButton(ResourceHelper.getContextString(this, StringIds.IDS_ONEOFF_TRANS_EDIT_EXECUTE_MENU_LABEL), listener);
   }
}
