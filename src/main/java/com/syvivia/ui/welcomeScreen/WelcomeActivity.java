/*
 * Shows the confirmation screen at the end of a visitor flow, then either prints a visitor badge
 * or moves on after a delay. onCreate calls onRetry, which reads the flow type, sync history,
 * printer id and print flag from the launching intent. It then sizes the layout, builds the styled
 * message for the current login mode and flow type, and decides what runs next. Printing goes
 * through the presenter's loadFormAndPrint, which calls back into printVisitor, then a permission
 * check, then the preview dialog. Every path that finishes ends in navigateNext, which clears the
 * task and opens the visitor listing or the location manager.
 */
package com.syvivia.ui.welcomeScreen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.databinding.AbstractWelcomeBinding;
import app.dialogs.PrintFailDialog;
import app.dialogs.PrintPreviewDialog;
import app.media.ToastUtils;
import app.print.PrinterController;
import app.print.PrinterHub;
import app.ui.TypefaceSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.syvivia.R;
import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.ui.locationManager.LocationManagerActivity;
import com.syvivia.ui.visitorForm.VisitorFormType2;
import com.syvivia.ui.visitorListing.VisitorListingActivity;
import com.syvivia.utils.NetworkUtils;

import fonts.FontLoader;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity<AbstractWelcomeBinding, WelcomePresenter>
    implements WelcomeView {
    /**
     * Intent extra keys written by createIntent and read back by onRetry; both sides must use the
     * same key or the value reads back as null.
     */
    private static String EXTRA_FORM_FILL_TYPE = "FORM_FILL_TYPE";
    private static String EXTRA_SYNC_HISTORY = "SYNC_HISTORY";
    private static String EXTRA_PRINTER_ID = "PRINTER_ID";
    /**
     * Read from the launching intent in onRetry; when it is false, tryAutoPrint only schedules
     * navigation, even if a printer id is present.
     */
    private boolean isPrintApplicable = false;
    /**
     * Overwritten in onRetry. If the intent has no flow type extra it becomes null, and then no
     * message is built for link-device or manual check-in mode and neither printing nor the timed
     * navigation starts.
     */
    private VisitorFormType2 flowType = VisitorFormType2.ADD_NEW_VISITOR;
    private SyncHistory syncHistory = null;
    private String printerId = null;
    /**
     * Kept as fields so onDestroy can cancel the pending delayed navigation; both stay null until
     * scheduleNavigation first runs.
     */
    private Handler handler;
    private Runnable navigationRunnable;
    private AbstractWelcomeBinding welcomeBinding;
    /**
     * Held in a field so the print listener's callbacks can dismiss it once printing succeeds or
     * fails.
     */
    private PrintPreviewDialog printPreviewDialog;
    /**
     * Set in printVisitor before the permission check, because onRequestPermissionsResult has only
     * these fields to reopen the preview with.
     */
    private PrinterModel selectedPrinter;
    private VisitorFormType selectedFormType;

    /**
     * Both fields are assigned from outside by WelcomeActivity_MembersInjector, so they cannot be
     * private.
     */
    @Inject WelcomePresenter presenter;
    @Inject PrinterHub printerHub;

    /**
     * Returns true only when every permission from getRequiredPermissions is granted, and stops at
     * the first one that is missing.
     */
    private boolean hasPermissions() {
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Storage write and coarse location must both be granted before the print preview is shown.
     */
    private String[] getRequiredPermissions() {
        List <String>permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissions.toArray(new String[0]);
    }

    /**
     * Asks only for the permissions still missing; if none are missing no request is made, so
     * onRequestPermissionsResult is not called.
     */
    private void requestPermissions() {
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                missingPermissions.add(permission);
            }
        }

        if (!missingPermissions.isEmpty()) {
            // The request code is not checked in onRequestPermissionsResult, which re-checks all
            // permissions instead.
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[0]), 123);
        }
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Toolbar action: skips the remaining delay and navigates straight away.
     */
    private void onContinueClicked(View view) {
        navigateNext();
    }

    /**
     * Packs the three extras that onRetry reads back; flowType goes in as a Serializable and
     * syncHistory as a Parcelable. The print flag and visitor name are not set here, so the caller
     * must add them; otherwise onRetry falls back to false and null.
     */
    public static Intent createIntent(Context context, VisitorFormType2 flowType, SyncHistory syncHistory, String printerId) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra(EXTRA_FORM_FILL_TYPE, flowType);
        intent.putExtra(EXTRA_SYNC_HISTORY, syncHistory);
        intent.putExtra(EXTRA_PRINTER_ID, printerId);
        return intent;
    }

    /**
     * Same as createIntent, under the name VisitorFormActivity calls.
     */
    public static Intent newIntent(Context context, VisitorFormType2 flowType, SyncHistory syncHistory, String printerId) {
        return createIntent(context, flowType, syncHistory, printerId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    /**
     * The new-task and clear-task flags remove this screen and everything below it, so Back cannot
     * return here.
     */
    public void openLocationManager() {
        Intent loc2Intent = LocationManagerActivity.createIntent(this);
        loc2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loc2Intent);
    }

    /**
     * Chooses the next screen by login mode: manual check-in and host go to the visitor listing,
     * and any other mode, link device included, goes to the location manager. Called by the
     * delayed runnable, the toolbar action and the presenter's onDecline.
     */
    @Override
    public void navigateNext() {
        switch (createViewModel().getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
            case LOGGED_IN_MODE_HOST:
                openVisitorListing();
                break;
            default:
                openLocationManager();
                break;
        }
    }

    @Override
    public WelcomePresenter createViewModel() {
        return presenter;
    }

    /**
     * Printing is attempted only when the printer id is neither null, "0" nor empty and the print
     * flag is true. For example, printerId "0" schedules navigation. Otherwise the presenter loads
     * the printer and form asynchronously and later calls printVisitor.
     */
    @Override
    public void tryAutoPrint() {
        if(printerId == null || printerId.equalsIgnoreCase("0") || printerId.equalsIgnoreCase("")) {
            scheduleNavigation();
        } else {
            if(isPrintApplicable) {
                createViewModel().loadFormAndPrint(syncHistory.getSigninFlowId(), printerId);
            } else {
                scheduleNavigation();
            }
        }
    }

    /**
     * Runs navigateNext after 15000 ms, that is 15 seconds, on a Handler bound to the calling
     * thread's looper; every caller here runs on the main thread.
     */
    private void scheduleNavigation() {
        handler = new Handler();
        navigationRunnable = this::navigateNext;
        handler.postDelayed(navigationRunnable, 15000);
    }

    /**
     * Reached from the presenter on the UI thread once the printer and form type have loaded, and
     * again from the retry button of the failure dialog.
     */
    @Override
    public void printVisitor(VisitorFormType formType, PrinterModel printer) {
        // With no printer or no print fields there is nothing to print, so the screen moves on as
        // usual.
        if(printer == null || formType.getPrinterPrintFieldSetting().isDefault()) {
            ToastUtils.show("No values to print");
            scheduleNavigation();
        } else {
            // Stored before the permission check so that a later permission grant can show the
            // same preview.
            this.selectedFormType = formType;
            this.selectedPrinter = printer;
            if (hasPermissions()) {
                showPrintDialog(formType, printer);
            } else {
                requestPermissions();
            }
        }
    }

    private void showPrintDialog(VisitorFormType formType, PrinterModel printer) {
        // The preview receives the printer converted to a DTO, the form's print field setting and
        // the sync history; the listener below decides what happens after the print attempt.
        printPreviewDialog = PrintPreviewDialog.create(this, printerHub, printer.toPrinterDto(), formType.getPrinterPrintFieldSetting(),
            syncHistory, new PrinterController.PrintStatusListener() {
                @Override
                public void onSuccess() {
                    printPreviewDialog.dismiss();
                    // Navigation is scheduled only after a successful print, so the screen stays
                    // visible while the dialog is open.
                    scheduleNavigation();
                }

                @Override
                public void onError() {
                    printPreviewDialog.dismiss();
                    // On failure the user chooses: declining only closes the dialog and schedules
                    // no navigation, leaving the toolbar action as the way out.
                    PrintFailDialog printFailDialog = new PrintFailDialog(WelcomeActivity.this, new PrintFailDialog.PrintFailListener() {
                        @Override
                        public void onNegative(PrintFailDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositive(PrintFailDialog dialog) {
                            dialog.dismiss();
                            // try printing again
                            printVisitor(formType, printer);
                        }
                    });
                    printFailDialog.show();
                }
        });
        printPreviewDialog.show();
    }

    public void openVisitorListing() {
        Intent visitorListingIntent = VisitorListingActivity.createIntent(this);
        // Clears the task for the same reason as openLocationManager.
        visitorListingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(visitorListingIntent);
    }

    public void setupToolbar() {
        setupBackToolbar();
        // The left toolbar image acts as the continue button rather than a back action.
        getToolbarLeftImage().setOnClickListener(view -> onContinueClicked(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be taken before onRetry, which writes guidelines, images and text
        // through it.
        welcomeBinding = getViewDataBinding();
        // setView comes before onRetry because tryAutoPrint may start a load whose result is
        // delivered back through the presenter's view.
        presenter.setView(this);
        onRetry();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler != null) {
            // Stops a pending delayed navigateNext from starting a new activity after this one is
            // destroyed.
            handler.removeCallbacks(navigationRunnable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the current grant state rather than grantResults. If any permission is still
        // denied, a toast is shown and no navigation is scheduled.
        if (hasPermissions()) {
            showPrintDialog(selectedFormType, selectedPrinter);
        } else {
            showToast("Permission Denied!");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Applies the launching intent to the screen in order: it reads the extras, lays out and
     * colours the screen, builds the message text, then starts printing or the timed navigation by
     * flow type.
     */
    @Override
    public void onRetry() {
        isPrintApplicable = getIntent().getBooleanExtra(getString(R.string.intent_is_print_applicable), false);
        flowType = (VisitorFormType2) getIntent().getSerializableExtra(EXTRA_FORM_FILL_TYPE);
        syncHistory = getIntent().getParcelableExtra(EXTRA_SYNC_HISTORY);
        printerId = getIntent().getStringExtra(EXTRA_PRINTER_ID);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        SpannableStringBuilder wordtoSpan;
        int logoDimen = 0;
        // In a landscape rotation (90 or 270) the content band is narrowed to 0.3–0.7 of the width
        // (40%); otherwise it spans 0.1–0.9 (80%).
        if(windowManager != null && (windowManager.getDefaultDisplay().getOrientation() == Surface.ROTATION_90 ||
                windowManager.getDefaultDisplay().getOrientation() == Surface.ROTATION_270)) {
            welcomeBinding.guidelineLeft.setGuidelinePercent(0.3f);
            welcomeBinding.guidelineRight.setGuidelinePercent(0.7f);
        } else {
            welcomeBinding.guidelineLeft.setGuidelinePercent(0.1f);
            welcomeBinding.guidelineRight.setGuidelinePercent(0.9f);
        }
        // The accent colour comes from the data manager as a string; Color.parseColor throws
        // IllegalArgumentException if it cannot be parsed.
        welcomeBinding.rootLayout.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));

        // Starts empty so that setText below shows nothing when no branch builds a message, for
        // example when the flow type is null.
        wordtoSpan = new SpannableStringBuilder();
        Typeface boldTf = FontLoader.load(this, R.font.muli_bold);
        Typeface regular = FontLoader.load(this, R.font.muli_regular);
        // The dimension is read in pixels, which is then used as the logo's width and height.
        logoDimen = getResources().getDimensionPixelSize(R.dimen.welcome_logo_width);
        // The message is chosen first by login mode; in link-device and manual check-in modes, the
        // flow type then decides the image and text.
        switch (createViewModel().getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_LINK_DEVICE:
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
                if(flowType != null) {
                    switch (flowType) {
                        case ADD_NEW_VISITOR:
                        case SIGN_IN_PRE_REGISTER:
                        case VIEW_DETAILS:
                        case VIEW_PRE_REGISTER_DETAILS:
                            // The progress indicator shows while Glide loads the employee photo.
                            // Both listener callbacks hide it and return false, so Glide still
                            // handles the target itself, setting the image or its failure
                            // drawable.
                            welcomeBinding.progressLogo.setVisibility(View.VISIBLE);
                            Glide.with(this).load(Uri.parse(createViewModel().getDataManager().getEmpPhoto()))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    welcomeBinding.progressLogo.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    welcomeBinding.progressLogo.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(welcomeBinding.imageLogo);
                            // Stored messages contain a literal backslash followed by n; these
                            // pairs are replaced with the platform line separator so the text
                            // breaks lines.
                            String greetStrVal = createViewModel().getDataManager().getGreetingMsg().replace("\\n", System.getProperty("line.separator"));
                            String visitorNameStrVal = getIntent().getStringExtra(getString(R.string.intent_visitor_name));
                            String onlineOfflineStrVal = NetworkUtils.isOnline() ? createViewModel().getDataManager().getOnlineMsg() : createViewModel().getDataManager().getOfflineMsg();
                            onlineOfflineStrVal = onlineOfflineStrVal.replace("\\n", System.getProperty("line.separator"));
                            // The greeting, visitor name and online or offline message are joined
                            // and styled by offset. For example, a 3-character greeting and a
                            // 3-character name give regular at 0–3, bold at 3–6 and regular from 6
                            // to the end.
                            wordtoSpan = new SpannableStringBuilder(greetStrVal + visitorNameStrVal + onlineOfflineStrVal);
                            wordtoSpan.setSpan(new TypefaceSpan(regular), 0, greetStrVal.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            wordtoSpan.setSpan(new TypefaceSpan(boldTf), greetStrVal.length(), (greetStrVal + visitorNameStrVal).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            wordtoSpan.setSpan(new TypefaceSpan(regular), (greetStrVal + visitorNameStrVal).length(), (greetStrVal + visitorNameStrVal + onlineOfflineStrVal).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            break;
                        case EDIT_PRE_REGISTER:
                            // Edit pre-register shows the same fixed icon and manual-login text as
                            // host mode, with the logo forced to a logoDimen square.
                            welcomeBinding.progressLogo.setVisibility(View.GONE);
                            welcomeBinding.imageLogo.getLayoutParams().height = logoDimen;
                            welcomeBinding.imageLogo.getLayoutParams().width = logoDimen;
                            welcomeBinding.imageLogo.requestLayout();
                            welcomeBinding.imageLogo.setImageResource(R.drawable.ic_form_submit);
                            String message7 = getString(R.string.welcome_manual_login_msg);
                            wordtoSpan = new SpannableStringBuilder(message7);
                            wordtoSpan.setSpan(new TypefaceSpan(regular), 0, message7.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            break;
                        case ADD_NEW_PRE_REGISTER:
                            welcomeBinding.imageLogo.getLayoutParams().height = logoDimen;
                            welcomeBinding.imageLogo.getLayoutParams().width = logoDimen;
                            welcomeBinding.imageLogo.requestLayout();
                            String headerStrVal, messageStrVal;
                            // The send-invite flag picks the text. Without it the visitor name is
                            // bold, followed by the "has been pre-registered" line. With it the
                            // fixed header is regular and the value after it is bold.
                            if(!getIntent().getExtras().getBoolean(getString(R.string.intent_is_prereg_sendInvite)))
                            {
                                welcomeBinding.imageLogo.setImageResource(R.drawable.ic_form_submit);
                                headerStrVal = getIntent().getStringExtra(getString(R.string.intent_visitor_name));
                                messageStrVal = "\nhas been pre-registered";
                                wordtoSpan = new SpannableStringBuilder(headerStrVal + messageStrVal);
                                wordtoSpan.setSpan(new TypefaceSpan(boldTf), 0, headerStrVal.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                // The start offset works out to headerStrVal.length(), so the two
                                // spans meet exactly.
                                wordtoSpan.setSpan(new TypefaceSpan(regular), (headerStrVal+messageStrVal).length() - messageStrVal.length() , (headerStrVal + messageStrVal).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            } else {
                                welcomeBinding.imageLogo.setImageResource(R.drawable.ic_resend_email);
                                headerStrVal = "Pre-registration invite has been sent on\n";
                                messageStrVal = getIntent().getStringExtra(getString(R.string.intent_prereg_msg_value));
                                wordtoSpan = new SpannableStringBuilder(headerStrVal + messageStrVal);
                                wordtoSpan.setSpan(new TypefaceSpan(regular), 0, headerStrVal.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                wordtoSpan.setSpan(new TypefaceSpan(boldTf), headerStrVal.length() , (headerStrVal+messageStrVal).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                            break;
                        case SIGN_OUT:
                            welcomeBinding.progressLogo.setVisibility(View.GONE);
                            welcomeBinding.imageLogo.getLayoutParams().height = logoDimen;
                            welcomeBinding.imageLogo.getLayoutParams().width = logoDimen;
                            welcomeBinding.imageLogo.requestLayout();
                            welcomeBinding.imageLogo.setImageResource(R.drawable.ic_done);
                            // The sign-out message gets the same backslash-n to line separator
                            // replacement as the greeting.
                            String signOutMsg = createViewModel().getDataManager().getSignoutMsg().replace("\\n", System.getProperty("line.separator"));
                            wordtoSpan = new SpannableStringBuilder(signOutMsg);
                            wordtoSpan.setSpan(new TypefaceSpan(regular), 0, signOutMsg.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            break;
                    }
                }
                break;
            case LOGGED_IN_MODE_HOST:
                // Host mode ignores the flow type for its message and always shows the
                // manual-login text with the submit icon.
                welcomeBinding.progressLogo.setVisibility(View.GONE);
                welcomeBinding.imageLogo.getLayoutParams().height = logoDimen;
                welcomeBinding.imageLogo.getLayoutParams().width = logoDimen;
                welcomeBinding.imageLogo.requestLayout();
                welcomeBinding.imageLogo.setImageResource(R.drawable.ic_form_submit);
                String message7 = getString(R.string.welcome_manual_login_msg);
                wordtoSpan = new SpannableStringBuilder(message7);
                wordtoSpan.setSpan(new TypefaceSpan(regular), 0 , message7.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
        }
        welcomeBinding.messageText.setText(wordtoSpan);
        // Once the text is set, visitor sign-ins try to print, the view-details flows wait for the
        // toolbar action, and every other flow navigates after 15 seconds.
        if(flowType != null) {
            switch (flowType) {
                case ADD_NEW_VISITOR:
                case SIGN_IN_PRE_REGISTER:
                    tryAutoPrint();
                    break;
                case VIEW_DETAILS:
                // No timer is started here, so the screen stays until the toolbar action is used.
                case VIEW_PRE_REGISTER_DETAILS:
                    break;
                case ADD_NEW_PRE_REGISTER:
                case EDIT_PRE_REGISTER:
                case SIGN_OUT:
                default:
                    scheduleNavigation();
                    break;
            }
        }
    }
}
