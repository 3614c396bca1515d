/*
 * Builds the login panel of the authorization window from the capability flags of the login group
 * in the registry, and keeps the submit button's enabled state in step with what was typed.
 * buildForm creates the submit button, then adds an app ID label, a login field and a masked or
 * plain password field as the flags allow, and attaches watchers and enter-key listeners that hold
 * this object. refreshSubmitState reads the shared loginField, passwordField and submitButton
 * fields, so buildForm must have run first to create the button.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import app.config2.Capabilities;
import app.config2.Feature;
import app.config2.PasswordPolicy;
import app.config2.PaymentGroup;
import app.config4.CustomerConfig;
import app.login3.AuthLoginInformation;
import app.login3.LoginGroup;
import lombok.SneakyThrows;
import menu.MenuEntry;
import menu.MenuSection;
import app.offline.Registry;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.form.items.DividerItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.MaskedLoginFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.system.AppConfiguration;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.login.LoginTextItem;

public final class AuthorizationForm
{
   protected LabelFormItem appIdField;

  protected LoginTextItem loginField;

  protected FormItem passwordField;

  /**
   * Set when an editable login field exists; at the end of buildForm it decides whether the login
   * field or the password field triggers the first refresh.
   */
  protected boolean hasLogin = false;

  protected AppConfiguration appContext = eMobileBankingApp.getConfiguration();

  /**
   * The login length bounds checked by refreshSubmitState; a maxLength of -1 would lift the upper
   * bound and skip setMaxLength in buildForm.
   */
  final int maxLength = 15;

  final int minLength = 3;

  String loginKey = "LOGIN";

  String passwordKey = "PASSWORD";

  Button submitButton;

  AuthorizationSummaryForm host;

  /**
   * Class constructor.
   * @param host authorization window to refer to
   */
  AuthorizationForm(final AuthorizationSummaryForm host)
  {
    this.host = host;
  }

  /**
   * The password is checked only when the login length passed, so a failing login keeps the button
   * off. Example: a login of "ab" has length 2 < 3 and disables the button, while "abcd" passes
   * because 4 <= 15.
   */
  final void refreshSubmitState()
  {
    boolean enabled = true;

    if (this.loginField != null)
    {
      final int valueLength = this.loginField.getValue().length();
      enabled = valueLength >= this.minLength && (this.maxLength == -1 || valueLength <= this.maxLength);
    }
    if (enabled && this.passwordField != null)
    {
      if (this.passwordField instanceof MaskedLoginFormItem)
      {
        String value = this.passwordField.getValue();

        // stays disabled unless a password mask is known and enough characters were entered
        enabled = false;

        // For a masked password the threshold comes from the payment group registered under "PM";
        // with no group or no policy the button stays off. Example: allowed-before index 4 with
        // "12" keeps it off, and "1234" turns it on.
        PaymentGroup paymentMethod = (PaymentGroup) Registry.getInstance().find("PM");

        if (paymentMethod != null && paymentMethod.getPaymentMethod() != null)
        {
          int ettlemtentStart = paymentMethod.getPaymentMethod().getAllowedBeforeIndex();

          if (value.length() >= ettlemtentStart)
          {
            enabled = true;
          }
        }
      }
      else if (this.passwordField instanceof TextFormItem)
      {
        final String value = this.passwordField.getValue();
        // A plain password needs at least three characters, a fixed value separate from minLength.
        enabled = value != null && value.length() >= 3;
      }
    }

    this.submitButton.setEnabled(enabled);
    this.submitButton.setFocusable(enabled);
  }

  private void bindEnterKey(final EditText editText)
  {
    editText.setOnKeyListener(new EnterKeyListener(this));
  }

  // main form creation method
  @SneakyThrows
  public final void buildForm(final PanelFormItem form)
  {
    final Registry registry = Registry.getInstance();

    // The button exists before any watcher is attached, so refreshSubmitState always finds it when
    // a watcher fires.
    this.submitButton = this.host.createButton(ResourceHelper.getContextString(this.host.getContext(), StringIds.IDS_OK),
        new CredentialsSubmitClickListener(this));

    LoginGroup loginAssist = (LoginGroup) registry.find("LA");

    // Without the "LA" login group the form cannot be built; @SneakyThrows lets this checked
    // exception escape undeclared.
    if (loginAssist == null)
    {
      throw new Exception();
    }

    // Only the first login-information row is read, and its capability flags drive every branch
    // below.
    Capabilities capabilities = ((AuthLoginInformation) loginAssist.getLoginInfo().getRow(0)).getLoginMask();

    if (capabilities.hasCapability(Feature.AppIdVisible)) // app ID
    {
      String appId = eMobileBankingApp.getSession().getPrimaryCredentialSuffix();
      this.appIdField = new LabelFormItem(this.host, "APP ID", appId, 101);
      form.addItem(this.appIdField);
      form.addItem(new DividerItem(this.host));
    }
    if (capabilities.hasCapability(Feature.LoginVisible)) // login
    {
      String loginCaption = ResourceHelper.getString(StringIds.IDS_LOGIN_label);
      this.loginField = new LoginTextItem(this.host, loginCaption, 102);

      loginField.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

      this.hasLogin = true;

      // A login stored on the device is filled in first; a non-empty login value from the login
      // group then overwrites it.
      if (capabilities.hasCapability(Feature.LoginStorageOnDevice))
      {
        AppPreferences session = eMobileBankingApp.getSession();
        if (session.getSecondaryCredential() != null)
        {
          this.loginField.setText(session.getSecondaryCredential());
        }
      }

      loginAssist = (LoginGroup) Registry.getInstance().find("LA");

      if (StringUtils.isNotEmpty(((AuthLoginInformation) loginAssist.getLoginInfo().getRow(0)).getLoginValue()))
      {
        this.loginField.setText(((AuthLoginInformation) loginAssist.getLoginInfo().getRow(0)).getLoginValue());
      }

      // A read-only login is disabled and clears hasLogin, which moves the first refresh to the
      // password field.
      if (capabilities.hasCapability(Feature.LoginReadOnly))
      {
        this.loginField.setEnabled(false);
        this.hasLogin = false;
      }
      else
      {
        this.loginField.setEnabled(true);
      }

      // Without the alphanumeric flag the login gets a phone keypad and a digit filter.
      if (!capabilities.hasCapability(Feature.LoginAlphanumeric))
      {
        this.loginField.getEditText().setRawInputType(InputType.TYPE_CLASS_PHONE);
        this.loginField.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        this.loginField.addFilter(new DigitsOnlyFilter(this));
      }
      if (this.maxLength != -1)
      {
        this.loginField.setMaxLength(this.maxLength);
      }

      this.loginField.getEditText().addTextChangedListener(new CodeInputWatcher(this));

      this.loginField.getValueView().setTextColor(ResourceHelper.getThemeColor(this.host.getContext(), AttrIds.maskview_toptext_color));
      if (capabilities.hasCapability(Feature.LoginVisible))
      {
        form.addItem(this.loginField);
      }

      bindEnterKey(this.loginField.getEditText());

      // login image
      if (capabilities.hasCapability(Feature.AuthenticationByImage))
      {
        // The image name is read from the first row of the "SI" menu section and resolved as a
        // theme drawable; "SI" is then unregistered even when no image was set.
        MenuSection menuSelector = (MenuSection) registry.find("SI");

        if (menuSelector != null && menuSelector.getSsi() != null)
        {
          String imageName = ((MenuEntry) menuSelector.getSsi().getRow(0)).getValue();
          Drawable icon = ResourceHelper.getThemeAttrDrawable(this.host.getContext(), imageName);
          this.loginField.setIcon(icon);
        }
        registry.unregister("SI");
      }
    }
    if (capabilities.hasCapability(Feature.ComplexActivity)) // activity or password
    {
      if (capabilities.hasCapability(Feature.PasswordMasked))
      {
        boolean background;
        AppConfiguration context = eMobileBankingApp.getConfiguration();
        final CustomerConfig customerConfig = context.getCustomerConfig();
        // With masking enabled, the mask length, fade, toggle and visible-character settings come
        // from the customer config, and its keep-background flag decides whether the background is
        // cleared; otherwise the default field is used and the background is kept.
        if (customerConfig.isMaskEnabled())
        {
          final int maskLength = customerConfig.getMaskLength();
          final boolean fade = customerConfig.isFade();
          final boolean toggleHidden = customerConfig.isToggleHidden();
          final int visibleChars = customerConfig.getVisibleChars();
          background = customerConfig.isKeepBackground();
          this.passwordField = new MaskedLoginFormItem(this.host, ResourceHelper.getString(StringIds.IDS_LOGIN_PASSWORD), maskLength,
              fade, toggleHidden, visibleChars);
        }
        else
        {
          this.passwordField = new MaskedLoginFormItem(this.host, ResourceHelper.getString(StringIds.IDS_LOGIN_PASSWORD));
          background = true;
        }

        if (capabilities.hasCapability(Feature.PasswordAlphanumeric))
        {
          ((MaskedLoginFormItem) this.passwordField).getMaskedView().setInputType(InputType.TYPE_CLASS_TEXT
                                                                                  | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        else
        {
          ((MaskedLoginFormItem) this.passwordField).getMaskedView().setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        ((MaskedLoginFormItem) this.passwordField).getMaskedView().addTextChangedListener(new RecheckTextWatcher(this));
        // The masked field stays disabled while it is set up and is enabled again once it is added
        // to the form.
        this.passwordField.setEnabled(false);

        if (!background)
        {
          ((MaskedLoginFormItem) this.passwordField).clearBackground();
        }

        ((MaskedLoginFormItem) this.passwordField).getMaskedView().setImeOptions(EditorInfo.IME_ACTION_DONE);
        ((MaskedLoginFormItem) this.passwordField).hideToggle();
        bindEnterKey(((MaskedLoginFormItem) this.passwordField).getMaskedView());

        // password mask
        PaymentGroup paymentMethod = (PaymentGroup) registry.find("PM");
        // When a "PM" group exists, its policy must be present or the build fails; the policy's
        // allowed flags, count and minimum length go to setMask.
        if (paymentMethod != null)
        {
          PasswordPolicy policy = paymentMethod.getPaymentMethod();
          if (policy == null)
          {
            throw new Exception();
          }
          boolean[] flags = policy.getAllowedFlags();
          ((MaskedLoginFormItem) this.passwordField).setMask(flags, policy.getAllowedCount(), policy.getMinLength());
        }
      }
      else
      {
        this.passwordField = new TextFormItem(this.host, ResourceHelper.getContextString(this.host.getContext(), StringIds.IDS_LOGIN_PASSWORD), null,
            103);

        if (capabilities.hasCapability(Feature.PasswordAlphanumeric))
        {
          ((TextFormItem) this.passwordField).getEditText().setInputType(InputType.TYPE_CLASS_TEXT
                                                                         | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        else
        {
          // Before API level 11 there is no number password variation, so the text password
          // variation is combined with the number class.
          if (Build.VERSION.SDK_INT < 11)
          {
            ((TextFormItem) this.passwordField).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          }
          else
          {
            ((TextFormItem) this.passwordField).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
          }
        }

        ((TextFormItem) this.passwordField).setTransformation(PasswordTransformationMethod.getInstance());

        ((TextFormItem) this.passwordField).getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        ((TextFormItem) this.passwordField).getEditText().addTextChangedListener(new RefreshTextWatcher(this));
        bindEnterKey(((TextFormItem) this.passwordField).getEditText());
      }

      form.addItem(this.passwordField);
      this.passwordField.setEnabled(true);

    }
    form.addItem(new DividerItem(this.host));

    // An editable login field drives the first check; otherwise a refresh is posted to the
    // password field's root view, so it runs later from the UI thread's message queue.
    if (this.hasLogin)
    {
      this.loginField.refresh();
    }
    else
    {
      if (this.passwordField != null)
      {
        this.passwordField.getRootView().post(new DelayedRefreshRunnable(this));
      }
    }

    // When both fields are shown with image authentication and a masked password, the scroll view
    // is moved back to the top.
    if (this.loginField != null && this.passwordField != null && capabilities.hasCapability(Feature.AuthenticationByImage)
        && this.passwordField instanceof MaskedLoginFormItem)
    {
      final ScrollView scrollView = ((ScrollView) this.host.findView(ViewIds.ScrollView01));
      scrollView.smoothScrollTo(0, 0);
    }

    // Sets the button's first state from any prefilled login.
    refreshSubmitState();
  }
}
