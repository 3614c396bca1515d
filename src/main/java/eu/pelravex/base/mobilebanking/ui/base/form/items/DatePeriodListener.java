/*
 * Callback for a date range, which is either cleared or selected with its from and to dates.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import java.util.Date;

public interface DatePeriodListener {

    void onClear();

    void onRangeSelected(Date from, Date to);
}
