/*
 * A from/to date-range field. It shows a start date and an end date, each with its own label,
 * accent bar and tappable text, and keeps both as date4j DateTime values. Each tap opens
 * DateRangeDialogFragment with both dates and an isStartDate flag, and the dialog's callback
 * writes the picked date back through setStartDate or setEndDate. Defaults run from the first of
 * the current month to the end of today. A FragmentManager must be supplied before either date is
 * tapped.
 */
package com.syvivia.customView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.ui.DateRangeDialogFragment;

import com.syvivia.R;
import com.syvivia.SyviVia;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.TimeZone;

public class CustomFromToDateView extends ConstraintLayout {
private LinearLayoutCompat linearStartDate;
private View viewLeftStart;
private AppCompatTextView tvStartDate;
private AppCompatTextView tvLabelStart;
private DateTime startDate;
private DateTime endDate;
private LinearLayoutCompat linearEndDate;
private View viewLeftEnd;
private AppCompatTextView tvEndDate;
private AppCompatTextView tvLabelEnd;
private FragmentManager fragmentManager;

public CustomFromToDateView(Context context) {
    super(context);
    initViews();
}
private void initViews() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view;
    view = inflater.inflate(R.layout.custom_from_to_date,this,false);
    addView(view);

    tvStartDate = view.findViewById(R.id.textViewStartDate);
    tvEndDate = view.findViewById(R.id.textViewEndDate);
    tvLabelStart = view.findViewById(R.id.textViewLabelStartDate);
    tvLabelEnd = view.findViewById(R.id.textViewLabelEndDate);
    this.linearStartDate =view.findViewById(R.id.linearStartDate);
    linearEndDate = view.findViewById(R.id.linearEndDate);
    viewLeftStart = view.findViewById(R.id.viewLeftStartDate);
    viewLeftEnd = view.findViewById(R.id.viewLeftEndDate);

    setDefaultDates();


    tvStartDate.setOnClickListener(this::onStartDateClick);

    tvEndDate.setOnClickListener(this::onEndDateClick);


}

/**
 * Both dates go to the dialog so it can relate the new start to the current end, and the result
 * replaces only startDate.
 */
private void onStartDateClick(View v){
    DateRangeDialogFragment dateRangeDialogFragment = new DateRangeDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("start_date",startDate);
    bundle.putSerializable("end_date",endDate);
    bundle.putBoolean("isStartDate",true);
    dateRangeDialogFragment.setArguments(bundle);
    dateRangeDialogFragment.setListener(this::setStartDate);
    dateRangeDialogFragment.show(fragmentManager,"start_date");
}

/**
 * This is the same dialog with isStartDate false, so the result replaces only endDate.
 */
private void onEndDateClick(View v){
    DateRangeDialogFragment dateRangeDialogFragment = new DateRangeDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("start_date",startDate);
    bundle.putSerializable("end_date",endDate);
    bundle.putBoolean("isStartDate",false);
    dateRangeDialogFragment.setArguments(bundle);
    dateRangeDialogFragment.setListener(this::setEndDate);
    dateRangeDialogFragment.show(fragmentManager,"end_date");
}

/**
 * The start is 00:00:00 on day 1 of the current month in the device zone. Calling the setters at
 * the end also fills both text views and applies the selected styling.
 */
public void setDefaultDates() {
    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    calendar.setTimeZone(TimeZone.getDefault());
    calendar.set(Calendar.DAY_OF_MONTH,1);
    calendar.set(Calendar.HOUR_OF_DAY,0);
    calendar.set(Calendar.MINUTE,0);
    calendar.set(Calendar.SECOND,0);
    startDate = DateTime.forInstant(calendar.getTimeInMillis(),TimeZone.getDefault());

    // The end is today at 23:59:59, so a range such as the 1st to the 15th covers the whole of the
    // 15th.
    Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
    calendar2.setTimeZone(TimeZone.getDefault());
    calendar2.set(Calendar.HOUR_OF_DAY,23);
    calendar2.set(Calendar.MINUTE,59);
    calendar2.set(Calendar.SECOND,59);
    endDate = DateTime.forInstant(calendar2.getTimeInMillis(),TimeZone.getDefault());
    setStartDate(startDate);
    setEndDate(endDate);
}

/**
 * Converts from the device zone to GMT before formatting. In a zone at GMT+2, the default end of
 * 23:59:59 on the 15th becomes "…-15 21:59:59".
 */
public String getEndDate() {
    return endDate.changeTimeZone(TimeZone.getDefault(),TimeZone.getTimeZone("GMT")).format("YYYY-MM-DD hh:mm:ss");
}

/**
 * Same conversion as getEndDate. In a zone at GMT+2, the default start of 00:00:00 on the 1st
 * becomes 22:00:00 on the last day of the previous month.
 */
public String getStartDate() {
    return startDate.changeTimeZone(TimeZone.getDefault(),TimeZone.getTimeZone("GMT")).format("YYYY-MM-DD hh:mm:ss");
}

/**
 * Stores the date, shows it as DD/MM/YYYY and applies the selected label colour, the accent bar
 * and the normal background. setStartDate does the same for the start side.
 */
public void setEndDate(DateTime date) {
    endDate = date;
    tvEndDate.setText(endDate.format("DD/MM/YYYY"));
    tvLabelEnd.setTextColor(getResources().getColor(R.color.colorText));
    viewLeftEnd.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
    viewLeftEnd.setVisibility(VISIBLE);
    linearEndDate.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
}

public void setFragmentManager(FragmentManager fragmentManager){
    this.fragmentManager = fragmentManager;
}
public void setStartDate(DateTime date) {
    startDate = date;
    tvStartDate.setText(startDate.format("DD/MM/YYYY"));
    tvLabelStart.setTextColor(getResources().getColor(R.color.colorText));
    viewLeftStart.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
    viewLeftStart.setVisibility(VISIBLE);
    linearStartDate.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
}

}
