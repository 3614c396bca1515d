package app.products;

import app.offline.DataTable;
import app.offline.PackageKey;
import client.ClientSession;

/**
 * Convenience methods for service access
 * 
 *
 */
public final class ServiceCalls {

	/**
	 * Extract data from particular package and table
	 * 
	 * @param fileKey Package's key
	 * @param tableKey Table's key
	 * @param rowKey Data key 
	 * @return Data object
	 */
	public static Object invoke(PackageKey fileKey, String tableKey, String rowKey) {

		// use resolve method and let it throw NPEs
		DataTable dataTable = resolve(fileKey, tableKey);

		// return the row if everything is fine...
		return dataTable.findRowByKey(rowKey);
	}

	/**
	 * Extract the table from the package with the given name and no context.
	 * 
	 * @param packageKey Package's key
	 * @param dataTableName Table's key
	 * @return Data table object
	 */
	public static DataTable lookup(String packageKey, String dataTableName) {

		// create the package key without context
		PackageKey pk = new PackageKey(packageKey, null);
			
		// The package key carries a null context, so this reads the context-free instance of the
		// package; any exception from resolving propagates to the caller.
		return resolve(pk, dataTableName);
	}

	/**
	 * Extract the table from the package with the given name and context
	 * 
	 * @param packageKey Package's key
	 * @param dataTableName Package's context
	 * @param runTime Table's key
	 * @return Data table object, or null if it could not be resolved
	 */
	public static DataTable lookupOrNull(String packageKey,
			String dataTableName, String runTime) {
		// Stays null unless resolve returns normally, which is what the documented contract relies
		// on.
		DataTable dataTable = null;
		// Every exception, including a failed fetch, a missing child table or a null key, is
		// swallowed here, so callers only ever see null and cannot tell the causes apart.
		try {
			// create the package key with its context
			PackageKey fileKey = new PackageKey(packageKey, dataTableName);
			// The third argument is used as the table key and the second as the package context,
			// whatever the parameter names suggest.
			dataTable = resolve(fileKey, runTime);
		} catch (Exception e) {
			// In case of exception, the dataTable variable remains null to fulfill
			// the contract.
		}
		// May be null either because resolving failed or because the package has no table under
		// that key.
		return dataTable;
	}

	/**
	 * Extract data from package and table with given key
	 * 
	 * @param pk Package's key
	 * @param tableKey Table's key
	 * @return Data table object
	 */
	public static DataTable resolve(PackageKey pk, String tableKey) {
		// ask for our loader to load the appropriate package and take the DataTable we want from it
		return ClientSession.getInstance().fetch(pk).getChild(tableKey);
	}

	/**
	 * Extract a row from the table of the package with the given name and
	 * no context.
	 * 
	 * @param packageName Package's key
	 * @param tableName Table's key
	 * @param rowKey Data key
	 * @return Data object
	 */
	public static Object invokeRaw(String packageName, String tableName,
			String rowKey) {

		// create the key of the package to load
		PackageKey fileKey = new PackageKey(packageName, null);

		// extract data from it
		return ServiceCalls.invoke(fileKey, tableName, rowKey);
	}

	/**
	 * Look up a value of the given package, table and row in the session cache
	 * 
	 * @param packageName Package's key
	 * @param tableName Table's key
	 * @param rowKey Data key
	 * @return Data object
	 */
	public static Object invokeDirect(String packageName, String tableName,
			String rowKey) {

		// query the session cache directly
		return ClientSession.getInstance().getCache().find(packageName,
				"bdfbdfbfdf", tableName, rowKey);
	}
}
