/*
 * Shows an adviser's contact details as a list built from the "AV" package, which the constructor
 * queues for loading and showForm later reads from the client session into the adviser field.
 * populate turns that record into up to three sections: the adviser, the replacement person and
 * the call center, each headed by a divider. The listener classes in this package hold a reference
 * to the screen and route taps on row icons back to its call, SMS and e-mail methods. showForm
 * must run before populate adds anything, and the action methods expect adviser to be set.
 */
package adviser;

import app.product.AdviserData;
import app.product.ProductGroup;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.CommunicationActions;
import app.util.ResourceHelper;
import app.util.StringUtils;
import app.offline.PackageKey;
import app.query.QueryCollection;
import client.ClientSession;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import gridmodel.DividerItem;
import gridmodel.DoubleLineItem;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Ekran szczegolow doradcy.
 */
public final class AdviserDetailsScreen extends BaseMobileBankingList
{
    /**
     * Null until showForm has stored the adviser; populate adds nothing while it stays
     * null.
     */
    protected AdviserData adviser;

    /**
     * Last adviser e-mail row built by populate; stays null until an adviser with a non-empty
     * e-mail is shown, and no later call clears it.
     */
    protected ContactItem emailItem;

    /**
     * Call center row, rebuilt on every populate that has an adviser, whatever the call center
     * phone holds.
     */
    protected ContactItem callCenterItem;

    /**
     * Size of the list right after the adviser section, counted from the start of the list passed
     * to populate, so entries already in it are included.
     */
    protected int itemCount = 0;

    public AdviserDetailsScreen(final Bundle b)
    {
        super(b);
        // Requests the "AV" package that showForm later reads back from the session.
        loader.enqueue(new PackageKey("AV"));
    }

    /**
     * Targets eAdviserDetailsList as the activity that hosts this screen.
     */
    @Override
    public Intent createIntent(final Context context)
    {
        return new Intent(context, eAdviserDetailsList.class);
    }

    /**
     * Appends rows to the given list in a fixed order and does nothing while adviser is null. Each
     * row appears only for a non-empty field, except the call center section, which is always
     * appended. For an adviser with only a phone and a call center number and an empty starting
     * list, the list ends as divider, phone row, divider, call center row, and itemCount is 2.
     */
    @Override
    protected void populate(final List items)
    {
        if (adviser != null)
        {
            // Provisional value; it is overwritten once the adviser section is done.
            itemCount = items.size();
            // wyswietlanie danych doradcy
            if (StringUtils.isNotEmpty(adviser.getAddress()) ||
                    StringUtils.isNotEmpty(adviser.getEmail()) ||
                    StringUtils.isNotEmpty(adviser.getFullName()) ||
                    StringUtils.isNotEmpty(adviser.getPhone()) ||
                    StringUtils.isNotEmpty(adviser.getHomePhone()))
            {
                // The adviser header is added only when at least one of the five adviser fields is
                // non-empty, so an adviser with only replacement or call center data starts with
                // the replacement section.
                DividerItem navi = new DividerItem(getActivityContext().getContext(), null);
	            navi.setText(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_ADVISER_NAVI_TITLE));
                items.add(navi);

                // imie i nazwisko
                if (StringUtils.isNotEmpty(adviser.getFullName()))
                {
                    // Plain label and value row: no setter for icons or listeners is called, so
                    // leftIcon and rightIcon stay 0 and both listeners stay null.
                    ContactItem item = new ContactItem(getActivityContext().getContext(), adviser);
	                item.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_FULL_NAME_ITEM_LABEL));
                    item.setSecondLine(adviser.getFullName());
                    items.add(item);
                }

