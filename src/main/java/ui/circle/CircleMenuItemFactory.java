/*
 * Renders a circular menu into bitmaps. Each item becomes a wedge-shaped tile whose apex sits on
 * the menu centre, rotated by sweepAngle per position. renderMenu draws every item unselected and
 * remembers the list. drawItemAt later redraws one item in place, selected or not, after saving a
 * copy in snapshot, so renderMenu must run first. renderItem shares the paint field with
 * drawItemIcon and drawLabel, so alpha and colour filters set before those calls carry into them
 * until paint.reset. createBackground draws the surrounding ring as a separate image.
 */
package ui.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;

import eu.pelravex.ui.Drawable;
import eu.pelravex.ui.eCircleConfigXml;

public final class CircleMenuItemFactory {
	private Bitmap.Config bitmapConfig;
	/**
	 * Angle in degrees covered by one item. Item i sits sweepAngle * i further round.
	 */
	private float sweepAngle;
	private ItemList items;
	private float radius;
	/**
	 * Set to 0.96 * radius. Tiles are scaled to this height, and the background's white ring ends
	 * here.
	 */
	private float innerRadius;
	/**
	 * Radius of the arc that the wedges and labels follow. It is innerRadius minus (radius -
	 * innerRadius), which is 0.92 * radius.
	 */
	private float ringInset;

	/**
	 * Holds the last tile decoded in renderItem. The gradient branch copies it to use as its
	 * canvas.
	 */
	private Bitmap itemBitmap;
	private RectF arcBounds;

	private Context context;
	private eCircleConfigXml menuConfig;
	private float itemWidth;
	/**
	 * The menu image as it was just before the latest drawItemAt.
	 */
	private Bitmap snapshot;
	private float inactiveBlur;
	private float activeBlur;
	/**
	 * Static, so every instance shares it. Each constructor resets it to false, which selects the
	 * decoded-drawable branch of renderItem.
	 */
	private static boolean gradientEnabled;
	/**
	 * Shared with drawItemIcon and drawLabel. Any state set on it in renderItem carries into those
	 * calls until reset.
	 */
	private Paint paint;

	public CircleMenuItemFactory(float sweepAngle, float radius,
			Context context, eCircleConfigXml menuConfig) {
		super();
		gradientEnabled = false;
		bitmapConfig = Bitmap.Config.ARGB_8888;
		inactiveBlur = 20f;
		this.activeBlur = 20f;
		this.context = context;
		this.menuConfig = menuConfig;
		this.sweepAngle = sweepAngle;
		this.radius = radius;
		
		// With radius 100, innerRadius is 96, and ringInset is first 4, then 96 - 4 = 92.
		this.innerRadius = this.radius * .96f;
		ringInset = this.radius - this.innerRadius;
		ringInset = this.innerRadius - ringInset;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

		// Chord length of the item's sector on the inner circle
		double angle = Math.toRadians(sweepAngle);
		// By the law of cosines, chord = sqrt(2R² - 2R²cos θ) = 2R sin(θ/2). With R = 96 and a 60°
		// sweep, the tile is 96 px wide.
		float w2 = (float) (2.0 * innerRadius * innerRadius - 2.0f*innerRadius * innerRadius * Math.cos(angle));
		float w = (float) Math.sqrt(w2);
		this.itemWidth =w;
		Log.d("eCircleMenuItemFactory", "angle: " + this.sweepAngle
				+ "  circel r: " + innerRadius + "  width: " + w);

		float inset = radius - ringInset;
		RectF arcBounds = new RectF();
		// A circle of radius ringInset centred on the tile's top-centre (itemWidth/2, 0). For
		// radius 100 and width 96 the bounds are (-44, -92, 140, 92), so wedges drawn from it open
		// downwards with their apex on the top edge.
		arcBounds.set(-radius + itemWidth / 2f + inset, -radius + inset, radius + itemWidth / 2f - inset, radius - inset);
		this.arcBounds = arcBounds;
		
		// Placeholder tile of itemWidth by radius. The drawable branch of renderItem replaces it.
		this.itemBitmap = Bitmap.createBitmap((int) itemWidth, (int) radius, Bitmap.Config.ARGB_4444);
		this.itemBitmap = Bitmap.createScaledBitmap(this.itemBitmap, (int) itemWidth, (int) radius, true);

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		p.setColor(this.context.getResources().getColor(android.R.color.darker_gray));
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

	}

