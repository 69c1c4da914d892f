package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the haibin calendar view library (not served): a month grid (weeks from Sunday)
 * under a row of "<" and ">" that change the month. Days found in the scheme map are marked; a
 * tapped day goes to the select listener, a month change to the month listener (months 1-12).
 */
public class CalendarView extends LinearLayout {
    private static final int MARK_COLOR = 0xFFBBDEFB;
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        render();
    }

    /**
     * Gives the year of the month on show, while the library's getCurYear gives today's year.
     */
    public int getCurYear() {
        return shown.get(java.util.Calendar.YEAR);
    }

    /**
     * Gives the shown month, 1 to 12, while the library's getCurMonth gives today's month.
     */
    public int getCurMonth() {
        return shown.get(java.util.Calendar.MONTH) + 1;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        render();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    /**
     * Shows the month of today.
     */
    public void scrollToCurrent() {
        shown.setTimeInMillis(System.currentTimeMillis());
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        render();
    }

    private void moveMonth(int months) {
        shown.add(java.util.Calendar.MONTH, months);
        render();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(getCurYear(), getCurMonth());
        }
    }

    private void selectDay(int day) {
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(dayOf(day), true);
        }
    }

    private Calendar dayOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(getCurYear());
        calendar.setMonth(getCurMonth());
        calendar.setDay(day);
        return calendar;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        return cell;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void render() {
        removeAllViews();
        LinearLayout navigation = row();
        TextView previous = cell("<");
        previous.setOnClickListener(v -> moveMonth(-1));
        TextView next = cell(">");
        next.setOnClickListener(v -> moveMonth(1));
        navigation.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        navigation.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        int blanks = shown.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = 0; i < blanks + days || i % 7 != 0; i++) {
            if (i % 7 == 0) {
                week = row();
            }
            int day = i - blanks + 1;
            TextView cell = cell(day >= 1 && day <= days ? String.valueOf(day) : "");
            if (day >= 1 && day <= days) {
                cell.setTextColor(Color.BLACK);
                cell.setOnClickListener(v -> selectDay(day));
                if (schemes.containsKey(dayOf(day).toString())) {
                    cell.setBackgroundColor(MARK_COLOR);
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub sets no date range, so it never calls this; the library calls it for a tap
         * outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
