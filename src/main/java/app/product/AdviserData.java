package app.product;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * The customer's adviser, one "ADV" row: how to reach the adviser, the replacement while the
 * adviser is away, and the call centre.
 */
public final class AdviserData extends DataRecord {
    private String id;
    private String fullName;
    private String address;
    private String homePhone;
    private String phone;
    private String email;
    private String replacementFullName;
    private String replacementPhone;
    private String replacementEmail;
    private String callCenterPhone;

    /**
     * The id has no getter of its own; it is reachable only as the key.
     */
    @Override
    public final String getKey() {
        return id;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Each field takes the ProductSet key on its own line; the key names do not describe
        // adviser data, so only this pairing decides what lands where.
        id = (String) readValue(slots, ProductSet.PRODUCT_ID, id);
        fullName = (String) readValue(slots, ProductSet.PRODUCT_NAME, fullName);
        address = (String) readValue(slots, ProductSet.PRODUCT_TYPE, address);
        homePhone = (String) readValue(slots, ProductSet.PRODUCT_PRICE, homePhone);
        phone = (String) readValue(slots, ProductSet.PRODUCT_ACTIVE, phone);
        email = (String) readValue(slots, ProductSet.PRODUCT_CODE, email);
        replacementFullName = (String) readValue(slots, ProductSet.PRODUCT_CURRENCY, replacementFullName);
        replacementPhone = (String) readValue(slots, ProductSet.PRODUCT_BRANCH, replacementPhone);
        replacementEmail = (String) readValue(slots, ProductSet.PRODUCT_LIMIT, replacementEmail);
        callCenterPhone = (String) readValue(slots, ProductSet.PRODUCT_OWNER, callCenterPhone);
    }

    public final String getFullName() {
        return fullName;
    }

    public final String getAddress() {
        return address;
    }

    public final String getHomePhone() {
        return homePhone;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getEmail() {
        return email;
    }

    public final String getReplacementFullName() {
        return replacementFullName;
    }

    public final String getReplacementPhone() {
        return replacementPhone;
    }

    public final String getReplacementEmail() {
        return replacementEmail;
    }

    public final String getCallCenterPhone() {
        return callCenterPhone;
    }
}
