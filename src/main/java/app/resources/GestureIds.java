/*
 * Holds a single mutable static int identifier named gestures.
 */
package app.resources;

public final class GestureIds {
public static int gestures=0x7f050000;
}
