/*
 * Draws a password field as a grid of numbered cells instead of text. Only cells flagged as
 * editable take characters: typed cells show a dot, the next editable cell gets a focus frame, and
 * the newest character can be shown for one second. setEditableFlags supplies the flags, the cell
 * count and maxLength. onMeasure then builds the PasswordCell grid and sizes the view, and onDraw
 * sets each cell's dot and focus from focusIndex before painting. MaskedPasswordTextWatcher and
 * RevealTimer write focusIndex, revealing and revealTimer directly, so those fields are
 * package-visible.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.resources.DimenIds;
import app.util.ConnectionState;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MaskedPasswordView extends EditText implements View.OnFocusChangeListener {
    /**
     * -1 until the first onMeasure stores the width chosen by the superclass.
     */
    int measuredWidth = -1;
    private int cellCount = 32;
    /**
     * Columns per row; -1 lets onMeasure fit as many columns as the width allows, and the fitted
     * count is kept on later measures.
     */
    private int cellsPerRow = -1;
    private int rowCount;

    int measuredHeight;
    /**
     * PasswordCell objects in cell order, rebuilt on every onMeasure.
     */
    List cells = new ArrayList<>();
    /**
     * Number of characters typed, or -1 when no cell should hold the focus frame.
     */
    int focusIndex = -1;

    /**
     * One flag per cell; it must be set through setEditableFlags before the view is measured,
     * because onMeasure reads it.
     */
    boolean[] editableFlags;
    int maxLength;
    private boolean hideNoneEditable = false;
    private boolean centerText = true;
    private boolean centerGrid = false;
    private boolean highlightNonEditable = false;
    private int highlightColor = -1442840576;
    /**
     * Value of the system show_password setting; -1 until the constructor reads it.
     */
    private int showPasswordSetting = -1;
    CountDownTimer revealTimer = null;
    boolean revealing = false;
    private MaskedPasswordTextWatcher textWatcher;

    private int cellWidth;
    private int cellHeight;
    private int cellSpacing;
    private int sideMargin;
    private int topMargin;
    private int bottomMargin;

    /**
     * Cell sizes come from dimension resources, and cellsPerRow stays -1, so the column count is
     * fitted to the width.
     */
    public MaskedPasswordView(Context context) {
        super(context);

        setOnFocusChangeListener(this);
        // The watcher is handed maxLength while it is still 0; setEditableFlags later copies the
        // real limit into it.
        this.textWatcher = new MaskedPasswordTextWatcher(this, this, this.maxLength);
        addTextChangedListener(textWatcher);
        setCursorVisible(false);
        setLongClickable(false);
        // text input with password variation
        setInputType(129);
        setOnClickListener(new MaskedPasswordClickListener(this));
        ConnectionState.getScreenWidth();
        this.cellWidth = (int) ResourceHelper.getDimension(DimenIds.masked_password_rect_width);
        this.cellHeight = (int) ResourceHelper.getDimension(DimenIds.masked_password_rect_height);
        this.cellSpacing = (int) ResourceHelper.getDimension(DimenIds.masked_password_between_cells_margin);
        this.sideMargin = (int) ResourceHelper.getDimension(DimenIds.masked_password_left_right_margin);
        this.topMargin = (int) ResourceHelper.getDimension(DimenIds.masked_password_top_margin);
        this.bottomMargin = (int) ResourceHelper.getDimension(DimenIds.masked_password_bottom_margin);
        readShowPasswordSetting();
    }

    /**
     * Sizes scale with density and screen width. For example, at a screen width of 480 the side
     * margin is 12 + 2 = 14, the top margin is 9 and the bottom margin is 20 pixels.
     */
    public MaskedPasswordView(Context context, int xcellCount, boolean centerInGrid, boolean highlightXnonEditable, int xhighlightColor, float density) {
        super(context);

        this.cellsPerRow = xcellCount;
        this.centerGrid = centerInGrid;
        this.highlightNonEditable = highlightXnonEditable;
        this.highlightColor = xhighlightColor;

        setOnFocusChangeListener(this);
        this.textWatcher = new MaskedPasswordTextWatcher(this, this, this.maxLength);
        addTextChangedListener(textWatcher);
        setCursorVisible(false);
        setLongClickable(false);
        // text input with password variation
        setInputType(129);
        setOnClickListener(new MaskedPasswordRefreshListener(this));
        int screenWidth = ConnectionState.getScreenWidth();
        this.cellWidth = (int) (1.5 * density);
        this.cellHeight = (int) (3.0F * density);
        this.cellSpacing = (int) (0.5 * density);
        this.sideMargin = ((int) (0.025 * screenWidth)) + 2;
        this.topMargin = (int) (0.02083 * screenWidth);
        this.bottomMargin = (int) (0.04167 * screenWidth);
        readShowPasswordSetting();
    }

    // index of the cell holding the given editable position
    private int findCellIndex(int position) {
        Iterator iterator = this.cells.iterator();

        int index = 0;
        // Non-editable cells are passed over without counting, and the loop stops at the
        // position-th editable cell, counting from 1. With flags false, true, true and position 2,
        // it returns 2. A position of 0 or less never reaches zero, so the result is the cell
        // count.
        while (iterator.hasNext() && (!((PasswordCell) iterator.next()).isEditable() || --position != 0)) {
            ++index;
        }

        return index;
    }

    /**
     * Returns the number of editable cells before index, which is that cell's character offset in
     * the text; with flags false, true, true, index 2 gives 1.
     */
    private int countEditableBefore(int index) {
        int count = index;

        for (int i = 0; i < index; ++i) {
            if (!((PasswordCell) this.cells.get(i)).isEditable()) {
                --count;
            }
        }

        return count;
    }

    private void readShowPasswordSetting() {
        try {
            this.showPasswordSetting = Settings.System.getInt(this.getContext().getContentResolver(), "show_password");
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting counts as 1, which lets onDraw reveal typed characters.
            this.showPasswordSetting = 1;
        }

    }

    /**
     * Needs at least one cell per flag; onMeasure calls it right after rebuilding the cells.
     */
    private void applyEditableFlags() {
        for (int i = 0; i < this.editableFlags.length; ++i) {
            ((PasswordCell) this.cells.get(i)).setEditable(this.editableFlags[i]);
        }

    }

    /**
     * Stops at the first focused cell; onDraw focuses at most one cell per pass.
     */
    private void clearCellFocus() {
        Iterator iterator = this.cells.iterator();

        while (iterator.hasNext()) {
            PasswordCell cell = (PasswordCell) iterator.next();
            if (cell.isFocused()) {
                cell.setFocused(false);
                break;
            }
        }

    }

    /**
     * Cancelling keeps onFinish from running, and clearing the reference makes onDraw's timer
     * check fail, so the reveal ends even if revealing is still true.
     */
    final void cancelReveal() {
        if (this.revealTimer != null) {
            this.revealTimer.cancel();
            this.revealTimer = null;
        }

    }

    public final void setHideNoneEditable(boolean hideNoneEditable) {
        this.hideNoneEditable = hideNoneEditable;
    }

    /**
     * The cells are only rebuilt the next time onMeasure runs.
     */
    public final void setEditableFlags(boolean[] flags, int maxLength, int cellCount) {
        this.cellCount = cellCount;
        this.editableFlags = flags;
        this.maxLength = maxLength;
        this.textWatcher.maxLength = maxLength;
    }

    public final boolean isHideNoneEditable() {
        return this.hideNoneEditable;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Dots are rebuilt from scratch on each pass: all are cleared first, then the first
        // focusIndex editable cells get one.
        if (this.focusIndex != -1) {
            int remaining = this.focusIndex;
            this.clearCellFocus();

            Iterator iterator = this.cells.iterator();
            while (iterator.hasNext()) {
                PasswordCell cell = (PasswordCell) iterator.next();
                if (cell.isShowDot()) {
                    cell.setShowDot(false);
                }
            }

            // editable cells already typed show a dot, the next one gets the focus frame
            iterator = this.cells.iterator();
            while (iterator.hasNext()) {
                PasswordCell cell = (PasswordCell) iterator.next();
                if (cell.isEditable()) {
                    // With flags false, true, true, true and focusIndex 2, cells 1 and 2 get dots
                    // and cell 3 gets the frame; when every editable cell is typed, no cell is
                    // focused.
                    if (remaining == 0) {
                        cell.setFocused(true);
                        break;
                    }
                    cell.setShowDot(true);
                    --remaining;
                }
            }
        } else {
            this.clearCellFocus();
        }

        Paint highlightPaint = new Paint();
        // The cell of the last typed character; with focusIndex 0 or -1, no cell index matches.
        int revealedIndex = this.findCellIndex(this.focusIndex);

        for (int i = 0; i < this.cellCount; ++i) {
            PasswordCell cell = (PasswordCell) this.cells.get(i);
            if (!this.hideNoneEditable || this.hideNoneEditable && cell.isEditable()) {
                // The real character is drawn only while a RevealTimer runs and the system setting
                // allows shown passwords; otherwise the cell draws its dot or stays empty.
                if (revealedIndex == i && this.revealing && this.revealTimer != null && this.showPasswordSetting == 1) {
                    char[] chars = new char[1];
                    chars[0] = this.getText().toString().charAt(this.countEditableBefore(i));
                    String text = new String(chars);
                    cell.drawCellWithText(canvas, text);
                } else {
                    if (this.highlightNonEditable && !cell.isEditable()) {
                        highlightPaint.setColor(this.highlightColor);
                        // One Paint replaces the background of every non-editable cell drawn in
                        // this pass.
                        cell.setBackgroundPaint(highlightPaint);
                    }

                    cell.drawCell(canvas);
                }
            }
        }

    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Editable text = this.getText();
            // Setting the text again makes the watcher run, which updates focusIndex and requests
            // a redraw.
            this.focusIndex = text.length();
            this.setText(text);
        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = this.getMeasuredWidth();
        int columns;
        if (this.cellsPerRow > 0) {
            columns = this.cellsPerRow;
        } else {
            // Counts the cells of cellWidth plus cellSpacing that fit between the side margins;
            // width 300, margin 10, cell width 20 and spacing 5 leave 280 and fit 11 columns.
            int remainingWidth = this.measuredWidth - this.sideMargin * 2;
            columns = 0;

            for (; remainingWidth - this.cellWidth > 0; remainingWidth -= this.cellWidth + this.cellSpacing) {
                ++columns;
            }
        }

        if (this.cellsPerRow <= 0 || columns < this.cellsPerRow) {
            this.cellsPerRow = columns;
        }

        // When hidden cells take no space, only maxLength cells need rows.
        if (this.hideNoneEditable) {
            this.rowCount = this.maxLength / this.cellsPerRow;
        } else {
            this.rowCount = this.cellCount / this.cellsPerRow;
        }
        // Rounds up: 32 cells in 11 columns give 2 full rows, plus 1 for a total of 3.
        if (this.cellsPerRow * this.rowCount < (this.hideNoneEditable ? this.maxLength : this.cellCount)) {
            ++this.rowCount;
        }

        this.cells.clear();
        Context context = this.getContext();
        int gridOffset;
        if (this.centerGrid) {
            // Centring shifts the grid by half the spare width, less one spacing.
            gridOffset = (this.getMeasuredWidth() - this.cellsPerRow * (this.cellWidth + this.cellSpacing)) / 2 - this.cellSpacing;
        } else {
            gridOffset = 0;
        }

        int position = 0;

        for (int index = 0; index < this.cellCount; ++index) {
            int row = position / this.cellsPerRow;
            int column = position % this.cellsPerRow;
            // x and y are computed before position advances, so a hidden non-editable cell takes
            // the slot of the next visible cell.
            int x = column * (this.cellWidth + this.cellSpacing) + this.sideMargin + gridOffset;
            int y = this.topMargin + row * (this.cellHeight + this.cellSpacing);
            // hidden non-editable cells take no place in the grid
            if (!this.hideNoneEditable || this.editableFlags[index]) {
                ++position;
            }

            PasswordCell cell = new PasswordCell(context, new Point(x, y), this.cellWidth, this.cellHeight, this.centerText);
            // Labels number every cell from 1, non-editable ones included.
            cell.setLabel(String.valueOf(index + 1));
            this.cells.add(cell);
        }

        this.applyEditableFlags();
        // Height is both margins plus all rows and the gaps between them; 3 rows give 3 cell
        // heights and 2 spacings.
        this.measuredHeight = this.topMargin + this.bottomMargin + this.rowCount * this.cellHeight + (this.rowCount - 1) * this.cellSpacing;
        this.setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // state must be the Bundle made by onSaveInstanceState; any other Parcelable fails the
        // cast.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("SuperState"));
        this.focusIndex = bundle.getInt("FocusIndex");
        this.hideNoneEditable = bundle.getBoolean("HideNoneEditable");
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SuperState", superState);
        // Only focusIndex and hideNoneEditable are stored beyond the superclass state; the cells
        // are rebuilt by the next measure.
        bundle.putInt("FocusIndex", this.focusIndex);
        bundle.putBoolean("HideNoneEditable", this.hideNoneEditable);
        return bundle;
    }
}
