/*
 * Page "DO" that owns four lists of offer data and returns each one by the id it is registered
 * under; findRatesByCode filters the rate list by a code.
 */
package pelmedor;

import app.ixvilio.SettingsDescriptor;
import app.offline.Page;

import java.util.List;

public class OfferGroup extends Page {

    public OfferGroup() {
        super("DO");
        addChild(new SettingsDescriptor());
        addChild(new OfferGeneralDescriptor());
        addChild(new OfferRateDescriptor());
        addChild(new OfferPositionDescriptor());
    }

    public final List findRatesByCode(String code) {
        // Looks up the rate list by "DOR", the id OfferRateDescriptor passes to its superclass,
        // and returns its rows with the given code as a new list.
        OfferRateDescriptor rates = (OfferRateDescriptor) getChild("DOR");
        return rates.findByCode(code);
    }

    public final SettingsDescriptor getTransactions() {
        return (SettingsDescriptor) getChild("DOT");
    }

    public final OfferGeneralDescriptor getGeneral() {
        return (OfferGeneralDescriptor) getChild("DOG");
    }

    public final OfferRateDescriptor getRates() {
        return (OfferRateDescriptor) getChild("DOR");
    }

    public final OfferPositionDescriptor getPositions() {
        return (OfferPositionDescriptor) getChild("DOP");
    }

}