	/**
	 * Returns a new tile for item. The selected state takes precedence over the inactive one. The
	 * caller draws the tile and then recycles it.
	 */
	private Bitmap renderItem(CircleItem item, boolean selected) {

		Bitmap button;
		Canvas canvas;
		float w2 = itemWidth / 2f;

		RadialGradient g;
		if (!gradientEnabled) {

			paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.DEV_KERN_TEXT_FLAG);
			// Selected items use the pressed drawable at alpha 110. Inactive items use alpha 210,
			// with each channel multiplied by 0x94/0xFF and then 1 added. Active items are drawn
			// unchanged. The alpha and filter reach only the icon, because the filter is cleared
			// and drawLabel sets a full colour.
			if (selected) {
				Bitmap temp = BitmapFactory.decodeResource(context
						.getResources(),
						Drawable.circle_item_pressed_7);
				this.itemBitmap = Bitmap.createScaledBitmap(temp,
						(int) itemWidth, (int) innerRadius, true);

				button = itemBitmap;
				paint.setAlpha(110);
			} else if (!item.isActive()) {
				Bitmap temp = BitmapFactory.decodeResource(
						context.getResources(),
						Drawable.circle_item_inactive_7);
				this.itemBitmap = Bitmap.createScaledBitmap(temp,
						(int) itemWidth, (int) innerRadius, true);
				button = itemBitmap;
				paint.setAlpha(210);
				LightingColorFilter f = new LightingColorFilter(	0x949494, 0x01);
				paint.setColorFilter(f);
			} else {
				Bitmap temp = BitmapFactory.decodeResource(context
						.getResources(),
						Drawable.circle_item_active_7);
				this.itemBitmap = Bitmap.createScaledBitmap(temp,
						(int) itemWidth, (int) innerRadius, true);
				button = itemBitmap;
			}
			canvas = new Canvas(button);
			drawItemIcon(item, button, canvas);
			paint.setColorFilter(null);
			
			drawLabel(canvas, item, selected);
			// reset also clears the flags. The next renderItem call sets them again before
			// drawing.
			paint.reset();
		} else {
			// A mutable ARGB_8888 copy, so itemBitmap itself is left untouched.
			button = itemBitmap.copy(Bitmap.Config.ARGB_8888, true);
			canvas = new Canvas(button);

			if (selected)
				g = new RadialGradient(w2, 0, itemWidth,
						menuConfig.getDarkColor(),	menuConfig.getMidColor(), Shader.TileMode.CLAMP);
			else if (item.isActive())
				g = new RadialGradient(w2, 0, itemWidth,
						menuConfig.getActiveItemGradientCenter(),	menuConfig.getActiveItemGradientBorder(),	Shader.TileMode.CLAMP);
			else
				g = new RadialGradient(w2, 0, itemWidth,
						menuConfig.getInactiveItemGradientCenter(),	menuConfig.getInactiveItemGradientBorder(),	Shader.TileMode.CLAMP);

			// Background ------------------
			paint.setColor(Color.parseColor("#ff2f393f"));

			// Filled wedge centred on straight down (90°), for example 60° to 120° for a 60°
			// sweep.
			canvas.drawArc(arcBounds, 90.0f - sweepAngle / 2.0f, sweepAngle, true, paint);

			// The wedge's alpha acts as a stencil, so the gradient and noise land only inside the
			// wedge.
			Bitmap buttonShadow = button.extractAlpha();
			BlurMaskFilter bf;
			// An inner blur of 20 softens the wedge edges for unselected items. Selected items get
			// a sharp gradient.
			if (selected)
				bf = null;
			else if (item.isActive())
				bf = new BlurMaskFilter(activeBlur, BlurMaskFilter.Blur.INNER);
			else
				bf = new BlurMaskFilter(inactiveBlur, BlurMaskFilter.Blur.INNER);

			// Paint that applies the radial gradient shader
			Paint blurP = new Paint();
			blurP.setMaskFilter(bf);
			blurP.setAntiAlias(false);
			blurP.setDither(false);
			blurP.setShader(g);

			// Add shadow
			canvas.drawBitmap(buttonShadow, 0, 0, blurP);

			if (selected) {
				paint.setAlpha(110);
				
			} else if (!item.isActive()) {
				paint.setAlpha(210);
				LightingColorFilter f = new LightingColorFilter(0x949494, 0x01);
				paint.setColorFilter(f);
			}
			drawItemIcon(item, button, canvas);
			paint.setColorFilter(null);
			drawLabel(canvas, item, selected);
			paint.reset();
			paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
			// Add noise
			Bitmap noise = BitmapFactory.decodeResource(context.getResources(),
					Drawable.noise);
			BitmapShader noiseShader = new BitmapShader(noise, Shader.TileMode.REPEAT,
					Shader.TileMode.REPEAT);
			// Reuses blurP, so the noise goes through the same mask and blur as the gradient.
			blurP.setShader(noiseShader);
			canvas.drawBitmap(buttonShadow, 0, 0, blurP);

		}

