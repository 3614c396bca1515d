/*
 * Custom ImageView that draws the circle menu as one bitmap and moves it with image matrices.
 * Items arrive through setItems; once the view has a size, layoutCircle renders the slices, sets
 * up the center button and background view from the parent layout, and installs a
 * CircleTouchListener. The listener rotates the bitmap through setGroupAngle, setRadius and
 * setCenter. Angle and size are shared with an optional CircleState group, and the angle survives
 * instance-state saving. layoutCircle builds its state only once, and the methods that use matrix,
 * renderer, centerButton or circleBitmap need it to have run first.
 */
package eu.pelravex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import eu.pelravex.ui.group.CircleState;

import ui.circle.CircleMenu;
import ui.circle.CircleMenuItemFactory;
import ui.circle.ItemAction;
import ui.circle.ItemList;

public final  class eCircleView extends ImageView implements CircleMenu {
	
	private ItemList data;
    private CircleTouchListener touchListener;
    private Matrix matrix;
    private Matrix centerMatrix;
    private CircleMenuItemFactory renderer;
    private Bitmap circleBitmap;
    private ItemAction listener;
    
    private ImageView centerButton;
    private ImageView backgroundView;
    /**
     * size is the circle's side in pixels and stays 0 until measured; getSelectedIndex also
     * returns it.
     */
    private int bitmapX, bitmapY,size;
    private int centerX, centerY;
    private eCircleConfigXml config;
    
    private float sliceAngle = 0;
    /**
     * Restored from instance state and used as the current angle only when there is no group.
     */
    private float savedAngle = 0;
    private int groupIndex;
    private CircleState circleGroup;
    /**
     * Set at the end of layoutCircle; after that, later calls only update size.
     */
    private boolean initialized=false;
    
    public eCircleView(Context context) {
        super(context);
        config=new eCircleConfigXml();
        addLayoutListener();
    }

