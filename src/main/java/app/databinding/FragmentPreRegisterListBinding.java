/*
 * Declares the pre-registered visitors screen's views and the PreRegVisitorPresenter field that
 * subclasses set. Screens reach the list, refresh control, progress bar, empty-state text and
 * search button directly through it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivia.ui.visitorListing.PreRegVisitorPresenter;

/**
 * Base for the pre-registered visitors layout bound to a PreRegVisitorPresenter, with the
 * included search layout's binding. VisitorListingSearchBindingImpl passes the views in this
 * parameter order.
 */
public abstract class FragmentPreRegisterListBinding extends ViewDataBinding {
    /**
     * Null until a subclass sets it.
     */
    protected PreRegVisitorPresenter visitorListing;
    public final AppCompatButton searchButton;
    /**
     * This is a binding of its own for the included search layout, not a plain view, and its views
     * are reached through it.
     */
    public final SearchInputBinding searchLayout;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView rvVisitors;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView tvNoData;

    /**
     * Views arrive by position, so any change to this parameter order must be matched in every
     * subclass's super call.
     */
    protected FragmentPreRegisterListBinding(Object bindingComponent, View root, int localFieldCount,
                                             AppCompatButton searchButton, SearchInputBinding searchLayout,
                                             ContentLoadingProgressBar progressBar, RecyclerView rvVisitors,
                                             SwipeRefreshLayout swipeRefresh, AppCompatTextView tvNoData,
                                             View viewLineSearch) {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.searchLayout = searchLayout;
        this.progressBar = progressBar;
        this.rvVisitors = rvVisitors;
        this.swipeRefresh = swipeRefresh;
        this.tvNoData = tvNoData;
    }
}
