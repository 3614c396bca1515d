/*
 * Config whose constructor stores STATIC under RepaymentFormType's class name, read back with
 * getClassValue(RepaymentFormType.class).
 */
package app.config4;

public final class CardRepaymentFormConfig extends ConfigBase {
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.eCardRepaymentFormConfig";
	
	public CardRepaymentFormConfig() {
		super(configName);
		setClassValue(RepaymentFormType.class, RepaymentFormType.STATIC);
	}
}
