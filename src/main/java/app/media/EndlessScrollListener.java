/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager that asks a subclass to load more
 * items once the last visible row is within three rows of the end. The subclass reports isLoading
 * and isLastPage, and must report loading from the moment loadMoreItems starts. Otherwise the many
 * onScrolled calls of a single fling would each request another page.
 */
package app.media;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page when the list is scrolled near its end, unless a page is loading or the last
 * page is in.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * With 20 items, rows 17 to 19 being visible triggers a load (17 >= 20 - 3).
     */
    private static final int THRESHOLD = 3;

    private final RecyclerView recyclerView;

    public EndlessScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    protected abstract void loadMoreItems();

    /**
     * Registers this listener on the list given to the constructor. Calling it twice would
     * register it twice, and each page would then be requested twice.
     */
    public void attach() {
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // Upward scrolls and zero-distance layout passes (dy <= 0) are ignored, so a load only
        // starts while the user moves toward the end.
        if (dy <= 0 || !(layoutManager instanceof LinearLayoutManager) || isLoading() || isLastPage()) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - THRESHOLD) {
            loadMoreItems();
        }
    }
}
