/*
 * Account-number picker for a contact that builds the same name-and-photo header over a list of
 * the contact's numbers as TransferAccountsList, but a tap hands the chosen number back as a
 * result before closing. The header, title and animation are set in buildContent after the base
 * build, and the rows come from TransferContactModel.populate. The window id 27 matches the data
 * source the model creates.
 */
package eu.pelravex.mobilebanking.ui.transfer;

import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

public class TransferContactAccountsList extends AbstractMenuListFragment
{
  @Override
  protected final BaseController createController(Bundle args)
  {
    return new TransferContactModel(args);
  }

  @Override
  public final int getWindowId()
  {
    return 27;
  }

  @Override
  protected final String getEmptyText()
  {
    return ResourceHelper.getContextString(getActivity(), StringIds.IDS_DEF_TRANSFERS_EMPTY_LIST);
  }

  @Override
  public final boolean isDismissible()
  {
    return false;
  }

  @SuppressWarnings("rawtypes")
  @Override
  protected final void buildContent(BuildReason reason) throws CodedException
  {
    super.buildContent(reason);

    setTitleRes(StringIds.IDS_DEF_TRANSFERS_FORM_TITLE);

    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_cascade_scale);

    // Rows animate in with the cascade-scale effect once the list is laid out.
    getListView().setLayoutAnimation(controller);

    RelativeLayout controlBarLayout = (RelativeLayout) findView(ViewIds.simple_list_top_control_bar);

    // Inflated without a parent, so its own layout params are dropped and the addView call at the
    // end gives it full width and wrapped height.
    LinearLayout personHeaderLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds.mobilebanking_person_header, null);

    TextView firstNameTextView = (TextView) personHeaderLayout.findViewById(ViewIds.person_header_firstname);
    TextView lastNameTextView = (TextView) personHeaderLayout.findViewById(ViewIds.person_header_lastname);

    TransferContactModel viewModel = (TransferContactModel) getModel();

    firstNameTextView.setText(viewModel.getFirstName());
    String lastName = viewModel.getLastName();
    // Null or empty both hide the last-name view; a Contact-based model always passes an empty
    // last name.
    if (StringUtils.isNullOrEmpty(lastName))
    {
      lastNameTextView.setVisibility(View.GONE);
    }
    else
    {
      lastNameTextView.setText(lastName);
    }

    Bitmap photo = viewModel.getPhoto();
    ImageView personImageView = (ImageView) personHeaderLayout.findViewById(ViewIds.person_header_personphoto);
    if (photo != null)
    {
      personImageView.setImageBitmap(photo);
    }
    else
    {
      // Falls back to the theme's person icon when the model has no photo.
      personImageView.setImageResource(ResourceHelper.getThemeResourceId(getActivity(), AttrIds.ic_person));
    }

    controlBarLayout.addView(personHeaderLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void onItemClick(AdapterView parent, View v, int position, long id)
  {
    // Row positions match list indices because populate adds one row per number in order: with
    // numbers ["111","222"], position 0 yields "111".
    selectedAccount = (String) (((TransferContactModel) getModel()).getNumbers()).get(position);

    Intent intent = new Intent();
    // The number goes under "ACCOUNT_KEY" with result code 1000, and is set before closeWithReason
    // so the result is in place when the window closes.
    intent.putExtra("ACCOUNT_KEY", selectedAccount);
    setResult(1000, intent);

    ((TransferContactModel) getModel()).closeWithReason(CloseReason.Not_Defined);
  }

  private String selectedAccount;

  private boolean reloadPending = false;
}
