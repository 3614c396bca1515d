/*
 * Holds the view ids that eCircleView looks up in its parent layout.
 */
package eu.pelravex.ui;

public final class Id {
  public static int center_button=0x7f0900ef;
  public static int circ_background=0x7f09014a;
  public static int circle_menu=0x7f0900ee;
  public static int menu_settings=0x7f090474;
}