                // adres doradcy
                if (StringUtils.isNotEmpty(adviser.getAddress()))
                {
                    ContactItem item = new ContactItem(getActivityContext().getContext(), adviser);
	                item.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_ADDRESS_ITEM_LABEL));
                    item.setSecondLine(adviser.getAddress());
                    items.add(item);
                }

                // domowy telefon
                if (StringUtils.isNotEmpty(adviser.getHomePhone()))
                {
                    // The home phone row offers only a call action on the right;
                    // HomePhoneCallListener dials the number through CommunicationActions
                    // directly.
                    ContactItem item = new ContactItem(getActivityContext().getContext(), adviser);
	                item.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_HOME_PHONE_ITEM_LABEL));
                    item.setSecondLine(adviser.getHomePhone());
                    item.setRightIcon(AttrIds.adviser_phone_background);
                    item.setRightClickListener(new HomePhoneCallListener(this));
                    item.setIconRes(0);
                    items.add(item);
                }

                // telefon doradcy
                if (StringUtils.isNotEmpty(adviser.getPhone()))
                {
                    // The adviser's phone row gets SMS on the left and call on the right, both
                    // routed through screen methods that check for telephony first.
                    ContactItem item = new ContactItem(getActivityContext().getContext(), adviser);
	                item.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_PHONE_ITEM_LABEL));
                    item.setSecondLine(adviser.getPhone());
                    item.setLeftIcon(AttrIds.adviser_sms_background);
                    item.setLeftClickListener(new AdviserSmsListener(this));
                    item.setRightIcon(AttrIds.adviser_phone_background);
                    item.setRightClickListener(new AdviserCallListener(this));
                    item.setIconRes(1);
                    items.add(item);
                }

                // e-mail doradcy
                if (StringUtils.isNotEmpty(adviser.getEmail()))
                {
                    // Kept in the emailItem field as well as added to the list; its right icon
                    // opens an e-mail through emailAdviser.
                    emailItem = new ContactItem(getActivityContext().getContext(), adviser);
	                emailItem.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_EMAIL_ITEM_LABEL));
                    emailItem.setSecondLine(adviser.getEmail());
                    emailItem.setRightIcon(AttrIds.adviser_email_background);
                    emailItem.setRightClickListener(new AdviserEmailListener(this));
                    emailItem.setIconRes(2);
                    items.add(emailItem);
                }
            }
            // Counts the adviser section, divider included, before the replacement and call center
            // rows are appended.
            itemCount = items.size();
            // wyswietlanie danych osoby zastepujacej
            if (StringUtils.isNotEmpty(adviser.getReplacementEmail()) || StringUtils.isNotEmpty(adviser.getReplacementFullName())
                    || StringUtils.isNotEmpty(adviser.getReplacementPhone()))
            {
                // The replacement header requires a non-empty e-mail, full name or phone of the
                // replacement person.
                DividerItem navi = new DividerItem(
                        getActivityContext().getContext(), null);
	            navi.setText(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_ASSISTANT_NAVI_TITLE));
                items.add(navi);

                // imie i nazwisko osoby zastepujacej
                if (StringUtils.isNotEmpty(adviser.getReplacementFullName()))
                {
                    // Uses DoubleLineItem instead of ContactItem and attaches no listeners, so the
                    // replacement's name row carries no actions.
                    DoubleLineItem item = new DoubleLineItem(getActivityContext().getContext(), adviser);
	                item.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_REPLACEMENT_FULL_NAME_ITEM_LABEL));
                    item.setSecondLine(adviser.getReplacementFullName());
                    items.add(item);
                }

                // telefon osoby zastepujacej
                if (StringUtils.isNotEmpty(adviser.getReplacementPhone()))
                {
                    // Same SMS and call pair as the adviser's phone row, bound to the
                    // replacement's number.
                    ContactItem item = new ContactItem(getActivityContext().getContext(), adviser);
	                item.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_REPLACEMENT_PHONE_ITEM_LABEL));
                    item.setSecondLine(adviser.getReplacementPhone());
                    item.setLeftIcon(AttrIds.adviser_sms_background);
                    item.setLeftClickListener(new ReplacementSmsListener(this));
                    item.setRightIcon(AttrIds.adviser_phone_background);
                    item.setRightClickListener(new ReplacementCallListener(this));
                    item.setIconRes(3);
                    items.add(item);
                }

                // e-mail osoby zastepujacej
                if (StringUtils.isNotEmpty(adviser.getReplacementEmail()))
                {
                    // Replacement e-mail row; unlike the adviser's, it is not kept in a field.
                    ContactItem item = new ContactItem(getActivityContext().getContext(), adviser);
	                item.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_REPLACEMENT_EMAIL_ITEM_LABEL));
                    item.setSecondLine(adviser.getReplacementEmail());
                    item.setRightIcon(AttrIds.adviser_email_background);
                    item.setRightClickListener(new ReplacementEmailListener(this));
                    item.setIconRes(4);
                    items.add(item);
                }
            }

            // dane call center
            DividerItem navi = new DividerItem(getActivityContext().getContext(), null);
	        navi.setText(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_CALL_CENTER_NAVI_TITLE));
            items.add(navi);

	        // Appended whenever adviser is set, with no emptiness check on the call center phone,
	        // so this section always forms the last two entries added.
	        callCenterItem = new ContactItem(getActivityContext().getContext(), adviser);
	        callCenterItem.setFirstLine(ResourceHelper.getString(StringIds.IDS_ADVISER_DETAILS_CALL_CENTER_PHONE_ITEM_LABEL));
	        callCenterItem.setSecondLine(adviser.getCallCenterPhone());
            callCenterItem.setRightIcon(AttrIds.adviser_phone_background);
            callCenterItem.setRightClickListener(new CallCenterCallListener(this));
            callCenterItem.setIconRes(5);
            items.add(callCenterItem);
        }
    }

    /**
     * Sprawdzenie czy telefon jest dostepny.
     * @return true jesli tak, w przeciwnym wypadku false.
     */
    private static boolean isPhoneAvailable()
    {
        // PHONE_TYPE_NONE means the device has no telephony radio; the check is queried on every
        // action rather than cached.
        return (((TelephonyManager)eMobileBankingApp.getInstance().getSystemService(
                Context.TELEPHONY_SERVICE)).getPhoneType() != TelephonyManager.PHONE_TYPE_NONE);
    }

    /**
     * Dzwonienie.
     */
    public void callReplacementPhone()
    {
        // Without a phone radio, the number is formatted into IDS_GSM_NOT_AVAILABLE under an
        // IDS_INFORMATION title instead of being dialled.
        if (isPhoneAvailable())
        {
            CommunicationActions.call(getActivityContext().getContext(), adviser.getReplacementPhone());
        }
        else
        {
            getNavigator().showMessage(
                    ResourceHelper.getString(StringIds.IDS_INFORMATION),
                    ResourceHelper.getFormattedString(StringIds.IDS_GSM_NOT_AVAILABLE,
                            new String[] {adviser.getReplacementPhone()}));
        }
    }

    /**
     * Wysylanie e-mail.
     */
    public void emailAdviser()
    {
        // No telephony check here; subject and body are passed as empty strings.
        CommunicationActions.sendEmail(getActivityContext().getContext(), adviser.getEmail(), "", "");
    }

    /**
     * Wysylanie sms.
     */
    public void smsAdviser()
    {
        // Opens an SMS to the adviser's phone with an empty body, or shows the not-available
        // message containing that number.
        if (isPhoneAvailable())
        {
            CommunicationActions.sendSms(getActivityContext().getContext(), adviser.getPhone(), "");
        }
        else
        {
            getNavigator().showMessage(
                    ResourceHelper.getString(StringIds.IDS_INFORMATION),
                    ResourceHelper.getFormattedString(StringIds.IDS_GSM_NOT_AVAILABLE,
                            new String[] {adviser.getPhone()}));
        }
    }

    /**
     * Wysylanie sms.
     */
    public void smsReplacementPhone()
    {
        // Same pattern as smsAdviser, using the replacement person's phone.
        if (isPhoneAvailable())
        {
            CommunicationActions.sendSms(getActivityContext().getContext(), adviser.getReplacementPhone(), "");
        }
        else
        {
            getNavigator().showMessage(
                    ResourceHelper.getString(StringIds.IDS_INFORMATION),
                    ResourceHelper.getFormattedString(StringIds.IDS_GSM_NOT_AVAILABLE,
                            new String[] {adviser.getReplacementPhone()}));
        }
    }

    /**
     * Dzwonienie.
     */
    public void callAdviserPhone()
    {
        // Reached from AdviserCallListener; dials adviser.getPhone() or shows that number in the
        // not-available message.
        if (isPhoneAvailable())
        {
            CommunicationActions.call(getActivityContext().getContext(), adviser.getPhone());
        }
        else
        {
            getNavigator().showMessage(
                    ResourceHelper.getString(StringIds.IDS_INFORMATION),
                    ResourceHelper.getFormattedString(StringIds.IDS_GSM_NOT_AVAILABLE,
                            new String[] {adviser.getPhone()}));
        }
    }

    /**
     * Dzwonienie.
     */
    public void callCallCenter()
    {
        // Reached from CallCenterCallListener; the same check-then-dial pattern for the call
        // center number.
        if (isPhoneAvailable())
        {
            CommunicationActions.call(getActivityContext().getContext(), adviser.getCallCenterPhone());
        }
        else
        {
            getNavigator().showMessage(
                    ResourceHelper.getString(StringIds.IDS_INFORMATION),
                    ResourceHelper.getFormattedString(StringIds.IDS_GSM_NOT_AVAILABLE,
                            new String[] {adviser.getCallCenterPhone()}));
        }
    }

    /**
     * Wysylanie e-mail.
     */
    public void emailReplacement()
    {
        // Like emailAdviser, but addressed to the replacement e-mail; no telephony check.
        CommunicationActions.sendEmail(getActivityContext().getContext(), adviser.getReplacementEmail(), "", "");
    }

    @Override
    public void showForm(final QueryCollection query) throws CodedException
    {
        // Runs the base form setup before reading the session, then takes the first product of the
        // loaded "AV" product group as the adviser.
        super.showForm(query);
        adviser = ((ProductGroup)ClientSession.getInstance().fetch(
                new PackageKey("AV"))).getProductGroup().getFirstProduct();
        // An empty group leaves adviser null, which is reported through
        // ErrorReporter.throwCodedError; populate would otherwise add nothing.
        if (adviser == null)
        {
            ErrorReporter.throwCodedError(1, 11L);
        }
    }

    @Override
    public WindowDescription createDataSource()
    {
        return new WindowDescription(53);
    }
}
