/*
 * Builds and runs the authorization summary window from the AuthResult held by the
 * AuthorizationController. onStateChanged clears the form and rebuilds it by input kind, adding
 * operation fields, detail items (links, disclaimers, a countdown bar), a code field, a
 * declaration checkbox and buttons. updateButtonState enables OK only while any checkbox is ticked
 * and the code length lies within bounds. For OUTSIDE_AUTH, startTimer and stopTimer drive
 * timerHandler across onResume and onPause, and dialog id 72 shows a PinPictureDialog for the
 * typed code.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.authorization.AuthDataItem;
import app.authorization.AuthResult;
import app.authorization.InputField;
import app.authorization.InputMode;
import app.config.pin.PinConfig;
import app.fields.FieldItem;
import app.query.StatusKind;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.ValidationError;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LinkFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import gridmodel.DividerItem;
import orders.OrderState;

import java.util.List;

public class eSummaryDialogForm extends eMobileBankingForm implements OnCountdownTickListener
{
	/**
	 * Null when no checkbox was added; updateButtonState then counts the declaration as accepted.
	 */
	private CheckBoxFormItem declarationCheckBox;
	
	/**
	 * PIN/hasło.
	 */
	protected TextFormItem codeInput;
	
	/**
	 * Przycisk zatwierdzenia operacji.
	 */
	private Button okButton;
	
	/**
	 * Przycisk anullowania operacji.
	 */
	private Button cancelButton = null;
	
	/**
	 * Data.
	 */
	protected AuthResult authOperation;
	
	/**
	 * Each added item takes this id and post-increments it, and onStateChanged resets it, so the
	 * panel gets 100 and the first item 101.
	 */
	protected int nextItemId = 100;
	
	ProgressBar timerProgressBar = null;
	TextView timerText = null;
	
	/**
	 * A final field with a constant initializer is a compile-time constant, which lets it serve as
	 * a case label in onCreateDialog and onPrepareDialog.
	 */
	private final int pinDialogId = 72;
	
	private Handler timerHandler = new RefreshHandler(this);
	
	protected boolean timerEnabled = true;
	
	private void stopTimer()
	{
		if (timerHandler.hasMessages(1))
		{
			timerHandler.removeMessages(1);
		}
	}
	
	private void startTimer()
	{
		if (timerHandler != null)
		{
			// Nothing is posted once the operation is Complete. Otherwise a pending message is
			// removed first, so repeated calls from onStateChanged and onResume leave one message,
			// sent with no delay.
			if (getAuthController().getOperationState() != OrderState.Complete) {
			stopTimer();
			timerHandler.sendEmptyMessageDelayed(1, 0);
		}
	}
	}
	
	/**
	 * Throws ClassCastException if the banking form is not an AuthorizationController.
	 */
	protected final AuthorizationController getAuthController()
	{
		return (AuthorizationController) getBankingForm();
	}
	
	/**
	 * With a positive minimum length, OK starts disabled, and the watcher on the code field
	 * re-evaluates it on each edit. Call this after addCodeInputItem, or codeInput is null.
	 */
	private void applyLengthRules(InputField input)
	{
		if (input.getMinLength() > 0)
		{
			if (okButton != null)
			{
				okButton.setEnabled(false);
			}
		}
		if (codeInput != null)
		{
			codeInput.getEditText().addTextChangedListener(new RecalculateTextWatcher(this));
		}
	}
	
	private void addOperationItems(PanelFormItem panel)
	{
		List<FieldItem> it = authOperation.getItems();
		// A null list adds nothing.
		if (it != null)
			for (int i = 0, l = it.size(); i < l; ++i)
			{
				FieldItem item = it.get(i);
				// Every field gets a label with its key and text, but a divider titled with the
				// handler's name goes before it only when the cached value is non-empty and a
				// handler exists.
				if (StringUtils.isNotEmpty(item.getCachedValue()))
				{
					if (item.getHandler() != null)
					{
						String title = item.getHandler().getName();
						DividerItem div = new DividerItem(this, item);
						div.setText(title);
						div.setBackgroundAttr(AttrIds.generic_details_header_background);
						LinearLayout.LayoutParams innerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						panel.addView(div.createView(), innerLp);
					}
				}
				panel.addItem(new LabelFormItem(this, item.getKey(), item.toString(), nextItemId++));
			}
	}
	
	private void addConfirmationCheckbox(PanelFormItem panel, InputField authInput)
	{
		// Without a pattern no checkbox is made; with one, the checkbox text is the pattern and it
		// starts unchecked, so OK stays disabled until it is ticked.
		if (authInput.hasPattern())
		{
			declarationCheckBox = new CheckBoxFormItem(this, authInput.getPattern(), false, nextItemId++);
			declarationCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this));
			panel.addItem(declarationCheckBox);
		}
	}
	
	private void addDetailItems(PanelFormItem panel)
	{
		List<AuthDataItem> it = authOperation.getAuthLists();
		if (it != null)
		{
			LinkClickListener linkListener = new LinkClickListener(this);
			// Only LINK, DISCLAIMER and COUNTER items add anything; other types are skipped.
			for (AuthDataItem item : it)
			{
				switch (item.getType())
				{
					case LINK:
						LinkFormItem link = new LinkFormItem(this, item.getUrl(), nextItemId++);
						// The item is stored as the view's tag; one LinkClickListener instance
						// serves every link.
						link.getLinkView().setTag(item);
						link.setOnClickListener(linkListener);
						panel.addItem(link);
						break;
					case DISCLAIMER:
						panel.addItem(new LabelFormItem(this, "", item.getTitle(), nextItemId++));
						break;
					case COUNTER:
						{
							LinearLayout l2 = (LinearLayout) this.getTopControlBar();
							View progressLayout = l2.findViewById(ViewIds.rdealer_transaction_timer_layout);
							// On a rebuild the timer layout is already in the top bar and is
							// reused with its views looked up again; otherwise it is inflated and
							// added with weight 1.
							if (progressLayout == null)
							{
								progressLayout = View.inflate(this, LayoutIds.rdealer_timer_progress_bar, null);
								
								LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT, 1);
								l2.addView(progressLayout, lp1);
								timerProgressBar = (ProgressBar) progressLayout.findViewById(ViewIds.rdealer_transaction_timer_progressbar);
								timerText = (TextView) progressLayout.findViewById(ViewIds.rdealer_transaction_timer_textview);
								timerProgressBar.setProgressDrawable(getResources().getDrawable(AttrIds.progress_green));
							}
							else
							{
								timerProgressBar = (ProgressBar) progressLayout.findViewById(ViewIds.rdealer_transaction_timer_progressbar);
								timerText = (TextView) progressLayout.findViewById(ViewIds.rdealer_transaction_timer_textview);
							}
							getAuthController().getTransactionTimer().setTickListener(this);
							// The title must parse as an int, or NumberFormatException is thrown.
							// With no timer running, the bar is first drawn full, e.g. title "60"
							// gives onCountdownTick(60, 60, item), and then the transaction
							// starts.
							if (!getAuthController().getTransactionTimer().isRunning())
							{
								int value = Integer.parseInt(item.getTitle());
								onCountdownTick(value, value, item);
								getAuthController().startTransaction(item);
							}
							if (item.isSelected())
							{
								int value = Integer.parseInt(item.getTitle());
								onCountdownTick(value, value, item);
							}
						}
						break;
				}
			}
		}
	}
	
	private void addCodeInputItem(PanelFormItem panel, InputField authInput)
	{
		InputField input = null;
		// The code field exists only for a required input; otherwise codeInput stays null and
		// updateButtonState skips the length check.
		if (authInput.isRequired())
		{
			input = authOperation.getAuthInput();
			codeInput = new TextFormItem(this, input.getLabel(), "", nextItemId++);
			
			int inputType = 0;
			
			// With the flag set, the field is masked and gets a password variation; e.g. NUMERIC
			// mode on Honeycomb or later yields TYPE_NUMBER_VARIATION_PASSWORD |
			// TYPE_CLASS_NUMBER, a numeric password field.
			if (input.isRequiredFlag())
			{
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
				{
					inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD;
				}
				else
				{
					inputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD;
				}
				codeInput.setTransformation(PasswordTransformationMethod.getInstance());
			}
			
			// return values are ignored
			eMobileBankingApp.getModules().get(PinConfig.configName);
			PinConfig.isPinEnabled();
			
			CodeDigitsOnlyFilter filter = null;
			if (input.getInputMode() == InputMode.NUMERIC)
			{
				inputType = inputType | InputType.TYPE_CLASS_NUMBER;
				filter = new CodeDigitsOnlyFilter(this);
			}
			else
			{
				inputType = inputType | InputType.TYPE_CLASS_TEXT;
			}
			
			// Only the maximum is applied while typing; the minimum is checked by
			// updateButtonState and validateCodeLength.
			codeInput.setMaxLength(input.getMaxLength());
			if (filter != null)
			{
				codeInput.addFilter(filter);
			}
			// setRawInputType changes only the keyboard type, so masking rests on the
			// transformation set above.
			codeInput.getEditText().setRawInputType(inputType);
			
			panel.addItem(codeInput);
		}
	}
	
	static ValidationError validateCodeLength(eSummaryDialogForm form)
	{
		// Requires a non-null codeInput, i.e. a required input. With min 4 and max 6, a
		// 5-character code gives null and a 3-character code gives an error bound to the field.
		int length = form.codeInput.getValue().length();
		InputField input = form.authOperation.getAuthInput();
		return length >= input.getMinLength() && length <= input.getMaxLength() ? null
				: new ValidationError(ResourceHelper.getString(StringIds.IDS_SUMMARY_INCORRECT_CODE_LENGTH), form.codeInput);
	}
	
	public final void updateButtonState()
	{
		InputField input = authOperation.getAuthInput();
		// A missing checkbox or code field counts as passing. E.g. min 4, max 6, checkbox ticked:
		// three typed digits keep OK disabled, and the fourth enables it.
		boolean declarationChecked = (declarationCheckBox != null) ? declarationCheckBox.isChecked() : true;
		
		boolean inputSizeOk = true;
		if (codeInput != null)
		{
			int size = codeInput.getValue().length();
			inputSizeOk = size >= input.getMinLength() && size <= input.getMaxLength();
		}
		if (okButton != null)
		{
			if (declarationChecked && inputSizeOk)
			{
				okButton.setEnabled(true);
			}
			else
			{
				okButton.setEnabled(false);
			}
		}
	}
	
	@Override
	public final void onCountdownTick(int sec, int maxSec, AuthDataItem item)
	{
		// Called by the transaction timer after setTickListener and directly from addDetailItems;
		// runOnUiThread runs ProgressUpdater at once on the UI thread and posts it from any other
		// thread.
		runOnUiThread(new ProgressUpdater(this, sec, maxSec, item));
	}
	
	@Override
	protected final void onStateChanged(BuildReason buildReason)
	{
		super.onStateChanged(buildReason);
		// The whole form is rebuilt each time, so old views and the references to them are dropped
		// first.
		getBottomControlBar().removeAllViews();
		getFormLayout().removeAllViews();
		declarationCheckBox = null;
		codeInput = null;
		
		authOperation = getAuthController().getAuthorizationData();
		InputField input = authOperation.getAuthInput();
		if (!StringUtils.isNullOrEmpty(input.getHint()))
		{
			setTitle(input.getHint());
		}
		else
		{
			setTitle(StringIds.IDS_SUMMARY_TITLE);
		}
		
		nextItemId = 100;
		input = authOperation.getAuthInput();
		
		PanelFormItem panel = new PanelFormItem(this, null, nextItemId++);
		addItem((FormItem) panel);
		
		switch (input.getKind())
		{
			case NONE:
			case TEXT_INPUT:
			{
				// OK is added before the items. addCodeInputItem must run before applyLengthRules,
				// which reads codeInput.
				InputField authInput = null;
				authInput = authOperation.getAuthInput();
				okButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_OK), new TextInputConfirmClickListener(this, authInput));
				addOperationItems(panel);
				
				addDetailItems(panel);
				eMobileBankingApp.getModules().get(PinConfig.configName);
				PinConfig.isPinEnabled();
				addCodeInputItem(panel, authInput);
				addConfirmationCheckbox(panel, authInput);
				if (authInput.isRequired())
				{
					applyLengthRules(authInput);
				}
				break;
			}
			
			// DECLARATION has no code field or checkbox, so updateButtonState leaves OK enabled.
			case DECLARATION:
			{
				InputField authInput;
				authInput = authOperation.getAuthInput();
				panel.addItem(new LabelFormItem(this, getString(StringIds.IDS_ABOUT_TITLE), authInput.getLabel(), nextItemId++));
				okButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_ABOUT_SOFTKEY_OK), new ConfirmClickListener(this));
				
				cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new CancelClickListener(this));
				break;
			}
			
			// This checkbox starts unchecked, so OK is disabled until the user ticks it.
			case REGULATION:
			{
				InputField authInput;
				authInput = authOperation.getAuthInput();
				panel.addItem(new LabelFormItem(this, getString(StringIds.IDS_ABOUT_TITLE), authInput.getLabel(), nextItemId++));
				declarationCheckBox = new CheckBoxFormItem(this, getString(StringIds.IDS_ABOUT_SOFTKEY_OK), false, nextItemId++);
				declarationCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
				panel.addItem(declarationCheckBox);
				okButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_OK), new SubmitClickListener(this));
				cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new NotDefinedClickListener(this));
				
				break;
			}
			
			// Same build as TEXT_INPUT, except that OK goes to ContinueClickListener.
			case SELF_TOKEN:
			{
				InputField authInput = null;
				authInput = authOperation.getAuthInput();
				
				okButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_OK), new ContinueClickListener(this));
				addOperationItems(panel);
				addDetailItems(panel);
				eMobileBankingApp.getModules().get(PinConfig.configName);
				PinConfig.isPinEnabled();
				addCodeInputItem(panel, authInput);
				addConfirmationCheckbox(panel, authInput);
				if (authInput.isRequired())
				{
					applyLengthRules(authInput);
				}
				
				break;
			}
			
			// Only Cancel is added, and the timer starts unless the operation is Complete.
			case OUTSIDE_AUTH:
			{
				String label = authOperation.getAuthInput().getLabel();
				if (!StringUtils.isNullOrEmpty(label))
				{
					panel.addItem(new LabelFormItem(this, "", label, nextItemId++));
				}
				addOperationItems(panel);
				addDetailItems(panel);
				cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new DismissClickListener(this));
				
				startTimer();
				break;
			}
		}
		// Kinds not handled above leave just the empty panel; this call sets OK from the controls
		// that were built.
		updateButtonState();
	}
	
	@Override
	public final void receiveMessage(WindowMessage msg)
	{
		// Type 999 moves focus to the code field when one exists; all other messages go to the
		// base class.
		if (msg.getMsgType() == 999)
		{
			if (codeInput != null)
			{
				EditText edit = codeInput.getEditText();
				if (edit != null)
				{
					edit.requestFocus();
				}
			}
		}
		else
		{
			super.receiveMessage(msg);
		}
	}
	
	@Override
	protected final void onViewRefresh(boolean refreshOnSub)
	{
		super.onViewRefresh(refreshOnSub);
	}
	
	@Override
	public final int getWindowId()
	{
		return -59;
	}
	
	@Override
	public final void onCloseRequested(CloseReason closeReason)
	{
		super.onCloseRequested(closeReason);
		Intent data = new Intent();
		// Only Cancel and Back set a result: 1000 with the abort marker when the controller was
		// aborted, else 1000 with the cancel marker in Login mode; any other case sets none here.
		if ((closeReason == CloseReason.Cancel_Button_Clicked) || (closeReason == CloseReason.Back_Button_Clicked))
		{
			if (getAuthController().isAborted())
			{
				data.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
				setResult(1000, data);
			}
			else if (getAuthController().getSummaryDialogType() == AuthorizationMode.Login)
			{
				data.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultCancel");
				setResult(1000, data);
			}
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch (id)
		{
			// codeInput must be non-null when dialog 72 is shown, or this throws
			// NullPointerException.
			case pinDialogId:
			{
				eMobileBankingApp.getModules().get(PinConfig.configName);
				PinConfig.isPinEnabled();
				dialog = new PinPictureDialog(this.getAuthController(), codeInput.getChars());
				break;
			}
			default:
			{
				dialog = super.onCreateDialog(id);
			}
		}
		return dialog;
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// authOperation must already be set by onStateChanged or onResume.
		if (authOperation.getAuthInput().getKind() == StatusKind.OUTSIDE_AUTH)
		{
			stopTimer();
		}
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		switch (id)
		{
			// Runs before each showing, so the dialog gets the code typed now rather than the code
			// at creation.
			case pinDialogId:
			{
				eMobileBankingApp.getModules().get(PinConfig.configName);
				PinConfig.isPinEnabled();
				((PinPictureDialog) dialog).setPin(codeInput.getChars());
				break;
			}
			default:
			{
				super.onPrepareDialog(id, dialog);
			}
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		AuthorizationController controller = getAuthController();
		if (controller != null)
		{
			authOperation = controller.getAuthorizationData();
			StatusKind statusKind = authOperation.getAuthInput().getKind();
			OrderState state = getAuthController().getOperationState();
			// authOperation is refreshed first so onPause reads the current kind; the timer
			// resumes only for OUTSIDE_AUTH while the operation is Waiting.
			if (statusKind == StatusKind.OUTSIDE_AUTH && state == OrderState.Waiting)
			{
				startTimer();
			}
		}
	}
	
	@Override
	protected final void onBackAction()
	{
		// Back does not close the window directly; it goes to onCancel of the controller's refresh
		// state.
		getAuthController().getRefreshState().onCancel();
	}
}
