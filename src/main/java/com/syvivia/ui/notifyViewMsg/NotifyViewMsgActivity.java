/*
 * Screen that requests one notification message as read and displays it. onCreate attaches the
 * view to the presenter, sets up a close toolbar and calls onRetry, which sends the read request
 * for the session id passed in by createIntent. On success the response callback calls
 * showMessage, which fills the header texts, loads the rounded profile photo and lists the
 * attached messages. Closing through the toolbar or back returns RESULT_OK with the session id and
 * whether a message was shown.
 */
package com.syvivia.ui.notifyViewMsg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.databinding.AbstractHistoryBinding;

import com.bumptech.glide.Glide;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.customView.SimpleDividerItemDecoration;
import com.syvivia.data.model.others.NotifyViewMsgResult;
import com.syvivia.utils.RoundedCornerTransform;

import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

public class NotifyViewMsgActivity extends BaseActivity<AbstractHistoryBinding, NotifyViewMsgPresenter> implements NotifyViewMsgView {

    @Inject
    NotifyViewMsgPresenter presenter;
    
    private AbstractHistoryBinding binding;
    /**
     * Set true only in showMessage, so the caller learns from the result whether a message was
     * displayed before the screen closed.
     */
    private boolean isMsgRead = false;

    /**
     * Builds the same result intent as onBackPressed; the View parameter lets it serve as a
     * click-listener method reference.
     */
    private void finishWithResult(View view){
        Intent intent=new Intent();
        intent.putExtra(getString(R.string.intent_isMsgRead),isMsgRead);
        intent.putExtra(getString(R.string.intent_session_id),getIntent().getStringExtra(getString(R.string.intent_session_id)));
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * The session id is stored under the same string-resource key that onRetry and the result
     * intent read back.
     */
    public static Intent createIntent(Context context, String sessionId) {
        Intent intent = new Intent(context, NotifyViewMsgActivity.class);
        Bundle args = new Bundle();
        intent.putExtra(context.getString(R.string.intent_session_id), sessionId);
        intent.putExtras(args);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_msg_view;
    }

    @Override
    public void showMessage(NotifyViewMsgResult message) {
        isMsgRead=true;
        binding.primaryText.setText(message.getFullName());
        // A host name that is blank after trimming leaves secondaryText unchanged.
        if(!message.getHostName().trim().equals(""))
            binding.secondaryText.setText(String.format("Host: %s",message.getHostName()));
        binding.tertiaryText.setText(message.getMobileNumber());
        // The dimension in pixels divided by density gives its dp number, which override then uses
        // as a pixel size. For example, a 48dp dimension on a density-2.0 screen gives 96px / 2 =
        // 48.
        int imageWidth = (int) (getResources().getDimension(R.dimen.visitor_list_icon_width) / getResources().getDisplayMetrics().density);
        // Loading through the application context ties the request to the app rather than to this
        // activity's lifecycle.
        Glide.with(SyviVia.getInstance().getApplicationContext()).load(Uri.parse(message.getProfilePhoto()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_profile_face)
                        .transform(new RoundedCornerTransform(10, 5))
                        .override(imageWidth, imageWidth)
                        .centerCrop())
                .into(binding.profileImage);
        binding.historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.historyList.addItemDecoration(new SimpleDividerItemDecoration(this));
        FastItemAdapter adapter=new FastItemAdapter();
        binding.historyList.setAdapter(adapter);
        // A null list leaves the adapter empty.
        if (message.getNotifyMsgList() != null)
            adapter.add(message.getNotifyMsgList());
        adapter.withSelectable(true);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public NotifyViewMsgPresenter createViewModel() {
        return presenter;
    }

    public void setupViews() {
        setupCloseToolbar();
        getToolbarTitleText().setText(getString(R.string.title_notify_view_msg));
        getToolbarRightImage().setVisibility(View.GONE);
        getToolbarLeftImage().setOnClickListener(this::finishWithResult);
    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.putExtra(getString(R.string.intent_isMsgRead),isMsgRead);
        intent.putExtra(getString(R.string.intent_session_id),getIntent().getStringExtra(getString(R.string.intent_session_id)));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // The view must be attached before onRetry, because sendMessageRead calls getView() at
        // once to show the loading dialog.
        presenter.setView(this);
        setupViews();
        onRetry();
    }

    @Override
    public void onRetry() {
        // createViewModel returns the injected field, so this call goes to the same presenter used
        // in onCreate.
        createViewModel().sendMessageRead(getIntent().getStringExtra(getString(R.string.intent_session_id)));
    }
}
