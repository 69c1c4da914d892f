/*
 * Shows the pre-registered visitor list, with search, pull-to-refresh and links to the detail,
 * message and front-desk screens. The injected presenter loads visitors and form types and calls
 * back through PreRegVisitorView to toggle loading, fill the list or show the empty state. Every
 * reload goes through refreshVisitors, which restarts paging on the presenter and passes the
 * trimmed search text and the host activity's filter. Search, clear, swipe, EventBus events and OK
 * results from the detail or message screens all end there. refreshVisitors reads listingActivity,
 * so the fragment has to be attached to VisitorListingActivity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;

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

import app.databinding.FragmentPreRegisterListBinding;

import app.dialogs.InfoDialog;

import app.events.NotifyCountEvent;
import app.events.RefreshEvent;

import com.syvivia.app.locale.ContextLocalizer;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreRegVisitorFragment
        extends BaseFragment<FragmentPreRegisterListBinding, PreRegVisitorPresenter>
        implements PreRegVisitorView, VisitorAdapter.VisitorActionListener {

    /**
     * Built anew by setupRecyclerView on each onRetry call; showVisitorList replaces its rows
     * rather than appending.
     */
    private PreRegVisitorAdapter adapter;

    /**
     * Filled by PreRegVisitorFragment_MembersInjector, which is why it is package-visible;
     * createViewModel returns it, and every presenter call in this class goes through that getter.
     */
    @Inject
    PreRegVisitorPresenter presenter;
    /**
     * Set in onAttach only when the host is VisitorListingActivity; refreshVisitors reads its
     * filter, and onRetry may call its onLock.
     */
    private VisitorListingActivity listingActivity;

    public PreRegVisitorFragment() {
    }

    public static PreRegVisitorFragment newInstance() {
        Bundle args = new Bundle();
        PreRegVisitorFragment fragment = new PreRegVisitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the presenter's view before onRetry starts any loading.
        createViewModel().setView(this);

        onRetry();

        // Replaces the context with one localized to the stored default language; showEmptyState
        // reads its text from it.
        context = new ContextLocalizer().getLocalizedContext(
                requireContext(),
                createViewModel().getDataManager().getDefaultLanguage()
        );
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pre_register_list;
    }

    @Override
    public PreRegVisitorPresenter createViewModel() {
        return presenter;
    }

    @Override
    public void showEmptyState() {
        getViewDataBinding().tvNoData.setVisibility(View.VISIBLE);
        getViewDataBinding().tvNoData.setText(context.getString(R.string.no_data_available));
        getViewDataBinding().rvVisitors.setVisibility(View.GONE);
    }

    public void openVisitorDetail(final VisitorData visitor) {
        // Request code 2002 lets onActivityResult decide whether to reload when the detail screen
        // closes.
        Intent intent = VisitorDetailActivity.createIntent(getContext(), VisitorFormType2.VIEW_PRE_REGISTER_DETAILS, visitor);
        intent.putExtra(getString(R.string.intent_session_id), visitor.getSessionId());
        intent.putExtra(getString(R.string.intent_visitor_msg_count), visitor.getTotalCount());
        startActivityForResult(intent, 2002);
    }

    /**
     * Restarts paging at page 0 and clears isLoading on the presenter, then fetches with the
     * trimmed search text and the activity's filter. An empty box gives an empty query. Nothing
     * happens if no presenter was injected.
     */
    public void refreshVisitors() {
        if (createViewModel() != null) {
            createViewModel().page = 0;
            createViewModel().isLoading = false;
            createViewModel().fetchVisitors(
                    true,
                    getViewDataBinding().searchLayout.searchEditText.getText().toString().trim(),
                    this.listingActivity.filter
            );
        }
    }

    /**
     * Emptying the field before refreshVisitors makes the reload run with no query.
     */
    private void onClearSearchClicked(final View view) {
        getViewDataBinding().searchLayout.searchEditText.setText("");
        getViewDataBinding().searchLayout.searchEditText.clearFocus();
        hideKeyboard();
        refreshVisitors();
    }

    /**
     * Consumes the IME search action even when the trimmed query is empty, for example "   ", but
     * reloads only for a non-empty query. Any other action returns false so default handling still
     * runs.
     */
    private boolean onSearchAction(final TextView view, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = getViewDataBinding().searchLayout.searchEditText.getText().toString().trim();
            if (!query.equalsIgnoreCase("")) {
                hideKeyboard();
                refreshVisitors();
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void setupRecyclerView() {
        // Starts with no rows; the adapter gets openVisitorDetail as its callback.
        adapter = new PreRegVisitorAdapter(getContext(), new ArrayList<VisitorData>(), this::openVisitorDetail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        getViewDataBinding().rvVisitors.setLayoutManager(linearLayoutManager);
        getViewDataBinding().rvVisitors.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        getViewDataBinding().rvVisitors.setAdapter(adapter);
    }

    @Override
    public void onItemClick(final VisitorData visitor) {
        // The message screen opens only when the unread flag is "1" and at least one message
        // exists; unread "1" with a count of 0 still opens the detail screen.
        if (visitor.getUnreadNotify().equalsIgnoreCase("1") && visitor.getTotalCount() > 0) {
            startActivityForResult(
                    NotifyViewMsgActivity.createIntent(getContext(), visitor.getSessionId()),
                    2003
            );
        } else {
            openVisitorDetail(visitor);
        }
    }

    @Override
    public void onNameClick(final VisitorData visitor, final int pos, final int childPos) {
        openVisitorDetail(visitor);
    }

    @Override
    public void onNotifyClick(final VisitorData visitor, final int pos, final int childPos) {
        // In manual front desk mode the bell opens the message screen only when messages exist.
        // Otherwise it opens the notify screen when the bell flag is "1", without waiting for a
        // result. Any other case does nothing.
        if (createViewModel().getDataManager().isManualFrontDesk()) {
            if (visitor.getTotalCount() > 0) {
                startActivityForResult(
                        NotifyViewMsgActivity.createIntent(getContext(), visitor.getSessionId()),
                        2003
                );
            }
        } else if (visitor.getBellIconDisplay().equals("1")) {
            startActivity(NotifyFrontDeskActivity.createIntent(
                    getContext(),
                    visitor.getSessionId(),
                    visitor.getSigninFlowId()
            ));
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        // The progress bar and the swipe-refresh spinner are switched together.
        ContentLoadingProgressBar bar = getViewDataBinding().progressBar;
        if (loading) {
            bar.show();
        } else {
            bar.hide();
        }
        getViewDataBinding().swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showVisitorList(final List<VisitorData> visitorList) {
        getViewDataBinding().tvNoData.setVisibility(View.GONE);
        getViewDataBinding().rvVisitors.setVisibility(View.VISIBLE);
        adapter.replaceVisitors(visitorList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is considered. Both request codes read the same boolean extra, and a
        // missing intent, bundle or key leaves shouldRefresh false.
        if (resultCode == Activity.RESULT_OK) {
            boolean shouldRefresh = false;

            if (requestCode == 2002) {
                if (data != null && data.getExtras() != null) {
                    shouldRefresh = data.getExtras().getBoolean(getString(R.string.intent_isMsgRead));
                }
            } else if (requestCode == 2003) {
                if (data != null && data.getExtras() != null) {
                    shouldRefresh = data.getExtras().getBoolean(getString(R.string.intent_isMsgRead));
                }
            }

            if (shouldRefresh) {
                refreshVisitors();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void showVisitors(final List visitors) {
        // Receives each form type list observed in onRetry and hands it to the presenter's
        // setFormTypes.
        createViewModel().setFormTypes(visitors);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so both events below reach the fragment only
        // while it is started, and each one triggers a reload on the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateVisitorData(RefreshEvent event) {
        refreshVisitors();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventVisitorNotify(NotifyCountEvent event) {
        refreshVisitors();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof VisitorListingActivity) {
            this.listingActivity = (VisitorListingActivity) context;
        }
    }

    @Override
    @SuppressWarnings("all")
    public void onRetry() {
        setupRecyclerView();
        createViewModel().getFormTypesLiveData().observe(this, this::showVisitors);

        // Only manual check-in mode acts here, asking the host activity to lock when the user
        // passcode is locked.
        switch (createViewModel().getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_MANUAL_CHECK_IN: {
                if (createViewModel().getDataManager().isUserPasscodeLocked()) {
                    this.listingActivity.onLock();
                }
                break;
            }

            default:
                break;
        }

        createViewModel().loadFormTypes();
        // Color.parseColor throws IllegalArgumentException if the stored accent color cannot be
        // parsed.
        getViewDataBinding().searchButton.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));
        getViewDataBinding().swipeRefresh.setOnRefreshListener(this::refreshVisitors);
        getViewDataBinding().searchLayout.searchInputLayout.setEndIconOnClickListener(this::onClearSearchClicked);
        getViewDataBinding().searchLayout.searchEditText.setOnEditorActionListener(this::onSearchAction);

        // The first load runs after all listeners are in place.
        refreshVisitors();
    }

    @Override
    public void showAddForm() {
        Intent intent = null;

        // The number of form types picks the route: more than one opens the form picker, exactly
        // one opens that form with its sign-in flow id, and none shows a dialog whose button only
        // dismisses it.
        if (createViewModel().getFormTypes().size() > 1) {
            intent = SelectFormActivity.newIntent(getContext(), VisitorFormType2.ADD_NEW_PRE_REGISTER);
        } else if (createViewModel().getFormTypes().size() == 1) {
            intent = VisitorFormActivity.createIntent(getContext(), VisitorFormType2.ADD_NEW_PRE_REGISTER, null);
            intent.putExtra(
                    getString(R.string.intent_signin_flow_id),
                    ((VisitorFormType) createViewModel().getFormTypes().get(0)).getSigninFlowId()
            );
        } else {
            new InfoDialog(
                    getContext(),
                    getString(R.string.dialog_no_form_title),
                    getString(R.string.dialog_no_pre_register_form_msg),
                    getString(R.string.ok),
                    Dialog::dismiss
            ).show();
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
}