    public eCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        config=new eCircleConfigXml(context, attrs);
        addLayoutListener();
    }

    public eCircleView(Context context, AttributeSet attrs, int theme) {
        super(context, attrs, theme);
        config=new eCircleConfigXml(context, attrs);
        addLayoutListener();

    }
    
    private void addLayoutListener() {
    	getViewTreeObserver().addOnGlobalLayoutListener(new CircleLayoutListener(this));

    }
    
    // Binds this view to its group and keeps the circle size in sync with it
    @Override
    public final int indexOf(CircleState aGroup, int group) {
        this.groupIndex = group;
        this.circleGroup = aGroup;
        // The first call adopts the size stored in the group. Later calls push this view's size
        // into the group. Without a group yet the size stays as it is.
        if (aGroup==null)
        	return size;
        if (size==0)
        	size=aGroup.getSelection();
        else 
        	aGroup.setSelection(size);
        return size;
    }
    
    public final void layoutCircle() {
    	// A parent width or view height of zero means layout has not happened yet, so nothing is
    	// computed.
    	if (((View)getParent()).getWidth() == 0 || getHeight() == 0)
    		return;
        // The circle fits the smaller of the parent's width and this view's height; 1080 by 900
        // gives 900.
        size = Math.min(((View)getParent()).getWidth(), getHeight());
        
        if (circleGroup!=null)
            circleGroup.setSelection(size);
    	
    	// Rendering needs at least two items and happens once; setItems calls back here when the
    	// items arrive after the size is known.
    	if (initialized||data==null||data.size()<2) return;
    	System.gc();
        
        centerButton=(ImageView)((RelativeLayout)getParent()).findViewById(Id.center_button);
        // The center button is hidden while its drawable and matrix are replaced, and its earlier
        // visibility is restored afterwards.
        int save=centerButton.getVisibility();
        centerButton.setVisibility(ImageView.INVISIBLE);
        
        matrix = new Matrix();
        centerMatrix = new Matrix();
        

        // Caps the circle at 500 dp. On a larger view, half the excess becomes the padding: 1800
        // px with a 1500 px cap gives padding 150 and size 1500. Otherwise the configured padding
        // is removed from both sides, so 900 with padding 20 gives 860.
        float max= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());
        if (size>max) {
        	config.setPadding((int) ((size-max)/2));
        	size= (int) max;
        } else {
        	
        	size -= 2*config.getPadding();
        }
        
        int height=size;
        int width=size;
        if (data!=null)
        	sliceAngle = +360f / data.size();
        
        renderer = new CircleMenuItemFactory(sliceAngle, width/2f, getContext(), config);
        
        circleBitmap = renderer.renderMenu(data);
        // Offsets that center the rendered bitmap inside the size-by-size square.
        bitmapX = width / 2 - circleBitmap.getWidth() / 2;
        bitmapY = height / 2 - circleBitmap.getHeight() / 2;
        
        if (config.getSmallDrawable()!=null)
        	centerButton.setImageDrawable(config.getSmallDrawable());
        centerX = width / 2 - circleBitmap.getWidth() / 2;
        // Centers the button's drawable vertically and shifts it down by the padding, so the
        // center button must have a drawable here.
        centerY = height / 2 - centerButton.getDrawable().getIntrinsicHeight()/2+config.getPadding();
        
        touchListener = new CircleTouchListener(getContext(), this);
        // The touchable inner circle is half the center drawable's height.
        touchListener.setSmallRadius(centerButton.getDrawable()
                .getIntrinsicHeight() / 2);
        this.setOnTouchListener(touchListener);
        // With an unfinished group, the circle and button start one height above their place,
        // ready for the start animation to slide them in. Otherwise they are placed directly and
        // the rotation resets to 0.
        if (circleGroup!=null&&!circleGroup.isFinished()) {
        	matrix.setTranslate(bitmapX , -height);
        	centerMatrix.postTranslate(0, -height);
        } else {
            matrix.setTranslate(bitmapX , config.getPadding());
          	touchListener.setAngle(0);

        	centerMatrix.postTranslate(0, centerY);
        }
        
        View parent = (View)getParent();
        if (parent!=null) {
            // The background bitmap shares the circle's matrix, so both move and rotate together.
            backgroundView=((ImageView)parent.findViewById(Id.circ_background));
            backgroundView.setImageBitmap(renderer.createBackground());
            backgroundView.setImageMatrix(matrix);
        }
        
       	setImageMatrix(matrix);
        centerButton.setImageMatrix(centerMatrix);
        setImageBitmap(circleBitmap);
        // Start offset and sweep add up in SpinCountDownTimer.onFinish to (height+padding)-height
        // = padding, the same vertical position the non-animated branch uses.
        long delay=height+config.getPadding();
        centerButton.setVisibility(save);

		if (circleGroup!=null&&!circleGroup.isFinished()&&config.isStartAnimation()) {
	        // The listener starts from the group's stored angle for this index before the
	        // animation runs.
	        touchListener.setAngle(circleGroup.getAngle(groupIndex));
	        touchListener.startSpinAnimation(delay ,-height);
	    }
        
        initialized=true;

	}
    
    @Override
    public final void setGroupAngle(float angle) {
    	// Without a group the angle is not stored here; only the touch listener keeps it.
    	if (circleGroup!=null)
    		circleGroup.setAngle(groupIndex, angle); 
    }
    
    @Override
    public final void setCenter(float bitmapY, float angle) {
    	// Rebuilds the matrix from scratch: it translates vertically by the given offset, then
    	// rotates about a point half the width across and half the width plus that offset down.
    	matrix.setTranslate(bitmapX , bitmapY);
    	matrix.postRotate(angle, getWidth() / 2f , getWidth() / 2f +bitmapY);
        setImageMatrix(matrix);
        if (backgroundView!=null)
        	backgroundView.setImageMatrix(matrix);
       
        // The button moves by the same vertical offset, less the padding that centerY already
        // includes.
        centerMatrix.setTranslate(centerX , centerY+bitmapY-config.getPadding());   
        centerButton.setImageMatrix(centerMatrix);
    }
    
    /**
     * Method for drawing a single component of the circle
     * 
     * @param index
     *            The position of the selected item
     */
    public final void refreshItem(final int index) {
    	// Redraws one slice in the active style on the existing bitmap, then sets the bitmap again
    	// so the view shows the change.
    	renderer.drawItemAt(circleBitmap, index, true);
        setImageBitmap(circleBitmap);
    }

    @Override
    public final void setItems(ItemList data) {
    	this.data=data;
    	// Without a size, or with fewer than two items, only the list is stored; layoutCircle
    	// renders it once the view has been measured.
    	if (size==0||(data.size()<2))
    		return;
    	else 
    		layoutCircle();
    }
    
    @Override
    public final void setItemListener( ItemAction end) {
    	listener= end;
    }
    
    @Override
    public final void setCenterPressed(boolean pressed){
    	centerButton.setPressed(pressed);
    }
    
    // Reports the selected item to the listener when the list is circular
    @Override
	public final void layout() {
		// Non-circular lists ignore the center action; otherwise the selected item goes to the
		// listener with position 0 and id 0.
		if (this.data.isCircular()==false)
			return;
		listener.onItemClick(this.data.getSelectedItem(), 0, 0);
		
	}

    // Rotates the circle by the given delta in degrees
    @Override
	public final void setRadius(float radius) {
        // The delta is applied on top of the current matrix, so rotations accumulate; the pivot is
        // the horizontal center at getCenterY.
        matrix.postRotate(radius, getWidth() / 2 , getCenterY());
        setImageMatrix(matrix);
		
	}

    @Override
	public final void selectItem(int selectedIndex) {
        // A negative index or a missing listener is ignored.
        if (listener!=null&&selectedIndex>=0)
        	listener.onItemClick(data.getItem(selectedIndex), 0, selectedIndex);		
	}

    public final void updateItems(ItemList items) {
    	boolean result=false;
    	// Compares keys position by position and redraws each differing item in the inactive
    	// style; the new list replaces the old one only if at least one key differed.
    	for (int i=0;i<items.size();i++) {
    		if (data.getItem(i)!=null&&!items.getItem(i).getKey().equals(data.getItem(i).getKey())) {
    			renderer.drawItemAt(circleBitmap, i, false);
    			result=true;
    		}
    	}
       	
    	if (result) {
    		data=items;
    		setImageBitmap(circleBitmap);
    	}
    }

    @Override
	public final float getCurrentAngle() {
		return (circleGroup!=null)?circleGroup.getAngle(groupIndex):savedAngle;
	}

    @Override
	public final int getSelectedIndex() {
		return size;
	}

    @Override
	public final CircleState getGroup() {
		return circleGroup;
	}

    @Override
	public final ItemList getItems() {
		return data;
	}

    @Override
	public final eCircleConfigXml getConfig() {
		return config;
	}

    @Override
	public final int getCenterX() {
		return getWidth()/2;
	}
	
    @Override
	public final int getCenterY() {
		// Half the circle size, whereas getCenterX uses half the view width.
		return (int) (size/2f);
	}
	
	public final void reloadBitmap() {
		circleBitmap=renderer.getSnapshot();
		setImageBitmap(circleBitmap);
		
	}
	
	@Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle from onSaveInstanceState carries the angle; any other state goes straight
        // to the superclass.
        if (state instanceof Bundle) // implicit null check
        {
            Bundle bundle = (Bundle) state;
            savedAngle = bundle.getFloat("mAngle");
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

	@Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // Before layoutCircle there is no listener and no angle is saved, so a restore reads
        // getFloat's default of 0.
        if (touchListener!=null)
        	bundle.putFloat("mAngle", touchListener.getAngle());
        return bundle;
    }

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
	    // Before layoutCircle, touches are consumed without any effect.
	    if (touchListener!=null)
	     return touchListener.onTouch(this, event);
	    else 
	     return true;
	}
}
