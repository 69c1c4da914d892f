/*
 * Screen where a visitor finds their earlier sign-in and signs out, either by typing at least
 * three characters of a name or search field, or by scanning a QR code. Typing filters the shared
 * history list through the adapter. Tapping a row records its session id and name, and the search
 * button signs out that session only if the text still matches that name. A scanned code goes to
 * the presenter's visitor lookup instead. The presenter drives the screen back through the view
 * interface, ending with a sign-out intent to the welcome screen.
 */
package com.syvivia.ui.userSearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.databinding.UserSearchBinding;
import app.events.GuestsChangedEvent;
import com.syvivia.R;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.ui.scanQR.ScanQRActivity2;
import com.syvivia.ui.visitorForm.VisitorFormType2;
import com.syvivia.ui.welcomeScreen.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSearchActivity extends BaseActivity<UserSearchBinding, UserSearchPresenter> implements UserSearchView, UserSearchAdapter.OnSyncHistoryClickListener {

    @Inject
    UserSearchPresenter presenter;
    private UserSearchAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter as its unfiltered source, so
     * showSyncHistory refills it in place rather than replacing it.
     */
    private final List<SyncHistory> historyItems = new ArrayList<>();
    private UserSearchBinding binding;
    /**
     * Session id of the row last tapped; empty means nothing is selected, and the text watcher
     * resets it on every edit.
     */
    private String idHolder = "";
    /**
     * Name of that row, compared with the search text before signing out.
     */
    private String titleHolder = "";

    public static Intent newIntent(Context context) {
        return new Intent(context, UserSearchActivity.class);
    }

    @Override
    public void showSyncHistory(List<SyncHistory> syncHistories) {
        historyItems.clear();
        historyItems.addAll(syncHistories);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_search;
    }

    @Override
    public void onItemClick(SyncHistory item) {
        hideKeyboard();
        // setText fires the text watcher, which empties idHolder, so the id must be stored after
        // this call and not before it.
        binding.editTextSearch.setText(item.getName());
        idHolder = item.getSessionId();
        titleHolder = item.getName();
        binding.editTextSearch.setSelection(binding.editTextSearch.getText().length());
        // The watcher shows the list for names of three or more characters, so the list is hidden
        // again as the last step.
        binding.recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToSignOut(String item) {
        startSignOut(item);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void clearSearchInput() {
        hideKeyboard();
    }

    /**
     * Opens the welcome screen in sign-out mode with the visitor's name, flagged as a direct
     * sign-out with printing turned off.
     */
    @Override
    public void startSignOut(String item) {
        Intent intent = WelcomeActivity.createIntent(UserSearchActivity.this, VisitorFormType2.SIGN_OUT, null, null);
        intent.putExtra(getString(R.string.intent_direct_signout), true);
        intent.putExtra(getString(R.string.intent_visitor_name), item);
        intent.putExtra(getString(R.string.intent_is_print_applicable), false);
        startActivity(intent);
    }

    @Override
    public UserSearchPresenter createViewModel() {
        return presenter;
    }

    /**
     * Reloads the list on the main thread whenever a GuestsChangedEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateUserSearch(GuestsChangedEvent event) {
        createViewModel().refreshHistory();
    }

    @Override
    public void openQrScanner() {
        Intent scanQrIntent = ScanQRActivity2.createIntent(UserSearchActivity.this);
        // The same request code is checked in onActivityResult to pick up the scanned value.
        startActivityForResult(scanQrIntent, 1223);
    }

    @Override
    public void confirmSelection() {
        // Signs out only a row that was picked from the list and left unedited: after choosing
        // "Anna Lee", typing one more letter clears idHolder, and this does nothing until a row is
        // tapped again.
        if (!idHolder.equals("") && titleHolder.equals(binding.editTextSearch.getText().toString())) {
            createViewModel().loadHistoryById(idHolder);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1223) {
            // A cancelled scan or missing result data is ignored.
            if(resultCode == RESULT_OK && data != null){
                String qrString = ScanQRActivity2.getScannedValue(data);
                presenter.searchVisitor(qrString);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and the presenter's view are set before onRetry, which uses both, and
        // loadHistory's callbacks reach back through the view.
        binding = getViewDataBinding();
        presenter.setView(this);
        setupBackToolbar();
        onRetry();
    // Button and header labels come from a context localized to the configured default language
    // rather than the device language.
    context = new com.syvivia.app.locale.ContextLocalizer().getLocalizedContext(this, createViewModel().getDataManager().getDefaultLanguage());
    binding.buttonSearch.setText(context.getString(R.string.userSearch_btn_signout));
    binding.textViewHeader.setText(context.getString(R.string.userSearch_type_3_character));
    }

    @Override
    public void onRetry() {
        // Decide whether the search group is shown
        presenter.loadHistory();

        // Set the button color to the app's accent color
        binding.buttonSearch.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));

        binding.textViewResults.setText(createViewModel().getDataManager().getSearchSignoutPlaceholder());

        // Prepare the RecyclerView to display search results
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new LineDividerDecoration(this));
        // The adapter keeps historyItems as its full list, so refreshes made through
        // showSyncHistory reach its filter.
        adapter = new UserSearchAdapter(historyItems, this);
        binding.recyclerView.setAdapter(adapter);
        // The list stays hidden, with the header shown, until three characters are typed.
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.textViewHeader.setVisibility(View.VISIBLE);

        // Show the close button on the toolbar
        getToolbarLeftImage().setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));

        // Ask the presenter to load the visitor history
        presenter.refreshHistory();

        // Listen for changes in the search input to filter the results
        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the visitor types at least 3 characters, start showing the filtered list
                if (s.length() >= 3) {
                    idHolder = "";
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.textViewHeader.setVisibility(View.GONE);
                    // Filter matches off the main thread and replaces the adapter's visible rows
                    // when it publishes.
                    adapter.getFilter().filter(s.toString());
                } else {
                    // If the text is short, hide the list and show the placeholder header again
                    idHolder = "";
                    binding.recyclerView.setVisibility(View.INVISIBLE);
                    binding.textViewHeader.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not used
            }
        });
    }
    @Override
    public void setSearchGroupVisible(boolean visible) {
        // The search group shows only when pre-registration is enabled and loadHistory found at
        // least one entry; otherwise it is removed from the layout.
        binding.linearLayoutSearch.setVisibility(createViewModel().getDataManager().isPreRegistrationApplicable() && visible ? View.VISIBLE : View.GONE);
    }

}
