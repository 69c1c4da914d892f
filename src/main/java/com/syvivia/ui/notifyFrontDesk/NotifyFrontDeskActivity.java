/*
 * Sends a notify message for a visitor session and sets the valet title in manual front-desk mode.
 * onCreate attaches the view and calls onRetry, which asks NotifyFrontDeskViewModel to fetch the
 * visitor by the intent's session id. The answer comes back through showVisitorDetail, which fills
 * the header, the image and a list of preset messages. A list pick on a work-order form opens a
 * choice dialog and then an edit dialog that sends directly; otherwise submitNotify sends the
 * selected preset or the typed text. selectedPosition, shared by every handler, decides which
 * message is sent, and the view model calls closeScreen once the server accepts.
 */
package com.syvivia.ui.notifyFrontDesk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvivia.R;
import com.syvivia.SyviVia;
import app.base.BaseActivity;
import app.databinding.AbstractNotifyFrontDeskBinding;
import app.dialogs.EditMessageDialog;
import app.dialogs.RadioChoiceDialog;
import app.media.ToastUtils;
import com.syvivia.data.model.others.VisitorDetailNotify;
import com.syvivia.data.model.others.VisitorDetailResult;
import com.syvivia.utils.RoundedCornerTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import javax.inject.Inject;

public class NotifyFrontDeskActivity extends BaseActivity<AbstractNotifyFrontDeskBinding, NotifyFrontDeskViewModel> implements NotifyFrontDeskView {

    /**
     * Assigned by NotifyFrontDeskActivityMembersInjector, so it stays package-private.
     */
    @Inject
    NotifyFrontDeskViewModel presenter;
    AbstractNotifyFrontDeskBinding binding;

    private FastItemAdapter<VisitorDetailNotify> adapter;
    /**
     * Last fetched detail. onRetry redisplays it instead of refetching outside manual front-desk
     * mode, and every send takes its session id.
     */
    private VisitorDetailResult visitorDetail;
    /**
     * Once created, this stays set. From then on the edit dialog's cancel leaves the selection
     * alone, and its submit can dismiss this dialog if it is still open.
     */
    private RadioChoiceDialog workOrderDialog;
    private EditMessageDialog notifyDialog;
    /**
     * Adapter index of the chosen preset, or -1 for none. While it is not -1, submitNotify sends
     * that item's message and ignores the typed text; focusing the text box resets it to -1.
     */
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_front_desk;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void closeScreen() {
        finish();
    }


    @Override
    public void submitNotify() {
        String notifyMessage = "";
        // A selected preset wins over the typed box. With nothing selected and an empty box, the
        // box gets a red border and validation strip, which updateMessageBox later undoes on the
        // next edit or focus change.
        if (selectedPosition != -1 && adapter != null) {
           notifyMessage = adapter.getItem(selectedPosition).getNotifyMessage();
        } else {
            notifyMessage = binding.messageInput.getText().toString();
            if (notifyMessage.equals("")) {
                binding.layoutValidation.setVisibility(View.VISIBLE);
                binding.layoutMessage.setBackground(getResources().getDrawable(R.drawable.bg_custom_view_red_border));
                binding.layoutValidation.setBackgroundColor(getResources().getColor(R.color.colorValidationMessage));
            }
        }

        // Also catches a selected preset whose message is empty; that case gets only the toast.
        // The typed path sends with an empty template id, status and response.
        if (notifyMessage.equals("")) {
            ToastUtils.showWarning("Please select notify message");
        } else {
            createViewModel().sendNotify(visitorDetail.getSessionId(), notifyMessage, "", "", "");
        }
    }

