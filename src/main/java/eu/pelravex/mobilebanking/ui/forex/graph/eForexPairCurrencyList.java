/*
 * List window for choosing a forex pair, with its own empty text, a fixed title, a cascading scale
 * animation on the list and window id -128. The row content and click handling come from
 * eMobileBankingList.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eForexPairCurrencyList extends eMobileBankingList {
	
    @Override
    protected final String getEmptyText() {
      return ResourceHelper.getContextString(this, StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_NO_PAIRS);
    }

	@Override
	protected final void onStateChanged(BuildReason br) {
		// The base class rebuilds first, then the title and layout animation are set on top.
		super.onStateChanged(br);
        this.setTitle(StringIds.IDS_FOREX_GRAPH_CHOOSE_PAIR_CHOOSEFORM_TITLE);
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
        getListView().setLayoutAnimation(anim);
	}

    @Override
    public final int getWindowId() {
        return -128;
    }
	
	@Override
	protected final boolean hasSearchButton() {
		// The base list is told there is no search button for this window.
		return false;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long arg3) {
	}

}
