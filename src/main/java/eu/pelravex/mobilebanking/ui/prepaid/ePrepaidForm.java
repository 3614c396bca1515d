/*
 * Form for a prepaid phone top-up: the user enters or picks a phone number, chooses a prepaid item
 * and a source account, sets the amount and may save the recipient under a name. initialize builds
 * the fields once. onStateChanged fills the account and item spinners from PrepaidFormScreen and
 * counts offers per owner in itemCounts, and refreshLoadItems and validate use those counts to
 * tell multi-offer owners from single ones. Contacts arrive through onActivityResult, and submit
 * passes the checked values to PrepaidFormScreen.sendPrepaid.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Contacts;
import android.view.View;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.ValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextWithIconItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CurrencyFormItem;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import eu.pelravex.mobilebanking.ui.transfer.contacts.Contact;
import eu.pelravex.mobilebanking.ui.transfer.contacts.ContactAccessor;
import form.currency.CurrencyItem;

import accountmodel.Account;
import app.config2.TimeoutSettings;
import app.payload.PayloadRecord;
import app.payload.PayloadTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ePrepaidForm extends eMobileBankingForm {

	/**
	 * Number of decimals for the amount: above zero the form uses amountField, otherwise
	 * amountEdit, and the amount methods check it to pick which one to read or set.
	 */
	final int variant;

	protected CheckBoxFormItem authPrepaidCheckbox;
	protected TextFormItem nameField;
	protected Button loadMenuButton;
	protected CheckBoxFormItem saveCheckbox;
	protected TextFormItem reenterPhoneField;
	protected TextFormItem loadItemLabel;
	protected CurrencyItem amountField;
	protected CurrencyFormItem amountEdit;
	protected SpinnerFormItem prepaidItemField;
	protected SpinnerFormItem srcAccountField;
	protected TextWithIconItem phoneField;
	protected String selectedNumber;
	protected Contact selectedContact;
	protected SpinnerFormItem loadItemField;
	/**
	 * Maps an owner to the number of offer records for that owner and is rebuilt in
	 * onStateChanged; validate and refreshLoadItems unbox the count of the selected owner, so it
	 * must hold that owner first.
	 */
	protected Map itemCounts;
	/**
	 * Offer records sharing the selected owner, as listed in loadItemField; rebuilt by
	 * refreshLoadItems.
	 */
	protected List selectedItems;
	protected Bitmap photo = null;
	protected final ContactAccessor contactsManager = ContactAccessor.getInstance();
	protected ArrayList pendingItems;
	/**
	 * Hands out the successive ids given to each form item in initialize.
	 */
	protected SequenceCounter formBuilder;

	public ePrepaidForm() {
		int decimals = 0;
		eMobileBankingApp.getConfiguration();
		this.variant = decimals;
		this.formBuilder = new SequenceCounter();
		this.pendingItems = new ArrayList();
	}

	final PayloadRecord getSelectedLoadItem() {
		// The prepaid item spinner holds one record per owner, and this returns null when nothing
		// is selected.
		return (PayloadRecord) this.prepaidItemField.getSelectedItemValue();
	}

	/**
	 * Checks the form input and returns the first error found, or null when the form is valid.
	 */
	static ValidationError validate(ePrepaidForm form) {
		// Stays zero unless the owner has a single offer, whose fee then becomes the minimum.
		double minAmount = 0.0;
		String phone = form.phoneField.getValue();
		double amount;
		if (form.variant > 0) {
			amount = form.amountField.getDoubleValue();
		} else {
			amount = form.amountEdit.getDoubleValue();
		}
		ValidationError error;
		// Checks run in a fixed order and only the first failure is reported: prepaid item, phone,
		// repeated phone, amount value, amount limits, then the saved name.
		if (form.getSelectedLoadItem() == null) {
			String message = ResourceHelper.getContextString(form, StringIds.IDS_PREPAID_EDIT_MSG_NO_PREPIAD_SELECTED);
			error = new ValidationError(message, form.prepaidItemField, form.prepaidItemField.getSpinner());
		} else if (form.phoneField.isVisible() && (StringUtils.isNullOrEmpty(phone) || phone.equals("+48"))) {
			String message = ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD);
			error = new ValidationError(message, form.phoneField, form.phoneField.getEditText());
		} else {
			// These two cases return at once, and a mismatch marks the main phone field, not the
			// repeated one.
			if (form.reenterPhoneField.isVisible()) {
				String reenteredPhone = form.reenterPhoneField.getValue();
				if (StringUtils.isNullOrEmpty(reenteredPhone) || reenteredPhone.equals("+48")) {
					String message = ResourceHelper.getContextString(form, StringIds.IDS_PREPAID_ReenterPhone);
					return new ValidationError(message, form.reenterPhoneField, form.reenterPhoneField.getEditText());
				}
				if (!phone.equals(reenteredPhone)) {
					String message = ResourceHelper.getContextString(form, StringIds.IDS_PREPAID_NumbersNotMatch);
					return new ValidationError(message, form.phoneField, form.phoneField.getEditText());
				}
			}
			// NaN is reported as an empty field before any range check, since every comparison
			// with NaN is false and it would otherwise pass the limits.
			if (Double.isNaN(amount)) {
				String message = ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD);
				error = new ValidationError(message, form.amountEdit, null);
			} else if (amount <= 0.0) {
				String message = ResourceHelper.getContextString(form, StringIds.IDS_MSG_AMOUNT_NO_POSITIVE);
				error = new ValidationError(message, form.amountEdit);
			} else if (amount > TimeoutSettings.getInstanceFromCache().getRatio()) {
				String message = ResourceHelper.getContextString(form, StringIds.IDS_PREPAID_EDIT_MAX_AMOUNT);
				error = new ValidationError(message, form.amountEdit);
			} else {
				PayloadRecord loadItem = form.getSelectedLoadItem();
				if (loadItem != null) {
					double maxAmount;
					// An owner with several offers allows up to 999 with no minimum, while a
					// single offer caps the amount at its getAmount and requires at least its
					// getFee. Example: one offer with amount 50 and fee 5 rejects 60 (max message
					// with 50) and 3 (min message with 5).
					if (((Integer) form.itemCounts.get(loadItem.getOwner())).intValue() > 1) {
						maxAmount = 999.0;
					} else {
						maxAmount = loadItem.getAmount();
						minAmount = loadItem.getFee();
					}
					if (amount > maxAmount) {
						// The limit is cast to int for the message, so a limit of 49.99 shows as
						// 49.
						String message = String.format(ResourceHelper.getContextString(form, StringIds.IDS_PREPAID_EDIT_MAX_AMOUNT),
								Integer.valueOf((int) maxAmount));
						error = new ValidationError(message, form.amountEdit);
					} else if (amount < minAmount) {
						String message = String.format(ResourceHelper.getContextString(form, StringIds.IDS_PREPAID_EDIT_MIN_AMOUNT),
								Integer.valueOf((int) minAmount));
						error = new ValidationError(message, form.amountEdit);
					} else {
						eMobileBankingApp.getConfiguration();
						// A name is required only when saving is checked; that checkbox also shows
						// the name field through AuthCheckedListener.
						if (form.saveCheckbox.isChecked() && form.nameField.getValue().length() == 0) {
							String message = ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD);
							error = new ValidationError(message, form.nameField, form.nameField.getEditText());
						} else {
							error = null;
						}
					}
				} else {
					String message = ResourceHelper.getContextString(form, StringIds.IDS_PREPAID_EDIT_MSG_NO_LOAD_SELECTED);
					error = new ValidationError(message, form.amountEdit);
				}
			}
		}
		return error;
	}

	/**
	 * Fills the phone number from the picked contact; with several numbers opens the number list.
	 */
	static void applyContact(ePrepaidForm form, Contact contact) {
		form.selectedContact = contact;
		// With no phones the form is left unchanged, one phone is filled in directly, and several
		// phones open the number list window.
		ArrayList phones = form.selectedContact.getPhones();
		int size = phones.size();
		if (size > 0) {
			if (size == 1) {
				// Spaces and hyphens are stripped, so "12 34-56" becomes "123456".
				String number = ((String) phones.get(0)).replaceAll(" ", "").replaceAll("-", "");
				form.phoneField.setText(number);
				// The repeated field is filled too when shown, so both fields hold the same
				// number.
				if (form.reenterPhoneField.isVisible()) {
					form.reenterPhoneField.setText((CharSequence) number);
				}
			} else {
				try {
					ContentResolver contentResolver = form.getContentResolver();
					String contactId = Long.toString(form.selectedContact.getId());
					// The contact's photo is read from the Contacts.Photos provider by person id,
					// using the first row only, and passed on for the list header.
					Cursor cursor = contentResolver.query(Contacts.Photos.CONTENT_URI, null, "person=" + contactId, null, null);
					if (cursor.moveToFirst()) {
						byte[] blob = cursor.getBlob(cursor.getColumnIndex("data"));
						if (blob != null) {
							form.photo = BitmapFactory.decodeByteArray(blob, 0, blob.length, null);
						} else {
							form.photo = null;
						}
					}
					cursor.close();
					// Window 7151 receives the Contact and the photo, and request code 100032
					// routes the chosen number back to onActivityResult.
					eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(7151)
							.withObject(PersonNumbersListData.CONTACT_INFO_KEY, form.selectedContact)
							.withObject(PersonNumbersListData.BITMAP_CONTACT_KEY, form.photo).withRequestCode(Integer.valueOf(100032));
					form.getBankingForm().launchWindow(builder);
				} catch (Exception e) {
					// Any failure in the query or the launch is only printed, and the phone field
					// stays unchanged.
					e.printStackTrace();
				}
			}
		}
	}

	static void submit(ePrepaidForm form) {
		PrepaidFormScreen screen = (PrepaidFormScreen) form.getBankingForm();
		// Requires a selected prepaid item, since getKey is called on it directly; validate
		// reports the missing-item case.
		String itemId = form.getSelectedLoadItem().getKey();
		double amount = form.variant > 0 ? form.amountField.getDoubleValue() : form.amountEdit.getDoubleValue();
		String phone = form.phoneField.getValue();
		// The account title is what gets sent as the account number.
		String accountNumber = ((Account) form.srcAccountField.getSelectedItemValue()).getTitle();
		boolean demoMode = eMobileBankingApp.getSettings().isDemoMode();
		eMobileBankingApp.getConfiguration();
		// The name and the authorization flag are sent even when those fields are hidden.
		screen.sendPrepaid(itemId, amount, phone, accountNumber, demoMode, form.nameField.getValue(),
				Boolean.valueOf(form.authPrepaidCheckbox.isChecked()));
	}

	/**
	 * Copies the fee of the record selected in loadItemField into the active amount field, and
	 * does nothing with no selection. amountField is cleared first so the new value replaces its
	 * text.
	 */
	public final void updateAmount() {
		PayloadRecord selected = (PayloadRecord) this.loadItemField.getSelectedItemValue();
		if (selected != null) {
			double amount = selected.getFee();
			if (this.variant > 0) {
				this.amountField.clearText();
				this.amountField.setValue(amount);
			} else {
				this.amountEdit.setValue(amount);
			}
		}
	}

	/**
	 * Adapts the amount and load item fields to the selected prepaid item. The amount first takes
	 * the item's fee. Owners with several offers then get a spinner of all their offers and a
	 * disabled amount. Single-offer owners get a read-only label and an editable amount reset to
	 * zero and capped at the offer's amount.
	 */
	public final void refreshLoadItems() {
		PayloadRecord selectedLoadItem = getSelectedLoadItem();
		if (selectedLoadItem != null) {
	        if (this.variant > 0) {
	            this.amountField.clearText();
	            this.amountField.setValue(selectedLoadItem.getFee());
	        } else {
	            this.amountEdit.setValue(selectedLoadItem.getFee());
	        }
			// Example: offers with owners A, A and B give itemCounts {A=2, B=1}, so selecting A
			// lists both A offers by issuer and selecting B shows B's issuer in the label.
			if (((Integer) this.itemCounts.get(selectedLoadItem.getOwner())).intValue() > 1) {
				this.selectedItems = new ArrayList();
				if (this.variant > 0) {
					this.amountField.setEnabled(false);
				} else {
					this.amountEdit.setEnabled(false);
					this.amountEdit.setMaxValue(0.0d);
				}
				this.loadItemLabel.setVisibility(View.GONE);
				// The spinner is cleared first so switching owners does not keep the previous
				// owner's offers.
				this.loadItemField.getAdapter().clear();
				this.loadItemField.setVisibility(View.VISIBLE);
				PayloadTags records = ((PrepaidFormScreen)(getBankingForm())).getOfferList();
				String selectedNumber = selectedLoadItem.getOwner();
				if (records != null && records.size() > 0) {
					Iterator recordIterator = records.iterator();
					while (recordIterator.hasNext()) {
						PayloadRecord prepaidItem = (PayloadRecord) recordIterator.next();
						if (prepaidItem.getOwner().equals(selectedNumber)) {
							this.selectedItems.add(prepaidItem);
						}
					}

					Iterator itemIterator = this.selectedItems.iterator();
					while (itemIterator.hasNext()) {
						PayloadRecord item = (PayloadRecord) itemIterator.next();
						this.loadItemField.getAdapter().add(new LabeledValue(item.getIssuer(), item));
					}
				}
				// Sets the amount from the load item spinner's current selection, replacing the
				// fee set above.
				this.updateAmount();
			} else {
				this.loadItemField.setVisibility(View.GONE);
				this.loadItemLabel.setVisibility(View.VISIBLE);
				this.loadItemLabel.setText(selectedLoadItem.getIssuer());
				// The amount resets to zero here, replacing the fee set at the top.
				if (this.variant > 0) {
					this.amountField.setEnabled(true);
					this.amountField.setValue(0.0d);
				} else {
					this.amountEdit.setEnabled(true);
					this.amountEdit.setMaxValue(selectedLoadItem.getAmount());
					this.amountEdit.setValue(0.0d);
				}

			}
		}
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		this.setTitle(StringIds.IDS_PREPAID_EDIT_FORM_TITLE);
		// Both spinners are cleared and refilled on each state change, so repeated builds do not
		// duplicate entries.
		this.srcAccountField.getAdapter().clear();
		PrepaidFormScreen screen = (PrepaidFormScreen) this.getBankingForm();
		Account[] offers = screen.getOffers();
        // With no catalog the account spinner stays empty and no dialog appears; with a catalog
        // but no offers, a caution dialog with id 2002 is shown.
        if (screen.getCatalog() != null){
            if (offers != null && offers.length > 0) {
                int len = offers.length;
                for (int i = 0; i < len; i++) {
                    Account account = offers[i];
                    LabeledValue item = new LabeledValue(account.describe(), account);
                    this.srcAccountField.getAdapter().add(item);
                }
            } else {
                this.getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_PREPAID_EDIT_MSG_NO_ACCOUNTS, new CancelDialogListener(this), Integer.valueOf(2002));
            }
        }
        // itemCounts is replaced rather than cleared, so the counts follow the current offer list.
        itemCounts = new HashMap();
		this.prepaidItemField.getAdapter().clear();

		PayloadTags records = ((PrepaidFormScreen)this.getBankingForm()).getOfferList();
		if (records != null && records.size() > 0) {
			Iterator recordIterator = records.iterator();

			while (recordIterator.hasNext()) {
				PayloadRecord record = (PayloadRecord) recordIterator.next();
				// Only the first record per owner goes into the prepaid item spinner, and later
				// ones only raise the count. Removing before putting has the same effect as a
				// plain put.
				if (this.itemCounts.containsKey(record.getOwner())) {
					int count = ((Integer) this.itemCounts.get(record.getOwner())).intValue() + 1;
					this.itemCounts.remove(record.getOwner());
					this.itemCounts.put(record.getOwner(), Integer.valueOf(count));
				} else {
					this.itemCounts.put(record.getOwner(), Integer.valueOf(1));
					this.prepaidItemField.getAdapter().add(new LabeledValue(record.getOwner(), record));
				}
			}
		}

	}

    @Override
    public final int getWindowId() {
		return 94;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Switches on the result code first: RESULT_OK carries a contact picked with request 1234,
	    // and the custom code 1000 carries a number from the number list window with request
	    // 100032.
	    switch (resultCode) {
	      case Activity.RESULT_OK: {
	          switch (requestCode) {
	              case 1234:
	                  Uri contact = data.getData();
	                  ContactLoadTask task = new ContactLoadTask(this);
	                  task.execute(new Uri[] { contact });
	                  break;
	              default:
	                  break;
	              }
	          break;
	      }
	      case 1000:{
          switch (requestCode) {
          case 100032: {
            this.selectedNumber = data.getStringExtra("NUMBER_KEY");
            // A null number comes from the list closing without a tap and leaves the phone field
            // as it was.
            if (this.selectedNumber != null){
            	// Spaces and hyphens are removed and the ends trimmed, as in applyContact's
            	// single-number case.
            	String formatedNumber = this.selectedNumber.replaceAll(" ", "").replaceAll("-", "").trim();
                this.phoneField.setText(formatedNumber);
                if (this.reenterPhoneField.isVisible()){
                	this.reenterPhoneField.setText((CharSequence) formatedNumber);
                }
            }
            break;
          }
            default:
              break;
          }
          break;
    }
        default:
            break;
	    }
	}

	@Override
	protected final void initialize() {
		// Builds every field once inside one panel; items appear in the order they are added, and
		// each takes the next id from formBuilder.
		final PanelFormItem basePanel = new PanelFormItem(this, null, this.formBuilder.next());
        addItem(basePanel);
		Drawable id_add_icon = this.getResources().getDrawable(DrawableIds.id_add_recipient);
		this.phoneField = new TextWithIconItem(this,
				ResourceHelper.getContextString(this, StringIds.IDS_PREPAID_EDIT_CHOOSE_NUMBER_MENU_LABEL), "",
				id_add_icon, this.formBuilder.next());
		this.phoneField.getEditText().setInputType(4098);
		this.phoneField.setOnIconClickListener(new ContactPickListener(this));
		basePanel.addItem(this.phoneField);
		this.reenterPhoneField = new TextFormItem(this,
                ResourceHelper.getContextString(this, StringIds.IDS_PREPAID_ReenterPhone), "",
                this.formBuilder.next());
		// The repeated phone field starts hidden, and validate checks it and contact results fill
		// it only while it is visible.
		this.reenterPhoneField.setVisibility(View.GONE);
		this.reenterPhoneField.setInputType(4098);
		basePanel.addItem(this.reenterPhoneField);
        this.prepaidItemField = new SpinnerFormItem(this,
                ResourceHelper.getContextString(this, StringIds.IDS_PREPAID_EDIT_PREPAID_ITEM_LABEL),
                this.formBuilder.next());
		this.prepaidItemField.setItemSelectedListener(new ItemSelectionListener(this));
		basePanel.addItem(this.prepaidItemField);
        this.srcAccountField = new SpinnerFormItem(this,
                ResourceHelper.getContextString(this, StringIds.IDS_PREPAID_EDIT_CHOOSE_SRC_ACCOUNT),
                this.formBuilder.next());
		basePanel.addItem(this.srcAccountField);
        this.loadItemField = new SpinnerFormItem(this,
                ResourceHelper.getContextString(this, StringIds.IDS_PREPAID_EDIT_LOAD_ITEM_LABEL),
                this.formBuilder.next());
		basePanel.addItem(this.loadItemField);
		// Attached after the item is added; changes to the load item fill in the amount through
		// updateAmount.
		this.loadItemField.setItemSelectedListener(new LoadItemSelectedListener(this));
        this.loadItemLabel = new TextFormItem(this,
                ResourceHelper.getContextString(this, StringIds.IDS_PREPAID_EDIT_LOAD_ITEM_LABEL), "",
                this.formBuilder.next());
		basePanel.addItem(this.loadItemLabel);
		this.loadItemLabel.setEnabled(false);
		this.loadItemLabel.setVisibility(View.GONE);
		// Only one of amountField and amountEdit is created, chosen by variant, and the other
		// stays null; amountField takes two ids from formBuilder.
		if (this.variant > 0) {
            this.amountField = new CurrencyItem(this,
                    ResourceHelper.getContextString(this, StringIds.IDS_PREPAID_EDIT_AMOUT_ITEM_LABEL),
                    0.0d, this.formBuilder.next(), this.formBuilder.next());
			this.amountField.setValueAndDecimals(0.0d, this.variant);
            basePanel.addItem(this.amountField);
        } else {
            this.amountEdit = new CurrencyFormItem(this,
                    ResourceHelper.getContextString(this, StringIds.IDS_PREPAID_EDIT_AMOUT_ITEM_LABEL),
                    this.formBuilder.next());
            basePanel.addItem(this.amountEdit);
		}
        eMobileBankingApp.getConfiguration();
        String label = getString(StringIds.IDS_PREPAID_EDIT_Save);
        this.saveCheckbox = new CheckBoxFormItem(this, label, false, this.formBuilder.next());
		// The save checkbox's listener toggles the name field and the authorization checkbox,
		// which both start hidden below.
		this.saveCheckbox.getCheckBox().setOnCheckedChangeListener(new AuthCheckedListener(this));
		basePanel.addItem(this.saveCheckbox);
        label = getString(StringIds.IDS_PREPAID_EDIT_Name);
        this.nameField = new TextFormItem(this, label, "", this.formBuilder.next());
		this.nameField.setVisibility(View.GONE);
		basePanel.addItem(this.nameField);
        label = getString(StringIds.IDS_PREPAID_EDIT_AuthPrepaid);
        this.authPrepaidCheckbox = new CheckBoxFormItem(this, label, false, this.formBuilder.next());
		this.authPrepaidCheckbox.setVisibility(View.GONE);
		basePanel.addItem(this.authPrepaidCheckbox);
		PrepaidSubmitListener buttonMsgId = new PrepaidSubmitListener(this);
		label = getString(StringIds.IDS_PREPAID_EDIT_LOAD_MENU_LABEL);
		// The load button is added through addButton, outside the panel.
		this.loadMenuButton = addButton(label, buttonMsgId);
	}
}
