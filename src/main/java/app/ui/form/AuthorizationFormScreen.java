/*
 * Authorization summary form that lays out the code entry field, detail rows grouped into
 * collapsible sections, summary rows and buttons. buildForm drives the normal path;
 * addOutsideAuthItems is the alternative that shows a spinner, the detail and summary rows and a
 * cancel button, then schedules a timer. Each created item takes the shared nextItemId counter,
 * which is bumped after use so ids stay distinct. sectionViews holds the sections of the latest
 * detail layout and is emptied and rebuilt on each addDetailItems call.
 */
package app.ui.form;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.authorization.AuthResult;
import app.authorization.InputField;
import app.authorization.InputMode;
import app.fields.FieldItem;
import app.fields.FieldRecord;
import app.form.StringArrays;
import app.util.ResourceHelper;
import app.util.StringUtils;
import codec.DelimitedList;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationController;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationMode;
import eu.pelravex.mobilebanking.ui.authorization.AuthorizationSummaryForm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import eu.pelravex.mobilebanking.R;

public class AuthorizationFormScreen extends AuthorizationSummaryForm {
    /**
     * Created by addOutsideAuthItems; stays null on the buildForm path.
     */
    private Button cancelButton;
    /**
     * Sections built by the last addDetailItems call, in display order.
     */
    private ArrayList sectionViews;

    public AuthorizationFormScreen() {
        this.cancelButton = null;
        this.sectionViews = new ArrayList(1);
    }

