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

/**
 * Summary and authorization window; its content depends on the auth input kind and it reacts to
 * countdown ticks from the controller's timer.
 */
public class AuthorizationSummaryForm extends BankingFragmentBase
  implements OnCountdownTickListener
{
  /**
   * Form item ids start at 100 and are reset on every build so rebuilt items get the same ids.
   */
  protected int nextItemId = 100;
  private final int fixedCode = 72;
  private Button okButton;
  private CheckBoxFormItem declarationItem;
  protected TextFormItem codeInput;
  private Button cancelButton = null;
  ProgressBar progressBar = null;
  TextView timerText = null;
  private Handler timerHandler = new TimerHandler(this);
  protected AuthResult authorization;
  protected boolean active = true;

  /**
   * Message 1 is the only delayed message; removing it stops a pending auth value submission.
   */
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
   * Masked input starts from 128 before API 11 and from 16 after. NUMERIC then ORs in 2, other
   * modes OR in 1, e.g. a masked numeric field on API 11+ gets 16|2 = 18.
   */
  protected TextFormItem createCodeItem(AuthResult paramAuthResult, int paramInt)
  {
    InputField localInputField = paramAuthResult.getAuthInput();
    this.codeInput = new TextFormItem(this, localInputField.getLabel(), "", paramInt);

    int i = 0;
    DigitOnlyInputFilter localObject = null;

    if (localInputField.isRequiredFlag())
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

    if (localInputField.getInputMode() == InputMode.NUMERIC) {
      i |= 2;
      localObject = new DigitOnlyInputFilter(this);
    } else {
      i |= 1;
    }

    this.codeInput.setMaxLength(localInputField.getMaxLength());
    if (localObject != null) {
      this.codeInput.addFilter(localObject);
    }
    this.codeInput.getEditText().setRawInputType(i);
    return this.codeInput;
  }

  /**
   * Ticks may arrive off the UI thread, so view updates are posted; ticks are dropped once the
   * fragment is detached.
   */
  @Override
  public final void onCountdownTick(int paramInt1, int paramInt2, AuthDataItem paramAuthDataItem)
  {
    if (getActivity() != null)
      getActivity().runOnUiThread(new AuthProgressUpdater(this, paramInt1, paramInt2, paramAuthDataItem));
  }

  /**
   * Returns null when the entered code length is within the input's min..max, else the error to
   * show instead of submitting.
   */
  final MessageDialog getMessageDialog()
  {
    int i = this.codeInput.getValue().length();
    InputField localInputField = this.authorization.getAuthInput();
    return i >= localInputField.getMinLength() && i <= localInputField.getMaxLength() ? null
        : new MessageDialog(ResourceHelper.getString(StringIds.IDS_SUMMARY_INCORRECT_CODE_LENGTH), this.codeInput);
  }

  protected final void addOkButton(InputField paramInputField)
  {
    this.okButton = addButton(getOkButtonText(), new AuthConfirmClickListener(this, paramInputField));
  }

  protected void addDetailItems(PanelFormItem paramPanelFormItem)
  {
    List localList = this.authorization.getItems();
    if (localList != null) {
      int i = localList.size();
      for (int j = 0; j < i; j++) {
        FieldItem localFieldItem = (FieldItem)localList.get(j);
        // A divider header is added only when the field has a value and a handler; the label row
        // is added either way.
        if (StringUtils.isNotEmpty(localFieldItem.getCachedValue()) && localFieldItem.getHandler() != null) {
          String localLabel = localFieldItem.getHandler().getName();
          DividerItem localDividerItem = new DividerItem(getActivity(), localFieldItem);
          localDividerItem.setText(localLabel);
          localDividerItem.setBackgroundAttr(AttrIds.generic_details_header_background);
          LinearLayout.LayoutParams localParams = new LinearLayout.LayoutParams(-1, -2);
          paramPanelFormItem.addView(localDividerItem.createView(), localParams);
        }
        LabelFormItem localLabelFormItem;
        if (localFieldItem.getType() == FieldType.TEXT_WITH_LINK) {
          SpannableString localSpannable = new SpannableString(localFieldItem.toString());
          // The underline covers the whole text to mark it as clickable; the tag lets the listener
          // find the field.
          localSpannable.setSpan(new UnderlineSpan(), 0, localFieldItem.toString().length(), 0);
          localLabelFormItem = new LabelFormItem(this, localFieldItem.getKey(), localSpannable, this.nextItemId++, LayoutIds.pelravex_item_url_field);
          localLabelFormItem.getLabelView().setTag(localFieldItem);
          localLabelFormItem.setOnClickListener(new ItemTagClickListener(this));
        } else {
          localLabelFormItem = new LabelFormItem(this, localFieldItem.getKey(), localFieldItem.toString(), this.nextItemId++);
        }
        paramPanelFormItem.addItem(localLabelFormItem);
      }
    }
  }

  protected void addCodeInput(PanelFormItem paramPanelFormItem, InputField paramInputField)
  {
    if (paramInputField.isRequired()) {
      TextFormItem localTextFormItem = createCodeItem(this.authorization, this.nextItemId++);
      paramPanelFormItem.addItem(localTextFormItem);
    }
  }

  /**
   * 999 focuses the code input, 10 closes with the CloseReason at that ordinal, and 1004
   * reschedules the timer with requestCode as the delay in ms. Only 10 and other types reach the
   * base class.
   */
  @Override
  public final void receiveMessage(WindowMessage paramWindowMessage)
  {
    if (paramWindowMessage.getMsgType() == 999) {
      if (this.codeInput != null) {
        EditText localEditText = this.codeInput.getEditText();
        if (localEditText != null) {
          localEditText.requestFocus();
        }
      }
      return;
    }
    if (paramWindowMessage.getMsgType() == 10) {
      onButtonClicked(CloseReason.values()[paramWindowMessage.requestCode]);
    }
    else if (paramWindowMessage.getMsgType() == 1004) {
      scheduleTimer(paramWindowMessage.requestCode);
      return;
    }
    super.receiveMessage(paramWindowMessage);
  }

  @Override
  protected final void onViewRefresh(boolean paramBoolean)
    throws CodedException
  {
    super.onViewRefresh(paramBoolean);
  }

  public final Button createButton(String paramString, View.OnClickListener paramOnClickListener) {
    return addButton(paramString, paramOnClickListener);
  }

  /**
   * The optional extra analyser can be a Class, which is put first, or an instance, which is
   * appended last.
   */
  @Override
  protected BaseController createController(Bundle paramBundle)
  {
    AuthorizationController localAuthorizationController = new AuthorizationController(paramBundle);
    if (paramBundle.containsKey("ADDTIONAL_SUMMARY_ANALYSER")) {
      if ((paramBundle.get("ADDTIONAL_SUMMARY_ANALYSER") instanceof Class))
        localAuthorizationController.insertAnalyser((Class)paramBundle.get("ADDTIONAL_SUMMARY_ANALYSER"));
      else {
        localAuthorizationController.onResponse((AuthorizationStep)paramBundle.get("ADDTIONAL_SUMMARY_ANALYSER"));
      }
    }
    return localAuthorizationController;
  }

  /**
   * With a minimum length above zero, OK starts disabled until the watcher sees enough input.
   */
  protected final void configureButtons(InputField paramInputField)
  {
    if ((paramInputField.getMinLength() > 0) && (this.okButton != null)) {
      this.okButton.setEnabled(false);
    }
    if (this.codeInput != null)
      this.codeInput.getEditText().addTextChangedListener(new AuthTextWatcher(this));
  }

  /**
   * Items are added in display order: details, summary rows, code input, then the declaration.
   */
  protected void buildForm(PanelFormItem paramPanelFormItem)
  {
    InputField localInputField = this.authorization.getAuthInput();
    addOkButton(localInputField);

    addDetailItems(paramPanelFormItem);
    addSummaryRows(paramPanelFormItem);
    eMobileBankingApp.getModules().get(PinConfig.configName);
    PinConfig.isPinEnabled();
    addCodeInput(paramPanelFormItem, localInputField);
    addDeclarationItem(paramPanelFormItem, localInputField);

    if (localInputField.isRequired())
      configureButtons(localInputField);
  }

  /**
   * For outside authorization, only cancel is offered, and polling starts at once with zero delay.
   */
  protected void addOutsideAuthItems(PanelFormItem paramPanelFormItem)
  {
    String str = this.authorization.getAuthInput().getLabel();
    if (!StringUtils.isNullOrEmpty(str)) {
      paramPanelFormItem.addItem(new LabelFormItem(this, "", str, this.nextItemId++));
    }

    addDetailItems(paramPanelFormItem);
    addSummaryRows(paramPanelFormItem);

    this.cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new OutsideAuthCancelClickListener(this));

    scheduleTimer(0);
  }

  /**
   * A result is set only when the window is aborted or in Login mode; other cancels leave the
   * result unset.
   */
  public void onButtonClicked(CloseReason paramCloseReason)
  {
    Intent localIntent = new Intent();
    if ((paramCloseReason == CloseReason.Cancel_Button_Clicked) || (paramCloseReason == CloseReason.Back_Button_Clicked)) {
      if (getAuthorizationController().isAborted()) {
        localIntent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
        setResult(1000, localIntent);
      }
      else if (getAuthorizationController().getSummaryDialogType() == AuthorizationMode.Login) {
        localIntent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultCancel");
        setResult(1000, localIntent);
      }
    }
  }

  protected final void addDeclarationItem(PanelFormItem paramPanelFormItem, InputField paramInputField)
  {
    if (paramInputField.hasPattern()) {
      this.declarationItem = new CheckBoxFormItem(this, paramInputField.getPattern(), false, this.nextItemId++);
      this.declarationItem.setOnCheckedChangeListener(new AuthCheckedChangeListener(this));
      paramPanelFormItem.addItem(this.declarationItem);
    }
  }

  protected final void addSummaryRows(PanelFormItem paramPanelFormItem) {
    LinkFormItem localLinkFormItem;
    List localList = this.authorization.getAuthLists();
    if (localList != null) {
      ItemActionClickListener localItemActionClickListener = new ItemActionClickListener(this);
      for (AuthDataItem localAuthDataItem : (List<AuthDataItem>)localList) {
        switch (localAuthDataItem.getType()) {
        case DISCLAIMER:
          paramPanelFormItem.addItem(new LabelFormItem(this, "", localAuthDataItem.getTitle(), this.nextItemId++));
          break;
        case LINK:
          localLinkFormItem = new LinkFormItem(this, localAuthDataItem.getUrl(), this.nextItemId++);
          localLinkFormItem.getLinkView().setTag(localAuthDataItem);
          localLinkFormItem.setOnClickListener(localItemActionClickListener);
          paramPanelFormItem.addItem(localLinkFormItem);
          break;
        // The timer view is inflated once and reused on rebuild. The title holds the seconds
        // count, so a non-numeric title throws NumberFormatException. The countdown starts only if
        // it is not already running.
        case COUNTER:
          LinearLayout localLinearLayout = (LinearLayout)getHeaderContainer();

          View localView = localLinearLayout.findViewById(ViewIds.rdealer_transaction_timer_layout);
          if (localView == null) {
            localView = View.inflate(getActivity(), LayoutIds.rdealer_timer_progress_bar, null);
            localLinearLayout.addView(localView, new LinearLayout.LayoutParams(-1, -2, 1.0F));

            this.progressBar = ((ProgressBar)localView.findViewById(ViewIds.rdealer_transaction_timer_progressbar));
            this.timerText = ((TextView)localView.findViewById(ViewIds.rdealer_transaction_timer_textview));
            this.progressBar.setProgressDrawable(ResourceHelper.getThemeDrawable(getActivity(), AttrIds.progress_green));
          }
          else {
            this.progressBar = ((ProgressBar)localView.findViewById(ViewIds.rdealer_transaction_timer_progressbar));
            this.timerText = ((TextView)localView.findViewById(ViewIds.rdealer_transaction_timer_textview));
          }

          getAuthorizationController().getTransactionTimer().setTickListener(this);
          if (!getAuthorizationController().getTransactionTimer().isRunning()) {
            int i = Integer.parseInt(localAuthDataItem.getTitle());
            onCountdownTick(i, i, localAuthDataItem);
            getAuthorizationController().startTransaction(localAuthDataItem);
          }

          if (localAuthDataItem.isSelected())
          {
            int k = Integer.parseInt(localAuthDataItem.getTitle());
            onCountdownTick(k, k, localAuthDataItem);
          }
          break;
        default:
          break;
        }
      }
    }
  }

  /**
   * No polling once the order is Complete. Any pending message is replaced, so at most one is
   * queued.
   */
  public final void scheduleTimer(int paramInt)
  {
    if ((this.timerHandler != null) && (getAuthorizationController().getOperationState() != OrderState.Complete)) {
      cancelTimer();
      this.timerHandler.sendEmptyMessageDelayed(1, paramInt);
    }
  }

  /**
   * SUMMARY and QUESTION windows eat the back press. In process, an abort result is set before
   * closing.
   */
  @Override
  public final boolean handleBack()
  {
    boolean bool = false;
    StatusKind localStatusKind = this.authorization.getAuthInput().getKind();
    Intent localIntent;
    if ((localStatusKind == StatusKind.SUMMARY) || (localStatusKind == StatusKind.QUESTION))
      bool = true;
    else if (getAuthorizationController().isWindowInProcess()) {
      localIntent = new Intent();
      localIntent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
      setResult(1000, localIntent);
      bool = super.handleBack();
    } else {
      bool = super.handleBack();
    }
    return bool;
  }

  /**
   * Polling stops while paused and is restarted in onResume only while the order is Waiting.
   */
  @Override
  public void onPause()
  {
    super.onPause();
    if (this.authorization.getAuthInput().getKind() == StatusKind.OUTSIDE_AUTH)
      cancelTimer();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    AuthorizationController localAuthorizationController = getAuthorizationController();
    if (localAuthorizationController != null) {
      this.authorization = localAuthorizationController.getAuthorizationData();
      StatusKind localStatusKind = this.authorization.getAuthInput().getKind();
      OrderState localOrderState = getAuthorizationController().getOperationState();
      if ((localStatusKind == StatusKind.OUTSIDE_AUTH) && (localOrderState == OrderState.Waiting))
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

  /**
   * Old views are cleared first, because this runs again on every rebuild.
   */
  @Override
  protected final void buildContent(BuildReason paramBuildReason)
    throws CodedException
  {
    super.buildContent(paramBuildReason);
    getHeaderContainer().removeAllViews();
    getFooterContainer().removeAllViews();
    getBodyContainer().removeAllViews();
    this.declarationItem = null;
    this.codeInput = null;

    this.authorization = getAuthorizationController().getAuthorizationData();
    InputField localInputField = this.authorization.getAuthInput();
    if (!StringUtils.isNullOrEmpty(localInputField.getHint()))
      setTitleText(localInputField.getHint());
    else {
      setTitleRes(StringIds.IDS_SUMMARY_TITLE);
    }
    this.nextItemId = 100;
    this.authorization.getAuthInput();
    PanelFormItem localObject = new PanelFormItem(this, null, this.nextItemId++);
    addItem((FormItem)localObject);

    switch (localInputField.getKind()) {
    case NONE:
    case TEXT_INPUT:
    case SUMMARY:
      buildForm(localObject);
      break;
    case DECLARATION:
      localInputField = this.authorization.getAuthInput();
      localObject.addItem(new LabelFormItem(this, getString(StringIds.IDS_ABOUT_TITLE), localInputField.getLabel(), this.nextItemId++));
      this.okButton = addButton(ResourceHelper.getContextString(getActivity(), StringIds.IDS_ABOUT_SOFTKEY_OK), new DeclarationOkClickListener(this));
      this.cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new DeclarationCancelClickListener(this));
      break;
    case REGULATION:
      localInputField = this.authorization.getAuthInput();
      localObject.addItem(new LabelFormItem(this, getString(StringIds.IDS_ABOUT_TITLE), localInputField.getLabel(), this.nextItemId++));

      this.declarationItem = new CheckBoxFormItem(this, getString(StringIds.IDS_ABOUT_SOFTKEY_OK), false, this.nextItemId++);

      this.declarationItem.setOnCheckedChangeListener(new AuthToggleListener(this));
      localObject.addItem(this.declarationItem);

      this.okButton = addButton(getOkButtonText(), new RetryClickListener(this));
      this.cancelButton = addButton(getString(StringIds.IDS_ABOUT_SOFTKEY_CANCEL), new CancelWithDataClickListener(this));
      break;
    case SELF_TOKEN:
      localInputField = this.authorization.getAuthInput();
      this.okButton = addButton(getOkButtonText(), new SelfTokenConfirmClickListener(this));
      addDetailItems(localObject);
      addSummaryRows(localObject);
      eMobileBankingApp.getModules().get(PinConfig.configName);
      PinConfig.isPinEnabled();
      addCodeInput(localObject, localInputField);
      addDeclarationItem(localObject, localInputField);

      if (localInputField.isRequired())
        configureButtons(localInputField);
      break;
    case OUTSIDE_AUTH:
      addOutsideAuthItems(localObject);
      break;
    // SILENT sends at once with a null code and shows no items.
    case SILENT:
      try {
        getAuthorizationController().submitPin((String)null);
      } catch (Exception localException2) {
        ErrorReporter.showError(localException2, 6011);
      }
      break;
    case LOGON:
      AuthorizationForm localAuthorizationForm = new AuthorizationForm(this);
      try {
        localAuthorizationForm.buildForm(localObject);
      } catch (Exception localException1) {
        ErrorReporter.showError(localException1, 6012);
      }
      break;
    case QUESTION:
      localInputField = this.authorization.getAuthInput();
      localObject.addItem(new LabelFormItem(this, null, localInputField.getLabel(), this.nextItemId++));
      this.okButton = addButton(ResourceHelper.getContextString(getActivity(), StringIds.IDS_YES), new OkClickListener(this));

      this.cancelButton = addButton(getString(StringIds.IDS_NO), new NoClickListener(this));
      break;
    default:
      break;
    }

    updateButtonState();
  }

  /**
   * OK is enabled only when the declaration, if present, is checked and the code length lies in
   * [min, max]. With no code input the length check passes.
   */
  public final void updateButtonState()
  {
    boolean bool1 = false;
    InputField localInputField = this.authorization.getAuthInput();

    boolean bool2 = this.declarationItem != null ? this.declarationItem.isChecked() : true;

    if (this.codeInput != null) {
      int i = this.codeInput.getValue().length();
      bool1 = (i >= localInputField.getMinLength()) && (i <= localInputField.getMaxLength());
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
