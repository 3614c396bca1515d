/*
 * Holds the appearance settings of the circle menu: padding, debug flag, type face, start
 * animation, gradient and other colors, and the center drawable. The no-argument constructor keeps
 * the field defaults. The other constructor reads the eCircleView attributes from XML and
 * overrides only those that are present. Only padding can change after construction, through
 * setPadding.
 */
package eu.pelravex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class eCircleConfigXml {
	
	
	
	public eCircleConfigXml() {
	}
	
    /**
     * eCircleView.layoutCircle calls this to center a circle capped at 500 dp, replacing any
     * padding read from XML.
     */
    public final void setPadding(int padding) {
		this.padding = padding;
	}

	public final boolean isDebuggable() {
		return debuggable;
	}
	
	public final int getPadding() {
		return padding;
	}
	
	public final boolean isStartAnimation() {
		return startAnimation;
	}

	public final int getActiveItemGradientCenter() {
		return activeItemGradientCenter;
	}

	public final int getActiveItemGradientBorder() {
		return activeItemGradientBorder;
	}

	public final int getAccentColor() {
		return accentColor;
	}

	public final int getInactiveItemGradientCenter() {
		return inactiveItemGradientCenter;
	}

	public final int getInactiveItemGradientBorder() {
		return inactiveItemGradientBorder;
	}

	public final int getDividerColor() {
		return dividerColor;
	}

	public final int getDarkColor() {
		return darkColor;
	}

	public final int getMidColor() {
		return midColor;
	}

	public final int getLightColor() {
		return lightColor;
	}

	public final Drawable getSmallDrawable() {
		return smallDrawable;
	}

	/**
	 * Field initializers run before either constructor body, so the attribute reader overwrites
	 * these defaults and not the other way round.
	 */
	private boolean debuggable=false;
    private int padding= 0;
    private String typeFace=null;
    private boolean startAnimation=true;
	
	private int activeItemGradientCenter=Color.parseColor("#5d6d77");
    private int activeItemGradientBorder=Color.parseColor("#152b38");
    /**
     * accentColor and the divider, dark, mid and light colors have no XML attribute and no setter,
     * so they keep these defaults.
     */
    private int accentColor=Color.parseColor("#ffffff");

    private int inactiveItemGradientCenter=Color.parseColor("#66737b");
    private int inactiveItemGradientBorder=Color.parseColor("#384d58");
    private int dividerColor=Color.parseColor("#989898");
    private int darkColor=Color.parseColor("#0d171e");
    private int midColor=Color.parseColor("#152937");
    private int lightColor=Color.parseColor("#3d4c57");
    private Drawable smallDrawable=null;
    	
	
	public eCircleConfigXml(Context context, AttributeSet attrs) {
		 // getIndex returns positions in Styleable.eCircleView, which is why the cases use the
		 // index numbers noted in each comment.
		 TypedArray a = context.obtainStyledAttributes(attrs, Styleable.eCircleView);
		 // getIndexCount covers only attributes that are actually set, so absent ones keep their
		 // defaults.
		 int count=a.getIndexCount();
	        for (int i = 0; i < count; ++i) {
	            int attr = a.getIndex(i);

	            switch (attr) {
	            case 2: // eCircleView_e_circle_padding
	                padding = a.getDimensionPixelSize(attr, 0);
	                break;
	            case 0: // eCircleView_e_type_face
	                typeFace = a.getString(attr);
	                break;
	            case 1: // eCircleView_e_debugable
	                debuggable = a.getBoolean(attr,false);
	                break;
	            case 3: // eCircleView_e_start_animation
	                startAnimation = a.getBoolean(attr,true);
	                break;
	            case 4: // eCircleView_e_small_drawable_res
	            	smallDrawable=a.getDrawable(attr);
	                break;
	            case 5: // eCircleView_e_active_item_gradient_center
		        	// The current default is passed as the fallback value for getColor.
		        	activeItemGradientCenter=a.getColor(attr, activeItemGradientCenter);
	            	break;
	            case 6: // eCircleView_e_inactive_item_gradient_center
		        	inactiveItemGradientCenter=a.getColor(attr, inactiveItemGradientCenter);
	            	break;
	            case 7: // eCircleView_e_active_item_gradient_border
		        	activeItemGradientBorder=a.getColor(attr, activeItemGradientBorder);
	            	break;
	            case 8: // eCircleView_e_inactive_item_gradient_border
		        	inactiveItemGradientBorder=a.getColor(attr, inactiveItemGradientBorder);
	            	break;
	            }
	        }
	        // Recycling hands the TypedArray back to the framework, so it must not be read after
	        // this call.
	        a.recycle();    	
	}
	
}
