/*
 * Holds the views of a calendar screen for a data-binding subclass to use. The constructor passes
 * the binding component, root view and local field count to ViewDataBinding. It keeps the
 * calendar, the event list and the month label as public final fields, and takes the calendar
 * layout and spacer arguments without keeping them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class AbstractCalendarBinding extends ViewDataBinding {
    public final CalendarView calendarView;
    public final RecyclerView eventList;
    public final AppCompatTextView monthLabel;

    protected AbstractCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CalendarLayout calendarLayout, CalendarView calendarView, RecyclerView eventList,
                                      AppCompatTextView monthLabel, View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.eventList = eventList;
        this.monthLabel = monthLabel;
    }
}
