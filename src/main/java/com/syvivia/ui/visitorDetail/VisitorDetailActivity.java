/*
 * Shows one visitor's details and lets the user change private notes, dial a phone field, sign the
 * visitor out or edit the visit, and print badges. onCreate reads the intent extras, localizes the
 * context and sets up the toolbar. onRetry then asks the presenter to load the visit by session
 * id. The presenter calls back into showVisitorDetail, which stores the visit's ids, requests the
 * sync history and builds read-only views from the form-field JSON. Notes are saved when the soft
 * keyboard closes or the screen pauses. Closing, going back and finishing a sync all return the
 * session id and msgRead flag as the result.
 */
package com.syvivia.ui.visitorDetail;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.databinding.VisitorDetailBinding;
import app.dialogs.CallConfirmDialog;
import app.dialogs.PrintFailDialog;
import app.dialogs.PrintPreviewDialog;
import com.syvivia.app.locale.ContextLocalizer;
import app.media.DateFormatter;
import app.media.EmailValidator;
import app.media.ToastUtils;
import app.print.PrintTask;
import app.print.PrintUtils;
import app.print.PrinterController;
import app.print.PrinterHub;
import app.ui.FormAnswer;

import com.bumptech.glide.Glide;
import com.syvivia.R;
import com.syvivia.SyviVia.FieldType;
import com.syvivia.customView.CustomDisplayOnlyView;
import com.syvivia.customView.CustomEditTextView;
import com.syvivia.customView.CustomNPSGroup;
import com.syvivia.customView.CustomRadioGroup;
import com.syvivia.customView.CustomRatingsGroup;
import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.data.model.others.PrinterDetail;
import com.syvivia.data.model.others.VisitorDetailResult;
import com.syvivia.dialog.DialogPrinting;
import com.syvivia.jobs.PrivateNotesSyncJob;
import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskActivity;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgActivity;
import com.syvivia.ui.visitorForm.VisitorFormType2;
import com.syvivia.ui.visitorForm.VisitorFormActivity;
import com.syvivia.ui.visitorHistory.VisitorHistoryActivity;
import com.syvivia.utils.NetworkUtils;
import com.syvivia.utils.RoundedCornerTransform;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the view for VisitorDetailPresenter. The presenter drives loading, sign-out and syncing
 * and calls back through the VisitorDetailView methods below. This class holds the screen state
 * that those callbacks and the click handlers share.
 */
public class VisitorDetailActivity extends BaseActivity<VisitorDetailBinding, VisitorDetailPresenter> implements VisitorDetailView {
    /**
     * Injected. createViewModel returns this same instance, and onCreate hands it this view before
     * the first load starts.
     */
    @Inject
    VisitorDetailPresenter presenter;
    /**
     * Passed unchanged to PrintPreviewDialog each time showPrintDialog builds a preview.
     */
    @Inject
    PrinterHub printHelper;
    /**
     * Set by onKeyboardChange while the keyboard is open and the notes field has focus. The change
     * from true back to false is what triggers saveNotes.
     */
    private boolean keyboardShown = false;
    private PrintPreviewDialog printDialog;
    /**
     * Filled by showVisitorDetail. saveNotes writes to it only when visitorData is null.
     */
    private VisitorDetailResult visitorDetailResult;
    /**
     * Starts from the intent extra, which is null if the extra is absent. showVisitorDetail
     * replaces it with the loaded result's session id, and that value goes back in every result
     * intent.
     */
    private String sessionId = "";
    private String flowId = "";
    private String visitorKey = "";
    private String visitorType = "";
    /**
     * Comes from the "VISITOR_DATA" extra and may be null. Every branch that reads its
     * registration type checks it for null first.
     */
    private VisitorData visitorData;
    /**
     * formType and printerModel are kept by printVisitorForm so that onRequestPermissionsResult
     * can open the preview after the permission prompt returns.
     */
    private VisitorFormType formType;
    private PrinterModel printerModel;
    private VisitorDetailBinding binding;
    private boolean fromHistory;
    /**
     * Becomes true when notes change or the edit button takes the sign-out path. It can also be
     * copied from NotifyViewMsgActivity's result. Once true it is never reset, and it is returned
     * to the caller.
     */
    private boolean msgRead;
    /**
     * onCreate overwrites this default with the "FORM_FILL_TYPE" extra, which may leave it null.
     */
    private VisitorFormType2 formFillType = VisitorFormType2.VIEW_DETAILS;
    /**
     * Snapshot of the presenter's history LiveData, taken each time a print preview opens.
     */
    private SyncHistory syncHistory;