    @Override
    public void showVisitorDetail(VisitorDetailResult result) {
        NotifyFrontDeskActivity activity = this;
        this.visitorDetail = result;
        binding.visitorName.setText(result.getFullName());
        binding.mobile.setText(this.visitorDetail.getMobileNumber());
        if (!this.visitorDetail.getHostName().equals("")) {
            binding.hostName.setText(String.format("Host: %s", this.visitorDetail.getHostName()));
        }
        // getDimension returns pixels, and dividing by density gives the dp number, which override
        // then uses as a pixel size. For example a 48dp dimension at density 2 gives 96 / 2 = 48,
        // so the image is 48 by 48 pixels.
        int width = (int) (getResources().getDimension(R.dimen.visitor_list_icon_width) / getResources().getDisplayMetrics().density);
        // Glide is given the application context, so the load is tied to the application's
        // lifecycle rather than this activity's.
        Glide.with(SyviVia.getInstance().getApplicationContext())
                .load(Uri.parse(this.visitorDetail.getProfilePhoto()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_profile_face)
                        .transform(new RoundedCornerTransform(10, 5))
                        .override(width, width)
                        .centerCrop()
                ).into(binding.profileImage
                );

        // In valet mode, work-order forms hide the submit button and the typed message, so sending
        // goes only through the list dialogs. The list heading (title) is left as it was.
        if(result.getFormTypeCode().equalsIgnoreCase(SyviVia.FormType.WORK_ORDER_WITH_RESPONSE.getValue()) || result.getFormTypeCode().equalsIgnoreCase(SyviVia.FormType.WORK_ORDER.getValue()) ){

            // The branches that show the views restore all three, which undoes a hide left by an
            // earlier call.
            if(createViewModel().getDataManager().isManualFrontDesk()){
                getToolbarTitleText().setText(getString(R.string.title_notify_valet));
                binding.buttonSend.setVisibility(View.GONE);
                binding.layoutMessage.setVisibility(View.GONE);
            } else {
                binding.buttonSend.setVisibility(View.VISIBLE);
                binding.layoutMessage.setVisibility(View.VISIBLE);
                binding.title.setVisibility(View.VISIBLE);
            }
        } else {
            binding.buttonSend.setVisibility(View.VISIBLE);
            binding.layoutMessage.setVisibility(View.VISIBLE);
            binding.title.setVisibility(View.VISIBLE);
        }

        // A fresh adapter is built on every call, and the notify list is added only when it is
        // non-null, so a null list gives an empty list.
        binding.frontDeskList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.adapter = new FastItemAdapter<>();
        binding.frontDeskList.setAdapter(this.adapter);
        if (this.visitorDetail.getNotifyMsgList() != null) {
            this.adapter.add(this.visitorDetail.getNotifyMsgList());
        }
        this.adapter.withSelectable(true);
        // Clicks go to onNotifyItemClick together with this result, whose form type decides
        // whether dialogs open.
        this.adapter.withOnClickListener((v, adapter1, item, position) -> activity.onNotifyItemClick(result, v, adapter1, item, position));
        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit restores the normal border and shows the validation strip in the accent
                // color.
                updateMessageBox(true);
            }
        });

        // Gaining focus hands the send back to the typed text, and losing it wipes that text; see
        // onMessageFocusChanged.
        binding.messageInput.setOnFocusChangeListener((v, hasFocus) -> activity.onMessageFocusChanged(v, hasFocus));
    }

    @Override
    public NotifyFrontDeskViewModel createViewModel() {
        return this.presenter;
    }

    public void setupTitle() {
        setupCloseToolbar();
        getToolbarTitleText().setText(getString(R.string.title_notify_front_desk));
        getToolbarRightImage().setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = getViewDataBinding();
        this.presenter.setView(this);
        setupTitle();
        onRetry();
    }

    @Override
    public void onRetry() {
        binding.buttonSend.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));
        // Cached detail is redisplayed only outside manual front-desk mode. When onCreate calls
        // this, visitorDetail is still null, so that call fetches; without the intent extra, null
        // is passed as the session id.
        if(!SyviVia.getInstance().getDataManager().isManualFrontDesk() && this.visitorDetail != null) {
            showVisitorDetail(this.visitorDetail);
        } else {
            createViewModel().fetchVisitorDetail(getIntent().getStringExtra(getString(R.string.intent_session_id)));
        }

    }

    /**
     * The session id goes under the key that onRetry reads; the signin flow id is stored under its
     * own key.
     */
    public static Intent createIntent(Context context, String sessionId, String signinFlowId) {
        Intent intent = new Intent(context, NotifyFrontDeskActivity.class);
        intent.putExtra(context.getString(R.string.intent_session_id), sessionId);
        intent.putExtra(context.getString(R.string.intent_signin_flow_id), signinFlowId);
        return intent;
    }

    /**
     * clearFocus comes first: if the text box had focus, its listener runs
     * updateMessageBox(false), which wipes the typed text. Tapping the selected row again changes
     * nothing, so a tap cannot unselect it; tapping row 4 while row 2 is selected clears 2 and
     * marks 4. Only work-order forms open dialogs, and other forms keep the selection for
     * submitNotify. Returning true marks the click as handled.
     */
    private boolean onNotifyItemClick(VisitorDetailResult mVisitorDetail, View view, IAdapter<VisitorDetailNotify> iAdapter, VisitorDetailNotify mNotifyMsg, int position) {
        binding.messageInput.clearFocus();
        if (position != this.selectedPosition) {
            if (this.selectedPosition != -1) {
                this.adapter.getItem(this.selectedPosition).setSelected(false);
            }
            this.selectedPosition = position;
            this.adapter.getItem(position).setSelected(true);
            this.adapter.notifyAdapterDataSetChanged();
            if(mVisitorDetail.getFormTypeCode().equalsIgnoreCase(SyviVia.FormType.WORK_ORDER_WITH_RESPONSE.getValue()) || mVisitorDetail.getFormTypeCode().equalsIgnoreCase(SyviVia.FormType.WORK_ORDER.getValue())){
                // With status responses, RadioChoiceDialog asks for an option first, and onSelect
                // opens the edit dialog with that option. Without any, the edit dialog opens
                // directly with an empty status.
                if (mNotifyMsg.getStatusResponse().size() > 0) {
                    this.workOrderDialog = new RadioChoiceDialog(getContext(), mNotifyMsg.getNotifyMessage(), mNotifyMsg.getStatusResponse(), mNotifyMsg.getStaticDialogMessage(), new RadioChoiceDialog.RadioChoiceListener() {
                        @Override
                        public void onSelect(RadioChoiceDialog workOrderDialog, String option) {
                            showNotifyDialog(mNotifyMsg, option);
                        }

                        @Override
                        public void onCancelled(RadioChoiceDialog workOrderDialog) {
                            workOrderDialog.dismiss();
                            // Cancelling the choice dialog drops the row selection, so the list
                            // highlight and submitNotify agree again.
                            if (selectedPosition != -1) {
                                adapter.getItem(selectedPosition).setSelected(false);
                                selectedPosition = -1;
                                adapter.notifyAdapterDataSetChanged();
                            } else {
                                selectedPosition = -1;
                            }
                        }
                    });
                    if (!this.workOrderDialog.isShowing()) {
                        this.workOrderDialog.show();
                    }
                } else {
                    showNotifyDialog(mNotifyMsg, "");
                }
            }
        }
        return true;
    }

    /**
     * Focus gained drops any list selection, so submitNotify sends the typed message. Focus lost
     * goes through updateMessageBox(false), which clears the typed text.
     */
    private void onMessageFocusChanged(View v, boolean hasFocus) {
        updateMessageBox(hasFocus);
        if (hasFocus) {
            if (selectedPosition != -1) {
                adapter.getItem(selectedPosition).setSelected(false);
                selectedPosition = -1;
                adapter.notifyAdapterDataSetChanged();
            } else {
                selectedPosition = -1;
            }
        }
    }

    private void updateMessageBox(boolean isValidRequired) {

        // Always restores the normal border, undoing the red one set by submitNotify.
        binding.layoutMessage.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));

        if (isValidRequired) {
            binding.layoutValidation.setVisibility(View.VISIBLE);
            binding.layoutValidation.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));
        } else {
            // setText fires the TextWatcher, which calls this method with true and makes the strip
            // visible. Hiding it on the next line must come afterwards, or the strip would stay
            // shown.
            binding.messageInput.setText("");
            binding.layoutValidation.setVisibility(View.INVISIBLE);
        }
    }

    private void showNotifyDialog(VisitorDetailNotify mNotifyMsg, String statusMessage) {
        // The dialog shows the preset message, the item's status message and the chosen option;
        // the typed response comes back through onSubmit.
        this.notifyDialog = new EditMessageDialog(getContext(), mNotifyMsg.getNotifyMessage(), mNotifyMsg.getStatusMessage(), statusMessage, createViewModel().getDataManager(), new EditMessageDialog.EditMessageListener() {
            @Override
            public void onCancelled(EditMessageDialog dialog) {
                dialog.dismiss();
                // The selection is cleared only when no choice dialog has yet been created on this
                // screen.
                if (workOrderDialog == null) {
                    if (selectedPosition != -1) {
                        adapter.getItem(selectedPosition).setSelected(false);
                        selectedPosition = -1;
                        adapter.notifyAdapterDataSetChanged();
                    } else {
                        selectedPosition = -1;
                    }
                }
            }

            @Override
            public void onSubmit(EditMessageDialog dialog, String message) {
                dialog.dismiss();
                // Sends the preset message with its template id, the chosen option and the typed
                // response. The screen closes only when the view model reports success.
                createViewModel().sendNotify(visitorDetail.getSessionId(), mNotifyMsg.getNotifyMessage(), mNotifyMsg.getFormWorkOrderTemplateId(), statusMessage, message);
                if(workOrderDialog != null && workOrderDialog.isShowing()) {
                    workOrderDialog.dismiss();
                }
            }
        });
        if (!this.notifyDialog.isShowing()) {
            this.notifyDialog.show();
        }
    }
}
