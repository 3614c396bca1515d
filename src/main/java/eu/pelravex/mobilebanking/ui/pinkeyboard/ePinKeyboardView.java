/*
 * A touch-driven PIN keypad that inflates its layout with a themed background. Key presses are
 * registered on touch down and applied through handleKey on touch up. Digits are stored in a
 * PinBuffer, and the display shows only as many zeros as there are stored characters. Holding the
 * delete key schedules DeleteRepeatTask on the shared handler. When the display is editable,
 * updateSelection keeps the caret at the end.
 */
package eu.pelravex.mobilebanking.ui.pinkeyboard;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StyleableIds;
import app.resources.ViewIds;

import app.util.ResourceHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ePinKeyboardView extends FrameLayout implements View.OnTouchListener
{	
	private boolean editable;
	private RelativeLayout container;
	private TextView display;	
	private PinBuffer pinBuffer; // to append/delete input digits
	private int backgroundColor;
	private int excludedViewId;
	/**
	 * DeleteRepeatTask posts itself on this handler, so key repeats run on the thread that created
	 * the view.
	 */
	Handler handler = new Handler();
	/**
	 * There is a single repeater, and it is removed before every post, so at most one repeat is
	 * ever pending.
	 */
	private DeleteRepeatTask repeater = new DeleteRepeatTask(this, (byte) 0);
	
    /**
     * This is the hold time before the first repeated delete. For example, holding delete for 800
     * ms deletes at 500 ms and 650 ms, then once more on release.
     */
    private final int longPressDelay = 500;
    private final int repeatDelay = 150;
	
	public ePinKeyboardView (Context context, AttributeSet attrs)
	{
	    super(context, attrs);
	    // The attributes must be read before inflateKeyboard, because the container takes its
	    // background from backgroundColor.
	    readAttributes(context, attrs, 0);
	    inflateKeyboard();
	}

	public ePinKeyboardView (Context context, AttributeSet attrs, int defStyle)
	{
	    super(context, attrs);
	    readAttributes(context, attrs, defStyle);
	    inflateKeyboard();
	}	
		
	
	private void inflateKeyboard()
	{
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.container = (RelativeLayout) inflater.inflate(LayoutIds.pin_keyboard_view_layout, null);
		this.container.setBackgroundColor(backgroundColor);
		this.addView(this.container);
	}
	
	private void readAttributes (Context context, AttributeSet attrs, int defStyle)
	{
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ePinKeyboardView, 0, defStyle);
		// Index 0 of the styleable array is read as the background colour. When it is not set, the
		// theme's light_grey colour is used.
		backgroundColor = a.getColor(0, ResourceHelper.getThemeColor(getContext(), AttrIds.light_grey));
	}

	final void handleKey(View button)
	{			
		if (button.getId() == ViewIds.pin_view_authorization_del_btn)
		{
			this.pinBuffer.deleteLast();
			// The display shows one '0' per stored character, so the digits themselves never
			// appear. Deleting from an empty buffer leaves the length at 0, and the display shows
			// an empty string.
			display.setText("00000000000000000000000000000000".substring(0, pinBuffer.getLength()));
		}
		else
		{
			// Only the first character of the button label is appended. Once the buffer holds 10
			// characters, append refuses the new one and the display stays the same length.
			this.pinBuffer.append(((Button)button).getText().charAt(0));
			display.setText("00000000000000000000000000000000".substring(0, pinBuffer.getLength()));
		}
	}
	
	final void updateSelection()
	{
		if (this.editable)
		{
			EditText et = ((EditText)display);
			et.setSelection(et.getText().length());
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent motion) 
	{
		boolean changed = false;
		boolean result = true;
		
		// Touches on the view whose id equals excludedViewId skip all key handling and return
		// true.
		if (v.getId() != this.excludedViewId)
		{
			// On touch down the key is shown as pressed and vibrates for 20 ms. A missing vibrate
			// permission is ignored. Only touch down makes this method return true.
			if (motion.getAction() == MotionEvent.ACTION_DOWN)
			{
				v.setPressed(true);
				v.invalidate();
				
				try
				{
					((Vibrator)this.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20);
				}
				catch (SecurityException se) 
				{}
				
				if (v.getId() == ViewIds.pin_view_authorization_del_btn)
				{
					// holding the delete key keeps deleting
					repeater.pressedView = v;
					handler.removeCallbacks(repeater);
					handler.postDelayed(repeater, longPressDelay);	
				}
				changed = true;
			}
			else if (motion.getAction() == MotionEvent.ACTION_UP)
			{
				// On touch up, any pending repeat is removed before the key is applied, so nothing
				// fires after release. The key counts only if the view is still marked pressed.
				handler.removeCallbacks(repeater);
				if (v.isPressed())
					handleKey(v);			
				v.setPressed(false);
				v.invalidate();
			}
			else if (!v.isPressed())
			{
				handler.removeCallbacks(repeater);
			}
			
			updateSelection();
			result = changed;
		}
		
		return result;
	}

	@Override
	public void setVisibility(int visibility) 
	{		
		super.setVisibility(visibility);
		inflateKeyboard();		
	}
		
}
