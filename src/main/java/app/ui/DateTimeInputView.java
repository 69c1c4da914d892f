/*
 * A form field view that shows a label and a formatted date-time, and lets the user pick a date no
 * earlier than today and then a time through the material picker dialogs. Tapping the date text
 * opens the date picker on the held calendar. onDateSet writes the date into that calendar and
 * opens a time picker. onTimeSet completes the calendar and passes the result to setDateTime,
 * which updates dateValue, the shown text and the accent styling. setValidation switches between
 * error and normal styling using the attached VisitorFormDetail's message, and the getters expose
 * dateValue as strings.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeInputView extends ConstraintLayout {

    private AppCompatTextView dateView;
    private AppCompatTextView labelView;
    private AppCompatTextView validationView;
    private View leftBar;
    /**
     * A working value shared by the two picker callbacks, so the time step keeps the date chosen
     * in the first step; resetToToday replaces it.
     */
    private Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    /**
     * Captured once when the view is created and never refreshed, so the date and time limits are
     * relative to that moment.
     */
    private Calendar nowCalendar = Calendar.getInstance(TimeZone.getDefault());
    private DateTime dateValue;
    private LinearLayoutCompat inputContainer;
    private AppCompatActivity activity;
    private VisitorFormDetail visitorForm;

    public DateTimeInputView(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added explicitly as the single child of this layout.
        View v = inflater.inflate(com.syvivia.R.layout.custom_date_single,this,false);
        addView(v);
        dateView = v.findViewById(R.id.textViewDate);
        labelView = v.findViewById(R.id.textViewLabel);
        leftBar = v.findViewById(R.id.viewLeft);
        validationView = v.findViewById(R.id.textViewValidationMessage);
        inputContainer = v.findViewById(R.id.linearInput);
        // dateValue starts at the current instant, so the getters return a value before any pick;
        // the shown text is set only by setDateTime.
        resetToToday();
        dateView.setOnClickListener(this::onDateClick);
    }

    private void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
        calendar.set(Calendar.MINUTE,minute);
        calendar.set(Calendar.SECOND,second);
        // Combines the date from onDateSet with the hour, minute and second from the time picker.
        DateTime date = DateTime.forInstant(calendar.getTimeInMillis(),TimeZone.getDefault());
        // A completed pick clears any error styling.
        setValidation(false);
        setDateTime(date);
    }

    private void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
        // The time picker opens at the calendar's current time in 12-hour mode.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this::onTimeSet,calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),false);
        // Earlier times are blocked only when the chosen day is today; for example, if the view
        // was created at 14:30, today's times before 14:30 are disabled.
        if(DateUtils.isToday(calendar.getTimeInMillis()))
            timePickerDialog.setMinTime(nowCalendar.get(Calendar.HOUR_OF_DAY),nowCalendar.get(Calendar.MINUTE),nowCalendar.get(Calendar.SECOND));
        timePickerDialog.setAccentColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
        timePickerDialog.show(activity.getSupportFragmentManager(),TimePickerDialog.class.getSimpleName());
    }

    private void onDateClick(View v) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this::onDateSet,calendar);
        datePickerDialog.autoDismiss(true);
        // Days before the view's creation day cannot be chosen.
        datePickerDialog.setMinDate(nowCalendar);
        datePickerDialog.setAccentColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
        datePickerDialog.show(activity.getSupportFragmentManager(), DatePickerDialog.class.getSimpleName());
    }

    /**
     * Updates only the value, not the shown text or the styling.
     */
    public void resetToToday() {
        calendar = Calendar.getInstance(TimeZone.getDefault());
        dateValue = DateTime.forInstant(calendar.getTimeInMillis(),TimeZone.getDefault());
    }

    public void setLabel(String text, int color){
        labelView.setText(text);
        labelView.setTextColor(color);
    }

    public String getDateTime() {
        // Converts from the device time zone to GMT before formatting; for example, 10:00 AM local
        // in a +05:30 zone gives 04:30 AM.
        return dateValue.changeTimeZone(TimeZone.getDefault(), TimeZone.getTimeZone("GMT")).format("DD/MM/YYYY hh12:mm a", Locale.US);
    }

    public String getSelectedTime(){
        // Epoch seconds of the local value; the integer division drops the milliseconds.
        return String.valueOf(dateValue.getMilliseconds(TimeZone.getDefault())/1000);
    }

    public String getSelectedValue(){
        // Local time, in the same format as the shown text.
        return dateValue.format("DD/MM/YYYY hh12:mm a", Locale.US);
    }

    public TextView getTvTitle(){
        return  labelView;
    }

    public VisitorFormDetail getVisitorForm() {
        return visitorForm;
    }

    /**
     * Applies the same selected styling as setValidation(false), except that it does not hide the
     * validation message.
     */
    public void setDateTime(DateTime date){
        labelView.setTextColor(getResources().getColor(R.color.colorTextLabelSelected));
        leftBar.setVisibility(VISIBLE);
        leftBar.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
        inputContainer.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));

        dateValue = date;
        dateView.setText(dateValue.format("DD/MM/YYYY hh12:mm a",Locale.US));
    }

    public void setValidation(boolean invalidate) {
        // Without a form attached, the message text keeps whatever it held before.
        if(visitorForm!=null) {
            validationView.setText(visitorForm.getValidationMessage());
        }
        if(invalidate){
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
            validationView.setVisibility(VISIBLE);
            leftBar.setBackgroundColor(getResources().getColor(R.color.colorValidationMessage));
            leftBar.setVisibility(VISIBLE);
            inputContainer.setBackground(getResources().getDrawable(R.drawable.bg_custom_view_red_border));
        }else{
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabelSelected));
            validationView.setVisibility(GONE);
            leftBar.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            leftBar.setVisibility(VISIBLE);
            inputContainer.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
        }
    }

    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorForm = visitorForm;
    }
}
