/*
 * Record for one ProfileParams row: apply copies the seven string columns into private fields and
 * getKey returns the profile name, the column ProfileParams uses as its key.
 */
package app.profile2;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class ProfileData extends DataRecord {

    private String profileName;

    private String profileEmail;

    private String profilePhone;

    private String profileAddress;

    private String profileCity;

    private String profileZip;

    private String profileCountry;

    /**
     * Returns null until apply has read the name column.
     */
    @Override
    public final String getKey() {
        return profileName;
    }

    @Override
    public final void apply(SlotArray slots) {
        profileName = (String) readValue(slots, ProfileParams.PROFILE_NAME, profileName);
        profileEmail = (String) readValue(slots, ProfileParams.PROFILE_EMAIL, profileEmail);
        profilePhone = (String) readValue(slots, ProfileParams.PROFILE_PHONE, profilePhone);
        profileAddress = (String) readValue(slots, ProfileParams.PROFILE_ADDRESS, profileAddress);
        profileCity = (String) readValue(slots, ProfileParams.PROFILE_CITY, profileCity);
        profileZip = (String) readValue(slots, ProfileParams.PROFILE_ZIP, profileZip);
        profileCountry = (String) readValue(slots, ProfileParams.PROFILE_COUNTRY, profileCountry);
    }

}
