/*
 * Activity version of the contact number list: it shows a person header above the numbers of a
 * PersonNumbersListData and hands the tapped number back to the caller. A tap only records the
 * number and sends a finish message. onCloseRequested then sets the result with code 1000 under
 * NUMBER_KEY, so a result is set on every close. When nothing was tapped that number is null, and
 * ePrepaidForm ignores a null number.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import app.resources.AnimationIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.StringUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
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

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class ePersonNumberList extends eMobileBankingList {

    private String selectedNumber;
    private LinearLayout personHeader;
	private boolean closedByBack = false;

	public ePersonNumberList() {
    }

    @Override
    public final void onCloseRequested(CloseReason reason) {
        // The result is written after the parent's close handling, and each close overwrites any
        // earlier result with the current selectedNumber.
        super.onCloseRequested(reason);
        Intent intent = new Intent();
        intent.putExtra("NUMBER_KEY", this.selectedNumber);
        setResult(1000, intent);
    }

    @Override
    protected final String getEmptyText() {
        // A fixed string rather than a resource, unlike the fragment's empty text.
        return "pusta lista kontaktow";
    }

    @Override
    protected final boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected final void onStateChanged(BuildReason reason) {
        // The parent handles the state change before the title and header are set.
        super.onStateChanged(reason);
        setTitle(StringIds.IDS_PREPAID_EDIT_CHOOSE_NUMBER_MENU_LABEL);
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
        getListView().setLayoutAnimation(anim);
        RelativeLayout top_bar = (RelativeLayout) findViewById(ViewIds.simple_list_top_control_bar);
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.mobilebanking_person_header, null);
        TextView personheader_firstname = (TextView) ll.findViewById(ViewIds.person_header_firstname);
        TextView personheader_lastname = (TextView) ll.findViewById(ViewIds.person_header_lastname);
        PersonNumbersListData dane = (PersonNumbersListData) this.getListController();
        personheader_firstname.setText(dane.getFirstName());
        String lastname = dane.getLastName();
        // An empty last name, as with a Contact argument, hides that text view.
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
        	// Uses the drawable directly, while the fragment resolves the icon from the theme.
        	bitmap_view.setImageResource(DrawableIds.ic_person);
        }
        // Removing the old header first keeps a single header in the top bar across rebuilds.
        if (this.personHeader != null) {
            top_bar.removeView(this.personHeader);
        }
        this.personHeader = ll;
        top_bar.addView(ll, new ViewGroup.LayoutParams(-1, -2));
    }

    @Override
    public final int getWindowId() {
        return -999;
    }

    @Override
    protected final boolean hasSearchButton() {
        return false;
    }
    
    @Override
    public boolean onKeyUp (int keyCode, KeyEvent event){
    	// Only records the back key; the key itself is still handled by the parent.
    	if (keyCode == KeyEvent.KEYCODE_BACK){
    		this.closedByBack = true;
    	}
    	return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions match indexes in getNumbers because populate adds one row per number in order;
        // the number is only stored here and reaches the caller in onCloseRequested.
        this.selectedNumber = (String)((PersonNumbersListData)getListController()).getNumbers().get(position);
        try {
            getListController().sendMessage(new FinishWindowMessage(
                    CloseReason.Not_Defined));
        } catch (Exception e) {
            // Failures to send the finish message are shown with error code 5716.
            ErrorReporter.showError(e, 5716);
        }
    }
}
