package eu.pelravex.base.mobilebanking.ui.base.form;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;

public abstract class eActivityForm extends eActivity {
}
