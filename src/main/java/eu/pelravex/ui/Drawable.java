/*
 * Holds drawable resource ids as static int fields. Inside eCircleConfigXml, the imported
 * android.graphics.drawable.Drawable shadows this same-named class.
 */
package eu.pelravex.ui;

public final class Drawable {
  public static int angle=0x7f020077;
  public static int back=0x7f02007b;
  public static int background=0x7f02007c;
  public static int circle_item_active_7=0x7f02008c;
  public static int circle_item_inactive_7=0x7f02008d;
  public static int circle_item_pressed_7=0x7f02008e;
  public static int danskelogo=0x7f0200c0;
  public static int diabetesbluecircle=0x7f0200c9;
  public static int ic_launcher=0x7f020179;
  public static int noise=0x7f02023c;
  public static int shader=0x7f0202a9;
  public static int small_circel_selector=0x7f0202b0;
}
