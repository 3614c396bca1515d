/*
 * Builds the authorization summary screen from the controller's AuthResult, choosing the layout in
 * buildContent by the input's kind. Kinds with a code input or a declaration checkbox keep the OK
 * button enabled only while updateButtonState finds both conditions met. Counter rows put a
 * progress bar in the header and register this form as the tick listener of the controller's
 * countdown handler. For the OUTSIDE_AUTH kind, TimerHandler messages call submitAuthorization.
 * scheduleTimer, receiveMessage and onResume post these messages, and onPause removes them.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.status2.AuthorizationStep;
import app.authorization.AuthDataItem;
import app.authorization.AuthResult;
import app.authorization.InputField;
import app.authorization.InputMode;
import app.fields.FieldItem;
import app.fields.FieldType;
import gridmodel.DividerItem;
import orders.OrderState;
import app.config.pin.PinConfig;
import app.query.StatusKind;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LinkFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

import java.util.List;

public class AuthorizationSummaryForm extends BankingFragmentBase
  implements OnCountdownTickListener
{
  /**
   * Running view id counter. Each form item takes the next value, and buildContent resets it to
   * 100 so ids repeat the same way on every rebuild.
   */
  protected int nextItemId = 100;
  private final int fixedCode = 72;
  private Button okButton;
  private CheckBoxFormItem declarationItem;
  protected TextFormItem codeInput;
  private Button cancelButton = null;
  ProgressBar progressBar = null;
  TextView timerText = null;
  /**
   * Every message this form posts here uses what = 1. That code is what cancelTimer removes and
   * what scheduleTimer sends.
   */
  private Handler timerHandler = new TimerHandler(this);
  protected AuthResult authorization;
  protected boolean active = true;

  private void cancelTimer()
  {
    if (this.timerHandler.hasMessages(1))
      this.timerHandler.removeMessages(1);
  }

  protected final AuthorizationController getAuthorizationController()
  {
    return (AuthorizationController)getBankingForm();
  }

  /**
   * Builds the code field and stores it in codeInput, which later validation reads.
   */
  protected TextFormItem createCodeItem(AuthResult authResult, int itemId)
  {
    InputField input = authResult.getAuthInput();
    this.codeInput = new TextFormItem(this, input.getLabel(), "", itemId);

    int i = 0;
    DigitOnlyInputFilter filter = null;

    // When the flag is set, the variation value depends on the API level (below 11 or not) and a
    // password transformation is applied. Otherwise the value starts at 0.
    if (input.isRequiredFlag())
    {
      if (Build.VERSION.SDK_INT < 11)
        i = 128;
      else {
        i = 16;
      }
      this.codeInput.setTransformation(PasswordTransformationMethod.getInstance());
    }

    eMobileBankingApp.getModules().get(PinConfig.configName);
    PinConfig.isPinEnabled();

    // A class bit chosen by input mode is ORed in. For example, a flagged NUMERIC input on API 11
    // or higher gets 16 | 2 = 18, and only a NUMERIC input gets the digit filter.
    if (input.getInputMode() == InputMode.NUMERIC) {
      i |= 2;
      filter = new DigitOnlyInputFilter(this);
    } else {
      i |= 1;
    }

    this.codeInput.setMaxLength(input.getMaxLength());
    if (filter != null) {
      this.codeInput.addFilter(filter);
    }
    this.codeInput.getEditText().setRawInputType(i);
    return this.codeInput;
  }

  @Override
  public final void onCountdownTick(int remainingSeconds, int totalSeconds, AuthDataItem item)
  {
    // Ticks may arrive off the UI thread, so the update is posted to it. Ticks are dropped while
    // the fragment has no activity.
    if (getActivity() != null)
      getActivity().runOnUiThread(new AuthProgressUpdater(this, remainingSeconds, totalSeconds, item));
  }

  /**
   * Returns null when the entered code length is within the input's min..max, else the error to
   * show instead of submitting.
   */
  final MessageDialog getMessageDialog()
  {
    // Example: with min 4 and max 8, the entry "123" (length 3) yields the dialog, and "1234"
    // yields null.
    int i = this.codeInput.getValue().length();
    InputField input = this.authorization.getAuthInput();
    return i >= input.getMinLength() && i <= input.getMaxLength() ? null
        : new MessageDialog(ResourceHelper.getString(StringIds.IDS_SUMMARY_INCORRECT_CODE_LENGTH), this.codeInput);
  }

  protected final void addOkButton(InputField authInput)
  {
    this.okButton = addButton(getOkButtonText(), new AuthConfirmClickListener(this, authInput));
  }

  /**
   * For each field item, a header divider is added first when the item has a non-empty cached
   * value and a handler. The label row follows.
   */
  protected void addDetailItems(PanelFormItem panel)
  {
    List items = this.authorization.getItems();
    if (items != null) {
      int i = items.size();
      for (int j = 0; j < i; j++) {
        FieldItem item = (FieldItem)items.get(j);
        if (StringUtils.isNotEmpty(item.getCachedValue()) && item.getHandler() != null) {
          String title = item.getHandler().getName();
          DividerItem divider = new DividerItem(getActivity(), item);
          divider.setText(title);
          divider.setBackgroundAttr(AttrIds.generic_details_header_background);
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
          panel.addView(divider.createView(), layoutParams);
        }
        LabelFormItem labelItem;
        // Link-type items are underlined over their whole text, and the item is tagged on the
        // label view so the click listener can read it back.
        if (item.getType() == FieldType.TEXT_WITH_LINK) {
          SpannableString spannable = new SpannableString(item.toString());
          spannable.setSpan(new UnderlineSpan(), 0, item.toString().length(), 0);
          labelItem = new LabelFormItem(this, item.getKey(), spannable, this.nextItemId++, LayoutIds.pelravex_item_url_field);
          labelItem.getLabelView().setTag(item);
          labelItem.setOnClickListener(new ItemTagClickListener(this));
        } else {
          labelItem = new LabelFormItem(this, item.getKey(), item.toString(), this.nextItemId++);
        }
        panel.addItem(labelItem);
      }
    }
  }

  /**
   * The code field is created only for inputs that require one. Otherwise codeInput stays null,
   * and updateButtonState counts the code condition as met.
   */
  protected void addCodeInput(PanelFormItem panel, InputField authInput)
  {
    if (authInput.isRequired()) {
      TextFormItem codeItem = createCodeItem(this.authorization, this.nextItemId++);
      panel.addItem(codeItem);
    }
  }

  @Override
  public final void receiveMessage(WindowMessage message)
  {
    // Message type 999 only moves focus to the code field and is not passed on.
    if (message.getMsgType() == 999) {
      if (this.codeInput != null) {
        EditText editText = this.codeInput.getEditText();
        if (editText != null) {
          editText.requestFocus();
        }
      }
      return;
    }
    if (message.getMsgType() == WindowMessage.MSG_FINISH_ACTIVITY) {
      // The request code is used as an index into the CloseReason values. Unlike the other two
      // cases, this message still reaches super.
      onButtonClicked(CloseReason.values()[message.requestCode]);
    }
    else if (message.getMsgType() == 1004) {
      // The request code is used as the polling delay, and the message is consumed here.
      scheduleTimer(message.requestCode);
      return;
    }
    super.receiveMessage(message);
  }

  @Override
  protected final void onViewRefresh(boolean attach)
    throws CodedException
  {
    super.onViewRefresh(attach);
  }

  public final Button createButton(String text, View.OnClickListener listener) {
    return addButton(text, listener);
  }

  @Override
  protected BaseController createController(Bundle bundle)
  {
    AuthorizationController controller = new AuthorizationController(bundle);
    // The optional extra may be a step class, which is instantiated and placed first, or a ready
    // step instance, which is appended last.
    if (bundle.containsKey("ADDTIONAL_SUMMARY_ANALYSER")) {
      if ((bundle.get("ADDTIONAL_SUMMARY_ANALYSER") instanceof Class))
        controller.insertAnalyser((Class)bundle.get("ADDTIONAL_SUMMARY_ANALYSER"));
      else {
        controller.onResponse((AuthorizationStep)bundle.get("ADDTIONAL_SUMMARY_ANALYSER"));
      }
    }
    return controller;
  }

  protected final void configureButtons(InputField authInput)
  {
    // With a minimum length above zero, OK starts disabled. The text watcher then re-evaluates it
    // as the user types.
    if ((authInput.getMinLength() > 0) && (this.okButton != null)) {
      this.okButton.setEnabled(false);
    }
    if (this.codeInput != null)
      this.codeInput.getEditText().addTextChangedListener(new AuthTextWatcher(this));
  }

  /**
   * Items are added in a fixed order that sets the on-screen layout: details, summary rows, code
   * field, then declaration checkbox.
   */
  protected void buildForm(PanelFormItem panel)
  {
    InputField input = this.authorization.getAuthInput();
    addOkButton(input);

    addDetailItems(panel);
    addSummaryRows(panel);
    eMobileBankingApp.getModules().get(PinConfig.configName);
    PinConfig.isPinEnabled();
    addCodeInput(panel, input);
    addDeclarationItem(panel, input);

    if (input.isRequired())
      configureButtons(input);
  }

  /**
   * This layout has no code field. It shows the label, the details and a cancel button, then posts
   * an immediate status check that starts the polling.
   */
  protected void addOutsideAuthItems(PanelFormItem panel)
  {
    String str = this.authorization.getAuthInput().getLabel();
    if (!StringUtils.isNullOrEmpty(str)) {
      panel.addItem(new LabelFormItem(this, "", str, this.nextItemId++));
    }

    addDetailItems(panel);
    addSummaryRows(panel);

    this.cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new OutsideAuthCancelClickListener(this));

    scheduleTimer(0);
  }

  /**
   * Only cancel and back set a result. An aborted controller reports Abort. Otherwise a Login-mode
   * dialog reports Cancel, and every other case leaves the result unset.
   */
  public void onButtonClicked(CloseReason closeReason)
  {
    Intent data = new Intent();
    if ((closeReason == CloseReason.Cancel_Button_Clicked) || (closeReason == CloseReason.Back_Button_Clicked)) {
      if (getAuthorizationController().isAborted()) {
        data.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
        setResult(1000, data);
      }
      else if (getAuthorizationController().getSummaryDialogType() == AuthorizationMode.Login) {
        data.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultCancel");
        setResult(1000, data);
      }
    }
  }

  protected final void addDeclarationItem(PanelFormItem panel, InputField authInput)
  {
    if (authInput.hasPattern()) {
      this.declarationItem = new CheckBoxFormItem(this, authInput.getPattern(), false, this.nextItemId++);
      this.declarationItem.setOnCheckedChangeListener(new AuthCheckedChangeListener(this));
      panel.addItem(this.declarationItem);
    }
  }

  protected final void addSummaryRows(PanelFormItem panel) {
    LinkFormItem link;
    List items = this.authorization.getAuthLists();
    if (items != null) {
      ItemActionClickListener linkListener = new ItemActionClickListener(this);
      for (AuthDataItem item : (List<AuthDataItem>)items) {
        switch (item.getType()) {
        case DISCLAIMER:
          panel.addItem(new LabelFormItem(this, "", item.getTitle(), this.nextItemId++));
          break;
        case LINK:
          link = new LinkFormItem(this, item.getUrl(), this.nextItemId++);
          link.getLinkView().setTag(item);
          link.setOnClickListener(linkListener);
          panel.addItem(link);
          break;
        case COUNTER:
          // The timer layout is reused when the header already has it, so repeated rebuilds do not
          // stack several progress bars.
          LinearLayout header = (LinearLayout)getHeaderContainer();

          View progressLayout = header.findViewById(ViewIds.rdealer_transaction_timer_layout);
          if (progressLayout == null) {
            progressLayout = View.inflate(getActivity(), LayoutIds.rdealer_timer_progress_bar, null);
            header.addView(progressLayout, new LinearLayout.LayoutParams(-1, -2, 1.0F));

            this.progressBar = ((ProgressBar)progressLayout.findViewById(ViewIds.rdealer_transaction_timer_progressbar));
            this.timerText = ((TextView)progressLayout.findViewById(ViewIds.rdealer_transaction_timer_textview));
            this.progressBar.setProgressDrawable(ResourceHelper.getThemeDrawable(getActivity(), AttrIds.progress_green));
          }
          else {
            this.progressBar = ((ProgressBar)progressLayout.findViewById(ViewIds.rdealer_transaction_timer_progressbar));
            this.timerText = ((TextView)progressLayout.findViewById(ViewIds.rdealer_transaction_timer_textview));
          }

          // The tick listener is registered on every build, so a rebuilt form keeps receiving
          // ticks. The countdown starts only if it is not already running.
          getAuthorizationController().getTransactionTimer().setTickListener(this);
          if (!getAuthorizationController().getTransactionTimer().isRunning()) {
            // The title is read as the total seconds, and a non-numeric title throws
            // NumberFormatException. For example, "120" draws a full bar with tick(120, 120)
            // before the countdown is bound.
            int i = Integer.parseInt(item.getTitle());
            onCountdownTick(i, i, item);
            getAuthorizationController().startTransaction(item);
          }

          if (item.isSelected())
          {
            int k = Integer.parseInt(item.getTitle());
            onCountdownTick(k, k, item);
          }
          break;
        default:
          break;
        }
      }
    }
  }

  /**
   * Nothing is posted once the operation is Complete. Any pending message is removed first, so at
   * most one check is queued. The delay is in milliseconds.
   */
  public final void scheduleTimer(int delay)
  {
    if ((this.timerHandler != null) && (getAuthorizationController().getOperationState() != OrderState.Complete)) {
      cancelTimer();
      this.timerHandler.sendEmptyMessageDelayed(1, delay);
    }
  }

  @Override
  public final boolean handleBack()
  {
    boolean bool = false;
    StatusKind statusKind = this.authorization.getAuthInput().getKind();
    Intent data;
    // On SUMMARY and QUESTION screens, back is consumed without calling super, so it does nothing.
    if ((statusKind == StatusKind.SUMMARY) || (statusKind == StatusKind.QUESTION))
      bool = true;
    else if (getAuthorizationController().isWindowInProcess()) {
      // While the window is in process, leaving by back reports Abort to the caller.
      data = new Intent();
      data.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
      setResult(1000, data);
      bool = super.handleBack();
    } else {
      bool = super.handleBack();
    }
    return bool;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Only the OUTSIDE_AUTH kind polls, so only that kind needs its pending check removed.
    if (this.authorization.getAuthInput().getKind() == StatusKind.OUTSIDE_AUTH)
      cancelTimer();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    AuthorizationController controller = getAuthorizationController();
    if (controller != null) {
      // The authorization reference is refreshed from the controller, and polling restarts only
      // when an OUTSIDE_AUTH operation is still Waiting.
      this.authorization = controller.getAuthorizationData();
      StatusKind statusKind = this.authorization.getAuthInput().getKind();
      OrderState state = getAuthorizationController().getOperationState();
      if ((statusKind == StatusKind.OUTSIDE_AUTH) && (state == OrderState.Waiting))
        scheduleTimer(0);
    }
  }

  @Override
  public final int getWindowId()
  {
    return -59;
  }

  protected String getOkButtonText() {
    return ResourceHelper.getContextString(getActivity(), StringIds.IDS_OK);
  }

  @Override
  protected final void buildContent(BuildReason buildReason)
    throws CodedException
  {
    super.buildContent(buildReason);
    // All containers and the field references are cleared, so updateButtonState never reads items
    // from a previous build.
    getHeaderContainer().removeAllViews();
    getFooterContainer().removeAllViews();
    getBodyContainer().removeAllViews();
    this.declarationItem = null;
    this.codeInput = null;

    this.authorization = getAuthorizationController().getAuthorizationData();
    InputField input = this.authorization.getAuthInput();
    if (!StringUtils.isNullOrEmpty(input.getHint()))
      setTitleText(input.getHint());
    else {
      setTitleRes(StringIds.IDS_SUMMARY_TITLE);
    }
    this.nextItemId = 100;
    this.authorization.getAuthInput();
    PanelFormItem panel = new PanelFormItem(this, null, this.nextItemId++);
    addItem((FormItem)panel);

    switch (input.getKind()) {
    case NONE:
    case TEXT_INPUT:
    case SUMMARY:
      buildForm(panel);
      break;
    case DECLARATION:
      input = this.authorization.getAuthInput();
      panel.addItem(new LabelFormItem(this, getString(StringIds.IDS_ABOUT_TITLE), input.getLabel(), this.nextItemId++));
      this.okButton = addButton(ResourceHelper.getContextString(getActivity(), StringIds.IDS_ABOUT_SOFTKEY_OK), new DeclarationOkClickListener(this));
      this.cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new DeclarationCancelClickListener(this));
      break;
    case REGULATION:
      input = this.authorization.getAuthInput();
      panel.addItem(new LabelFormItem(this, getString(StringIds.IDS_ABOUT_TITLE), input.getLabel(), this.nextItemId++));

      this.declarationItem = new CheckBoxFormItem(this, getString(StringIds.IDS_ABOUT_SOFTKEY_OK), false, this.nextItemId++);

      this.declarationItem.setOnCheckedChangeListener(new AuthToggleListener(this));
      panel.addItem(this.declarationItem);

      this.okButton = addButton(getOkButtonText(), new RetryClickListener(this));
      this.cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new CancelWithDataClickListener(this));
      break;
    case SELF_TOKEN:
      input = this.authorization.getAuthInput();
      this.okButton = addButton(getOkButtonText(), new SelfTokenConfirmClickListener(this));
      addDetailItems(panel);
      addSummaryRows(panel);
      eMobileBankingApp.getModules().get(PinConfig.configName);
      PinConfig.isPinEnabled();
      addCodeInput(panel, input);
      addDeclarationItem(panel, input);

      if (input.isRequired())
        configureButtons(input);
      break;
    case OUTSIDE_AUTH:
      addOutsideAuthItems(panel);
      break;
    // There is no UI in this case. A null code is submitted at once.
    case SILENT:
      try {
        getAuthorizationController().submitPin((String)null);
      } catch (Exception e) {
        ErrorReporter.showError(e, 6011);
      }
      break;
    // The layout is built by AuthorizationForm, and any exception is reported as 6012.
    case LOGON:
      AuthorizationForm authorizationForm = new AuthorizationForm(this);
      try {
        authorizationForm.buildForm(panel);
      } catch (Exception e) {
        ErrorReporter.showError(e, 6012);
      }
      break;
    case QUESTION:
      input = this.authorization.getAuthInput();
      panel.addItem(new LabelFormItem(this, null, input.getLabel(), this.nextItemId++));
      this.okButton = addButton(ResourceHelper.getContextString(getActivity(), StringIds.IDS_YES), new OkClickListener(this));

      this.cancelButton = addButton(getString(StringIds.IDS_NO), new NoClickListener(this));
      break;
    default:
      break;
    }

    updateButtonState();
  }

  /**
   * OK is enabled only when the declaration is checked (or absent) and the code length is within
   * min..max (or there is no code field). For example, with min 6 and max 6, entering 5 digits
   * disables it.
   */
  public final void updateButtonState()
  {
    boolean bool1 = false;
    InputField input = this.authorization.getAuthInput();

    boolean bool2 = this.declarationItem != null ? this.declarationItem.isChecked() : true;

    if (this.codeInput != null) {
      int i = this.codeInput.getValue().length();
      bool1 = (i >= input.getMinLength()) && (i <= input.getMaxLength());
    } else {
      bool1 = true;
    }
    if (this.okButton != null)
      if ((bool2) && (bool1))
        this.okButton.setEnabled(true);
      else
        this.okButton.setEnabled(false);
  }
}
