/*
 * Runs after a spin ends: replaces the circle bitmap with the renderer's snapshot, then reports
 * the item index captured at construction to the host.
 */
package eu.pelravex.ui;

final class ViewUpdateRunnable implements Runnable {
	final SpinRunnable spin;
	final int index;
	ViewUpdateRunnable(SpinRunnable spinRunnable, int selectedIndex) {
		this.spin=spinRunnable;
		this.index=selectedIndex;
	}
	
	public final void run() {
		eCircleView aBuilder = (eCircleView) spin.owner.host;
		int index2=spin.owner.selectedIndex;
		float to=spin.targetAngle;
		
		aBuilder.reloadBitmap();
		spin.owner.host.selectItem(index);
	}
}
