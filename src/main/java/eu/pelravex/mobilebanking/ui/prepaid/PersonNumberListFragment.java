/*
 * Fragment screen that shows the phone numbers of one contact and returns the one tapped. Its
 * model is a PersonNumbersListData built from the fragment arguments. buildContent places a person
 * header with name and photo above the list. A tap stores the chosen number under NUMBER_KEY with
 * result code 1000 and then asks the model to close the window; ePrepaidForm reads that result for
 * request code 100032.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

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
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

public class PersonNumberListFragment extends AbstractMenuListFragment {
    private String selectedNumber;
    private LinearLayout personHeader;
    private boolean initialized = false;

    public PersonNumberListFragment() {
    }

    @Override
    protected final String getEmptyText() {
        return ResourceHelper.getContextString(getActivity(), StringIds.IDS_DEF_TRANSFERS_EMPTY_LIST);
    }

    @Override
    protected final BaseController createController(Bundle arguments) {
        return new PersonNumbersListData(arguments);
    }

    @Override
    protected final void buildContent(BuildReason reason) throws CodedException {
        // The parent builds the list first, and the header below is added again on every rebuild.
        super.buildContent(reason);
        setTitleRes(StringIds.IDS_PREPAID_EDIT_CHOOSE_NUMBER_MENU_LABEL);
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_cascade_scale);
        getListView().setLayoutAnimation(anim);
        RelativeLayout top_bar = (RelativeLayout) findView(ViewIds.simple_list_top_control_bar);
        LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds.mobilebanking_person_header, null);
        TextView personheader_firstname = (TextView) ll.findViewById(ViewIds.person_header_firstname);
        TextView personheader_lastname = (TextView) ll.findViewById(ViewIds.person_header_lastname);
        PersonNumbersListData dane = (PersonNumbersListData) this.getModel();
        personheader_firstname.setText(dane.getFirstName());
        String lastname = dane.getLastName();
        // A model built from CONTACT_INFO_KEY always has an empty last name, so its header shows
        // the first name only.
        if (StringUtils.isNullOrEmpty(lastname)){
        	personheader_lastname.setVisibility(View.GONE);
        }
        else{
        	personheader_lastname.setText(lastname);
        }
        Bitmap bitmap = dane.getPhoto();
        ImageView bitmap_view = (ImageView) ll.findViewById(ViewIds.person_header_personphoto);
        if (bitmap != null){
        	bitmap_view.setImageBitmap(bitmap);
        }
        else{
        	// Without a photo the header shows the default person icon resolved from the theme.
        	bitmap_view.setImageResource(ResourceHelper.getThemeResourceId(getActivity(), AttrIds.ic_person));
        }
        // Removing the previous header keeps repeated rebuilds from stacking a second header in
        // the top bar.
        if (this.personHeader != null) {
            top_bar.removeView(this.personHeader);
        }
        this.personHeader = ll;
        top_bar.addView(ll, new LinearLayout.LayoutParams(-1, -2));
    }

    @Override
    public final int getWindowId() {
        // Same id as the WindowDescription from PersonNumbersListData.createDataSource and as the
        // window ePrepaidForm.applyContact launches.
        return 7151;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // List positions match indexes into getNumbers, because populate adds exactly one row per
        // number in the same order.
        this.selectedNumber = (String)((PersonNumbersListData)this.getModel()).getNumbers().get(position);
        Intent intent = new Intent();
        intent.putExtra("NUMBER_KEY", this.selectedNumber);
        setResult(1000, intent);

        // The result is set before the finish message is sent, so it is already in place when the
        // window closes; a failure is shown through ErrorReporter with code 5716.
        try {
            ((PersonNumbersListData)
                    this.getModel()).sendMessage(new FinishWindowMessage(
                    CloseReason.Not_Defined));
        } catch (Exception e) {
            ErrorReporter.showError(e, 5716);
        }
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }
}
