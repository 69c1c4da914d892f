/*
 * Shows the visitor list as expandable "Signed In" and "All" groups, loads more pages as the user
 * scrolls, and refetches on search, swipe, EventBus events and certain activity results. Paging
 * state lives on the injected view model: pageIndex, isAllLoading (read as "last page reached")
 * and isSignInLoading (read as "a page is loading"). The sequence runs onAttach (captures the host
 * activity), then onViewCreated (binds the view), then onRetry, which builds the list, wires the
 * listeners and fires the first fetch. Results come back through showVisitors, showEmptyState and
 * showRefreshing. EventBus subscriptions exist only between onStart and onStop.
 */
package com.syvivia.ui.visitorListing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.base.BaseFragment;
import app.dialogs.InfoDialog;
import app.databinding.VisitorListingBinding;
import app.media.EndlessScrollListener;

import com.syvivia.R;
import com.syvivia.customView.SimpleDividerItemDecoration;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskActivity;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgActivity;
import com.syvivia.ui.selectFormType.SelectFormActivity;
import com.syvivia.ui.visitorDetail.VisitorDetailActivity;
import com.syvivia.ui.visitorForm.VisitorFormActivity;
import com.syvivia.ui.visitorForm.VisitorFormType2;

import app.events.NotifyCountEvent;
import app.events.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.syvivia.app.locale.ContextLocalizer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitorListingFragment extends BaseFragment<VisitorListingBinding, VisitorListingViewModel> implements VisitorListingFragmentView, VisitorAdapter.VisitorActionListener {

    /**
     * Set by VisitorListingFragmentInjector. createViewModel returns this field, so every
     * view-model access in this class goes through it.
     */
    @Inject
    VisitorListingViewModel presenter;

    private VisitorAdapter visitorAdapter;
    /**
     * Stays null unless the host is a VisitorListingActivity. It supplies the fetch filter,
     * loadProfileImage and onLock.
     */
    private VisitorListingActivity listingActivity;

    /**
     * Observer for the view model's visitor live data. It feeds the list through buildSearchables
     * and then syncSearchables.
     */
    private void setVisitorList(List visitorList) {
        VisitorListingViewModel viewModel = createViewModel();
        viewModel.syncSearchables(viewModel.buildSearchables(visitorList));
    }

    /**
     * Clears the query and refetches from page 0, so the list is no longer narrowed by search
     * text.
     */
    private void onClearSearchClicked(View view) {
        getViewDataBinding().searchLayout.searchEditText.setText("");
        getViewDataBinding().searchLayout.searchEditText.clearFocus();
        hideKeyboard();
        refreshVisitors();
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the IME search action is handled. Other actions return false so the default editor
        // behaviour still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        hideKeyboard();
        refreshVisitors();
        return true;
    }

    public static VisitorListingFragment newInstance() {
        Bundle args = new Bundle();
        VisitorListingFragment fragment = new VisitorListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void showLoadingIndicator() {
        // The loading callback only asks the activity to load the profile image.
        listingActivity.loadProfileImage();
    }

    @Override
    public void showVisitors(int pageIndex, List<VisitorData> signedInVisitors, List<VisitorData> allVisitors) {
        // Page 0 rebuilds the adapter with only the non-empty groups, so it can hold zero, one or
        // two groups.
        if (pageIndex == 0) {
            getViewDataBinding().noDataText.setVisibility(View.GONE);
            getViewDataBinding().swipeRefreshLayout.setVisibility(View.VISIBLE);
            List<VisitorGroup> groups = new ArrayList<>();
            if (signedInVisitors != null && !signedInVisitors.isEmpty()) {
                groups.add(new VisitorGroup("Signed In", signedInVisitors));
            }
            if (allVisitors != null && !allVisitors.isEmpty()) {
                groups.add(new VisitorGroup("All", allVisitors));
            }
            visitorAdapter = null;
            visitorAdapter = new VisitorAdapter(groups);
            visitorAdapter.setListener(this);
            getViewDataBinding().visitorRecyclerView.setAdapter(visitorAdapter);
            // Toggles each group once, starting from the last.
            for (int i = visitorAdapter.getGroups().size() - 1; i >= 0; i--) {
                visitorAdapter.toggleGroup(i);
            }
        } else {
            // Later pages append to index 1 when both groups exist, and otherwise to index 0. If
            // the signed-in list was empty on page 0, index 0 is "All".
            int index = visitorAdapter.getGroups().size() == 2 ? 1 : 0;
            if (allVisitors != null) {
                visitorAdapter.getGroups().get(index).getItems().addAll(allVisitors);
            }
            visitorAdapter.notifyDataSetChanged();
            // Clearing the loading flag lets the scroll listener request the next page.
            createViewModel().isSignInLoading = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is bound before onRetry because onRetry triggers a fetch whose results call
        // back into this fragment.
        createViewModel().setView(this);
        onRetry();
        // Strings shown in the empty state are read through this context, localized to the saved
        // default language.
        context = new ContextLocalizer().getLocalizedContext(requireContext(), createViewModel().getDataManager().getDefaultLanguage());
    }

    // Data-binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_list;
    }

    @Override
    public VisitorListingViewModel createViewModel() {
        return presenter;
    }

    public void loadNextPage() {
        VisitorListingViewModel viewModel = createViewModel();
        // Fetches with false, where refreshVisitors passes true, using the trimmed search text and
        // the activity's filter.
        viewModel.pageIndex++;
        viewModel.isAllLoading = false;
        // Marks a page as in flight so the scroll listener won't start another until showVisitors
        // clears the flag.
        viewModel.isSignInLoading = true;
        viewModel.fetchVisitors(false, getViewDataBinding().searchLayout.searchEditText.getText().toString().trim(), listingActivity.filter);
    }

    @Override
    public void showEmptyState() {
        VisitorListingViewModel viewModel = createViewModel();
        viewModel.isSignInLoading = false;
        // Setting isAllLoading marks the last page, so scrolling stops requesting more after an
        // empty result.
        viewModel.isAllLoading = true;
        getViewDataBinding().noDataText.setVisibility(View.VISIBLE);
        getViewDataBinding().noDataText.setText(context.getString(R.string.no_data_available));
        getViewDataBinding().swipeRefreshLayout.setVisibility(View.GONE);
    }

    public void openVisitorDetail(VisitorData visitorData) {
        Intent intent = VisitorDetailActivity.createIntent(getContext(),
                VisitorFormType2.VIEW_DETAILS,
                visitorData);
        intent.putExtra(getString(R.string.intent_session_id),
                visitorData.getSessionId());
        intent.putExtra(getString(R.string.intent_visitor_msg_count), visitorData.getTotalCount());
        // Request code 2002 is handled in onActivityResult.
        startActivityForResult(intent, 2002);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // true only shows the progress bar. false hides it and also stops the swipe-refresh
        // spinner.
        if (refreshing) {
            getViewDataBinding().progressBar.show();
        } else {
            getViewDataBinding().progressBar.hide();
            getViewDataBinding().swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public void refreshVisitors() {
        VisitorListingViewModel viewModel = createViewModel();
        if (viewModel != null) {
            // Resets paging to the first page and clears the last-page flag so endless scrolling
            // works again.
            viewModel.pageIndex = 0;
            viewModel.isAllLoading = false;
            viewModel.fetchVisitors(true, getViewDataBinding().searchLayout.searchEditText.getText().toString().trim(), listingActivity.filter);
        }
    }

    /**
     * Both events refresh on the main thread because they touch views.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void eventUpdateVisitorData(RefreshEvent refreshEvent) {
        refreshVisitors();
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void eventVisitorNotify(NotifyCountEvent refreshEvent) {
        refreshVisitors();
    }

    @Override
    public void onItemClick(VisitorData visitor) {
        // A visitor with unread flag "1" and at least one message opens the message screen (code
        // 2003). Any other visitor opens the detail screen.
        if (visitor.getUnreadNotify().equalsIgnoreCase("1")
                && visitor.getTotalCount() > 0)
            startActivityForResult(NotifyViewMsgActivity.createIntent(getContext(), visitor.getSessionId()),
                    2003);
        else
            openVisitorDetail(visitor);
    }

    /**
     * Starts with two empty groups so the list has an adapter before the first fetch returns. The
     * scroll listener reads the view model's flags.
     */
    public void setupRecyclerView() {
        List<VisitorGroup> groups = new ArrayList<>();
        groups.add(new VisitorGroup("Signed In", new ArrayList<>()));
        groups.add(new VisitorGroup("All", new ArrayList<>()));
        visitorAdapter = new VisitorAdapter(groups);
        visitorAdapter.setListener(this);
        getViewDataBinding().visitorRecyclerView.setAdapter(visitorAdapter);
        getViewDataBinding().visitorRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));

        new EndlessScrollListener(getViewDataBinding().visitorRecyclerView) {
            @Override
            public boolean isLastPage() {
                // isAllLoading serves as the last-page flag here.
                return createViewModel().isAllLoading;
            }

            @Override
            public boolean isLoading() {
                return createViewModel().isSignInLoading;
            }

            @Override
            protected void loadMoreItems() {
                // The loading flag is set before loadNextPage runs, which keeps a second scroll
                // event from starting a duplicate load.
                createViewModel().isSignInLoading = true;
                loadNextPage();
            }
        }.attach();

        visitorAdapter.setListener(this);
        for (int i = visitorAdapter.getGroups().size() - 1; i >= 0; i--) {
            visitorAdapter.toggleGroup(i);
        }
        getViewDataBinding().swipeRefreshLayout.requestLayout();
    }

    @Override
    public void onNameClick(VisitorData mVisitorData, int groupPosition, int childPosition) {
        openVisitorDetail(mVisitorData);
    }

    @Override
    public void onAddVisitorClicked() {
        Intent intent = null;
        // More than one form type opens a chooser, exactly one opens that form with its signin
        // flow id, and none shows an info dialog and returns without starting anything.
        if (createViewModel().getFormTypes().size() > 1) {
            intent = SelectFormActivity.newIntent(getContext(), VisitorFormType2.ADD_NEW_VISITOR);
        } else if (createViewModel().getFormTypes().size() == 1) {
            intent = VisitorFormActivity.createIntent(getContext(),
                    VisitorFormType2.ADD_NEW_VISITOR, null);
            intent.putExtra(
                    getString(R.string.intent_signin_flow_id),
                    ((VisitorFormType) createViewModel().getFormTypes().get(0)).getSigninFlowId());
        } else {
            new InfoDialog(getContext(), getString(R.string.dialog_no_form_title), getString(R.string.dialog_no_form_msg),
                    getString(R.string.ok), Dialog::dismiss).show();
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes refresh only when the result is OK and the returned extras report the
        // message as read.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2002) {
                if (data != null && data.getExtras() != null)
                    if (data.getExtras().getBoolean(getString(R.string.intent_isMsgRead)))
                        refreshVisitors();
            } else if (requestCode == 2003) {
                if (data != null && data.getExtras() != null)
                    if (data.getExtras().getBoolean(getString(R.string.intent_isMsgRead)))
                        refreshVisitors();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves listingActivity null, while loadNextPage, refreshVisitors and
        // onRetry still read from it.
        if (context instanceof VisitorListingActivity) {
            listingActivity = (VisitorListingActivity) context;
        }
    }

    @Override
    public void onRetry() {
        // Each call builds a new adapter and adds another observer on the live data.
        setupRecyclerView();
        createViewModel().getVisitorListLiveData().observe(this, this::setVisitorList);
        // Host mode hides search. Manual check-in shows search, loads the form types that
        // onAddVisitorClicked counts, and locks the activity when a passcode lock is set.
        switch (createViewModel().getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_HOST:
                getViewDataBinding().searchButton.setVisibility(View.GONE);
                break;
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
                getViewDataBinding().searchButton.setVisibility(View.VISIBLE);
                createViewModel().loadFormTypes();
                if (createViewModel().getDataManager().isUserPasscodeLocked()) {
                    listingActivity.onLock();
                }
                break;
            default:
                break;
        }
        // The accent color string must be in a format Color.parseColor accepts, such as "#RRGGBB".
        getViewDataBinding().searchButton.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));
        getViewDataBinding().swipeRefreshLayout.setOnRefreshListener(this::refreshVisitors);
        getViewDataBinding().searchLayout.searchInputLayout
                .setEndIconOnClickListener(this::onClearSearchClicked);
        getViewDataBinding().searchLayout.searchEditText
                .setOnEditorActionListener(this::onSearchAction);
        // The first fetch runs only after all listeners are in place.
        refreshVisitors();
    }

    @Override
    public void onNotifyClick(VisitorData visitor, int groupPosition, int childPosition) {
        // In manual front-desk mode, the bell opens messages only when there are any. Otherwise it
        // opens the notify-front-desk screen only when the visitor's bell flag is "1".
        if (createViewModel().getDataManager().isManualFrontDesk()) {
            if (visitor.getTotalCount() > 0)
                startActivityForResult(NotifyViewMsgActivity.createIntent(getContext(),
                        visitor.getSessionId()), 2003);
        } else {
            if (visitor.getBellIconDisplay().equals("1"))
                startActivity(NotifyFrontDeskActivity.createIntent(getContext(),
                        visitor.getSessionId(), visitor.getSigninFlowId()));
        }
    }
}
