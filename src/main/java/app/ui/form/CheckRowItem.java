/*
 * Row with a check-mark image whose visibility and selected state come from two stored flags; the
 * setters only store them, and bindViews or refreshCheckState apply them to the view.
 */
package app.ui.form;

import android.content.Context;
import android.widget.ImageView;

import gridmodel.DividerItem;
import eu.pelravex.mobilebanking.R;

public final class CheckRowItem extends DividerItem {
    private boolean visible;
    private boolean checked;

    public CheckRowItem(Context context, Object obj) {
        super(context, obj);
    }

    @Override
    protected final void bindViews() {
        super.bindViews();

        ImageView imageViewById = (ImageView) this.itemView.findViewById(R.id.widget0);
        // 0 is View.VISIBLE and 8 is View.GONE.
        imageViewById.setVisibility(this.visible ? 0 : 8);
        imageViewById.setSelected(this.checked);
        refreshCheckState();
    }

    @Override
    protected final int getLayoutRes() {
        return R.layout.checkbox_row;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Does nothing while hidden; otherwise it reads itemView, so it must run after the row's view
     * is created.
     */
    public final void refreshCheckState() {
        if (this.visible) {
            ImageView imageViewById = (ImageView) this.itemView.findViewById(R.id.widget0);
            imageViewById.setSelected(this.checked);
            imageViewById.refreshDrawableState();
            imageViewById.invalidate();
        }
    }

    public final void setChecked(boolean z) {
        this.checked = z;
    }

    public final boolean isChecked() {
        return this.checked;
    }
}
