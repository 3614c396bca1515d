/*
 * Contract for sending banking commands. Each method takes the listener that the built query
 * reports to. CardCommandSender binds these arguments by position, and for several methods it uses
 * positions under different names than the ones shown here.
 */
package commands;

import app.products.ProductType;

import app.query.ExtendedResponseListener;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

import java.util.Date;

import menu.MenuCommand;

public interface CommandSender
{

  void sendFromScreen(WindowController wizard, String commandStr, String... params);


  void setFxSettings(ExtendedResponseListener listener, int time, String... params);


  void revokeOperation(ExtendedResponseListener listener, ProductType type, String id);


  void executeObjectAction(ExtendedResponseListener listener, MenuCommand command,
    ProductType productType, String[] paramList);


  void sendFxStatus(ExtendedResponseListener listener, String identifier);


  void newDeposit(ExtendedResponseListener listener, String account, double amount,
    String currency, int period, int baseRate);


  /**
   * CardCommandSender sends the fifth argument as the operator, the seventh as the shortened phone
   * number and the eighth as the valid flag.
   */
  void prepaidPayment(ExtendedResponseListener listener, String account, double amount,
    String phoneNumber, String firstName, boolean priority, String phoneModel, Boolean quality);


  /**
   * CardCommandSender treats from as the amount, to as the currency and referenceNumber as a
   * shortened phone number.
   */
  void predeposit(ExtendedResponseListener listener, String account, double from, Date date,
    String to, String referenceNumber);


  void fxAutoAck(ExtendedResponseListener listener, String account, int exchangeRate, double amount,
    int fromCurrency, Date dueDate, int onDate, String toCurrency, String fxrId);


  void restrictCard(ExtendedResponseListener listener, String card, int value,
    int daysCount);


  /**
   * CardCommandSender sends the String as the currency and the Date as the formatted date.
   */
  void queuedPayment(ExtendedResponseListener listener, String account, String cardId,
    double amount, String date, Date type);


  void cardReplacement(ExtendedResponseListener listener, String account, String cardId,
    double amount, Date date, String currency);


  /**
   * CardCommandSender treats these positions as title, amount, transaction date and message.
   */
  void localPayment(ExtendedResponseListener listener, String account, String accountNumber,
    String accountOwner, String bankCode, String amount, double date, Date message,
    String identityCode, Boolean sendSms);


  void requestStatement(ExtendedResponseListener listener, String account, Date dateFrom,
    Date dateTo);


  void setCardLimit(ExtendedResponseListener listener, String card, String[] limit);


  void setWcSettings(ExtendedResponseListener listener, String[] params);


  void activateOperation(ExtendedResponseListener listener, ProductType type, String id);


  void cancelFx(ExtendedResponseListener listener, String fxrId);


  void setClLimit(ExtendedResponseListener listener, String account, String[] params);


  void suspendOperation(ExtendedResponseListener listener, ProductType type, String id);


  void checkFxStatus(ExtendedResponseListener listener, String fxrId);


  void cancelFxOrder(ExtendedResponseListener listener, String id);


  void checkBook(ExtendedResponseListener listener, String book);


  void checkStatus(ExtendedResponseListener listener, String book);

}
