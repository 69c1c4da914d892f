/*
 * Declares the visitor listing screen's views and its VisitorListingViewModel slot.
 * VisitorListingBindingImpl passes each view by position, including the SearchInputBinding of the
 * included search layout. The constructor stores all of them except viewLineSearch in public final
 * fields declared after it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivia.ui.visitorListing.VisitorListingViewModel;

public abstract class VisitorListingBinding extends ViewDataBinding {
    // variables
    protected VisitorListingViewModel visitorListing;
    // Views
    public final AppCompatButton searchButton;
    /**
     * searchLayout is a child binding rather than a View. The subclass forwards invalidateAll(),
     * hasPendingBindings() and executeBindings() to it.
     */
    protected VisitorListingBinding(
        final Object bindingComponent,
        final View root,
        final int localFieldCount,
        final AppCompatButton searchButton,
        final SearchInputBinding searchLayout,
        final ContentLoadingProgressBar progressBar,
        final RecyclerView visitorRecyclerView,
        final SwipeRefreshLayout swipeRefreshLayout,
        final AppCompatTextView noDataText,
        final View viewLineSearch
    )  {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.searchLayout = searchLayout;
        this.progressBar = progressBar;
        this.visitorRecyclerView = visitorRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.noDataText = noDataText;
    }
    /**
     * These final fields are declared after the constructor yet are still assigned exactly once in
     * it; textual order does not matter for that assignment.
     */
    public final SearchInputBinding searchLayout;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView visitorRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatTextView noDataText;
}