    /**
     * Returns true only if each permission from getPermissions is granted. The first missing one
     * returns false.
     */
    private boolean hasAllPermissions() {
        for (String permission : getPermissions()) {
            if (!hasPermission(this, permission)) return false;
        }

        return true;
    }

    /**
     * Does nothing unless the notes field is visible. It prefers visitorData and falls back to
     * visitorDetailResult. The trimmed text is compared to the stored notes ignoring case, so a
     * change of case alone is not saved. For example, stored "Gate A" and typed " gate a " both
     * become "gate a" and the method returns early.
     */
    private void saveNotes() {
        CustomEditTextView editTextNote = binding.editTextPrivateNotes;
        if (editTextNote.getVisibility() == View.VISIBLE) {
            if (visitorData != null) {
                if (editTextNote.getEditText().getText().
                        toString().trim().equalsIgnoreCase(visitorData.getPrivateNotes()))
                    return;
                // The presenter is asked to persist the notes before the JSON is touched. A later
                // JSON failure does not undo that call.
                msgRead = true;
                createViewModel().updatePrivateNotes(editTextNote.getEditText().getText().toString().trim());
                try {
                    // If the sign-in JSON fails to parse, the catch runs before any setter.
                    // visitorData then keeps its old notes and flags.
                    JSONObject jsonObject = new JSONObject(visitorData.getFormSubmitSigninData());
                    jsonObject.put("private_notes", editTextNote.getEditText().getText().toString().trim());
                    jsonObject.put("is_private_notes_updated", "1");
                    jsonObject.put("is_private_notes_applicable", "1");
                    visitorData.setPrivateNotes(editTextNote.getEditText().getText().toString().trim());
                    visitorData.setPrivateNoteUpdated("1");
                    visitorData.setPrivateNoteApplicable("1");
                    visitorData.setFormSubmitSigninData(jsonObject.toString());
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            } else if (visitorDetailResult != null) {
                if (editTextNote.getEditText().getText().
                        toString().trim().equalsIgnoreCase(visitorDetailResult.getPrivateNotes()))
                    return;
                msgRead = true;
                try {
                    JSONObject jsonObject = new JSONObject(visitorDetailResult.getVisitorJson());
                    jsonObject.put("private_notes", editTextNote.getEditText().getText().toString().trim());
                    jsonObject.put("is_private_notes_updated", "1");
                    jsonObject.put("is_private_notes_applicable", "1");
                    visitorDetailResult.setPrivateNotes(editTextNote.getEditText().getText().toString().trim());
                    visitorDetailResult.setPrivateNotesUpdated("1");
                    visitorDetailResult.setPrivateNotesApplicable("1");
                    visitorDetailResult.setVisitorJson(jsonObject.toString());
                    // The job is scheduled only when online. Offline, the edit stays only in
                    // visitorDetailResult.
                    if (NetworkUtils.isOnline())
                        PrivateNotesSyncJob.scheduleSyncPrivateNotesJob(jsonObject.toString());
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a confirmation dialog that can't be dismissed by touching outside or by back. "Call"
     * opens the dialer with a tel: URI through ACTION_DIAL, which fills in the number but does not
     * place the call.
     */
    private void showCallDialog(String phoneNo) {
        Dialog dialog = new CallConfirmDialog(VisitorDetailActivity.this, getString(R.string.dialog_call_title),
                phoneNo, new CallConfirmDialog.CallConfirmListener() {
            @Override
            public void onCancelled(CallConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCall(CallConfirmDialog dialog) {
                dialog.dismiss();
                String paramCall = "tel:" + phoneNo;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(paramCall));
                startActivity(intent);
            }
        });
        // A dialog created just above is not yet showing, so this check passes on each call.
        if (!dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * These two permissions are checked together before any print preview opens.
     */
    private String[] getPermissions() {
        String[] permissions;
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        return permissions;
    }

    /**
     * Asks only for the permissions still missing. onRequestPermissionsResult does not check the
     * request code 123.
     */
    private void requestPermissions() {

        List<String> permissions = new ArrayList<>();

        for (String permission : getPermissions()) {
            if (!hasPermission(this, permission)) {
                permissions.add(permission);
            }
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 123);
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Compares the root view's bottom with the bottom of the visible window frame. The 100dp
     * threshold is scaled by density. At density 2.0 the limit is 200px, so a 600px difference
     * counts as an open keyboard and 150px does not.
     */
    private boolean isKeyboardShown(View rootView) {
        /* a visible-frame shrink of more than 100dp is taken as an open soft keyboard */
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Puts only the form fill type and the visitor data. Callers add the session id, the
     * from-history flag and the message count as separate extras, which onCreate and
     * showVisitorDetail read. A missing count reads as 0.
     */
    public static Intent createIntent(Context context, VisitorFormType2 formFillType, VisitorData data) {
        Intent intent = new Intent(context, VisitorDetailActivity.class);
        intent.putExtra("FORM_FILL_TYPE", formFillType);
        intent.putExtra("VISITOR_DATA", data);
        return intent;
    }

    /**
     * The toolbar's right button runs this, whichever icon showVisitorDetail gave it. With
     * registration type "1" it opens the form in EDIT_PRE_REGISTER mode with the flow id.
     * Otherwise it sets msgRead and asks the presenter to sign out when no network is available,
     * or to update the visit status with the current date-time when it is.
     */
    private void onEditClick(View view) {
        if (visitorData != null && visitorData.getRegistrationType().equalsIgnoreCase("1")) {
            startActivity(VisitorFormActivity.createIntent(VisitorDetailActivity.this, VisitorFormType2.EDIT_PRE_REGISTER, visitorData).
                    putExtra(getString(R.string.intent_signin_flow_id), flowId));
        } else {
            msgRead = true;
            if (!NetworkUtils.isNetworkAvailable()) {
                createViewModel().signOut();
            } else
                createViewModel().updateVisitorStatus(sessionId, "" + DateFormatter.getCurrentDateTime());
        }
    }

    /**
     * Returns the same result as onBackPressed: msgRead and the session id, with RESULT_OK.
     */
    private void onCloseClick(View view) {
        Intent intent = new Intent();
        intent.putExtra(getString(R.string.intent_isMsgRead), msgRead);
        intent.putExtra(getString(R.string.intent_session_id), sessionId);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onPhoneClick(JSONObject jsonObject, View view) {
        // The call dialog opens only on a phone, not on a tablet. The number comes from the
        // field's "value" key.
        if (!EmailValidator.isTablet(this))
            showCallDialog(jsonObject.optString("value"));
    }

    /**
     * Runs on every global layout of the notes field. It records an open keyboard only while the
     * field has focus. It saves once when the keyboard is next seen closed, then clears the flag
     * so later layouts don't save again.
     */
    private void onKeyboardChange(CustomEditTextView editTextNote) {
        if (isKeyboardShown(editTextNote.getEditText().getRootView()) &&
                editTextNote.getEditText().isFocused())
            keyboardShown = true;
        else if (keyboardShown) {
            keyboardShown = false;
            saveNotes();
        }
    }

    /**
     * Builds a preview over the printer DTO and the form type's print field settings. Success
     * closes it. An error closes it and shows a fail dialog whose positive button calls
     * printVisitorForm again, which rechecks the printer, the fields and the permissions.
     */
    private void showPrintDialog(VisitorFormType formType, PrinterModel printerModel) {
        // The visit's record, as loadSyncHistory last published it, gives the badge its fields.
        syncHistory = createViewModel().getHistoryLiveData().getValue();
        printDialog = PrintPreviewDialog.create(getContext(), printHelper,
                printerModel.toPrinterDto(), formType.getPrinterPrintFieldSetting(), syncHistory,
                new PrinterController.PrintStatusListener() {

                    @Override
                    public void onSuccess() {
                        // The listener reads the printDialog field when it fires, so it dismisses
                        // whichever preview is stored there.
                        printDialog.dismiss();
                    }

                    @Override
                    public void onError() {
                        printDialog.dismiss();
                        new PrintFailDialog(VisitorDetailActivity.this,
                                new PrintFailDialog.PrintFailListener() {
                                    @Override
                                    public void onNegative(PrintFailDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onPositive(PrintFailDialog dialog) {
                                        dialog.dismiss();
                                        printVisitorForm(formType, printerModel);
                                    }
                                }).show();
                    }
                });
        printDialog.show();
    }

    /**
     * Posted 300 ms after showVisitorDetail adds its views, so the scroll view measures the new
     * children.
     */
    private void refreshLayout() {
        binding.scrollViewVisitorDetails.requestLayout();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor_detail;
    }

    /**
     * Opens the history screen for visitorKey and visitorType. Before a successful load these are
     * still the empty initial values.
     */
    @Override
    public void showLoadError() {
        startActivity(VisitorHistoryActivity.newIntent(this, visitorKey, visitorType));
    }

    /**
     * Called directly by the presenter, or after printing when printScreenWillOpen is true.
     * Returns the session id and msgRead, then finishes.
     */
    @Override
    public void onSyncComplete() {
        Intent intent = new Intent();
        intent.putExtra(getString(R.string.intent_session_id), sessionId);
        intent.putExtra(getString(R.string.intent_isMsgRead), msgRead);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the notify-front-desk screen with the session and flow ids. This activity stays open
     * underneath.
     */
    @Override
    public void closeScreen() {
        startActivity(NotifyFrontDeskActivity.createIntent(this, sessionId, flowId));
    }

    /**
     * Reopens the visitor form using the intent's form fill type, which may be null, together with
     * visitorData and the flow id.
     */
    @Override
    public void showPrintScreen() {
        startActivity(VisitorFormActivity.createIntent(this, formFillType, visitorData).
                putExtra(getString(R.string.intent_signin_flow_id), flowId));
    }

    /**
     * formType must not be null, since its field settings are read here. Printing needs a printer
     * and at least one print field; otherwise a toast appears. Both arguments are stored first so
     * the permission callback can reuse them.
     */
    public void printVisitorForm(VisitorFormType formType, PrinterModel printerModel) {
        this.formType = formType;
        this.printerModel = printerModel;

        if (printerModel != null && !formType.getPrinterPrintFieldSetting().isEmpty()) {
            if (hasAllPermissions())
                showPrintDialog(formType, printerModel);
            else
                requestPermissions();
        } else {
            ToastUtils.show("No values to print");
        }
    }

    /**
     * Does nothing when visitorData is null. Request code 3001 is the one that onActivityResult
     * matches.
     */
    @Override
    public void showSignOutScreen() {
        if (visitorData != null) {
            startActivityForResult(NotifyViewMsgActivity.createIntent(this, sessionId), 3001);
        }
    }

    @Override
    public VisitorDetailPresenter createViewModel() {
        return presenter;
    }

    /**
     * Copies the flag only on RESULT_OK for request 3001, and only while msgRead is still false,
     * so a true value is never overwritten.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3001 && !msgRead) {
            // If the returned intent lacks the key, false is used.
            msgRead = data.getExtras().getBoolean(getString(R.string.intent_isMsgRead), false);
        }
    }

    /**
     * Returns the same result intent as the close button instead of calling super.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(getString(R.string.intent_isMsgRead), msgRead);
        intent.putExtra(getString(R.string.intent_session_id), sessionId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The order matters. The presenter gets its view before onRetry starts a load. The localized
     * context is built before setupViews reads the toolbar title from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        presenter.setView(this);
        fromHistory = getIntent().getBooleanExtra(getString(R.string.intent_is_from_historyToDetail), false);
        sessionId = getIntent().getStringExtra(getString(R.string.intent_session_id));
        formFillType = (VisitorFormType2) getIntent().getSerializableExtra("FORM_FILL_TYPE");
        visitorData = getIntent().getParcelableExtra("VISITOR_DATA");

        if (formFillType != null)
            switch (formFillType) {
                case VIEW_DETAILS:
                    break;
                case EDIT_PRE_REGISTER:

                    break;
            }
        // Replaces the context that later label lookups use with one localized to the data
        // manager's default language.
        context = new ContextLocalizer().getLocalizedContext(this, createViewModel().getDataManager().getDefaultLanguage());
        setupViews();
        onRetry();
    }

    /**
     * Saves notes whenever the screen leaves the foreground. Any exception is caught, and
     * super.onPause runs in finally in every case.
     */
    @Override
    protected void onPause() {
        try {
            saveNotes();
        } catch (Exception exp) {
            exp.printStackTrace();
        } finally {
            super.onPause();
        }
    }

    /**
     * Ignores the request code and the arrays and simply rechecks every permission. If all are
     * granted it opens the preview with the stored formType and printerModel.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (hasAllPermissions())
            showPrintDialog(formType, printerModel);
        else {
            showToast("Permission Denied!");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Loads only in the host, link-device and manual check-in modes. In any other mode nothing is
     * requested and the screen stays empty.
     */
    @Override
    public void onRetry() {
        switch (createViewModel().getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_HOST:
            case LOGGED_IN_MODE_LINK_DEVICE:
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
                createViewModel().loadVisitorDetail(sessionId);
                break;
        }
    }

    /**
     * Sets the title and the click handlers. The right image's visibility and icon are chosen
     * later, in showVisitorDetail.
     */
    public void setupViews() {
        setupCloseToolbar();

        getToolbarTitleText().setText(context.getString(R.string.title_visitor_detail));
        getToolbarRightImage().setOnClickListener(this::onEditClick);
        getToolbarLeftImage().setOnClickListener(this::onCloseClick);
    }

    /**
     * Skips entries whose target equals "" (ignoring case) and makes one print job from each
     * remaining entry's print value. PrintTask runs on AsyncTask's serial executor. Its callback
     * closes the progress dialog whatever the outcome, then finishes the screen if
     * printScreenWillOpen is set.
     */
    public void printWithPrinters(DialogPrinting dialogPrinting, ArrayList<PrinterDetail> printerData, boolean printScreenWillOpen) {
        ArrayList printJobs = new ArrayList<>();
        for (int index = 0; index < printerData.size(); index++) {
            if (printerData.get(index).getTarget().equalsIgnoreCase(""))
                continue;
            printJobs.add(PrintUtils.createPrintJob(this, printerData.get(index).getPrintValue()));
        }
        new PrintTask(this, isSuccess -> {
            dialogPrinting.dismiss();
            if (printScreenWillOpen)
                onSyncComplete();
        }).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, printJobs);
    }

    /**
     * Opens a progress dialog first. For each entry whose is_print_applicable is "1", it pairs
     * every print value with every printer in printer_setting. For example, 2 print values and 3
     * printers give 6 entries. A null array yields no entries.
     */
    @Override
    public void showPrinterDetails(JSONArray array, boolean printScreenWillOpen) {
        DialogPrinting dialogPrinting = new DialogPrinting(this);
        dialogPrinting.show();
        ArrayList<PrinterDetail> printerData = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            if (jsonObject.optString("is_print_applicable").equalsIgnoreCase("1")) {
                JSONArray deviceArray = jsonObject.optJSONArray("printer_setting");
                JSONArray printValueArray = jsonObject.optJSONArray("print_value");
                if (printValueArray != null && printValueArray.length() > 0) {
                    for (int j = 0; j < printValueArray.length(); j++) {
                        JSONArray printArray = printValueArray.optJSONArray(j);
                        if (deviceArray != null && deviceArray.length() > 0) {
                            for (int k = 0; k < deviceArray.length(); k++) {
                                JSONObject deviceObject = deviceArray.optJSONObject(k);
                                PrinterDetail printerDetail = new PrinterDetail();
                                printerDetail.setLocationPrinterId(deviceObject.optString("location_printer_id"));
                                printerDetail.setPrinterName(deviceObject.optString("printer_name"));
                                printerDetail.setMacAddress(deviceObject.optString("mac_address"));
                                printerDetail.setIpAddress(deviceObject.optString("ip_address"));
                                printerDetail.setPortNumber(deviceObject.optString("port_number"));
                                printerDetail.setPrinterBrandName(deviceObject.optString("printer_brand_name"));
                                printerDetail.setPrinterModelName(deviceObject.optString("printer_model_name"));
                                printerDetail.setPrinterType(deviceObject.optString("printer_type"));
                                // A missing print_count becomes 0. A non-numeric value throws
                                // NumberFormatException out of this method.
                                printerDetail.setPrintCount(Integer.parseInt(deviceObject.optString("print_count", "0")));
                                // connection target depends on how the printer is attached
                                switch (printerDetail.getPrinterType()) {
                                    case "Bluetooth":
                                        printerDetail.setTarget("BT:" + printerDetail.getMacAddress());
                                        break;
                                    case "WiFi":
                                        printerDetail.setTarget("TCP:" + printerDetail.getIpAddress());
                                        break;
                                    case "USB":
                                        printerDetail.setTarget("http://" + printerDetail.getIpAddress() + ":" + printerDetail.getPortNumber());
                                        break;
                                }
                                // Every printer in the inner loop gets the same print value array
                                // for this pass.
                                printerDetail.setPrintValue(printArray);
                                printerData.add(printerDetail);
                            }
                        }
                    }
                }
            }
        }
        // When nothing qualifies, the progress dialog is cancelled. If printScreenWillOpen is set,
        // the screen is still finished.
        if (printerData.size() > 0) {
            printWithPrinters(dialogPrinting, printerData, printScreenWillOpen);
        } else {
            dialogPrinting.cancel();
            if (printScreenWillOpen)
                onSyncComplete();
        }
    }

    /**
     * The presenter's callback after loadVisitorDetail. It stores the visit's ids, requests the
     * sync history, sets the toolbar and labels for the login mode, builds the field views and
     * notes, then schedules a layout refresh. Views are appended to linearLayoutForm without
     * clearing it first.
     */
    @Override
    public void showVisitorDetail(VisitorDetailResult visitorDetailResult) {
        this.visitorDetailResult = visitorDetailResult;
        this.sessionId = visitorDetailResult.getSessionId();
        this.flowId = this.visitorDetailResult.getSigninFlowId();
        this.visitorKey = this.visitorDetailResult.getVisitorKey();
        this.visitorType = this.visitorDetailResult.getVisitorType();

        // Starts the history load that showPrintDialog later reads from the presenter's LiveData.
        createViewModel().loadSyncHistory(sessionId);

        // Host and manual check-in pick the right icon the same way. Registration type "1" gets
        // edit; otherwise, when not opened from history and isSignedOut is "0", it gets sign-out;
        // in any other case it is hidden. Link-device mode leaves the right image untouched.
        switch (createViewModel().getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_HOST:
                if (visitorData != null && visitorData.getRegistrationType().equalsIgnoreCase("1")) {
                    getToolbarRightImage().setVisibility(View.VISIBLE);
                    getToolbarRightImage().setImageResource(R.drawable.ic_edit);
                } else if (!fromHistory && visitorDetailResult.getIsSignedOut().equals("0")) {
                    getToolbarRightImage().setVisibility(View.VISIBLE);
                    getToolbarRightImage().setImageResource(R.drawable.ic_sign_out);
                } else {
                    getToolbarRightImage().setVisibility(View.GONE);
                }
                // getInt gives 0 when the extra is missing, so the notifications label is hidden.
                if (getIntent().getExtras().getInt(getString(R.string.intent_visitor_msg_count)) > 0) {
                    binding.textLabel2.setText(context.getString(R.string.txt_btn_notifications));
                    binding.textLabel2.setVisibility(View.VISIBLE);
                    binding.viewLine.setVisibility(View.VISIBLE);
                } else {
                    binding.textLabel2.setVisibility(View.GONE);
                    binding.viewLine.setVisibility(View.GONE);
                }
                binding.textLabel3.setVisibility(View.GONE);
                binding.viewSeparator.setVisibility(View.GONE);
                break;
            case LOGGED_IN_MODE_LINK_DEVICE:
                // In link-device mode only the notify flag "1" decides whether the third label and
                // its separator show.
                if (visitorDetailResult.getIsNotifyEnabled().equals("1")) {
                    binding.textLabel3.setVisibility(View.VISIBLE);
                    binding.viewSeparator.setVisibility(View.VISIBLE);
                } else {
                    binding.textLabel3.setVisibility(View.GONE);
                    binding.viewSeparator.setVisibility(View.GONE);
                }
                binding.textLabel2.setVisibility(View.GONE);
                binding.viewLine.setVisibility(View.GONE);

                break;
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
                if (getIntent().getExtras().getInt(getString(R.string.intent_visitor_msg_count)) > 0) {
                    binding.textLabel2.setText(context.getString(R.string.txt_btn_notifications));
                    binding.textLabel2.setVisibility(View.VISIBLE);
                    binding.viewLine.setVisibility(View.VISIBLE);
                } else {
                    binding.textLabel2.setVisibility(View.GONE);
                    binding.viewLine.setVisibility(View.GONE);
                }
                binding.textLabel3.setVisibility(View.GONE);
                binding.viewSeparator.setVisibility(View.GONE);

                if (visitorData != null && visitorData.getRegistrationType().equalsIgnoreCase("1")) {
                    getToolbarRightImage().setVisibility(View.VISIBLE);
                    getToolbarRightImage().setImageResource(R.drawable.ic_edit);
                } else if (!fromHistory && visitorDetailResult.getIsSignedOut().equals("0")) {
                    getToolbarRightImage().setVisibility(View.VISIBLE);
                    getToolbarRightImage().setImageResource(R.drawable.ic_sign_out);
                } else {
                    getToolbarRightImage().setVisibility(View.GONE);
                }
                break;
        }
        if (!visitorDetailResult.getProfileImage().equals(""))
            binding.imageViewPic.setVisibility(View.VISIBLE);
        else
            binding.imageViewPic.setVisibility(View.GONE);

        // The pixel dimension is divided by density before being used as Glide's pixel override.
        // For example, 96px at density 2.0 gives a 48px override.
        int width = (int) (getResources().getDimension(R.dimen.host_profile_icon_width) / getResources().getDisplayMetrics().density);

        // Loading through the application context keeps the request from being tied to this
        // activity's lifecycle.
        Glide.with(getApplicationContext()).load(Uri.parse(visitorDetailResult.getProfilePhoto())).apply(new RequestOptions()
                .placeholder(R.drawable.ic_profile_face)
                .transform(new RoundedCornerTransform(30, 5))
                .override(width, width)
                .dontAnimate()).into(binding.imageViewPic);
        // The whole field block sits in one try. A parse failure skips the fields, the notes and
        // the details-row setup below, but not the mode switch after it. Each field's
        // master_form_field_type_id picks a view type, and unknown types are skipped.
        if (!visitorDetailResult.getFormFields().equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(visitorDetailResult.getFormFields());
                if (jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(j);

                        // Ten text-like types share one read-only view. Arrival dates are
                        // reformatted with the pattern "dd/MM/yyyy hh:mm aa". A phone field's
                        // value becomes tappable through onPhoneClick.
                        if (jsonObject.optString("master_form_field_type_id").equals(FieldType.TEXT_BOX_FIELD.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.FULL_NAME_FIELD.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.EMAIL_FIELD.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.PHONE_FIELD.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.NUMBER_FIELD.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.TEXT_AREA_FIELD.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.DATE_FIELD.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.HOST_PRE_REGISTRATION_COMMENT.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.VISITOR_PRE_REGISTRATION_COMMENT.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.ARRIVAL_DATE_FIELD.getCode())
                        ) {
                            CustomDisplayOnlyView viewText = new CustomDisplayOnlyView(this);
                            viewText.setTvLabel(jsonObject.optString("label"));

                            String str = jsonObject.optString("value", "");

                            if (jsonObject.optString("master_form_field_type_id").equals(FieldType.ARRIVAL_DATE_FIELD.getCode()))
                                str = DateFormatter.formatDate("dd/MM/yyyy hh:mm aa", str);

                            // Leaves the value empty when it is blank or the text "null".
                            if (!str.equals("") && !str.equalsIgnoreCase("null"))
                                viewText.setTvInputText(str);
                            if (jsonObject.optString("master_form_field_type_id").equals(FieldType.PHONE_FIELD.getCode()))
                                viewText.getTvInput().setOnClickListener((view) -> {
                                    onPhoneClick(jsonObject, view);
                                });
                            binding.linearLayoutForm.addView(viewText);
                        } else if (jsonObject.optString("master_form_field_type_id").equals(FieldType.DROPDOWN_FIELD.getCode()) ||
                                jsonObject.optString("master_form_field_type_id").equals(FieldType.HOST_FIELD.getCode())) {
                            CustomDisplayOnlyView viewDropDown = new CustomDisplayOnlyView(this);
                            viewDropDown.setTvLabel(jsonObject.optString("label"));
                            StringBuffer stringBuffer = new StringBuffer();

                            JSONArray options = jsonObject.optJSONArray("value");
                            if (options != null) {

                                for (int i = 0; i < options.length(); i++) {
                                    JSONObject option = options.optJSONObject(i);
                                    // An empty buffer means no separator is needed. If the first
                                    // option's text is empty, the second one is also appended
                                    // without a leading comma.
                                    if (stringBuffer.toString().equals(""))
                                        stringBuffer.append(option.optString(jsonObject.optString("display_dropdown_key")));
                                    else
                                        stringBuffer.append(", " + option.optString(jsonObject.optString("display_dropdown_key")));
                                }
                            }
                            viewDropDown.setTvInputText(stringBuffer.toString());

                            binding.linearLayoutForm.addView(viewDropDown);
                        } else if (jsonObject.optString("master_form_field_type_id").equals(FieldType.RADIO_BUTTON_FIELD.getCode())) {

                            CustomRadioGroup customRadioGroup = new CustomRadioGroup(this);
                            customRadioGroup.setTag(j);
                            customRadioGroup.setLabel(jsonObject.optString("label"), getResources().getColor(R.color.colorTextLabel));

                            StringBuffer stringBuffer = new StringBuffer();
                            JSONArray options = jsonObject.optJSONArray("value");
                            if (options != null) {

                                for (int i = 0; i < options.length(); i++) {
                                    JSONObject option = options.optJSONObject(i);
                                    if (stringBuffer.toString().equals(""))
                                        stringBuffer.append(option.optString(jsonObject.optString("display_dropdown_key")));
                                    else
                                        stringBuffer.append(", " + option.optString(jsonObject.optString("display_dropdown_key")));
                                }
                            }
                            // Any exception while building the options skips this field, and its
                            // group is never added.
                            try {
                                JSONArray listArray = jsonObject.optJSONArray("dropdown_or_radio_list");
                                List<FormAnswer> optionsData = new ArrayList<>();

                                if (listArray != null) {
                                    for (int i = 0; i < listArray.length(); i++) {
                                        JSONObject jsonObject1 = listArray.optJSONObject(i);
                                        FormAnswer option = new FormAnswer();
                                        option.setAnswer(jsonObject1.optString("title"));
                                        option.setJson(jsonObject1);
                                        if (jsonObject1.optString(jsonObject.optString("display_dropdown_key")).equals(stringBuffer.toString()))
                                            option.setValid(true);
                                        else
                                            option.setValid(false);
                                        optionsData.add(option);
                                    }
                                    if (optionsData.size() > 0)
                                        customRadioGroup.setOptions(optionsData, true);
                                }

                            } catch (Exception exp) {
                                exp.printStackTrace();
                                continue;
                            }
                            binding.linearLayoutForm.addView(customRadioGroup);
                        } else if (jsonObject.optString("master_form_field_type_id").equals(FieldType.RATING_FIELD.getCode())) {
                            CustomRatingsGroup ratingGroup = new CustomRatingsGroup(this);
                            ratingGroup.setLabel(jsonObject.optString("label"), getResources().getColor(R.color.colorTextLabel));
                            ratingGroup.setDrawableType(jsonObject.optString("rating_type"));
                            ratingGroup.setSelectedValue(jsonObject.optString("value"));
                            ratingGroup.disableAll();
                            binding.linearLayoutForm.addView(ratingGroup);
                        } else if (jsonObject.optString("master_form_field_type_id").equals(FieldType.NET_PROMO_SCORE.getCode())) {
                            CustomNPSGroup npsGroup = new CustomNPSGroup(this);
                            npsGroup.setLabel(jsonObject.optString("label"), getResources().getColor(R.color.colorTextLabel));
                            npsGroup.resetImages();
                            npsGroup.setSelectedValue(jsonObject.optString("value"));
                            npsGroup.disableAll();
                            binding.linearLayoutForm.addView(npsGroup);
                        } else
                            continue;
                    }

                    // The notes editor appears only when the flag is "1" and the field array has
                    // at least one entry. The cursor is placed after any existing text.
                    if (visitorDetailResult.getIsPrivateNotesApplicable().equalsIgnoreCase("1")) {
                        CustomEditTextView editTextNote = binding.editTextPrivateNotes;
                        editTextNote.setVisibility(View.VISIBLE);
                        editTextNote.setLines(3, 1);
                        editTextNote.setLabel("Private Notes", getResources().getColor(R.color.colorTextLabel));
                        editTextNote.getEditText().setHint("Add Private Notes");
                        if (visitorDetailResult.getPrivateNotes() != null && !visitorDetailResult.getPrivateNotes().equalsIgnoreCase("")) {
                            editTextNote.getEditText().setText(visitorDetailResult.getPrivateNotes());
                            editTextNote.getEditText().setSelection(visitorDetailResult.getPrivateNotes().length());
                        }
                        // Each call to showVisitorDetail adds another layout listener. The
                        // listener is what lets a closing keyboard save the notes.
                        editTextNote.getEditText().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                            onKeyboardChange(editTextNote);
                        });

                    }
                }
                // Shows the view-history row unless the screen was opened from history.
                if (!fromHistory) {
                    binding.linearLayoutDetails.setVisibility(View.VISIBLE);
                    binding.textLabel1.setVisibility(View.VISIBLE);
                    binding.textLabel1.setText(context.getString(R.string.txt_btn_view_history));
                } else
                    binding.linearLayoutDetails.setVisibility(View.GONE);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
        // Runs even if the field JSON failed. In host mode, registration type "0" forces the
        // details row visible, even from history. In the other two modes, registration type "1"
        // hides the details row and shows the print button instead.
        switch (createViewModel().getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_HOST:
                if (visitorData != null && visitorData.getRegistrationType().equalsIgnoreCase("0")) {
                    binding.linearLayoutDetails.setVisibility(View.VISIBLE);
                    binding.textLabel1.setVisibility(View.VISIBLE);
                }
                break;
            case LOGGED_IN_MODE_LINK_DEVICE:
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:

                if (!fromHistory) {
                    binding.linearLayoutDetails.setVisibility(View.VISIBLE);
                    binding.textLabel1.setVisibility(View.VISIBLE);
                }
                if (visitorData != null && visitorData.getRegistrationType().equalsIgnoreCase("1")) {
                    binding.linearLayoutDetails.setVisibility(View.GONE);
                    binding.buttonPrint.setVisibility(View.VISIBLE);
                }
                break;
        }
        // The Handler is bound to the current thread's looper and runs the refresh after 300 ms.
        new Handler().postDelayed(this::refreshLayout, 300);
    }
}
