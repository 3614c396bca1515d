/*
 * IndexOutOfBoundsException subtype with no added state, letting catchers tell it apart.
 */
package eu.pelravex.base.system.exceptions;

public final class SwitchIndexOutOfBoundsException extends IndexOutOfBoundsException {

}
