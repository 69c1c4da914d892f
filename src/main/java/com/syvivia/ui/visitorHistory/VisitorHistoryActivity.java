/*
 * Shows a visitor's past visits as a paged list: page 0 fills the list and fixes how many pages
 * exist, and scrolling to the end asks the presenter for the next page while a progress footer is
 * shown. Results come back through onHistoryLoaded and onHistoryFailed, which fill the list, clear
 * the footer and move the page counter. A swipe refresh or onRetry rebuilds the adapters and
 * scroll listener before loading again. The visitor id is read from the launching intent on every
 * request.
 */
package com.syvivia.ui.visitorHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.databinding.AbstractVisitorHistoryBinding;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;
import com.syvivia.R;
import com.syvivia.customView.SimpleDividerItemDecoration;
import com.syvivia.data.model.others.VisitorHistory;
import com.syvivia.data.model.others.VisitorHistoryResp;
import com.syvivia.data.model.others.VisitorHistoryResult;
import com.syvivia.ui.visitorDetail.VisitorDetailActivity;
import com.syvivia.ui.visitorForm.VisitorFormType2;

import com.syvivia.app.locale.ContextLocalizer;

import javax.inject.Inject;

public class VisitorHistoryActivity extends BaseActivity<AbstractVisitorHistoryBinding,VisitorHistoryPresenter> implements VisitorHistoryView {

    @Inject
    VisitorHistoryPresenter presenter;
    private AbstractVisitorHistoryBinding binding;

    private FastItemAdapter<VisitorHistory> historyAdapter;
    /**
     * Footer adapter that holds at most the one ProgressItem while a later page loads; onLoadMore
     * only sends a request when it is empty.
     */
    private ItemAdapter adapter;
    private SimpleDividerItemDecoration dividerDecoration;
    private EndlessRecyclerOnScrollListener currentScrollListener;

