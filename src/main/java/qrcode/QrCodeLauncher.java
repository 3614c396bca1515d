package qrcode;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import app.products.ProductType;
import app.resources.StringIds;
import app.util.ResourceHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Shows the number of a product (an account, a card, a defined transfer's recipient) as a QR code
 * in a dialog over the window it was chosen from.
 */
public final class QrCodeLauncher
{
	private static QrCodeLauncher instance;

	private QrCodeLauncher()
	{
	}

	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized QrCodeLauncher getInstance()
	{
		if (instance == null)
		{
			instance = new QrCodeLauncher();
		}
		return instance;
	}

	/**
	 * The code is both the content of the QR code and the text shown under the title; the product
	 * type picks the title.
	 */
	public final void show(WindowController host, Object product, ProductType type, String code)
	{
		try
		{
			Context context = host.getActivityContext().getContext();
			// The code takes two thirds of the screen width.
			int size = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
			// For example, a screen 1080 px wide gives 720 by 720. ZXing enlarges the matrix when
			// the code needs more pixels, so the bitmap follows the matrix's own size.
			BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
			// RGB_565 is enough for pure black and white and uses half the memory of ARGB_8888.
			Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
			for (int x = 0; x < matrix.getWidth(); x++)
			{
				for (int y = 0; y < matrix.getHeight(); y++)
				{
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			ImageView image = new ImageView(context);
			image.setImageBitmap(bitmap);
			new AlertDialog.Builder(context).setTitle(ResourceHelper.getString(getTitle(type))).setMessage(code).setView(image)
					.setNeutralButton(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), null).show();
		}
		catch (Exception e)
		{
			// Any failure is reported with code 5070 and no dialog appears. This covers an empty
			// code, which the encoder rejects, and a null type in getTitle.
			ErrorReporter.showError(e, 5070);
		}
	}

	private static int getTitle(ProductType type)
	{
		// Switching on a null type throws NullPointerException. Types other than the four below
		// get the generic title.
		switch (type)
		{
		case ACCOUNT:
			return StringIds.IDS_QR_CODE_TITLE_ACCOUNTS;
		case CREDIT_CARD:
			return StringIds.IDS_QR_CODE_TITLE_CARDS;
		case DEFINED_TRANSFER:
			return StringIds.IDS_QR_CODE_TITLE_RECIPIENTS;
		case LOAN:
			return StringIds.IDS_QR_CODE_TITLE_LOANS;
		default:
			return StringIds.IDS_QR_CODE_TITLE;
		}
	}
}
