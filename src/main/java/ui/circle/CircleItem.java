/*
 * One entry on the circle menu. CircleMenuItemFactory reads its label, active state and icon.
 */
package ui.circle;

import android.graphics.Bitmap;

/**
 * Pozycja na deksie
 *
 */
public interface CircleItem {

	public String getLabel();
	public boolean isActive();
	public Bitmap getIcon();
	public String getKey();
    public Object getPayload();

    String getId();
}
