package app.config4;

public class ActivityConfig extends ConfigBase {

    /**
     * @return Jakie pole daty z operacji ma być wykorzystywane jako data operacji
     */
    public static ActivityDateType getActivityDateType() {
        return ActivityDateType.BOOK_DATE;
    }

    public ActivityConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.eActivityConfig");
    }


}
