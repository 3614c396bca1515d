/*
 * Registers the details link configuration and stores false keyed by the Boolean class object
 * itself.
 */
package app.config4;

public final class GenericDetailsLinkConfig extends ConfigBase {

    public static String linkConfigName = "eu.pelravex.mobilebanking.system.configuration.eGenericDetailsLinkConfig";

    public GenericDetailsLinkConfig() {
        super(linkConfigName);
        setValue((Object) Boolean.class, (Object) Boolean.valueOf(false));
    }
}
