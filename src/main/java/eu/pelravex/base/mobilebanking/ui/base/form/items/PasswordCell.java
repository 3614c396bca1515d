/*
 * Holds the position, drawing state and paints of one cell in the masked password grid, and paints
 * that cell onto a Canvas. The owning view sets the label, editable, focused and showDot, then
 * calls drawCell, or drawCellWithText for a character being revealed. Both draw methods paint a
 * rounded fill, an optional dot or character, a normal or focus border, and the label. They take
 * the rectangle's offset and size from dimension resources rather than from the width and height
 * passed in.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import app.resources.AttrIds;
import app.resources.DimenIds;
import app.util.ConnectionState;
import app.util.ResourceHelper;

final class PasswordCell {
    private Context context;
    private Paint topPaint;
    private Paint backgroundPaint;
    private String label;
    private Paint topTextPaint;
    private Paint textPaint;
    private Paint strokePaint;
    private Paint focusStrokePaint;
    private int cornerRadiusX;
    private int cornerRadiusY;
    private Point position;
    private int width;
    private int height;
    private int dotRadius;
    private boolean editable;
    private boolean focused;
    private boolean showDot;
    private boolean centerText;

    /**
     * pos is the cell's top-left slot in the grid, and xwidth is used only to centre the label;
     * the centerText argument replaces the default of true at the end.
     */
    public PasswordCell(Context cont, Point pos, int xwidth, int xheight, boolean centerText) {
        this.editable = false;
        this.focused = false;
        this.showDot = false;
        this.centerText = true;
        this.cornerRadiusX = 5;
        this.cornerRadiusY = 5;
        this.context = cont;
        this.position = pos;
        this.width = xwidth;
        this.height = xheight;
        this.dotRadius = (int) ((double) xheight * 0.333);
        this.topPaint = new Paint();
        this.topPaint.setAntiAlias(true);
        // Every colour is a theme attribute resolved through the given context.
        this.topPaint.setColor(ResourceHelper.getThemeColor(this.context, AttrIds.mask_password_top_cell_color));
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(ResourceHelper.getThemeColor(this.context, AttrIds.masked_password_cell_background));
        this.topTextPaint = new Paint();
        this.topTextPaint.setAntiAlias(true);
        this.topTextPaint.setColor(ResourceHelper.getThemeColor(this.context, AttrIds.masked_password_cell_top_text));
        this.topTextPaint.setTextSize(ResourceHelper.getDimension(DimenIds.masked_password_text_size));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(ResourceHelper.getThemeColor(this.context, AttrIds.masked_password_cell_text));
        this.textPaint.setTextSize(ResourceHelper.getDimension(DimenIds.masked_password_text_top_size));
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(ResourceHelper.getThemeColor(this.context, AttrIds.masked_password_cell_stroke));
        // Stroke style draws only the outline of the border rectangle.
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(2.0F);
        this.focusStrokePaint = new Paint();
        this.focusStrokePaint.setColor(ResourceHelper.getThemeColor(this.context, AttrIds.masked_password_cell_focus_stroke));
        this.focusStrokePaint.setStyle(Paint.Style.STROKE);
        // The focus border is 4 pixels wide on screens at least 480 wide and 2 pixels otherwise,
        // while the normal border is always 2.
        if (ConnectionState.getScreenWidth() >= 480) {
            this.focusStrokePaint.setStrokeWidth(4.0F);
        } else {
            this.focusStrokePaint.setStrokeWidth(2.0F);
        }

        this.centerText = centerText;
    }

    public final void drawCell(Canvas canvas) {
       int x = this.position.x;
       int y = this.position.y;
       int some_x = (int)(x + ResourceHelper.getDimension(DimenIds.masked_password_cell_x_offset));
       int some_y = (int)(y + ResourceHelper.getDimension(DimenIds.masked_password_cell_y_offset));
       int cellWidth = (int)ResourceHelper.getDimension(DimenIds.masked_password_cell_width);
       int cellHeight = (int)ResourceHelper.getDimension(DimenIds.masked_password_cell_height);
       // The cell rectangle is the slot position shifted by the offset resources, sized by the
       // cell width and height resources.
       RectF rectF = new RectF((float)some_x, (float)some_y, (float)(some_x + cellWidth), (float)(some_y + cellHeight));
       canvas.drawRoundRect(rectF, (float)this.cornerRadiusX, (float)this.cornerRadiusY, this.backgroundPaint);
       int textX;
       // The dot is a circle at the rectangle's centre in the top text colour, drawn before the
       // border so the border stays on top.
       if(this.showDot) {
       	  canvas.drawCircle(rectF.centerX(), rectF.centerY(), (int)ResourceHelper.getDimension(DimenIds.masked_password_dot_radius), this.topTextPaint);
       }
 
       if(this.focused) {
          canvas.drawRoundRect(rectF, (float)this.cornerRadiusX, (float)this.cornerRadiusY, this.focusStrokePaint);
       } else {
          canvas.drawRoundRect(rectF, (float)this.cornerRadiusX, (float)this.cornerRadiusY, this.strokePaint);
       }
 
       textX = (int)(x + ResourceHelper.getDimension(DimenIds.masked_password_text_x_offset));
       int textY = (int)(y + ResourceHelper.getDimension(DimenIds.masked_password_text_y_offset) + ResourceHelper.getDimension(DimenIds.masked_password_text_top_size));
       // Centring uses integer halves: with width 30 and a label measured 10 wide, the label
       // starts at x + 10.
       if(this.centerText) {
          int labelWidth = (int)this.topTextPaint.measureText(this.label);
          canvas.drawText(this.label, (float)(x + (this.width / 2 - labelWidth / 2)), (float)textY, this.textPaint);
       } else {
          canvas.drawText(this.label, (float)textX, (float)textY, this.textPaint);
       }
    }
 
    /**
     * Lays out the cell like drawCell, but draws the given character where the dot would go, and
     * only when showDot is set.
     */
    public final void drawCellWithText(final Canvas canvas, final String showedText) {
       int x = this.position.x;
       int y = this.position.y;
       int some_x = (int)(x + ResourceHelper.getDimension(DimenIds.masked_password_cell_x_offset));
       int some_y = (int)(y + ResourceHelper.getDimension(DimenIds.masked_password_cell_y_offset));
       int cellWidth = (int)ResourceHelper.getDimension(DimenIds.masked_password_cell_width);
       int cellHeight = (int)ResourceHelper.getDimension(DimenIds.masked_password_cell_height);

       RectF rectF = new RectF((float)some_x, (float)some_y, (float)(some_x + cellWidth), (float)(some_y + cellHeight));
       canvas.drawRoundRect(rectF, (float)this.cornerRadiusX, (float)this.cornerRadiusY, this.backgroundPaint);
 
       int textSize;
       if(this.showDot) {
          float textWidth = this.topTextPaint.measureText(showedText);
          // The character is centred horizontally, with its baseline half the spare height above
          // the bottom; a rectangle from 100 to 140 with text size 20 puts the baseline at 130.
          canvas.drawText(showedText, rectF.left + (rectF.width() - textWidth) / 2.0F, rectF.bottom - (rectF.height() - this.topTextPaint.getTextSize()) / 2.0F, this.topTextPaint);
       }
 
       if(this.focused) {
          canvas.drawRoundRect(rectF, (float)this.cornerRadiusX, (float)this.cornerRadiusY, this.focusStrokePaint);
       } else {
          canvas.drawRoundRect(rectF, (float)this.cornerRadiusX, (float)this.cornerRadiusY, this.strokePaint);
       }
 
       int xOffset = (int)(x + ResourceHelper.getDimension(DimenIds.masked_password_text_x_offset));
       int yOffset = (int)(y + ResourceHelper.getDimension(DimenIds.masked_password_text_y_offset) + ResourceHelper.getDimension(DimenIds.masked_password_text_top_size));
       if(this.centerText) {
          textSize = (int)this.topTextPaint.measureText(this.label);
          canvas.drawText(this.label, (float)(x + (this.width / 2 - textSize / 2)), (float)yOffset, this.textPaint);
       } else {
          canvas.drawText(this.label, (float)xOffset, (float)yOffset, this.textPaint);
       }
    }

    /**
     * Replaces the paint object; a later setEditable recolours whichever paint is current at that
     * point.
     */
    public final void setBackgroundPaint(final Paint bkPaint) {
        this.backgroundPaint = bkPaint;
    }

    public final void setLabel(final String labelxx) {
        this.label = labelxx;
    }

    /**
     * Editable cells get the editable colour, and all others get the plain cell background.
     */
    public final void setEditable(final boolean editable) {
        this.editable = editable;
        if (this.editable) {
            this.backgroundPaint.setColor(ResourceHelper.getThemeColor(this.context, AttrIds.mask_password_bottom_cell_editable_color));
        } else {
            this.backgroundPaint.setColor(ResourceHelper.getThemeColor(this.context, AttrIds.masked_password_cell_background));
        }

    }

    public final boolean isEditable() {
        return this.editable;
    }

    public final void setFocused(boolean focused) {
        this.focused = focused;
    }

    public final boolean isFocused() {
        return this.focused;
    }

    /**
     * Marks the cell as holding a typed character; drawCell draws a dot and drawCellWithText draws
     * the character only when it is set.
     */
    public final void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public final boolean isShowDot() {
        return this.showDot;
    }
}
