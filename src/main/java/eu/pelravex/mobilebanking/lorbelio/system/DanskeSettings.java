/*
 * Supplies fixed app configuration through AppConfiguration. Each getter returns a constant or
 * builds a new object per call, so no state is kept between calls. buildFormItem is the only
 * method with behaviour: it forces an "LT" prefix into an editable field and attaches a
 * PrefixTextWatcher that keeps the text between 2 and 20 characters long.
 */
package eu.pelravex.mobilebanking.lorbelio.system;

import app.config4.ContextFlags;
import app.config4.CustomerConfig;
import app.config4.DateFormatSettings;
import app.config4.DateFormatType;
import app.config4.FlagBits;
import app.config4.FlagsHigh;
import app.config4.FlagsLow;
import app.config4.LogoutMode;
import app.config4.MenuType;
import app.config4.PermissionFlags;
import app.config4.SettingsKind;
import app.config4.TextInputHandlers;
import app.config4.ViewOptions;
import app.crypto2.CommunicationSecurity;
import app.crypto3.ModeHolder;
import app.crypto3.ModeProvider;
import app.crypto4.EldCommLevel;
import app.format.DefaultFormatProvider;
import app.format.FormatProvider;
import app.util2.StringPredicate;
import validation.AccountNumberValidator;

import eu.pelravex.base.mobilebanking.ui.base.form.items.EditableFormItem;
import eu.pelravex.base.system.DistributionChannel;
import eu.pelravex.mobilebanking.system.AppConfiguration;
import eu.pelravex.mobilebanking.system.LoginType;
import eu.pelravex.mobilebanking.system.ServerMode;
import eu.pelravex.mobilebanking.system.UpdateMode;

public final class DanskeSettings implements AppConfiguration {

    @Override
    public final TextInputHandlers buildFormItem(EditableFormItem vw) {
        // Text that does not start with "LT" is replaced whole rather than prefixed, so "12345"
        // becomes "LT", while "LT999" is left as it is.
        if (!vw.getEditText().getText().toString().startsWith("LT")) vw.setText("LT");
        // After this point only length is checked. Text under 2 characters is reset to "LT" and
        // text over 20 is cut to 20, but longer text without the prefix is kept.
        PrefixTextWatcher textWatcher = new PrefixTextWatcher(this, vw);
        return new TextInputHandlers(textWatcher);
    }

    @Override
    public final String getAppName() {
        return "AD016";
    }

    @Override
    public final String getServerUrl() {
        return "https://mobile.bank.example/mobile/Controller";
    }

    @Override
    public final ServerMode getServerMode() {
        return ServerMode.ServerAndDemo;
    }

    @Override
    public final DistributionChannel getBaseConfig() {
        return DistributionChannel.AndroidMarket;
    }

    @Override
    public final LoginType getLoginType() {
        return LoginType.LOGIN_WITH_TOKEN;
    }

    @Override
    public final String[] getFeatureNames() {
        // A new one-element array is built on each call, so a caller that changes it does not
        // affect later results.
        return new String[] { "en" };
    }

    @Override
    public final UpdateMode getUpdateMode() {
        return UpdateMode.Old;
    }

    @Override
    public final ViewOptions getSecurityConfig() {
        // Both flag holders come from their no-argument constructors, so the view options carry
        // whatever defaults those classes set.
        FlagsHigh high = new FlagsHigh();
        FlagsLow low = new FlagsLow();
        return new ViewOptions(high, low);
    }

    @Override
    public final ContextFlags getContextFlags() {
        // Only FLAG_BIT_1 goes into the context flags; nothing else is combined in.
        int flags = ContextFlags.FLAG_BIT_1;
        return new ContextFlags(flags);
    }

    @Override
    public final MenuType getMenuType() {
        return MenuType.eDynamicMenu;
    }

    @Override
    public final PermissionFlags getSyncConfig() {
        return new PermissionFlags();
    }

    @Override
    public final SettingsKind getStorageConfig() {
        return new SettingsKind(SettingsKind.KIND_FIRST);
    }

    @Override
    public final String getBrandName() {
        return "123456";
    }

    @Override
    public final CustomerConfig getCustomerConfig() {
        return new CustomerConfig();
    }

    @Override
    public final StringPredicate getNotificationConfig() {
        return new AccountNumberValidator();
    }

    @Override
    public final FlagBits getCurrencyConfig() {
        // Bitwise OR puts the bits of FLAG_2 and FLAG_4 into one int, and no other flag is added.
        int flags = FlagBits.FLAG_2 | FlagBits.FLAG_4;
        return new FlagBits(flags);
    }

    @Override
    public final DateFormatSettings getThemeConfig() {
        DateFormatSettings settings = new DateFormatSettings();
        // The format is taken from user settings, so no fixed pattern is given and pattern stays
        // null.
        settings.formatType = DateFormatType.BASED_ON_USER_SETTINGS;
        settings.pattern = null;
        return settings;
    }

    @Override
    public final String getBuildNumber() {
        return "BANK";
    }

    @Override
    public final LogoutMode getMenuConfig() {
        return LogoutMode.LOGOUT_AND_GOTO_START_ACTIVITY;
    }

    @Override
    public final FormatProvider getFormatConfig() {
        return new DefaultFormatProvider();
    }

    @Override
    public final ModeProvider getTimerConfig() {
        return new ModeHolder();
    }

    @Override
    public final CommunicationSecurity getCrashConfig() {
        return new CommunicationSecurity(EldCommLevel.EldCommLevelNoEncryption);
    }
}
