/*
 * Shows one showcase page built from a TuRecord. newInstance stores the record as a serializable
 * fragment argument, and onCreateView reads it back to fill the body text, title and image.
 * Keeping the record in the arguments lets the system restore it when it recreates the fragment.
 */
package app.showcase;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tu.TuRecord;

public final class ShowcasePageFragment extends Fragment
{
	private static final String ARG_PAGE_INFO = "ShowcasePageFragment.ARG_PAGE_INFO";

	public static ShowcasePageFragment newInstance(TuRecord info)
	{
		Bundle args = new Bundle();
		args.putSerializable(ARG_PAGE_INFO, info);
		ShowcasePageFragment fragment = new ShowcasePageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		TuRecord tuRecord = (TuRecord)getArguments().getSerializable(ARG_PAGE_INFO);

		View view = inflater.inflate(LayoutIds.showcase_page_fragment, null);
		
		// The body is rendered as HTML; when the text is empty, the text view keeps whatever its
		// layout sets.
		if(!TextUtils.isEmpty(tuRecord.getCreditAccount().toString()))
		{
			TextView text = (TextView)view.findViewById(ViewIds.text);
			text.setText(Html.fromHtml(tuRecord.getCreditAccount().toString()));	
		}

		TextView title = (TextView)view.findViewById(ViewIds.title);
		// Unlike the body, the title has no emptiness check and is set as plain text.
		title.setText(tuRecord.getDebitAccount().toString());
		
		ImageView image = (ImageView)view.findViewById(ViewIds.image);

		// The lower-cased record name is resolved as a theme attribute, and the resulting resource
		// id becomes the image.
		int id = ResourceHelper.getThemeAttrResourceId(getActivity(), tuRecord.getName().toLowerCase()); 
		image.setImageResource(id);

		return view;
	}
}
