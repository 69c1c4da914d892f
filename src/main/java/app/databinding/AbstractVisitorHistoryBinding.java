/*
 * Holds final references to a root ConstraintLayout, a RecyclerView, a SwipeRefreshLayout and a
 * no-data text view, assigned once by the constructor from views a subclass locates.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractVisitorHistoryBinding extends ViewDataBinding
{
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView textViewNoData;

    /**
     * The subclass must pass the views in this order; obj, view and i go to ViewDataBinding
     * unchanged.
     */
    protected AbstractVisitorHistoryBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView,
                                            SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView appCompatTextView, View view2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.textViewNoData = appCompatTextView;
    }
}
