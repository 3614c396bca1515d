package app.query;

/**
 * Where requests are answered from: the bank's server, the offline XML assets, or the demo XML
 * assets.
 */
public enum SourceType {
	/**
	 * AssetQueryLoader passes its type to resolveUrl to pick the asset file.
	 */
	SERVER,
	XML_OFFLINE,
	XML_DEMO;
}
