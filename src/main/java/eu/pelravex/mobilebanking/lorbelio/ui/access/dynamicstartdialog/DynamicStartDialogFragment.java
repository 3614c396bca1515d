/*
 * Shows the start menu as a circle of items and routes taps on them. buildContent wraps the
 * loader's data items for the circle view and binds the demo and info buttons. Circle taps go
 * through GridChangeListener and runner into handleItemClick. onCreateView must run before
 * buildContent, because it sets circleView.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.menu.CircleMenuModel;
import app.menu.DynamicListItem;
import android.os.Handler;
import app.resources.StringIds;
import app.util.AppRestarter;
import app.util.ResourceHelper;
import app.items.ItemData;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.lorbelio.R;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.ui.eCircleView;
import eu.pelravex.ui.group.CircleState;

import java.util.ArrayList;
import java.util.List;

public class DynamicStartDialogFragment extends
        eu.pelravex.mobilebanking.ui.access.dynamicstartdialog.DynamicStartDialogFragment {
    protected eCircleView circleView;
    public final int requestCode;
    /**
     * Built in the constructor, so it posts to the Looper of the thread that created the fragment;
     * GridChangeListener uses it to defer clicks.
     */
    Handler runner;
    private Button button;
    private CircleState itemGroup;
    protected static String tag = "eBankDynamicStartDialog";

    public DynamicStartDialogFragment() {
        this.requestCode = 2030;
        this.runner = new Handler();

    }


    @Override
    protected final void handleItemClick(AdapterView arg0, View arg1, int position, long id,
            Object item) {
        ItemData selectedItem = (ItemData) item;
        String itemType = selectedItem.getCode();

        // "LOGON" and "ACTV" clear demo mode and "DEMO" sets it; in each case the flag is written
        // before openLogin runs.
        if (itemType.equals("LOGON") || itemType.equals("ACTV")) {
            eMobileBankingApp.getSettings().setDemoMode(false);
            openLogin();
        }
        else if (itemType.equals("DEMO")) {
            eMobileBankingApp.getSettings().setDemoMode(true);
            openLogin();
        }
        else {
            // Other items reach clickHandler only when flag 26 is set. Any exception it throws is
            // printed and dropped, so the screen stays as it was.
            if (selectedItem.hasFlag((byte) 26)) {
                try {
                    clickHandler.onMenuClick(selectedItem);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else {
                // Items without that flag show a caution message instead of running an action.
                final String option = ResourceHelper.getContextString(
                        getActivity(), StringIds.IDS_CAUTION);
                final String text = ResourceHelper.getContextString(
                        getActivity(), StringIds.IDS_MAIN_VIEW_MSG_MENU_NO_CLICK);
                getNavigator().showMessage(option, text);
            }
        }
    }


    @Override
    protected final BaseController createController(Bundle state) {
        return new DynamicStartDialogLoader(state);
    }


    @Override
    protected final void buildContent(BuildReason reason) {
        // A null item list skips the circle entirely but still binds the buttons below.
        if ( ((DynamicStartDialogLoader) getController()).getDataItems() != null) {
            List items = new ArrayList<>();
            for (ItemData data : (List<ItemData>) ((DynamicStartDialogLoader) getController()).getDataItems()) {
                items.add(new DynamicListItem(data, getActivity()));
            }
            CircleMenuModel menu = new CircleMenuModel(items);
            // Once the circle has items, a rebuild only swaps the model and returns early, so the
            // buttons keep the listeners from the first build.
            if (this.circleView.getItems() != null) {
                this.circleView.updateItems(menu);
                return;
            }
            else {
                // First build: a CircleState sized to the item count is attached at index 0 before
                // the items and the click listener are set.
                this.itemGroup = new CircleState(items.size());
                this.circleView.indexOf(this.itemGroup, 0);
                this.circleView.setItems(menu);
                this.circleView.setItemListener(new GridChangeListener(this));
            }
        }

        button = (Button) findView(R.id.demo_button);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/DKHEADRU.TTF");
        button.setTypeface(font);
        button.setOnClickListener(new DemoClickListener(this));

        ImageButton infoButton = (ImageButton) findView(R.id.info_button);
        infoButton.setOnClickListener(new ShowDialogListener(this));
    }


    @Override
    public final boolean handleBack() {
        // The app restart is started before the base back handling, and the base result is
        // returned.
        AppRestarter.restart(eMobileBankingApp.getInstance());
        return super.handleBack();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        // The inflated root is kept in container and returned, and the circle view is looked up
        // inside it.
        this.container = (ViewGroup) inflater.inflate(2130903114, parent, false);

        RelativeLayout rl = (RelativeLayout) this.container
                .findViewById(R.id.menu_relative_layout);

        View.inflate(getActivity(), 2130903121, rl);

        this.circleView = ((eCircleView) this.container.findViewById(R.id.circle_view));

        return this.container;
    }
}
