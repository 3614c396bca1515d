package eu.pelravex.base.mobilebanking.ui.base.form;

import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;

public abstract class BaseFormFragment extends BaseFragment {
}
