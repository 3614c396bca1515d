/*
 * Trims its text at draw time to fit the max line count, cutting whole words and appending "...".
 * onTextChanged keeps the untrimmed text in fullText and flags a recompute, and setMaxLines flags
 * one too. onDraw rebuilds the trimmed string only while the flag is set. While its own setText
 * runs, settingText stops that change from replacing fullText.
 */
package eu.pelravex.mobilebanking.ui.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ellipsizes the text when it exceeds the max lines limit and shows "..." at the end.
 */
public class EllipsizingTextView extends TextView {
    private final List        listeners       = new ArrayList();
    /**
     * Set by text and max-line changes and cleared after onDraw recomputes, so unchanged draws
     * skip the measuring work.
     */
    private boolean           needsEllipsize;
    /**
     * Whether the text currently shown was trimmed; changed only when a recompute flips it.
     */
    private boolean           ellipsized;
    private boolean           settingText;
    /**
     * The untrimmed text, which each recompute measures from scratch.
     */
    private String            fullText;
    /**
     * Valid only once maxLinesSet is true; until then getMaxLines reports -1, and onDraw then skips trimming.
     */
    private int               maxLines;
    private boolean           maxLinesSet;
    /**
     * Mirrors the values passed to setLineSpacing so createLayout wraps lines with the view's own
     * spacing; the defaults match TextView's.
     */
    private float             spacingMultiplier = 1.0f;
    private float             spacingAdd      = 0.0f;
    
    public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    private Layout createLayout(final String text) {
        // Wrap width is the view width minus horizontal padding, matching the area the text is
        // drawn in.
        final StaticLayout staticLayout = new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
            Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd, false);
        return staticLayout;
    }
    
    @Override
    public int getMaxLines() {
        return maxLinesSet ? maxLines : -1;
    }
    
    // overridden to save the current maxLines
    @Override
    public void setMaxLines(final int maxLines) {
        // Flags a recompute so the next draw trims to the new limit.
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        maxLinesSet = true;
        needsEllipsize = true;
    }
    
    @Override
    public void setEllipsize(final TextUtils.TruncateAt where) {
        // ellipsize settings are not respected
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        if (needsEllipsize) {
            // Turns off the base ellipsis so it cannot shorten the text a second time.
            super.setEllipsize(null);
            boolean isLayoutChanged = false;
            String result = fullText;
            final int maxLinesLimit = getMaxLines();
            if (maxLinesLimit != -1) {
                final Layout layout = createLayout(result);
                final int maxLines = getMaxLines();
                if (layout.getLineCount() > maxLines) {
                    String trimmedText = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                    while (createLayout(trimmedText + "...").getLineCount() > maxLines) {
                        final int lastSpace = trimmedText.lastIndexOf(' ');
                        // With no space left, a single long word stays as it is and "..." is
                        // appended anyway.
                        if (lastSpace == -1) {
                            break;
                        }
                        trimmedText = trimmedText.substring(0, lastSpace);
                    }
                    trimmedText = trimmedText + "...";
                    result = trimmedText;
                    isLayoutChanged = true;
                }
            }
            if (!result.equals(getText())) {
                // The try/finally clears settingText even if setText throws, so later user text
                // changes still update fullText.
                settingText = true;
                try {
                    setText(result);
                } finally {
                    settingText = false;
                }
            }
            needsEllipsize = false;
            if (isLayoutChanged != ellipsized) {
                ellipsized = isLayoutChanged;
                for (final Object listener : listeners) {
                    // listeners are not notified
                }
            }
        }
        super.onDraw(canvas);
    }
    
    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Skips the change caused by onDraw's own setText, so fullText keeps the untrimmed text.
        if (!settingText) {
            fullText = text.toString();
            needsEllipsize = true;
        }
    }
    
    @Override
    public void setLineSpacing(final float add, final float multiplier) {
        // Stored before super so the next measurement in createLayout uses the same spacing.
        this.spacingAdd = add;
        this.spacingMultiplier = multiplier;
        super.setLineSpacing(add, multiplier);
    }
}
