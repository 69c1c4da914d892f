/*
 * A single-date form field: it inflates a label, a tappable date text, a left accent bar and a
 * validation message, and holds the chosen date as a date4j DateTime. Tapping the date opens
 * DateRangeDialogFragment in start-date-only mode, and its callback clears any validation error
 * and writes the picked date back through setStartDate. Callers must supply a FragmentManager
 * before the first tap and a VisitorFormDetail before calling isValid. The form detail supplies
 * the required flag and the validation message.
 */
package com.syvivia.customView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.ui.DateRangeDialogFragment;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.VisitorFormDetail;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.TimeZone;

public class CustomDateView extends ConstraintLayout {
    private LinearLayoutCompat linearInput;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvDate;
    private AppCompatTextView tvValidation;
    private View viewLeft;
    private DateTime selectedDate;
    private VisitorFormDetail visitorForm;
    private FragmentManager fragmentManager;

    public CustomDateView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        view = inflater.inflate(R.layout.custom_date_single,this,false);
        addView(view);

        tvDate = view.findViewById(R.id.textViewDate);
        tvTitle = view.findViewById(R.id.textViewLabel);
        viewLeft = view.findViewById(R.id.viewLeft);
        tvValidation =view.findViewById(R.id.textViewValidationMessage);
        this.linearInput =view.findViewById(R.id.linearInput);

        // This only seeds selectedDate. tvDate keeps its layout text until the user picks a date,
        // so getSelectedValue already returns today before any pick.
        initDefaultDate();
        tvDate.setOnClickListener(this::onDateClick);
    }

    /**
     * Clearing validation first restores the accent styling, and setStartDate then overrides the
     * label colour and stores the date.
     */
    private void onDateSelected(DateTime date) {
        setValidation(false);
        setStartDate(date);
    }

    /**
     * The current selection is passed as "start_date" so the dialog opens on it. The two flags
     * tell the dialog this is a lone start date with no end date to compare against. show() uses
     * the manager from setFragmentManager, so it must be set first.
     */
    private void onDateClick(View v){
        DateRangeDialogFragment dateRangeDialogFragment = new DateRangeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("start_date",selectedDate);
        bundle.putBoolean("removeEndDateCompare",true);
        bundle.putBoolean("isStartDate",true);
        dateRangeDialogFragment.setArguments(bundle);
        dateRangeDialogFragment.setListener(this::onDateSelected);
        dateRangeDialogFragment.show(fragmentManager,"start_date");
    }

    /**
     * Only required fields ("1") can fail, and they fail only when the displayed date text is
     * empty. Optional fields always pass. visitorForm must be set before this is called.
     */
    public boolean isValid(){
        CharSequence datePickerInput = tvDate.getText();
        if (visitorForm.getIsRequired().equals("1")){
            if (datePickerInput.equals(""))
                return false;
        }
        return true;
    }

    /**
     * Midnight today in the device time zone becomes the selection when no date has been chosen
     * yet.
     */
    public void initDefaultDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        selectedDate = DateTime.forInstant(calendar.getTimeInMillis(),TimeZone.getDefault());
    }

    public void setLabel(String label,int color) {
        tvTitle.setText(label);
        tvTitle.setTextColor(color);
    }
    /**
     * Formats in the device zone, so the displayed calendar day is returned unchanged.
     */
    public String getSelectedValue(){
        return selectedDate.format("DD/MM/YYYY");
    }

    /**
     * Shifts the local date to GMT before formatting. For example, midnight on the 10th in a zone
     * at GMT+5:30 is 18:30 on the 9th in GMT, so this returns the 9th.
     */
    public String getStartDate() {
        return selectedDate.changeTimeZone(TimeZone.getDefault(),TimeZone.getTimeZone("GMT")).format("DD/MM/YYYY");
    }


    public TextView getTextViewDate() {
        return tvDate;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public VisitorFormDetail getVisitorForm() {
        return visitorForm;
    }

    public void setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }
    /**
     * Marks the field as filled: selected label colour, visible accent bar in the server-provided
     * colour and the normal input background, then stores and shows the date.
     */
    public void setStartDate(DateTime date) {
        tvTitle.setTextColor(getResources().getColor(R.color.colorTextLabelSelected));
        viewLeft.setVisibility(VISIBLE);
        viewLeft.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
        linearInput.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
        selectedDate = date;
        tvDate.setText(selectedDate.format("DD/MM/YYYY"));
    }

    /**
     * The message text is refreshed only when a form detail is set. Otherwise any earlier text
     * stays. The show flag switches between the red error styling and the accent styling used
     * after a valid pick.
     */
    public void setValidation(boolean show) {
        if (visitorForm!=null){
            tvValidation.setText(visitorForm.getValidationMessage());}
        if (show){
            //label color
            tvTitle.setTextColor(getResources().getColor(R.color.colorTextLabel));
            //make message visible
            tvValidation.setVisibility(VISIBLE);
            viewLeft.setBackgroundColor(getResources().getColor(R.color.colorValidationMessage));
            viewLeft.setVisibility(VISIBLE);
            //set input box red border
            this.linearInput.setBackground(getResources().getDrawable(R.drawable.bg_custom_view_red_border));
        }else{
            //remove validation
            tvTitle.setTextColor(getResources().getColor(R.color.colorTextLabelSelected));
            tvValidation.setVisibility(GONE);
            viewLeft.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            viewLeft.setVisibility(VISIBLE);
            //normal input box background
            this.linearInput.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
        }
    }

    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorForm = visitorForm;
    }

}
