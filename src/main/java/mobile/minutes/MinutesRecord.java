/*
 * Empty ItemData subtype that MmiGroup instantiates for both its rows and its items.
 */
package mobile.minutes;

import app.items.ItemData;

public final class MinutesRecord extends ItemData
{
}
