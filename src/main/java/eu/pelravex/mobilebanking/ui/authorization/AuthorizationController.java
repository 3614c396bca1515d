/*
 * Drives one authorization step of a banking operation, working from the data passed in its
 * Bundle. The constructor connects the parts. A countdown handler reports its finish to a
 * ConfirmationController, and that same object is passed into the CancellableScreen. A ResultFlow
 * is set as the screen's failure handler, is filled with step objects and is given the countdown
 * handler as its result handler. The summary form calls the submit methods, which start an
 * AuthRequest or a storage status check. Either call runs through getController(), so the
 * constructor must finish before any of them is used.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.status2.AuthorizationStep;
import app.status2.PrepaidFlow;
import app.status2.ProcessStateFlow;
import app.status2.ProfileFlow;
import app.status2.VirtualStatusHandler;
import app.authorization.AuthDataItem;
import app.authorization.AuthResult;
import app.authorization.InputField;
import codec.ChecksummedBytes;
import crypto.CryptoQuerySettings;
import crypto.EncryptionMode;
import app.flow.CancellableScreen;
import app.flow.ResultFlow;
import app.crypto3.KeySource;
import menu.WindowDescription;
import app.offline.Dictionary;
import orders.OrderState;
import app.query.QueryCollection;
import services.ServiceLocator;
import app.session.AuthRequest;
import app.codec.Token;
import util.BundleField;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AuthorizationController extends BankingFormBase
{
  @BundleField(key = "IS_WINDOW_IN_PROCESS")
  protected boolean windowInProcess;
  protected boolean aborted = false;
  private AuthResult authorizationData;
  @BundleField(key = "ADDTIONAL_WINDOW_LAUNCHER")
  protected eWindowManager.WindowLauncherBuilder windowLauncher;
  private AuthorizationMode summaryDialogType;
  private ResultFlow summaryAnalyser;
  /**
   * Step classes, listed in the order they are instantiated and appended to the ResultFlow's
   * handler list.
   */
  private List summaryAnalysers = new ArrayList();
  private CountdownAuthorizationHandler transactionTimer;
  private ConfirmationController refreshState;
  private OrderState operationState;

  public AuthorizationController(Bundle bundle)
  {
    super(bundle);
    this.transactionTimer = new CountdownAuthorizationHandler();
    this.refreshState = new ConfirmationController(this);
    this.transactionTimer.setFinishListener(this.refreshState);
    setController(new CancellableScreen(this, this, this.refreshState, this.refreshState));

    this.summaryAnalyser = new ResultFlow(this);
    getController().setFailureHandler(this.summaryAnalyser);

    // initAnalysers runs before authorizationData and summaryDialogType are assigned below. Any
    // step that calls back into this object during setAuthorization therefore sees null from those
    // getters.
    this.summaryAnalysers.clear();
    this.summaryAnalysers.add(PrepaidFlow.class);
    this.summaryAnalysers.add(ProcessStateFlow.class);
    this.summaryAnalysers.add(VirtualStatusHandler.class);
    this.summaryAnalysers.add(ProfileFlow.class);
    initAnalysers();

    this.summaryDialogType = ((AuthorizationMode)bundle.get("SUMMARY_DIALOG_TYPE"));
    // Every table comes from a fixed Bundle key. A key that is missing yields null for that part
    // of the AuthResult.
    this.authorizationData = new AuthResult((InputField)bundle.get("AUTHORIZATION"), (List)bundle.get("OPERATION_SUMMARY_TABLE"), (List)bundle.get("OPERATION_SUMMARY_HEADERS_TABLE"), (List)bundle.get("OPERATION_SUMMARY_OPTIONS_TABLE"), (String[])bundle.get("TRANS_DATA"));
    this.summaryAnalyser.resultHandler = this.transactionTimer;
  }

  @Override
  public final void showForm(QueryCollection collection)
  {
    this.summaryAnalyser.dispatchVirtualStatus(collection);
  }

  /**
   * The whole loop sits inside one try. If one class fails to instantiate or cast, the classes
   * after it are skipped, and the steps already added stay in the list.
   */
  private void initAnalysers()
  {
    try
    {
      Iterator iterator = this.summaryAnalysers.iterator();
      while (iterator.hasNext())
      {
        AuthorizationStep step = (AuthorizationStep)((Class)iterator.next()).newInstance();
        step.setAuthorization(this);
        AuthorizationStep.canContinue();
        this.summaryAnalyser.getHandlers().add(step);
      }
    }
    catch (Exception e)
    {
      ErrorReporter.showError(new CodedException(e, 5400L), 5401);
    }
  }

  /**
   * Sends the current input value to the app storage's status check through this screen's
   * controller. TimerHandler calls this for each delayed message it receives.
   */
  protected final void submitAuthorization()
  {
    String str = this.authorizationData.getAuthInput().getValue();

    eMobileBankingApp.getInstance().getStorage().checkStatus(getController(), str);
  }

  /**
   * Clears the user-confirmed flag before sending, so the new request starts unconfirmed. The code
   * is sent together with the input value, the optional crypto data and no offline dictionary.
   */
  public final void submitPin(String code)
  {
    this.refreshState.userConfirmed = false;
    InputField input = this.authorizationData.getAuthInput();
    new AuthRequest(input.getValue(), code, resolveCryptoConfig(), null).start(getController());
  }

  /**
   * Works like submitPin, except that the code is null and the offline dictionary is sent instead.
   */
  public final void submitOffline(Dictionary dictionary) {
    this.refreshState.userConfirmed = false;
    InputField input = this.authorizationData.getAuthInput();
    new AuthRequest(input.getValue(), null, resolveCryptoConfig(), dictionary).start(getController());
  }

  public final void submitEncryptedPin(char[] pin)
  {
    // Outside demo mode, the code is derived from the PIN and from all labels joined in array
    // order, with no separator. For example, labels {"A","B"} give the data "AB". Demo mode skips
    // this and sends the fixed answer "1".
    if (!eMobileBankingApp.getSettings().isDemoMode()) {
      String[] arrayOfString = this.authorizationData.getLabels();
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < arrayOfString.length; i++)
        buffer.append(arrayOfString[i]);
      try
      {
        submitPin(Token.generateCodeWithData(pin, buffer.toString()));
      } catch (Exception e) {
        ErrorReporter.showError(e, 409);
      }
    } else {
      try
      {
        submitPin("1");
      } catch (Exception e) {
        ErrorReporter.showError(e, 533);
      }
    }
  }

  /**
   * Returns null when the input has no validator, so the AuthRequest then carries no crypto data.
   */
  private ChecksummedBytes resolveCryptoConfig()
  {
    InputField input = this.authorizationData.getAuthInput();
    ChecksummedBytes crypto = null;

    if (input.getValidator() != null) {
      crypto = createCrypto(input.getValidator());
    }

    return crypto;
  }

  /**
   * Wraps the key source's secondary bytes. If NoSuchAlgorithmException is thrown, error 6133 is
   * reported and null is returned.
   */
  private static ChecksummedBytes createCrypto(ChecksummedBytes validator) {
    ChecksummedBytes crypto = null;
    try {
      ServiceLocator.getAppConfigService().get("eu.pelravex.mobilebanking.crypto.configuration.CryptoQuerySetttings");

      KeySource keySource = CryptoQuerySettings.createCmsModule();
      validator.getData();
      EncryptionMode encryptionMode = EncryptionMode.ENCRYPT;
      crypto = ChecksummedBytes.wrap(keySource.getSecondaryBytes());
    } catch (NoSuchAlgorithmException e) {
      ErrorReporter.showError(e, 6133);
    }
    return crypto;
  }

  public final AuthResult getAuthorizationData() {
    return this.authorizationData;
  }

  public final boolean isAborted() {
    return this.aborted;
  }

  public final CountdownAuthorizationHandler getTransactionTimer()
  {
    return this.transactionTimer;
  }

  public final ConfirmationController getRefreshState() {
    return this.refreshState;
  }

  @Override
  public final Intent createIntent(Context context) {
    Intent intent = new Intent(context, eSummaryDialogForm.class);
    return intent;
  }

  /**
   * Cancels the current controller, then binds the countdown handler to the given counter item.
   */
  public final void startTransaction(AuthDataItem authDataItem) {
    ((CancellableScreen)getController()).cancel();
    this.transactionTimer.bind(authDataItem);
  }

  public final void setOperationState(OrderState orderState) {
    this.operationState = orderState;
  }

  /**
   * Appends an already built step to the end of the handler list.
   */
  public final void onResponse(AuthorizationStep step)
  {
    step.setAuthorization(this);
    this.summaryAnalyser.getHandlers().add(step);
  }

  /**
   * Puts the new step at index 0, ahead of the built-in steps. If creation fails, only a stack
   * trace is printed and nothing is added.
   */
  public final void insertAnalyser(Class stepClass)
  {
    try {
      AuthorizationStep step = (AuthorizationStep)stepClass.newInstance();
      step.setAuthorization(this);
      this.summaryAnalyser.getHandlers().add(0, step);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final WindowDescription getWindowDescription() {
    return new WindowDescription(-59);
  }

  public final boolean isWindowInProcess() {
    return this.windowInProcess;
  }

  public final eWindowManager.WindowLauncherBuilder getWindowLauncher() {
    return this.windowLauncher;
  }

  public final AuthorizationMode getSummaryDialogType() {
    return this.summaryDialogType;
  }

  public final OrderState getOperationState() {
    return this.operationState;
  }
}
