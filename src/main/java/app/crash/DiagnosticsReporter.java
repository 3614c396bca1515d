/*
 * Answers the app-specific questions of an Environment: where XML page resources live in the
 * assets, what device, session and error details go into a crash report, and which connectivity,
 * user agent, language and crash-encryption settings apply. resolveUrl builds candidate paths with
 * buildResourcePath and checks each with assetExists until one opens. The three write methods each
 * add elements through the XmlWriter they are given and close every element they open. The key, IV
 * and communication level all come from the crash configuration.
 */
package app.crash;

import app.config4.CrackedDeviceConfig;
import app.config5.XmlWriter;
import app.crypto4.EldCommLevel;
import app.language.LanguageSettings;
import app.offline.PackageKey;
import app.offline.Page;
import app.records.RecordEntry;
import app.query.Environment;
import app.query.SourceType;
import app.resources.StringIds;
import app.util.ConnectionState;
import app.util.DateFormatter;
import app.util.Logger;
import app.util.ResourceHelper;
import app.util.StringUtils;
import app.util2.AppIdCache;

import client.AppPreferences;
import client.ClientSession;

import eu.pelravex.base.mobilebanking.ui.HasWindowId;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Build.VERSION;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public final class DiagnosticsReporter extends Environment
{
  /**
   * Produces "xml/<lang>/<folder>/<demo|offline>/<resource>.xml". A null lang means getLanguage(),
   * replaced by the lowercased auto-detected code when the language module exists, auto-detect is
   * on and that code is non-empty. For example, lang "common", disposition "3", resource "login"
   * and a non-demo source give "xml/common/broker/offline/login.xml". The disposition must not be
   * null, because equals is called on it, and any value other than "1", "2" or "3" selects
   * "general".
   */
  private String buildResourcePath(String lang, final String disposition, final String resource, final SourceType sourceType) {
    final StringBuffer sb = new StringBuffer();
    sb.append("xml/");
    if (lang == null) {
      lang = getLanguage();
      final LanguageSettings cfg = (LanguageSettings)eMobileBankingApp.getModules().get("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig");
      if (cfg != null && cfg.isAutoDetectEnabled()) {
        final String autoLang = app.preferences.LanguageSettings.getLanguageCode();
        if (StringUtils.isNotEmpty(autoLang)) {
          lang = autoLang.toLowerCase();
        }
      }
      sb.append(lang);
    }
    else {
      sb.append(lang);
    }
    sb.append("/");
    if (disposition.equals("2")) {
      sb.append("corporation");
    }
    else if (disposition.equals("3")) {
      sb.append("broker");
    }
    else if (disposition.equals("1")) {
      sb.append("micro");
    }
    else {
      sb.append("general");
    }
    sb.append("/");
    if (sourceType == SourceType.XML_DEMO) {
      sb.append("demo");
    }
    else {
      sb.append("offline");
    }
    sb.append("/");
    sb.append(resource);
    sb.append(".xml");
    Logger.debug("bbbb", sb.toString());
    return sb.toString();
  }
  
  /**
   * Writes a key element and a val element as siblings, so the caller supplies the enclosing
   * element; a null value leaves val empty.
   */
  private static void writeKeyValue(final XmlWriter xw, final String key, final String value) {
    xw.startElement("key"); xw.text(key); xw.endElement();
    xw.startElement("val");
    if (value != null) {
      xw.text(value);
    }
    xw.endElement();
  }
  
  /**
   * Treats any exception from opening the asset, including a missing file, as "not present".
   */
  private static boolean assetExists(final String path) {
    final AssetManager am = eMobileBankingApp.getInstance().getAssets();
    boolean result = false;
    try {
      am.open(path);
      result = true;
    } catch(final Exception e) {
      
    }
    return result;
  }
  
  @Override
  public final String resolveUrl(final String filename, final SourceType pageSource) {
    final RecordEntry rec =  eMobileBankingApp.getSettings().getLoginHandler();
    boolean found = false;
    String resourcePath = null;
    if (rec != null) {
      resourcePath = buildResourcePath(null, rec.getDescription(), filename, pageSource);
      found = assetExists(resourcePath);
    }
    if (!found) {
      //default mode on path without /common
      resourcePath = buildResourcePath(null, "0", filename, pageSource);
      found = assetExists(resourcePath);
    }
    // The record-specific "common" path is used only when its asset exists.
    if (!found && rec != null) {
      resourcePath = buildResourcePath("common", rec.getDescription(), filename, pageSource);
      found = assetExists(resourcePath);
    }
    
    // The general "common" path is not checked, so this step returns a path even when no asset
    // exists.
    if (!found) {
      resourcePath = buildResourcePath("common", "0", filename, pageSource);
    }
    return resourcePath;
  }

  
  @Override
  protected final void writeDeviceInfo(final XmlWriter xw) {
    final WindowController[] windowControllers = eMobileBankingApp.getInstance().getMainWindow().toArray();
    if (windowControllers.length > 0) {
      final StringBuffer sb = new StringBuffer();
      for (final WindowController wc: windowControllers) {
        final ActivityContext ac = wc.getActivityContext();
        if (ac != null && ac instanceof HasWindowId) { 
          final int wi = ((HasWindowId)ac).getWindowId();
          if (wi < 1000) {
            sb.append(wi).append(";");
          }
        }
      }
      xw.startElement("el"); xw.text(sb.toString()); xw.endElement();
    }
  }

  @Override
  protected final void writeSessionInfo(final XmlWriter xw) {
    final AppPreferences pref = AppPreferences.getInstance();
    final String releaseName = eMobileBankingApp.getSettings().getAppVersion();
    final String server = pref.getServer();
    final String manufacturer = Build.MODEL;
    xw.startElement("pi");
    xw.startElement("v"); xw.text(releaseName); xw.endElement();
    xw.startElement("p"); xw.text(server); xw.endElement();
    xw.startElement("m"); xw.text(manufacturer); xw.endElement();
    xw.startElement("n"); xw.text(eMobileBankingApp.getConfiguration().getBuildNumber()); xw.endElement();
    final String release = Build.VERSION.RELEASE;
    xw.startElement("d"); xw.text(release); xw.endElement();
    final String vendor = Build.MANUFACTURER;
    xw.startElement("f"); xw.text(vendor); xw.endElement();
    final String deviceId = ConnectionState.getDeviceId();
    xw.startElement("i"); xw.text(deviceId); xw.endElement();
    final String appId = AppIdCache.getAppId();
    xw.startElement("a"); xw.text(appId); xw.endElement();
    final String cid = eMobileBankingApp.getSession().getSecondaryCredential();
    xw.startElement("c"); xw.text(cid); xw.endElement();
    xw.startElement("k");
    if (eMobileBankingApp.getSettings().getLoginHandler() == null) {
      xw.startElement("dic");
      // A failure to fetch the CF package is swallowed, so the rest of the report is still
      // written.
      try {
        final PackageKey pk = new PackageKey("CF");
        final Page p = ClientSession.getInstance().fetch(pk);
        if (p != null && p.getUrl() != null) {
          xw.startElement("o");
          writeKeyValue(xw, "PACKAGE_VERSION_CF", p.getUrl());
          xw.endElement();
        }
      } catch(final Exception ex) {
        
      }
      eMobileBankingApp.getModules().get(CrackedDeviceConfig.crackedDeviceConfigName);

      CrackedDeviceConfig.isCrackedDeviceCheckEnabled();
      final String prepaidValue = eMobileBankingApp.getSession().isPrepaidStatementAccepted() ? "1" : "0";
      xw.startElement("o");
      writeKeyValue(xw, "PREPAID_STATEMENT_ACCEPTED", prepaidValue);
      xw.endElement();
      // This closes "dic". The two closes below end "k" and "pi" and sit outside the if, so the
      // nesting stays balanced whether or not "dic" was written.
      xw.endElement();
    }
    xw.endElement();
    xw.endElement();
  }
  
  @Override
  protected final void writeUserInfo(final XmlWriter xw) {
    final List errors = ErrorReporter.getReportedErrors();
    if (!errors.isEmpty()) {
      xw.startElement("err");
      final StringBuffer sb = new StringBuffer();
      try {
        final Build build = new Build();
        final Field[] fs = Build.class.getFields();
        for (final Field f: fs) {
          sb.append(f.getName()).append(": ").append(f.get(build)).append("\n");
        }
        final VERSION version = new VERSION();
        final Field[] versionFields = VERSION.class.getFields();
        for(final Field versionField: versionFields) {
          sb.append(versionField.getName()).append(": ").append(versionField.get(version)).append("\n");
        }
      } catch(final Exception ex) {
        
      }
      // Every recorded error must be a CodedException, or this cast throws ClassCastException
      // while the report is being written.
      for(final CodedException t: (List<CodedException>) errors) {
        sb.append("\n");
        sb.append(DateFormatter.format(new Date(t.getTimestamp()))).append("\n");
        final StringWriter s = new StringWriter();
        t.printStackTrace(new PrintWriter(s));
        sb.append(s.toString());
      }
      xw.text(sb.toString());
      xw.endElement();
    }
  }
  
  @Override
  public final boolean isOnline() {
    // Counts as online if either Wi-Fi or mobile data is connected.
    return ConnectionState.isWifi() || ConnectionState.isMobile();
  }

  @Override
  public final boolean isDebug() {
    // Always returns false.
    eMobileBankingApp.getConfiguration();
    return false;
  }

  @Override
  public final AssetManager getAssets() {
    return eMobileBankingApp.getInstance().getAssets();
  }

  @Override
  public final File getCacheDir() {
    // Returns the app's internal files directory, not the platform cache directory.
    return eMobileBankingApp.getInstance().getFilesDir();
  }

  @Override
  public final String getUserAgent() {
    // Gives "<build>/<version> (<model>; Android <release>)". For example, build "512", version
    // "3.1", model "Pixel 5" and release "13" give "512/3.1 (Pixel 5; Android 13)".
    return new StringBuilder()
    .append(eMobileBankingApp.getConfiguration().getBuildNumber())
    .append("/")
    .append(eMobileBankingApp.getSettings().getAppVersion())
    .append(" (")
    .append(Build.MODEL)
    .append("; Android ")
    .append(Build.VERSION.RELEASE)
    .append(")")
    .toString();
  }

  @Override
  public final EldCommLevel getCommLevel() {
    return eMobileBankingApp.getConfiguration().getCrashConfig().getSecurityLevel();
  }

  @Override
  public final byte[] getKeyMaterial() {
    // The key and the IV (getIvMaterial) are read from the same KeyMaterial of the crash
    // configuration.
    return eMobileBankingApp.getConfiguration().getCrashConfig().getKeyMaterial().getKey();
  }

  @Override
  public final byte[] getIvMaterial() {
    return eMobileBankingApp.getConfiguration().getCrashConfig().getKeyMaterial().getVector();
  }
  
  @Override
  public final String getLanguage() {
    // This lowercased resource string is the language buildResourcePath falls back to when
    // auto-detection gives nothing.
    return ResourceHelper.getString(StringIds.IDS_LANG_CODE).toLowerCase();
  }
}
