/*
 * Registers the currency calculator configuration under its name and adds no settings.
 */
package app.config4;

public final class CurrencyCalculatorConfig extends ConfigBase {

    public CurrencyCalculatorConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.CurrencyCalculatorConfig");
    }

}
