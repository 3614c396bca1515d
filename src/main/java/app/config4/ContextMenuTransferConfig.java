/*
 * Config that stores LOCAL, FUND and CURRENCY, in that order, as a list under TransferType's class
 * name, readable via getList(TransferType.class).
 */
package app.config4;

public class ContextMenuTransferConfig extends ConfigBase {
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.eConextMenuTransferConfig";
	
	public ContextMenuTransferConfig() {
		super(configName);
		createList(TransferType.class).add(TransferType.LOCAL).add(TransferType.FUND).add(TransferType.CURRENCY);
	}
}
