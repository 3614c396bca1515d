/*
 * Turns each banking request into a named server command with an ordered array of string
 * parameters, and sends it as a PostQuery. Every method builds its array, attaches the caller's
 * listener to the query and then starts it, and the class holds no state between calls. Amounts go
 * through AmountFormatter with a precision of 2. Dates use one pattern, and booleans use toFlag.
 * Enum values travel as their ordinals. revokeOperation also reads the app settings to choose the
 * command name in demo mode.
 */
package commands;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;

import app.products.ProductType;

import app.query.ExtendedResponseListener;
import app.query.PostQuery;

import app.util.AmountFormatter;
import app.util.DateFormatter;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import menu.MenuCommand;

public class CardCommandSender implements CommandSender
{

  /**
   * Encodes a boolean as the flag used by every method here: true becomes "1" and false becomes
   * "0".
   */
  private static String toFlag(boolean val)
  {
    return val ? "1" : "0";
  }


  /**
   * The screen serves as both the window and the result listener, so wizard must also implement
   * ResultListener or the cast throws ClassCastException. The caller's command name and params are
   * sent unchanged.
   */
  @Override
  public final void sendFromScreen(WindowController wizard, String commandStr, String... params)
  {
    RequestCallback callback = new RequestCallback(wizard, (ResultListener) wizard);
    PostQuery pq = new PostQuery(commandStr, params);
    // Each method in this class sets the listener before start, so it is in place when the query
    // begins.
    pq.setListenerOnly(callback);
    pq.start();
  }