    /**
     * Last page number requested; onLoadMore increments it before sending.
     */
    private int currentPage = 0;
    /**
     * Set only from page 0's total count; while it is 0 or 1 onLoadMore requests nothing, since
     * page must be above 0 and below pageCount.
     */
    private int pageCount = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor_history;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void onHistoryLoaded(boolean isRefreshed, int page, VisitorHistoryResp response) {
        if (isRefreshed) {
            binding.swipeRefresh.setRefreshing(false);
            // A refresh rebuilds the adapters and scroll listener, so the old rows are dropped
            // before page 0 is set.
            setupList();
        }

        // Any loaded page removes the progress footer, which lets onLoadMore fire again.
        adapter.clear();
        VisitorHistoryResult result = response.getResult();
        if(page == 0) {
            // pages hold 10 entries, a partial last page counts as one more
            pageCount = result.getTotalCount() / 10;
            // For a total of 23: 23 / 10 = 2 with remainder 3, so pageCount becomes 3, covering
            // pages 0 to 2.
            if (response.getResult().getTotalCount() % 10 != 0) {
                pageCount = pageCount + 1;
            }
            if (response.getResult().getVisitorHistoryList().size() > 0) {
                historyAdapter.set(response.getResult().getVisitorHistoryList());
            }
            // An empty first page shows the no-data text, read from the localized context.
            if (historyAdapter.getItemAdapter().getAdapterItemCount() > 0) {
                binding.textViewNoData.setVisibility(View.GONE);
            } else {
                binding.textViewNoData.setVisibility(View.VISIBLE);
                binding.textViewNoData.setText(context.getString(R.string.no_data_available));
            }
        } else {
            if (result.getVisitorHistoryList().size() > 0) {
                historyAdapter.add(response.getResult().getVisitorHistoryList());
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHistoryFailed(boolean isRefreshed, int page) {
        // The swipe spinner stops on every failure. A failed first load that is not a refresh
        // changes nothing else, so currentPage stays 0.
        binding.swipeRefresh.setRefreshing(false);
        if (isRefreshed) {
            // A failed refresh keeps the list, so paging goes on from the page the list holds.
            currentPage = currentScrollListener.getCurrentPage();
        } else if (page > 0) {
            // The listener asks for nothing while the footer shows, so it is set back first and
            // the footer removed after; the next scroll to the end asks for this page again.
            currentPage = page - 1;
            currentScrollListener.resetPageCount(currentPage);
            adapter.clear();
        }
    }

    @Override
    public VisitorHistoryPresenter createViewModel() {
        return presenter;
    }

    public void openDetail(String sessionId){
        // Opens the detail screen in VIEW_DETAILS mode for the tapped session, flagged as coming
        // from history.
        Intent intent = VisitorDetailActivity.createIntent(this, VisitorFormType2.VIEW_DETAILS, null );
        intent.putExtra(getString(R.string.intent_session_id), sessionId);
        intent.putExtra(getString(R.string.intent_is_from_historyToDetail), true);
        startActivity(intent);
    }

    private boolean onItemClick (View v, IAdapter<VisitorHistory> adapter, VisitorHistory item, int position){
        openDetail(item.getSessionId());
        // Returning true marks the click as handled.
        return true;
    }

    private void reloadHistory () {
        // A refresh always starts again at page 0; passing true skips the presenter's loading
        // dialog, since the swipe spinner already shows.
        currentPage = 0;
        createViewModel().loadHistory(true,getIntent().getStringExtra(getString(R.string.intent_visitor_signin_guest_id)), 0);
    }

    public void setupTitle() {
        setupCloseToolbar();
        getToolbarTitleText().setText(getString(R.string.title_visitor_history, getIntent().getStringExtra(getString(R.string.intent_visitor_name))));
        getToolbarRightImage().setVisibility(View.GONE);
    }

    public static Intent newIntent(Context context, String sessionId, String visitorName) {
        Intent intent = new Intent(context, VisitorHistoryActivity.class);
        // The id given as sessionId is stored under the guest-id extra that every history request
        // reads.
        intent.putExtra(context.getString(R.string.intent_visitor_signin_guest_id), sessionId);
        intent.putExtra(context.getString(R.string.intent_visitor_name), visitorName);
        return intent;
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyAdapter = new FastItemAdapter<>();
        binding.recyclerView.setAdapter(historyAdapter);
        if (dividerDecoration != null) {
            // Drops the divider added by an earlier setupList so rebuilds do not stack dividers.
            binding.recyclerView.removeItemDecoration(dividerDecoration);
        }
        dividerDecoration = new SimpleDividerItemDecoration(this);
        binding.recyclerView.addItemDecoration(dividerDecoration);

        adapter = ItemAdapter.items();
        // Index 1 puts the footer adapter after the history items, so the progress item shows
        // below the last row.
        historyAdapter.addAdapter(1,adapter);
        EndlessRecyclerOnScrollListener endlessScrollListener =  new EndlessRecyclerOnScrollListener(adapter) {
            @Override
            public void onLoadMore(int page) {
                // show a loading footer and request the next page
                if (page > 0 && pageCount > page && adapter.getAdapterItemCount() == 0) {
                    adapter.clear();
                    adapter.add(new ProgressItem().withEnabled(true));
                    // page is the listener's own counter while currentPage is what gets sent; with
                    // pageCount 3, a call with page 2 passes and page 3 does not.
                    currentPage++;
                    createViewModel().loadHistory(false,getIntent().getStringExtra(getString(R.string.intent_visitor_signin_guest_id)), currentPage);
                }
            }
        };
        if (currentScrollListener != null) {
            // Removes the old listener so a rebuilt list has only one source of page requests.
            binding.recyclerView.removeOnScrollListener(currentScrollListener);
        }
        currentScrollListener = endlessScrollListener;
        binding.recyclerView.addOnScrollListener(endlessScrollListener);

        historyAdapter.withSelectable(true);
        historyAdapter.withOnClickListener(this::onItemClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        presenter.setView(this);
        setupTitle();
        onRetry();
        // Wraps the activity in the stored default language; onHistoryLoaded takes its no-data
        // text from this context.
        context = new ContextLocalizer().wrap(this, createViewModel().getDataManager().getDefaultLanguage());
    }

    @Override
    public void onRetry() {
        setupList();
        // Requests currentPage as a non-refresh; at page 0 the presenter shows its loading dialog.
        createViewModel().loadHistory(false,getIntent().getStringExtra(getString(R.string.intent_visitor_signin_guest_id)), currentPage);
        binding.swipeRefresh.setOnRefreshListener(() -> {
           reloadHistory();
        });
    }
}
