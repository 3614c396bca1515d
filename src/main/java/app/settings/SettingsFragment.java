/*
 * Settings screen drawn as a circular menu. onCreateView inflates the circle layout, adds the
 * reset button and blanks the title. buildContent wraps each of the controller's data items in a
 * DynamicListItem. The first build with data creates the circle state and item listener; later
 * builds only refresh the items and return early. Pressing back shows a yes/no prompt whose
 * positive answer logs out.
 */
package app.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.menu.CircleMenuModel;
import app.menu.DynamicListItem;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import app.items.ItemData;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.mainmenu.MainMenuFragment;
import eu.pelravex.ui.eCircleView;
import eu.pelravex.ui.group.CircleState;

import java.util.ArrayList;
import java.util.List;
import eu.pelravex.mobilebanking.R;

public class SettingsFragment extends MainMenuFragment {
	/**
	 * Set in onCreateView. buildContent dereferences it, so onCreateView must run first.
	 */
	protected eCircleView circleView;

	public final int pageId = 2030;

	private String settingsKey = "EMB_DefaultSettings";

	private Button titleButton;

	/**
	 * Created only on the first build that has data items.
	 */
	private CircleState groupModel;

	@Override
	protected final BaseController createController(Bundle bundle) {
		return new SettingsModel(bundle);
	}

	@Override
	protected final void buildContent(BuildReason reason) {
		// The display name is read up front; it is used only by the title setup further down.
		String title = eMobileBankingApp.getInstance().getSettings().getDisplayName();
		// With no data items, the circle is left untouched and only the title and reset buttons
		// are set up.
		if (((SettingsModel) getController()).getDataItems() != null) {
			List list = new ArrayList();
			// Unchecked cast: every element must be an ItemData, or the loop throws
			// ClassCastException.
			for (ItemData item : (List<ItemData>) ((SettingsModel) getController()).getDataItems()) {
				list.add(new DynamicListItem(item, getActivity()));
			}

			CircleMenuModel model = new CircleMenuModel(list);
			if (circleView.getItems() != null) {
				// the circle is already set up, only its content is refreshed
				circleView.updateItems(model);
				// This return also skips the title font, title text and reset listener setup
				// below. Those are done only on a build that reaches them.
				return;
			} else {
				// The state is sized to the item count at first build; later refreshes through
				// updateItems do not resize it.
				groupModel = new CircleState(list.size());
				// The state is registered with the circle view before the items and listener are
				// set.
				circleView.indexOf(groupModel, 0);
				circleView.setItems(model);
				circleView.setItemListener(new ItemSelectListener(this));

			}
		}

		titleButton = (Button) findView(R.id.eTitleBar_buttonBack);
		// The font is loaded from assets on every build that gets this far. createFromAsset throws
		// if the asset is missing.
		Typeface face = Typeface.createFromAsset(getActivity().getAssets(),"fonts/DKHEADRU.TTF");
		titleButton.setTypeface(face);

		// A null or empty display name leaves the title blank, as set in onCreateView, and
		// attaches no click listener.
		if (!StringUtils.isNullOrEmpty(title)) {
			titleButton.setText(title);
			titleButton.setOnClickListener(new SettingsClickListener(this));
		}

		ImageButton resetButton = (ImageButton) findView(R.id.eMenuView_btnReset);
		resetButton.setOnClickListener(new ResetClickListener(this));
	}

	@Override
	public final boolean handleBack() {
		// Back always shows this prompt. Returning true reports the back press as handled.
		getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(R.string.IDS_CONFIG_PROMPT),
				new ResetConfirmListener(this));
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is kept in the inherited container field, and all later lookups go
		// through it.
		this.container = (ViewGroup) inflater.inflate(R.layout.main_circle_layout, container, false);

		RelativeLayout elv = (RelativeLayout) this.container.findViewById(R.id.eMenuView_layoutElv);
		// Adds the reset button layout into the relative layout; buildContent later finds the
		// reset button by id.
		View.inflate(getActivity(), R.layout.circle_reset_button, elv);

		circleView = (eCircleView) this.container.findViewById(R.id.eMenuView_menuView);

		// The title starts blank. buildContent sets the display name when there is one.
		titleButton = (Button) findView(R.id.eTitleBar_buttonBack);
		titleButton.setText("");

		return this.container;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }
}
