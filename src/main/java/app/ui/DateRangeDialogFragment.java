/*
 * Shows a platform date picker for one end of a date range and reports the chosen date to a
 * DateSelectionListener after checking it. onCreateDialog reads the start_date, end_date,
 * isStartDate and removeEndDateCompare arguments. It opens the picker on the current boundary or
 * on today, and sets the picker's min and max dates. The Ok button runs onOkClick, which rebuilds
 * the date from the picker, stores it as start of day or end of day, and checks it against today
 * and the other boundary. It then either shows a toast or calls the listener, so setListener must
 * be called before the user presses Ok.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.syvivia.R;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.TimeZone;

import app.media.DateSelectionListener;
import app.media.ToastUtils;

public class DateRangeDialogFragment extends DialogFragment {

    private DateSelectionListener listener;
    private DateTime startDate;
    private DateTime endDate;
    private boolean isStartDate;
    /**
     * When true, the picker gets no max date and a picked start date skips both checks; a picked
     * end date is still checked.
     */
    private boolean removeEndDateCompare = false;

    /**
     * Acts only on the positive button. The picked value is written to startDate or endDate before
     * validation, so a rejected pick still replaces the stored value for later checks in this
     * fragment.
     */
    private void onOkClick(DatePickerDialog datePickerDialog, DialogInterface dialog, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE) {
            final DatePicker datePicker = datePickerDialog.getDatePicker();
            // MILLISECOND is not cleared, so the instant keeps the current millisecond; the checks
            // below rebuild date-only values, so this does not affect them.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
            calendar.set(Calendar.YEAR,datePicker.getYear());
            // DatePicker months are zero-based like Calendar.MONTH, so no adjustment is needed
            // here.
            calendar.set(Calendar.MONTH,datePicker.getMonth());
            calendar.set(Calendar.DATE,datePicker.getDayOfMonth());
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            if(isStartDate){
                startDate = DateTime.forInstant(calendar.getTimeInMillis(), TimeZone.getDefault());
            }else{
                // End dates are stored at 23:59:59 so the instant covers the whole chosen day, for
                // example picking the 5th gives the 5th at 23:59:59 local time.
                calendar.set(Calendar.HOUR_OF_DAY,23);
                calendar.set(Calendar.MINUTE,59);
                calendar.set(Calendar.SECOND,59);
                endDate = DateTime.forInstant(calendar.getTimeInMillis(), TimeZone.getDefault());
            }
            Calendar mCal = Calendar.getInstance();
            // Calendar months run 0 to 11 but date4j months run 1 to 12, hence the +1; for
            // example, March is 2 in Calendar and 3 here.
            DateTime currentDate = DateTime.forDateOnly(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH) + 1, mCal.get(Calendar.DAY_OF_MONTH));
            if(isStartDate && startDate !=null) {
                // The dates are rebuilt without time so that start-of-day and end-of-day times
                // don't affect the comparison; gt is strict, so a start on the same day as the end
                // passes.
                DateTime datePickedStartDate = DateTime.forDateOnly(startDate.getYear(), startDate.getMonth(), startDate.getDay());
                DateTime datePickedEndDate = null;
                if(endDate != null) {
                    datePickedEndDate = DateTime.forDateOnly(endDate.getYear(), endDate.getMonth(), endDate.getDay());
                }
                if(!removeEndDateCompare) {// not to validate with end date compare
                    if(!datePickedStartDate.lteq(currentDate)) {
                        showError(getString(R.string.date_greater_than_current_date_not_allowed));
                        return;
                    }
                    if (endDate != null && datePickedStartDate.gt(datePickedEndDate)) {
                        showError(getResources().getString(R.string.err_from_date_always_less));
                        return;
                    }
                }
            }else if(!isStartDate && endDate != null){
                DateTime datePickedEndDate = DateTime.forDateOnly(endDate.getYear(), endDate.getMonth(), endDate.getDay());
                DateTime datePickedStartDate = null;
                if(startDate != null) {
                    datePickedStartDate = DateTime.forDateOnly(startDate.getYear(), startDate.getMonth(), startDate.getDay());
                }

                // An end date later than today is rejected whatever removeEndDateCompare says.
                if(!datePickedEndDate.lteq(currentDate)){
                    showError(getString(R.string.date_greater_than_current_date_not_allowed));
                    return;
                }
                // lt is strict, so the end may fall on the same day as the start.
                if (datePickedStartDate != null && datePickedEndDate.lt(datePickedStartDate)) {
                    showError(getResources().getString(R.string.err_to_date_always_greater));
                    return;
                }
            }
            // With no listener set, the pick is only kept in the field.
            if(listener != null)
                listener.onDateSelected(isStartDate?startDate:endDate);
        }
    }

    /**
     * The cancel button adds no action; the dialog closes through the default button handling.
     */
    private static void onCancelClick(DialogInterface dialog, int which) {

    }

    private void showError(String message){
        ToastUtils.show(message);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the dates stay null and isStartDate stays false, so the dialog acts as
        // the end-date picker.
        if (args != null) {
            startDate = (DateTime) args.getSerializable("start_date");
            endDate = (DateTime) args.getSerializable("end_date");
            isStartDate = args.getBoolean("isStartDate");
            removeEndDateCompare = args.getBoolean("removeEndDateCompare",false);
        }

        final DateTime default_value = DateTime.today(TimeZone.getDefault());
        DateTime date;
        if(startDate != null && isStartDate) {
            date = startDate;
        }else if(endDate != null && !isStartDate){
            date = endDate;
        }else{
            date = default_value;
        }
        // No date-set callback is passed because the Ok button is replaced below; the month is
        // converted from date4j's 1 to 12 to the picker's 0 to 11.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), null,
                date.getYear(),
                date.getMonth() - 1,
                date.getDay()
        );
        // Back press and outside touches no longer close the dialog, so it only closes through its
        // two buttons.
        datePickerDialog.setCancelable(false);
        // When the end date is being picked, the earliest selectable day is the stored start date.
        if(startDate != null && !isStartDate){
            datePickerDialog.getDatePicker().setMinDate(startDate.getMilliseconds(TimeZone.getDefault()));
        }
        // The max date is today at 23:59:59, or, when a start date is picked and an end date
        // exists, that end date's day at 23:59:59.
        if(!removeEndDateCompare) {// not to validate with end date compare
            Calendar threeYearBackFromToday = Calendar.getInstance();
            if(endDate != null && isStartDate){
                threeYearBackFromToday.set(Calendar.YEAR,endDate.getYear());
                threeYearBackFromToday.set(Calendar.MONTH,endDate.getMonth() - 1);
                threeYearBackFromToday.set(Calendar.DAY_OF_MONTH,endDate.getDay());
            }
            threeYearBackFromToday.set(Calendar.HOUR_OF_DAY,23);
            threeYearBackFromToday.set(Calendar.MINUTE,59);
            threeYearBackFromToday.set(Calendar.SECOND,59);
            datePickerDialog.getDatePicker().setMaxDate(threeYearBackFromToday.getTimeInMillis());
        }
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        // Buttons set after construction replace the dialog's defaults; the Ok lambda passes the
        // dialog itself so onOkClick can read its DatePicker.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                (dialog1, which) -> onCancelClick(dialog1, which));
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ok",
                (dialog2, which) -> onOkClick(datePickerDialog,dialog2,which));
        return datePickerDialog;
    }

    public void setListener(DateSelectionListener listener) {
        this.listener = listener;
    }
}
