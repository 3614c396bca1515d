/*
 * Config with a static helper that writes the given url into a TextView unchanged, independent of
 * any stored values.
 */
package app.config4;

import android.widget.TextView;

public final class UrlFieldConfig extends ConfigBase {
	public static String configName = "eu.pelravex.mobilebanking.system.configuration.UrlFieldConfig";
	
	public UrlFieldConfig() {
		super(configName);
	}
	
	public static void setFieldText(TextView textView, String url) {
		textView.setText(url);
	}
}
