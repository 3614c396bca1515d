/*
 * Lists eCircleView's styleable attribute ids and each attribute's index in that array.
 * eCircleConfigXml switches on these indexes written as literal numbers, so reordering the array
 * means changing both places.
 */
package eu.pelravex.ui;

public final class Styleable {
  public final static int[] eCircleView = {0x7f010000,0x7f010001,0x7f010002,0x7f010003,0x7f010004,0x7f010005,0x7f010006,0x7f010007,0x7f010008};
  public static int eCircleView_e_active_item_gradient_border = 7;
  public static int eCircleView_e_active_item_gradient_center = 5;
  public static int eCircleView_e_circle_padding = 2;
  public static int eCircleView_e_debugable = 1;
  public static int eCircleView_e_inactive_item_gradient_border = 8;
  public static int eCircleView_e_inactive_item_gradient_center = 6;
  public static int eCircleView_e_small_drawable_res = 4;
  public static int eCircleView_e_start_animation = 3;
  public static int eCircleView_e_type_face = 0;
}