  /**
   * Puts the time in front of the caller's params, so time 30 with params ("A", "B") gives ["30",
   * "A", "B"]. A null params array yields just ["30"], so the time is always first.
   */
  @Override
  public final void setFxSettings(ExtendedResponseListener commandChannel, int time, //set fxsettings
    String... params)
  {
    String[] paramList;
    if (params == null) paramList = new String[1];
    else
      paramList = new String[params.length + 1];
    paramList[0] = Integer.toString(time);
    for (int i = 1; i < paramList.length; ++i)
      paramList[i] = params[i - 1];
    PostQuery pq = new PostQuery("FXSET_SETTINGS", paramList);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Sends the type ordinal first and then the id, the reverse of the layout used by
   * activateOperation and suspendOperation. Reordering the ProductType constants changes the
   * numbers sent.
   */
  @Override
  public final void revokeOperation(ExtendedResponseListener commandChannel, ProductType type,
    String id)
  {

    StringBuffer strb = new StringBuffer("REVOKE_OPERATION");
    String[] paramList;

    // A suffix is added only in demo mode and only for three types. A demo deposit sends
    // REVOKE_OPERATION_DEPOSIT, while outside demo mode every type sends plain REVOKE_OPERATION.
    if (eMobileBankingApp.getSettings().isDemoMode())
    {
      switch (type)
      {

        case DEPOSIT:
          strb.append("_DEPOSIT");
          break;

        case QUEUED_TRANSFER:
          strb.append("_QUEUED");
          break;

        case PENDING_OPERATION:
          strb.append("_PENDING");
          break;

        default:
          break;
      }
    }
    // WARN: list is hard coded
    paramList = new String[]
    {
      Integer.toString(type.ordinal()), id
    };
    PostQuery pq = new PostQuery(strb.toString(), paramList);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Puts both ordinals in front of the caller's params, so paramList ["a"] becomes
   * [commandOrdinal, typeOrdinal, "a"]. paramList must be non-null, because its length is read
   * first.
   */
  @Override
  public void executeObjectAction(ExtendedResponseListener commandChannel, MenuCommand command,
    ProductType productType, String[] paramList)
  {
    String[] params = new String[paramList.length + 2];
    params[0] = Integer.toString(command.ordinal());
    params[1] = Integer.toString(productType.ordinal());
    for (int i = 2; i < params.length; i++)
    {
      params[i] = paramList[i - 2];
    }
    PostQuery pq = new PostQuery("OBJECTS_EXECUTE_ACTION", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  @Override
  public final void sendFxStatus(ExtendedResponseListener commandChannel, String identifier)
  {
    String[] param =
    {
      identifier
    };
    PostQuery pq = new PostQuery("FXSTATUS", param);
    pq.setListenerOnly(commandChannel);
    // Only the three status queries (FXSTATUS, FX_STATUS and CHECK_STATUS) call disallowCache
    // before start. The other commands keep the query's default.
    pq.disallowCache();
    pq.start();
  }


  /**
   * period and baseRate are sent as decimal integers after the currency.
   */
  @Override
  public final void newDeposit(ExtendedResponseListener commandChannel, String account,
    double amount, String currency, int period, int baseRate)
  {
    String[] param =
    {
      account, AmountFormatter.format(amount, 2), currency, Integer.toString(period),
      Integer.toString(baseRate)
    };
    PostQuery pq = new PostQuery("NEW_DEP", param);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Always sends seven params. The sixth is the shortened phone number only when both it and valid
   * are non-null, and an empty string otherwise. The seventh is sent in every case, so a null
   * number with valid true still sends "" and "1".
   */
  @Override
  public final void prepaidPayment(ExtendedResponseListener commandChannel, String account,
    double amount, String phoneNumber, String operator, boolean paid,
    String shortenedPhoneNumber,
    Boolean valid)
  {

    boolean smsFeedback = shortenedPhoneNumber != null && valid != null;

    ArrayList<String> paramList = new ArrayList<String>();

    paramList.add(account);
    paramList.add(AmountFormatter.format(amount, 2));
    paramList.add(phoneNumber);
    paramList.add(operator);
    paramList.add(toFlag(paid));
    if (smsFeedback) paramList.add(shortenedPhoneNumber);
    else
      paramList.add("");
    // A null valid is sent as the false flag.
    paramList.add(toFlag(valid != null && valid));

    String[] params = paramList.toArray(new String[0]);

    PostQuery pq = new PostQuery("PREPAID", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * The params do not follow the argument order: they are account, amount, currency, date and
   * number. Every date in this class uses the pattern yyyy-MM-dd HH:mm:ss with Locale.UK.
   */
  @Override
  public final void predeposit(ExtendedResponseListener commandChannel, String account,
    double amount, Date date, String currency, String shortenedPhoneNumber)
  {

    String[] param =
    {
      account, AmountFormatter.format(amount, 2), currency,
      DateFormatter.format(date, "yyyy-MM-dd HH:mm:ss", Locale.UK),
      shortenedPhoneNumber
    };
    PostQuery pq = new PostQuery("PREDE", param);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Sends eight params in argument order, with exchangeRate, fromCurrency and onDate as decimal
   * integers.
   */
  @Override
  public final void fxAutoAck(ExtendedResponseListener commandChannel, String account,
    int exchangeRate, double amount, int fromCurrency, Date dueDate, int onDate, String toCurrency,
    String fxrId)
  {
    String date = DateFormatter.format(dueDate, "yyyy-MM-dd HH:mm:ss", Locale.UK);
    String[] param =
    {
      account, Integer.toString(exchangeRate), AmountFormatter.format(amount, 2),
      Integer.toString(fromCurrency), date, Integer.toString(onDate), toCurrency, fxrId
    };
    PostQuery pq = new PostQuery("FXAUTO_ACK", param);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * The fourth param is always "0", and this method gives callers no way to set it.
   */
  @Override
  public final void restrictCard(ExtendedResponseListener commandChannel, String card, int value,
    int daysCount)
  {
    String[] param =
    {
      card, Integer.toString(value), Integer.toString(daysCount), toFlag(false)
    };
    PostQuery pq = new PostQuery("RESTRICT_CARD", param);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Index 2 is always null and sits between cardId and the formatted amount, so six params are
   * sent.
   */
  @Override
  public final void queuedPayment(ExtendedResponseListener commandChannel, String account,
    String cardId, double amount, String currency, Date date)
  {
    String[] param =
    {
      account, cardId, null, AmountFormatter.format(amount, 2), currency,
      DateFormatter.format(date, "yyyy-MM-dd HH:mm:ss", Locale.UK)
    };
    PostQuery pq = new PostQuery("QUEUED", param);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  @Override
  public final void cardReplacement(ExtendedResponseListener commandChannel, String account,
    String cardId, double amount, Date date, String currency)
  {
    String[] param =
    {
      account, cardId, AmountFormatter.format(amount, 2),
      DateFormatter.format(date, "yyyy-MM-dd HH:mm:ss", Locale.UK), currency
    };
    PostQuery pq = new PostQuery("CARD_REP", param);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Sends seven params, or nine when both message and sendSms are non-null. The amount goes before
   * the title, unlike the argument order. If either SMS value is null, both are left out together.
   */
  @Override
  public final void localPayment(ExtendedResponseListener commandChannel, String account,
    String accountNumber, String accountOwner, String bankCode, String title, double amount,
    Date tranDate, String message, Boolean sendSms)
  {

    boolean smsFeedback = message != null && sendSms != null;

    ArrayList<String> paramList = new ArrayList<String>();
    paramList.add(account);
    paramList.add(accountNumber);
    paramList.add(accountOwner);
    paramList.add(bankCode);
    paramList.add(AmountFormatter.format(amount, 2));
    paramList.add(title);
    paramList.add(DateFormatter.format(tranDate, "yyyy-MM-dd HH:mm:ss", Locale.UK));
    if (smsFeedback)
    {
      paramList.add(message);
      // sendSms is unboxed only after smsFeedback has ruled out null.
      paramList.add(toFlag(sendSms));
    }

    String[] params = paramList.toArray(new String[0]);

    PostQuery pq = new PostQuery("LOCAL", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  @Override
  public final void requestStatement(ExtendedResponseListener commandChannel, String account,
    Date dateFrom, Date dateTo)
  {
    String params[] =
    {
      account, DateFormatter.format(dateFrom, "yyyy-MM-dd HH:mm:ss", Locale.UK),
      DateFormatter.format(dateTo, "yyyy-MM-dd HH:mm:ss", Locale.UK)
    };
    PostQuery pq = new PostQuery("STATEMENT", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Puts the card id in front of the limit values, so "C1" with ["100", "200"] gives ["C1", "100",
   * "200"]. limit must be non-null.
   */
  @Override
  public final void setCardLimit(ExtendedResponseListener commandChannel, String cardId,
    String[] limit)
  {
    String[] paramList;
    paramList = new String[limit.length + 1];
    paramList[0] = cardId;
    for (int i = 1; i < paramList.length; ++i)
      paramList[i] = limit[i - 1];
    PostQuery pq = new PostQuery("CARD_LIMIT", paramList);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Sends the caller's array as it is, with no prefix and no formatting.
   */
  @Override
  public final void setWcSettings(ExtendedResponseListener commandChannel, String[] paramList)
  {
    PostQuery pq = new PostQuery("SET_WC", paramList);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Sends the id and then the type ordinal. suspendOperation uses the same layout.
   */
  @Override
  public final void activateOperation(ExtendedResponseListener commandChannel, ProductType type,
    String id)
  {
    String[] params =
    {
      id, Integer.toString(type.ordinal())
    };
    PostQuery pq = new PostQuery("ACTIVATE", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * FXCANCEL here and FX_CANCEL in cancelFxOrder are different command names. FXSTATUS and
   * FX_STATUS are different in the same way.
   */
  @Override
  public final void cancelFx(ExtendedResponseListener commandChannel, String fxrId)
  {
    String[] params =
    {
      fxrId
    };
    PostQuery pq = new PostQuery("FXCANCEL", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  /**
   * Uses the same prefixing as setCardLimit but under SET_CL. paramList must be non-null.
   */
  @Override
  public final void setClLimit(ExtendedResponseListener commandChannel, String cardId,
    String[] paramList)
  {
    String[] params;
    params = new String[paramList.length + 1];
    params[0] = cardId;
    for (int i = 1; i < params.length; ++i)
      params[i] = paramList[i - 1];
    PostQuery pq = new PostQuery("SET_CL", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  @Override
  public final void suspendOperation(ExtendedResponseListener commandChannel, ProductType type,
    String id)
  {
    String[] params =
    {
      id, Integer.toString(type.ordinal())
    };
    PostQuery pq = new PostQuery("SUSPEND", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  @Override
  public final void checkFxStatus(ExtendedResponseListener commandChannel, String fxrId)
  {
    String[] params =
    {
      fxrId
    };
    PostQuery pq = new PostQuery("FX_STATUS", params);
    pq.setListenerOnly(commandChannel);
    pq.disallowCache();
    pq.start();
  }


  @Override
  public final void cancelFxOrder(ExtendedResponseListener commandChannel, String cardId)
  {
    String[] params =
    {
      cardId
    };
    PostQuery pq = new PostQuery("FX_CANCEL", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  @Override
  public final void checkBook(ExtendedResponseListener commandChannel, String book)
  {
    String[] params =
    {
      book
    };
    PostQuery pq = new PostQuery("CHECK_BOOK", params);
    pq.setListenerOnly(commandChannel);
    pq.start();
  }


  @Override
  public final void checkStatus(ExtendedResponseListener commandChannel, String book)
  {
    String[] params =
    {
      book
    };
    PostQuery pq = new PostQuery("CHECK_STATUS", params);
    pq.setListenerOnly(commandChannel);
    pq.disallowCache();
    pq.start();
  }
}