    /**
     * Builds the code field from the auth input's label, secrecy flag, input mode and maximum
     * length, stores it in codeInput and returns it.
     */
    @Override
    protected final TextFormItem createCodeItem(AuthResult authResult, int i) {
        int i2;
        DigitsOnlyFilter digitsOnlyFilter;
        InputField authInput = authResult.getAuthInput();
        String label = authInput.getLabel();
        String[] split = StringArrays.split(label);
        String str = "";
        // A label that splits into at least one part is formatted; its second part, if any, is
        // shown in bold.
        if (split.length > 0) {
            // For label parts "SMS code" and "4711" the text reads "SMS code", two spaces, then a
            // bold white "4711"; with one part the bold tail is empty. The formatted text goes
            // into the value while the item's own label stays empty.
            String str2 = str + split[0] + "  <b>" + ("<font color=\"white\">" + (split.length > 1 ? split[1] : "")) + "</b></font>";
            this.codeInput = new TextFormItem(this, "", "", i);
            this.codeInput.getTextView().setTypeface(Typeface.DEFAULT);
            this.codeInput.setValueText(Html.fromHtml(str2));
        } else {
            this.codeInput = new TextFormItem(this, label, str, i);
        }
        View rootView = this.codeInput.getRootView();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the bottom padding is 20dp in pixels, e.g. 40
        // at a density of 2.0.
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), (int) TypedValue.applyDimension(1, 20.0f, getResources().getDisplayMetrics()));
        if (authInput.isRequiredFlag()) {
            // 128 is InputType's password variation bit; the class bit OR-ed in below gives 130
            // for a required numeric code or 129 for required text.
            i2 = 128;
            this.codeInput.setTransformation(PasswordTransformationMethod.getInstance());
        } else {
            i2 = 0;
        }
        // Numeric mode sets TYPE_CLASS_NUMBER (2) and adds DigitsOnlyFilter, which drops any
        // non-digit that still reaches the field; other modes use TYPE_CLASS_TEXT (1) and no
        // filter.
        if (authInput.getInputMode() == InputMode.NUMERIC) {
            digitsOnlyFilter = new DigitsOnlyFilter(this);
            i2 |= 2;
        } else {
            i2 |= 1;
            digitsOnlyFilter = null;
        }
        this.codeInput.setMaxLength(authInput.getMaxLength());
        if (digitsOnlyFilter != null) {
            this.codeInput.addFilter(digitsOnlyFilter);
        }
        this.codeInput.getEditText().setInputType(i2);
        return this.codeInput;
    }

    /**
     * Rebuilds the detail rows into sectionViews and adds them to the panel. A first pass resets
     * each field item's handler and, for items with an initial value, links the submit record
     * whose key equals it ignoring case, or clears the item's cached value. A second pass titles
     * each item by its initial value or its handler's name, matching records by name, and groups
     * consecutive items with the same title under one section.
     */
    @Override
    protected final void addDetailItems(PanelFormItem panelFormItem) {
        panelFormItem.setBackground(2131427367);
        AuthResult authorizationData = ((AuthorizationController) getBankingForm()).getAuthorizationData();
        List items = authorizationData.getItems();
        List submitLists = authorizationData.getSubmitLists();
        int size = items.size();
        int size2 = submitLists.size();
        // The old sections' containers are emptied before the list is dropped, so their child
        // views are detached.
        for (ExpandableSection expandableSection : (ArrayList<ExpandableSection>) this.sectionViews) {
            expandableSection.clearContainers();
        }
        Iterator it = items.iterator();
        while (it.hasNext()) {
            FieldItem fieldItem = (FieldItem) it.next();
            String initialValue = fieldItem.getInitialValue();
            fieldItem.setHandler(null);
            if (initialValue != null) {
                FieldRecord fieldRecord;
                Iterator it2 = submitLists.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        fieldRecord = null;
                        break;
                    }
                    fieldRecord = (FieldRecord) it2.next();
                    if (fieldRecord.getKey().equalsIgnoreCase(initialValue)) {
                        Log.e("", "" + initialValue);
                        break;
                    }
                }
                // The first record whose key matches wins; later duplicates are ignored.
                if (fieldRecord != null) {
                    fieldItem.setHandler(fieldRecord);
                } else {
                    fieldItem.clearCachedValue();
                }
            }
        }
        this.sectionViews.clear();
        LabelFormItem labelFormItem = null;
        for (int i = 0; i < size; i++) {
            FieldItem fieldItem2 = (FieldItem) items.get(i);
            LabelFormItem labelFormItem2 = new LabelFormItem(this, fieldItem2.getKey(), fieldItem2.toString(), this.nextItemId, R.layout.multi_textview);
            this.nextItemId++;
            // true when the item has no initial value and falls back to its own handler record
            boolean z = false;
            FieldRecord fieldRecord2 = null;
            String initialValue2 = fieldItem2.getInitialValue();
            // Title used when the item has no initial value and no handler, so consecutive such
            // items share one section titled "null".
            String str = "null";
            if (!StringUtils.isNullOrEmpty(initialValue2)) {
                int i2 = 0;
                while (true) {
                    if (i2 >= size2) {
                        fieldRecord2 = null;
                        break;
                    }
                    fieldRecord2 = (FieldRecord) submitLists.get(i2);
                    // The first record with a matching name wins; if none matches, the record
                    // stays null but the title is still the initial value.
                    if (fieldRecord2.getName().equalsIgnoreCase(initialValue2)) {
                        break;
                    }
                    i2++;
                }
            } else {
                z = true;
            }
            if (z) {
                fieldRecord2 = fieldItem2.getHandler();
                if (fieldRecord2 != null) {
                    str = fieldRecord2.getName();
                }
            } else {
                str = initialValue2;
            }
            // A new section starts only when the title differs, ignoring case, from the last
            // section's; titles A, a, B, A give three sections: A with two rows, B, then A again.
            boolean z2 = this.sectionViews.isEmpty() || !((ExpandableSection) this.sectionViews.get(this.sectionViews.size() - 1)).getTitle().equalsIgnoreCase(str);
            if (z2) {
                ExpandableSection expandableSection2 = new ExpandableSection(getActivity());
                CheckRowItem checkRowItem = new CheckRowItem(getActivity(), fieldRecord2);
                // When an initial value is present but has no matching record, fieldRecord2 is
                // null here and a blank text is shown.
                checkRowItem.setText(z || fieldRecord2 == null ? " " : fieldRecord2.formatValue());

                ToggleClickListener toggleClickListener = new ToggleClickListener(this, checkRowItem);
                if (fieldRecord2 != null) {
                    // The check mark shows only for a required record and starts checked unless
                    // the record is read-only.
                    checkRowItem.setVisible(fieldRecord2.isRequired().booleanValue());
                    checkRowItem.setChecked(fieldRecord2.isReadOnly().booleanValue() ? false : true);
                    // For a required record the right side starts visible only when the record is
                    // read-only, and tapping the row toggles it; for other records it is always
                    // visible.
                    expandableSection2.setContent(checkRowItem.createView(), str, fieldRecord2.isRequired().booleanValue(), fieldRecord2.isReadOnly().booleanValue(), toggleClickListener);
                } else {
                    // Without a record the left side is hidden and the right side always visible.
                    expandableSection2.hideLeft();
                    checkRowItem.setVisible(false);
                    expandableSection2.setContent(checkRowItem.createView(), str, false, true, toggleClickListener);
                }
                this.sectionViews.add(expandableSection2);
            }
            ((ExpandableSection) this.sectionViews.get(this.sectionViews.size() - 1)).addRightView(labelFormItem2.getRootView());
            labelFormItem = labelFormItem2;
        }
        Iterator it3 = this.sectionViews.iterator();
        while (it3.hasNext()) {
            ExpandableSection expandableSection3 = (ExpandableSection) it3.next();
            panelFormItem.addView(expandableSection3.getView(), (LinearLayout.LayoutParams) expandableSection3.getView().getLayoutParams());
        }
        boolean isRequired = authorizationData.getAuthInput().isRequired();
        // When the auth input is not required, one child view of the last detail row is set to 8,
        // View.GONE; with no items nothing happens.
        if (labelFormItem != null && !isRequired) {
            labelFormItem.getRootView().findViewById(2131296788).setVisibility(8);
        }
    }

    /**
     * Only a required input gets a code field; it is wrapped in its own panel and put in the
     * header container, not the given panel, using two ids.
     */
    @Override
    protected final void addCodeInput(PanelFormItem panelFormItem, InputField inputField) {
        if (inputField.isRequired()) {
            TextFormItem createCodeItem = createCodeItem(this.authorization, this.nextItemId);
            this.nextItemId++;
            PanelFormItem panelFormItem2 = new PanelFormItem(this, "", this.nextItemId);
            this.nextItemId++;
            panelFormItem2.setBackground(2130772626);
            panelFormItem2.addItem(createCodeItem);
            getHeaderContainer().addView(panelFormItem2.getRootView());
        }
    }

    /**
     * In Operation mode the bundle is marked as a window in process before the base class builds
     * the controller; a missing mode entry reads as null and leaves the bundle alone.
     */
    @Override
    protected final BaseController createController(Bundle bundle) {
        if (((AuthorizationMode) bundle.get("SUMMARY_DIALOG_TYPE")) == AuthorizationMode.Operation) {
            bundle.putBoolean("IS_WINDOW_IN_PROCESS", true);
        }
        return super.createController(bundle);
    }

    /**
     * Detail sections go into the given panel before the summary rows, while the code input is
     * placed in the header container instead.
     */
    @Override
    protected final void buildForm(PanelFormItem panelFormItem) {
        InputField authInput = this.authorization.getAuthInput();
        addCodeInput(panelFormItem, authInput);
        addOkButton(authInput);
        addDetailItems(panelFormItem);
        addSummaryRows(panelFormItem);
        addDeclarationItem(panelFormItem, authInput);
        configureButtons(authInput);
    }

    /**
     * Alternative layout: a header panel gets a centered spinner and, when the label splits into
     * exactly two parts, a bold 20sp line joining them with a space; any other count shows no
     * line. Detail sections go into the given panel but summary rows into the header panel, then a
     * cancel button is created and a timer is scheduled with 0.
     */
    @Override
    protected final void addOutsideAuthItems(PanelFormItem panelFormItem) {
        PanelFormItem panelFormItem2 = new PanelFormItem(this, "", this.nextItemId);
        this.nextItemId++;
        panelFormItem2.setBackground(2130772626);
        getHeaderContainer().addView(panelFormItem2.getRootView());
        InputField authInput = this.authorization.getAuthInput();
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminateDrawable(ResourceHelper.getThemeDrawable(getActivity(), R.attr.progressBarEx11));
        LinearLayout linearLayout = new LinearLayout(getActivity());
        // Gravity 1 is Gravity.CENTER_HORIZONTAL; the -2 sizes are WRAP_CONTENT and the 10 margins
        // are raw pixels.
        linearLayout.setGravity(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(0, 10, 0, 10);
        linearLayout.addView(progressBar, layoutParams);
        String label = authInput.getLabel();
        if (!StringUtils.isNullOrEmpty(label)) {
            DelimitedList delimitedList = new DelimitedList(label);
            if (delimitedList.size() == 2) {
                String str = delimitedList.get(0);
                String str2 = delimitedList.get(1);
                LabelFormItem labelFormItem = new LabelFormItem(this, "", "", this.nextItemId);
                this.nextItemId++;
                labelFormItem.setLabel(str + " " + str2);
                labelFormItem.getLabelView().setTextColor(ResourceHelper.getThemeColor(getActivity(), R.attr.pageLabelTextColor));
                labelFormItem.getLabelView().setTextSize(2, 20.0f);
                labelFormItem.getLabelView().setGravity(1);
                labelFormItem.getLabelView().setTypeface(Typeface.DEFAULT_BOLD);
                panelFormItem2.addItem(labelFormItem);
            }
        }
        panelFormItem2.addView(linearLayout, new LinearLayout.LayoutParams(-1, -2));
        addDetailItems(panelFormItem);
        addSummaryRows(panelFormItem2);
        this.cancelButton = createButton(getString(R.string.Generic_Cancel), new CancelClickListener(this));
        scheduleTimer(0);
    }

    /**
     * After the base handling, only a back-button close in Operation mode sets result code 1000
     * with the abort extra; other reasons set no result here.
     */
    @Override
    public final void onButtonClicked(CloseReason closeReason) {
        super.onButtonClicked(closeReason);
        if (((AuthorizationController) getBankingForm()).getSummaryDialogType() == AuthorizationMode.Operation) {
            Intent intent = new Intent();
            if (closeReason == CloseReason.Back_Button_Clicked) {
                intent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
                setResult(1000, intent);
            }
        }
    }

    @Override
    protected final String getOkButtonText() {
        return getString(R.string.AnalysisGroups_HideButton);
    }
}
