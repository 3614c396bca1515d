// Stand-in for the ZBar scanner's activities (package net.sourceforge.zbar.android.CameraTest), which
// no registry serves: the app opens them as windows 7204 (camera) and 7205 (gallery) and reads the
// text of the code in the SCAN_RESULT extra.
package net.sourceforge.zbar.android.CameraTest;

import java.io.InputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * The camera scanner: has the camera take a picture, decodes the QR code on it with zxing and
 * returns its text in SCAN_RESULT; a picture without a code cancels.
 */
public class CameraTestActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			startActivityForResult(pictureRequest(), 1);
		}
	}

	/** Asks the camera for a picture (it answers with the picture in "data"). */
	Intent pictureRequest() {
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String text = resultCode == RESULT_OK && data != null ? decode(picture(data)) : null;
		if (text != null) {
			setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	private Bitmap picture(Intent data) {
		if (data.getData() == null) {
			return (Bitmap) data.getParcelableExtra("data");
		}
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}

	/** The text of the QR code on the picture, or null. */
	static String decode(Bitmap picture) {
		if (picture == null) {
			return null;
		}
		int width = picture.getWidth();
		int height = picture.getHeight();
		int[] pixels = new int[width * height];
		picture.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
		} catch (ReaderException e) {
			return null;
		}
	}

	/** The gallery scanner: the picture is one the user picks. */
	public static class Gallery extends CameraTestActivity {
		@Override
		Intent pictureRequest() {
			return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		}
	}
}
