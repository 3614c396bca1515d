/*
 * Base for one form row: inflates the row layout and keeps an indicator icon, an error or warning
 * text below the control and an instruction text above it, any of which a layout may lack.
 * setError, showWarning and setInstruction style the icon and background and set the texts. An
 * error takes precedence over a warning, and both take precedence over an instruction. applyState
 * maps a MessageDialog onto these, and the texts appear only once ExpandToggleListener expands the
 * row. Methods that need a missing view throw.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

public abstract class FormItem
{
	/**
	 * Ustawia focus na odpowiedni widok elementu.
	 */
	public abstract void refresh();

	/**
	 * Widok jednego elementu formularza.
	 */
	protected View rootView;

	/**
	 * Nadzędna aktywność, zawierająca formularz.
	 */
	protected ActivityContext host;

	/**
	 * Etykieta elementu formularza.
	 */
	protected String label;

	/**
	 * Czy element jest włączony i pozwala ma podjęcie interakcji z nim.
	 */
	protected boolean enabled = true;

	/**
	 * Id elementu formularza.
	 */
	public int id;

	protected String hint = null;

	/**
	 * Last warning text, kept so clearError can restore the warning after an error goes away.
	 */
	protected String warning;

	/**
	 * Czy element jest rozwinięty czy sklapowany (tzn. wyświetlony tylko
	 * {@link label}).
	 */
	protected boolean expanded = false;

	/**
	 * Set by setInstruction and never cleared here; clearError and applyState use it to restore
	 * the instruction icon.
	 */
	protected boolean hasInstruction = false;

	protected boolean hasError = false;

	/**
	 * Stays true under an error, so clearing the error brings the warning back.
	 */
	protected boolean hasWarning = false;

	protected int layoutId;

	protected TextView valueView;

	protected View indicatorIcon;

	protected TextView errorView;

	protected TextView instructionView;

	public MessageDialog state;

	protected FormItem(ActivityContext fragment, String label, int id, int layoutId)
	{
		if (label == null)
			label = "";
		this.host = fragment;
		this.label = label;
		this.id = id;
		this.layoutId = layoutId;
		LayoutInflater vi = (LayoutInflater)host.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the row is not attached to any container here.
		rootView = vi.inflate(this.layoutId, null);
		// Any of these three may be null when the layout lacks the view; the methods that use them
		// check and throw.
		indicatorIcon = rootView.findViewById(ViewIds.item_indicator_icon);
		errorView = (TextView)rootView.findViewById(ViewIds.item_text_below_control);
		instructionView = (TextView)rootView.findViewById(ViewIds.item_text_above_control);
		// Clicks on the indicator icon expand or collapse the row; without an icon nothing is
		// attached.
		setOnClickListener(new ExpandToggleListener(this));
	}

	private void showWarning(String message)
	{
		warning = message;
		if(indicatorIcon == null || errorView == null)
			throw new RuntimeException("This type (" + this + ") of the form item doesn't support setWarning function");
		// Under an error only hasWarning is recorded; the styling and text wait for clearError,
		// which calls this again with the stored warning.
		if(!hasError)
		{
			indicatorIcon.setBackgroundResource(ResourceHelper.getThemeResourceId(host.getContext(), AttrIds.form_item_warning_selector));
			indicatorIcon.setVisibility(View.VISIBLE);
			rootView.setBackgroundResource(ResourceHelper.getThemeResourceId(host.getContext(), AttrIds.sh_form_item_warning_background));
			if(message != null)
			{
				errorView.setText(message);
				errorView.setTextColor(0xFFFFA800);
			}
			// A visible instruction means the row is expanded, so the message is shown at once
			// instead of on the next expand.
			if(instructionView != null && instructionView.getVisibility() == View.VISIBLE)
				showErrorMessage();
		}
		hasWarning = true;
	}

	abstract public void setEnabled(boolean enabled);

	public void setHint(String hint)
	{
		this.hint = hint;
	}

	/**
	 * Zwraca identyfikator Id.
	 * 
	 * @return Id
	 */
	public final int getId()
	{
		return id;
	}

	public final void clearError()
	{
		// Does nothing unless an error is set.
		if(hasError)
		{
			hasError = false;
			if(indicatorIcon == null || errorView == null)
				throw new RuntimeException("This type (" + this + ") of the form item doesn't support clearError function");

			indicatorIcon.setBackgroundResource(0);
			indicatorIcon.setVisibility(View.GONE);
			rootView.setBackgroundResource(0);
			// A stored warning takes over the row. Otherwise the message is hidden, and
			// setInstruction(null) restores the instruction icon without changing its text.
			if(hasWarning)
				showWarning(warning);
			else
			{
				hideErrorMessage();
				if(hasInstruction)
					setInstruction(null);// zeby pokazac wskazowke
			}
		}
	}

	final void showErrorMessage()
	{

		if(errorView != null)
		{
			// Only a hidden view is animated in, so repeated calls do not restart the animation.
			if(errorView.getVisibility() != View.VISIBLE)
			{
				Animation animation = AnimationUtils.loadAnimation(host.getContext(), AnimationIds.view_flipper_in);
				errorView.setVisibility(View.VISIBLE);
				errorView.startAnimation(animation);
			}
		}
		else
			throw new RuntimeException("This type (" + this + ") of the form item doesn't support showErrorMessage function");
	}

	final void hideErrorMessage()
	{
		if(errorView != null)
		{
			// The view stays visible during the fade-out; HideErrorAnimationListener sets it GONE
			// when the animation ends.
			Animation animation = AnimationUtils.loadAnimation(host.getContext(), AnimationIds.view_flipper_out);
			animation.setAnimationListener(new HideErrorAnimationListener(this));
			errorView.startAnimation(animation);
		}
		else
			throw new RuntimeException("This type (" + this + ") of the form item doesn't support hideErrorMessage function");
	}

	public final void showInstructionMessage()
	{
		if(instructionView != null)
		{
			if(instructionView.getVisibility() != View.VISIBLE)
			{
				Animation animation = AnimationUtils.loadAnimation(host.getContext(), AnimationIds.view_flipper_in);
				instructionView.setVisibility(View.VISIBLE);
				instructionView.startAnimation(animation);
			}
		}
		else
			throw new RuntimeException("This type (" + this + ") of the form item doesn't support showInstructionMessage function");
	}

	public final void hideInstructionMessage()
	{
		if(instructionView != null)
		{
			// HideInstructionAnimationListener sets the view GONE once this animation ends.
			Animation animation = AnimationUtils.loadAnimation(host.getContext(), AnimationIds.view_flipper_out);
			animation.setAnimationListener(new HideInstructionAnimationListener(this));
			instructionView.startAnimation(animation);
		}
		else
			throw new RuntimeException("This type (" + this + ") of the form item doesn't support hideInstructionMessage function");
	}

	public final void notifyChanged()
	{
		// komunikat o zmianie formularza
		WindowMessage event = new WindowMessage(101);
		// Code 101 is the same form-change message that CheckedChangeListener sends.
		host.receiveMessage(event);
	}

	public abstract String getValue();

	public boolean isEditable()
	{
		return false;
	}

	public int getStyle()
	{
		return 0;
	}

	/**
	 * Zwraca typ elementu formularza.
	 * 
	 * @return FormItemType
	 */
	public abstract FormItemType getType();

	/**
	 * Czy element jest wymagany. Domyślnie nieobsługiwane.
	 * 
	 * @return czy dana sub klasa domyślnie mandatory.
	 */
	public boolean isMandatory()
	{
		// Subclasses that support the mandatory flag override this; the base throws for the rest.
		throw new RuntimeException("This type (" + this + ") of the form item doesn't support isMandatory function");
	}

	public final void setValueText(Spanned value)
	{
		// A null value clears and hides the value view; items without one ignore the call.
		if(valueView != null)
		{
			valueView.setText(value);
			if(value == null)
				valueView.setVisibility(View.GONE);
			else
				valueView.setVisibility(View.VISIBLE);
		}
	}

	public final void setOnClickListener(View.OnClickListener listener)
	{
		if(indicatorIcon != null)
			indicatorIcon.setOnClickListener(listener);
	}

	public final void setLabel(String value)
	{
		this.label = value;
		// The label is also written into the value view, which is hidden when the label is null or
		// empty.
		if(valueView != null)
		{
			valueView.setText(label);
			if(StringUtils.isNullOrEmpty(label))
				valueView.setVisibility(View.GONE);
			else
				valueView.setVisibility(View.VISIBLE);
		}
	}

	protected final void applyState(MessageDialog stateToApply)
	{
		// A state with code 0 is an error. Any other code first clears the error, because
		// showWarning skips its styling while hasError is set.
		if(stateToApply != null)
		{
			if(stateToApply.getCode() == 0)
				setError(stateToApply.formatMessage());
			else
			{
				clearError();
				showWarning(stateToApply.formatMessage());
			}
		}
		else
		{
			// With no state, a warning is dropped, and its styling is removed unless an error
			// still covers it; clearError then removes any error.
			if(this.hasWarning)
			{
				warning = null;
				hasWarning = false;
				if(indicatorIcon == null || errorView == null)
					throw new RuntimeException("This type (" + this + ") of the form item doesn't support clearWarning function");

				if(!hasError)
				{
					indicatorIcon.setBackgroundResource(0);
					indicatorIcon.setVisibility(View.GONE);
					hideErrorMessage();
					rootView.setBackgroundResource(0);
					if(hasInstruction)
						setInstruction(null);// zeby pokazac wskazowke
				}
			}
			clearError();
		}
	}

	public final void setVisibility(int visibility)
	{
		if(rootView != null)
			rootView.setVisibility(visibility);
	}

	public final void setError(String errorMessage)
	{

		if(indicatorIcon == null || errorView == null)
			throw new RuntimeException("This type (" + this + ") of the form item doesn't support setError function");

		// Replaces any warning styling but leaves hasWarning as it is, so clearError can restore
		// the warning later.
		indicatorIcon.setBackgroundResource(ResourceHelper.getThemeResourceId(host.getContext(), AttrIds.form_item_error_selector));
		indicatorIcon.setVisibility(View.VISIBLE);
		rootView.setBackgroundResource(ResourceHelper.getThemeResourceId(host.getContext(), AttrIds.sh_form_item_error_background));
		if(errorMessage != null)
		{
			errorView.setText(errorMessage);
			errorView.setTextColor(0xFFC40000);
		}
		hasError = true;
		// The instruction view is optional, so without it the message view waits for the next
		// expand.
		if(instructionView != null && instructionView.getVisibility() == View.VISIBLE)
			showErrorMessage();
	}

	public final void setInstruction(String instruction)
	{

		// Unlike the other setters, this throws NullPointerException when a view is missing.
		if(indicatorIcon == null || instructionView == null)
			throw new NullPointerException("This type (" + this + ") of the form item doesn't support setInstruction function");
		// An error or warning keeps its own icon, but the instruction text is still stored.
		if(!hasError && !hasWarning)
		{
			indicatorIcon.setBackgroundResource(ResourceHelper.getThemeResourceId(host.getContext(), AttrIds.form_item_instruction_selector));
			indicatorIcon.setVisibility(View.VISIBLE);
		}
		// A null instruction keeps the current text, which clearError and applyState rely on.
		if(instruction != null)
			instructionView.setText(instruction);
		hasInstruction = true;
	}

	public final TextView getValueView()
	{
		return valueView;
	}

	public final String getLabel()
	{
		return label;
	}

	public final int getVisibility()
	{
		// A row without a root view counts as GONE.
		return (this.rootView == null) ? View.GONE : rootView.getVisibility();
	}

	public final boolean isVisible()
	{
		return getVisibility() == View.VISIBLE;
	}

	public final View getRootView()
	{
		return rootView;
	}

}
