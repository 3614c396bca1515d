/*
 * The three outcomes of probing the device camera, used by the scan fragment to choose its message
 * or launch the scanner.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

public enum CameraStatus {
	AVAILABLE, LOCKED, UNAVAILABLE
}
