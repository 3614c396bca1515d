/*
 * Mock transfer summary screen that titles itself and shows fixed operation and amount labels and
 * a masked PIN field in one panel, then adds an OK button that starts disabled. PinInputFilter
 * enables that button as digits arrive, and OtpClickListener handles its tap. The help icon in the
 * action bar opens a window through MockSummaryBackListener.
 */
package eu.pelravex.mobilebanking.ui.token.mockSummary;

import app.resources.DrawableIds;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

@SuppressWarnings("unqualified-field-access")
public class eMockSummary extends eMobileBankingForm
{
  @Override
  public final int getWindowId()
  {
    return 0;
  }

  @Override
  protected final void onStateChanged(BuildReason buildReason)
  {
    super.onStateChanged(buildReason);
    setTitle("Summary");
  }

  @Override
  protected final void onViewRefresh(boolean isUpdate)
  {
    super.onViewRefresh(isUpdate);

    actionBar.setRightImage(DrawableIds.ic_help_icon);
    actionBar.setRightVisibility(View.VISIBLE);
    actionBar.setRightClickListener(new MockSummaryBackListener(this));

    // Each item takes the counter's next value, so the panel and its three items all draw from one
    // sequence.
    SequenceCounter counter = new SequenceCounter();
    panel = new PanelFormItem(this, null, counter.next());
    addItem(panel);

    operationField = new LabelFormItem(this, "Operation type:", "transfer", counter.next());
    panel.addItem(operationField);

    LabelFormItem amountField = new LabelFormItem(this, "Amount:", "124.50", counter.next());
    panel.addItem(amountField);

    pinField = new TextFormItem(this, "Enter PIN:", "", counter.next());
    pinField.setTransformation((TransformationMethod) new PasswordTransformationMethod());
    pinField.getEditText().setRawInputType(130);
    pinField.addFilter(new PinInputFilter(this));
    panel.addItem(pinField);

    okButton = new Button(this);
    okButton = addButton("OK", new OtpClickListener(this));
    // It starts disabled so OK cannot be tapped until PinInputFilter enables it.
    okButton.setEnabled(false);
  }

  private PanelFormItem panel;

  private TextFormItem pinField;

  private LabelFormItem operationField;

  /**
   * Package-visible so PinInputFilter can enable it.
   */
  Button okButton;

}
