/*
 * Click handler for the refresh button that addSingleControl places beside a field. A click posts
 * that button's action without validation and routes the reply through a DatasetRefreshHandler
 * built on the fragment's form.
 */
package app.form.dynamic;

import android.view.View;

import app.form.actions.DatasetRefreshHandler;
import app.form.actions.PostButton;

final class ActionClickListener implements View.OnClickListener
{
    final DynamicFormFragment fragment;
    final PostButton action;

    ActionClickListener(DynamicFormFragment fragment, PostButton action)
    {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v)
    {
        DatasetRefreshHandler refresh = new DatasetRefreshHandler(fragment.getBankingForm());
        fragment.performAction(action, false, refresh);
    }
}
