/*
 * Builds a framed grid with a three-column header, a second subtitle header row and a ListView of
 * exchange rates. The constructors inflate the layout and look up its views. setModel then wraps
 * the model in an ExchangeRateAdapter and hands both to an AdapterUpdater that runs on the UI
 * thread. focusIndex marks the highlighted row for the adapter and is kept across state save and
 * restore.
 */
package eu.pelravex.mobilebanking.ui.currency_new.grid;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class eExchangeRateListView extends FrameLayout
{
    /**
     * Starts at 0 and is read by the adapter on every getView, so a new value shows only after the
     * list redraws.
     */
    public int focusIndex;
    ListView listView;
    Context context;
    ExchangeRateModel model;
    TextView headerFirst;
    TextView headerSecond;
    TextView headerThird;
    TextView subHeaderFirst;
    TextView subHeaderSecond;
    TextView subHeaderThird;
    private LinearLayout gridLayout;

    public eExchangeRateListView(Context c, AttributeSet a)
    {
        super(c, a);
        focusIndex = 0;
        context = c;
        initViews();
    }

    public eExchangeRateListView(Context c)
    {
        super(c);
        focusIndex = 0;
        context = c;
        initViews();
    }

    private void initViews() {

		setPadding(0, 0, 0, 0);

        // The layout is inflated without a parent and then added as a child here. The findViewById
        // calls below must come after addView, or they find nothing.
        gridLayout = (LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.exchange_rate_grid, null);
        addView(gridLayout);
        

        listView = (ListView)findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_list);
        headerFirst =  (TextView)findViewById(ViewIds.pelravex_exchange_header_column_first);
        headerSecond =  (TextView)findViewById(ViewIds.pelravex_exchange_header_column_second);
        headerThird =  (TextView)findViewById(ViewIds.pelravex_exchange_header_column_third);

        subHeaderFirst =  (TextView)findViewById(ViewIds.pelravex_exchange_header_column_first_2);
        subHeaderSecond =  (TextView)findViewById(ViewIds.pelravex_exchange_header_column_second_2);
        subHeaderThird =  (TextView)findViewById(ViewIds.pelravex_exchange_header_column_third_2);

        listView.setVerticalFadingEdgeEnabled(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);
        listView.setFadingEdgeLength(0);

        // A themed divider one pixel high replaces the default one.
        listView.setDivider(ResourceHelper.getThemeDrawable(context, AttrIds.divider_black));
		listView.setDividerHeight(1);
        
		listView.setVerticalScrollBarEnabled(false);
    }

    public final ListView getListView()
    {
        return listView;
    }

    /**
     * Scrolls the list to the position; focusIndex, and so the highlight, stays unchanged.
     */
    public final void setSelectedPosition(int position)
    {

        listView.setSelection(position);
    }

    /**
     * Each call builds a new adapter. The context must be an Activity, because it is cast to one
     * to post the update to the UI thread.
     */
    public final void setModel(ExchangeRateModel exchangeRateModel)
    {
        model = exchangeRateModel;
        ExchangeRateAdapter exchangerateadapter = new ExchangeRateAdapter(this, context, model);
        ((Activity)context).runOnUiThread(new AdapterUpdater(this, exchangerateadapter));
    }



    /**
     * A null text restores the first column title from the current model's header; with no model
     * set, nothing changes.
     */
    public final void setHeaderFirstText(String s)
    {
        if(s == null){
        	if(model != null){
                ExchangeRateHeader exchangerateheader = model.getHeader();
                // TODO: nie trzeba sprawdzać nula?
                if(headerFirst != null)
                    headerFirst.setText(exchangerateheader.getFirstColumnTitle());
        	}
        } else{
            if(headerFirst != null)
                headerFirst.setText(s);
        }
    }
    
    public void draw(Canvas canvas) {
		super.draw(canvas);
		Paint p = new Paint();
		p.setColor(Color.RED);
		canvas.drawLine(0, 0, 20, 10, p);
    }

	/**
	 * Expects the Bundle built by onSaveInstanceState and unpacks the parent's state under
	 * SuperState and the focus index under FocusIndex.
	 */
	public void onRestoreInstanceState(Parcelable state) {
		Bundle icicle = (Bundle)state;
		super.onRestoreInstanceState(icicle.getParcelable("SuperState"));
		focusIndex = icicle.getInt("FocusIndex");
	}


	/**
	 * Wraps the parent's state and focusIndex in one Bundle so the highlighted row survives
	 * recreation.
	 */
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		Bundle icicle = new Bundle();
		icicle.putParcelable("SuperState", superState);
		icicle.putInt("FocusIndex", focusIndex);
		return icicle;
	}

}
