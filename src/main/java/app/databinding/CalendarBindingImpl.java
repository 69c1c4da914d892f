/*
 * Maps the calendar layout's five views by id into binding slots and passes them to
 * AbstractCalendarBinding; it attaches nothing and never has pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.syvivia.R;

/**
 * Maps the calendar layout's views. The layout binds no expression, so the presenter set under
 * variable id 1 is not kept.
 */
public class CalendarBindingImpl extends AbstractCalendarBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // These are slots 1 to 5; slot 0 is the root, so mapBindings is asked for 6 slots.
        viewsWithIds.put(R.id.calendarLayout, 1);
        viewsWithIds.put(R.id.calendarView, 2);
        viewsWithIds.put(R.id.recyclerViewCalendar, 3);
        viewsWithIds.put(R.id.textViewMonth, 4);
        viewsWithIds.put(R.id.viewSpacer, 5);
    }

    public CalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CalendarLayout) bindings[1], (CalendarView) bindings[2],
                (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for id 1 without storing the value; any other id returns false.
        return variableId == 1;
    }

    @Override
    protected void executeBindings() {
    }
}
