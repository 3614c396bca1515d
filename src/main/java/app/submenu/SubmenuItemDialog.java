/*
 * Submenu row built on StartDialogItem with its own layout, adding a ViewVisibility step after the
 * inherited binding.
 */
package app.submenu;

import app.items.ItemData;
import app.messages2.ViewVisibility;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.access.dynamicstartdialog.StartDialogItem;

public final class SubmenuItemDialog extends StartDialogItem
{
  private ViewVisibility tracker = new ViewVisibility();

	public SubmenuItemDialog(BaseController parent, ItemData data)
	{
		super(parent, data);
	}

  @Override
  protected final void bindViews()
  {
    // Runs first so the inherited binding fills the row before applySecondary touches itemView.
    super.bindViews();


    tracker.applySecondary(itemView);
  }

  @Override
  protected final int getLayoutRes()
	{
		return 2130903122;
	}
}