		return button;
	}

	/**
	 * Draws the label twice along the wedge's arc. The first pass is a translucent black shadow
	 * offset 2 px right and down; the second uses the state colour. Text size is radius / 10, for
	 * example 10 for radius 100.
	 */
	private void drawLabel(Canvas canvas, CircleItem item, boolean selected) {
		Typeface tf = Typeface.createFromAsset(this.context.getAssets(),
				"fonts/DKHEADRU.TTF");
		paint.setTypeface(tf);
		int size = (int) (radius / 10f);
		paint.setTextSize(size);
		String lab = item.getLabel();
		float tw = paint.measureText(lab);

		Path path = new Path();

		// The path starts at 90 + sweep/2 and sweeps backwards. It therefore runs left to right
		// across the bottom of the wedge, so the text reads upright.
		path.addArc(arcBounds, 90f + sweepAngle / 2f, -sweepAngle);
		paint.setColor(0x66000000);
			paint.setFakeBoldText(true);
		// hOffset centres the text by treating the arc length as itemWidth. A negative vOffset of
		// one text size lifts the text toward the apex, inside the arc.
		canvas.drawTextOnPath(lab, path, 0f + itemWidth/2f - tw/2f + 2, -(int)(size/1f) + 2, paint);
		if (selected)
			paint.setColor(menuConfig.getLightColor());
		else if (item.isActive())
			paint.setColor(menuConfig.getAccentColor());
		else
			paint.setColor(menuConfig.getDividerColor());
		canvas.drawTextOnPath(lab, path, 0f + itemWidth/2f - tw/2f, -(int)(size/1f), paint);
	}

	/**
	 * Stores items for drawItemAt. Each tile's top-centre is moved onto the menu centre (radius,
	 * radius) and rotated about it. The first tile, at -90°, points right, and each next one turns
	 * sweepAngle further anticlockwise, e.g. -150° for the second with a 60° sweep.
	 */
	private void drawItems(Canvas canvas, ItemList items) {
		this.items = items;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		float startAngle = -90f;

		for (int i = 0; i < items.size(); i++) {

			Bitmap item = renderItem(items.getItem(i), false);
			Log.d("jsmith", "iw " + item.getWidth() + " "+ item.getHeight());
			Matrix rotate = new Matrix();
			// Uses integer halving, so a 97 px tile is shifted by 48.
			rotate.setTranslate(((int) radius) - item.getWidth() / 2, radius);
			rotate.postRotate(startAngle, radius, radius);
			startAngle -= sweepAngle;

			canvas.drawBitmap(item, rotate, paint);
			// Each tile is freed right after drawing, so only one is held at a time.
			item.recycle();
		}
		System.gc();
	}

	/**
	 * Centres the icon horizontally. Vertically its top is at half the tile height minus a quarter
	 * of the icon height, e.g. 48 - 8 = 40 for a 96 px tile and a 32 px icon. The icon is recycled
	 * afterwards, so getIcon must return a bitmap that nothing else still uses.
	 */
	private void drawItemIcon(CircleItem item, Bitmap btn, Canvas canvas) {
		Bitmap iconBmp = item.getIcon();
		if (iconBmp != null) {
			canvas.drawBitmap(iconBmp, btn.getWidth() / 2
					- iconBmp.getWidth() / 2, btn.getHeight() / 2
					- iconBmp.getHeight() / 2 / 2, paint);
			iconBmp.recycle();
		}
	}

	/**
	 * Render circle background image
	 * */
	public final Bitmap createBackground() {
		// Three passes build the ring: a translucent black disk, a white disk inset by radius -
		// innerRadius, then a transparent disk inset twice as far. For radius 100 this leaves a 4
		// px dark rim, a 4 px white ring and a clear centre of radius 92.
		Bitmap out = Bitmap.createBitmap((int) radius * 2, (int) radius * 2,
				Bitmap.Config.ARGB_4444);

		Canvas canvas = new Canvas(out);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.parseColor("#33000000"));

		canvas.drawArc(new RectF(0, 0, radius * 2f, radius * 2f), 0, 360,
				true, paint);

		// Inner circle
		paint.setColor(0xFFFFFFFF);
		float inset = radius - innerRadius;
		canvas.drawArc(new RectF(inset, inset, radius * 2f - inset, radius * 2f
				- inset), 0, 360, true, paint);

		// Inner circle 2
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		// Under the SRC mode set above, pixels are replaced rather than blended, so this
		// transparent colour cuts the hole through the white disk.
		paint.setColor(context.getResources().getColor(
				android.R.color.transparent));
		 inset = inset  * 2f;
		canvas.drawArc(new RectF(inset, inset, radius * 2f - inset, radius * 2f
				- inset), 0, 360, true, paint);

		return out;
	}

	/**
	 * Must run before drawItemAt, which reads the list stored here. The bitmap returned is
	 * mutable, so drawItemAt can draw into it.
	 */
	public final Bitmap renderMenu(ItemList items) {
		Bitmap out = Bitmap.createBitmap((int) radius * 2, (int) radius * 2,
				bitmapConfig);

		Canvas canvas = new Canvas(out);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.parseColor("#33000000"));

		paint.setColor(Color.TRANSPARENT);
		float inset = radius - innerRadius;
		canvas.drawArc(new RectF(inset, inset, radius * 2f - inset, radius * 2f
				- inset), 0, 360, true, paint);

		drawItems(canvas, items);
		return out;
	}

	public final void drawItemAt(Bitmap renderMenu, int index, boolean activate) {
		// Gives the same rotation drawItems used for this index: index 1 with a 60° sweep gives
		// 150°, drawn at -150°. The wrapping only normalises the value, e.g. 390 becomes 30.
		float angle = 90 + sweepAngle * index;
		if (angle > 360f)
			angle = angle % 360f;
		if (angle < 0f)
			angle += 360f;
		// The copy is taken before the item is redrawn, so getSnapshot returns the menu without
		// this change.
		snapshot = renderMenu.copy(Bitmap.Config.ARGB_8888, true);
		// Draws onto the caller's bitmap in place, with the new tile over the old one at the same
		// position.
		Canvas canvas = new Canvas(renderMenu);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
		Bitmap item = renderItem(items.getItem(index), activate);
		Matrix rotate = new Matrix();
		rotate.setTranslate(radius - item.getWidth() / 2f, radius);
		rotate.postRotate(-angle, radius, radius);
		canvas.drawBitmap(item, rotate, paint);
		item.recycle();
	}
	
	public final Bitmap getSnapshot()
	{
		return this.snapshot;
	}

}
