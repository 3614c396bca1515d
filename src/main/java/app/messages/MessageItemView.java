/*
 * Message detail screen. After the parent builds its content, it makes the web view's background
 * transparent, puts the view on a software layer, and shows a one-based page counter.
 */
package app.messages;

import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import app.messagedetails.MessageDetailsFragment;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;

import java.lang.reflect.Method;

public class MessageItemView extends MessageDetailsFragment {
	@Override
	protected final void buildContent(BuildReason reason) {
		super.buildContent(reason);
		// An ARGB value of 0 has zero alpha, so the view is fully transparent.
		webView.setBackgroundColor(0x00000000);
		
		if (Build.VERSION.SDK_INT >= 11) {
			// switches the view to a software layer (1); looked up by reflection for older SDKs
			try {
				Method method = View.class.getMethod("setLayerType", int.class, Paint.class);
				method.invoke(webView, 1, new Paint());
			} catch(Exception e) {
				// A failed lookup or invoke is only printed, and the screen carries on with the
				// default layer.
				e.printStackTrace();
			}
		}
	}
	@Override
	protected final void updateCounter() {
		// position is zero-based, so position 0 of 5 pages shows "(1/5)".
		counterText.setText("(" + (position+1) + "/" + getCount() + ")");
	}
}
