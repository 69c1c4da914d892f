/*
 * Shows an NDA text in a WebView, collects an agreement tick and a drawn signature, and hands the
 * outcome back to the caller through setResult. onCreate attaches this view to the injected
 * NdaViewModel, fills labels and listeners through onRetry, and asks the view model to load
 * settings. The view model answers through showSettings, which fills in placeholders and loads the
 * page. submit checks the input against the loaded settings and writes the signature to a JPEG in
 * the app's external pictures folder. It then returns the file path with a session key built from
 * the intent's datetime and stored device identifiers.
 */
package com.syvivia.ui.nda;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.syvivia.R;
import app.base.BaseActivity;
import app.databinding.AbstractNdaBinding;
import app.media.DateFormatter;
import app.media.ToastUtils;
import com.syvivia.app.locale.ContextLocalizer;
import com.syvivia.data.model.db.NDASettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

public class NDAActivity extends BaseActivity<AbstractNdaBinding, NdaViewModel> implements NdaView {


    /**
     * Assigned by NdaActivityMembersInjector, so it stays package-private; createViewModel returns
     * this same instance, so both names reach one view model.
     */
    @Inject
    NdaViewModel presenter;
    private AbstractNdaBinding binding;
    /**
     * Suffix "_<organization>_<location>_<device code>" built in onCreate. Appended to datetime it
     * forms the session key and the signature file name; for example datetime 42 with ids 7, 3 and
     * AB gives "42_7_3_AB".
     */
    private String sessionId = "";
    /**
     * Read from the intent in onCreate, 0 when the extra is absent; feeds the date labels in
     * onRetry and the front of the session key.
     */
    private long datetime = 0;
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to requestStoragePermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Runs on every tick and untick. It wipes any signature, so a new one must be drawn after each
     * change, and it shows the footer only while the box is ticked; requestLayout lets the scroll
     * view remeasure after the footer changes visibility.
     */
    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        requestStoragePermission(this);
        binding.signaturePad.clear();
        binding.layoutFooter.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.scrollView.requestLayout();
    }

    private void onClearClicked(View view) {
        binding.signaturePad.clear();
    }

    /**
     * The datetime goes under the same string-resource key that onCreate reads back with
     * getLongExtra.
     */
    public static Intent createIntent(Context context, long datetime) {
        Intent intent = new Intent(context, NDAActivity.class);
        intent.putExtra(context.getString(R.string.intent_datetime), datetime);
        return intent;
    }
    /**
     * Does nothing when the permission is already granted; otherwise the answer to the system
     * prompt arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    public static void requestStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission missing: request it
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nda;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void submit() {
        // The tick is required only when the loaded flag equals "0", compared ignoring case; any
        // other value lets an unticked form through.
        if(createViewModel().settings != null && createViewModel().settings.getIsAllowVistiorToDeclineSignin().equalsIgnoreCase("0") &&!binding.checkBoxAgree.isChecked()) {
            ToastUtils.showWarning("Please accept NDA terms and condition");
            return;
        }
        // A ticked box needs a signature; an unticked box with an empty pad falls through to the
        // unsigned result below.
        if(binding.checkBoxAgree.isChecked() && binding.signaturePad.isEmpty()) {
            ToastUtils.showWarning("Please sign NDA");
            return;
        }
        if (!binding.signaturePad.isEmpty()) {
            File file = saveSignatureImage(binding.signaturePad.getSignatureBitmap());

            //image not saved
            if (file == null) {
                // When saving fails the activity stays open with no result set, so submit can be
                // tried again.
                return;
            }

            // Signed result: the session key datetime + sessionId, the datetime itself, the JPEG's
            // absolute path and true.
            Intent data = new Intent();
            data.putExtra(getString(R.string.intent_session_id), datetime + sessionId);
            data.putExtra(getString(R.string.intent_datetime), datetime);
            data.putExtra(getString(R.string.intent_nda_sign_path), file.getAbsolutePath());
            data.putExtra(getString(R.string.intent_is_nda_signed), true);
            setResult(RESULT_OK, data);
        }else{
            // The unsigned result uses the same keys, with an empty path and false, and is still
            // sent as RESULT_OK.
            Intent data = new Intent();
            data.putExtra(getString(R.string.intent_session_id), datetime + sessionId);
            data.putExtra(getString(R.string.intent_datetime), datetime);
            data.putExtra(getString(R.string.intent_nda_sign_path), "");
            data.putExtra(getString(R.string.intent_is_nda_signed), false);
            setResult(RESULT_OK, data);

        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set first, because onRetry and the label calls below dereference it.
        binding = getViewDataBinding();
        // The view is attached before loadSettings, so the view model's callbacks have a view to
        // call.
        presenter.setView(this);
        sessionId = "_" + createViewModel().getDataManager().getOrganizationId()+"_"+ createViewModel().getDataManager().getLocationId()+"_"+ createViewModel().getDataManager().getLinkDeviceCode();
        // Must come before onRetry, which formats the date labels from datetime.
        datetime = getIntent().getLongExtra(getString(R.string.intent_datetime), 0);

        setupBackToolbar();
        onRetry();
        presenter.loadSettings();
        ContextLocalizer localizer = new ContextLocalizer();
        // Strings are resolved in the stored default language, and the localized context is also
        // kept in the inherited context field.
        Context localizedContext = localizer.setLocale(this, presenter.getDataManager().getDefaultLanguage());
        this.context = localizedContext;
        binding.buttonSubmit.setText(localizedContext.getString(R.string.button_submit));
        binding.textViewNameLabel.setText(localizedContext.getString(R.string.name));
        binding.textViewDateLabel.setText(localizedContext.getString(R.string.date_amp_time));
        binding.checkBoxAgree.setText(localizedContext.getString(R.string.i_agree_with_terms_amp_condition));
        binding.textViewSign.setText(localizedContext.getString(R.string.signature));
        // textViewBody holds the clear label. It is also the tap target for onClearClicked, and
        // the pad listener keeps it shown while signing.
        binding.textViewBody.setText(localizedContext.getString(R.string.clear));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first entry is checked because one permission is requested. An empty array,
            // which Android returns when the request is interrupted, also counts as refusal and
            // shows the toast.
            if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRetry() {
        // Color.parseColor throws IllegalArgumentException if the stored accent string is not a
        // valid color.
        binding.buttonSubmit.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));

        binding.textViewName.setText(createViewModel().getDataManager().getVName());
        // Both labels come from the same datetime, one with a date pattern and the footer with a
        // time pattern.
        binding.textViewDate.setText(DateFormatter.format("MMMM dd, yyyy", datetime));
        binding.textViewFooter.setText(DateFormatter.format("hh:mm aa", datetime));
        binding.checkBoxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChanged(buttonView, isChecked));


        // Both signing callbacks show the clear label, and onClear leaves it as it is, so the
        // label stays shown after clearing.
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                binding.textViewBody.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSigned() {
                binding.textViewBody.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClear() {

            }
        });

        // Tapping the label clears only the pad; the tick and footer stay as they were.
        binding.textViewBody.setOnClickListener(view -> onClearClicked(view));
    }

    @Override
    public void showSettings(NDASettings settings) {
        // Wraps the server HTML in a page whose style loads a font from the app assets and
        // justifies the body text.
        String html = "<html><head><style type=\"text/css\">@font-face {"+
                "font-family: MyFont;"+
                "src: url(\"file:///android_asset/muli_regular.TTF\")"+
                "}"+
                "body {" +
                "font-family: MyFont;"+
                "font-size: medium;"+
                "text-align: justify;"+
                "}"+
                "</style></head><body>";
        String pishedHTml = "</body></html>";
        // ##LNAME## is always replaced by the location name. ##VNAME##, ##EMAILADDRESS##,
        // ##PHONENUMBER## and ##HOST## are replaced only by non-empty stored values and otherwise
        // by themselves, so an empty email leaves "##EMAILADDRESS##" visible in the text.
        String myHtmlString =  html + settings.getNdaSetting().replace("##LNAME##",createViewModel().getDataManager().getLocationName()).replace("##VNAME##",(createViewModel().getDataManager().getVName().equals("")?"##VNAME##":createViewModel().getDataManager().getVName())).replace("##EMAILADDRESS##",(createViewModel().getDataManager().getEmailAddress().equals("")?"##EMAILADDRESS##":createViewModel().getDataManager().getEmailAddress())).replace("##PHONENUMBER##",(createViewModel().getDataManager().getPhoneNumber().equals("")?"##PHONENUMBER##":createViewModel().getDataManager().getPhoneNumber())).replace("##HOST##",(createViewModel().getDataManager().getHost().equals("")?"##HOST##":createViewModel().getDataManager().getHost()))
                +pishedHTml;
        binding.webView.loadDataWithBaseURL(null, myHtmlString, "text/html", "UTF-8", null);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading indicator that onRequestStarted showed, then reveals the page
                // and lets the scroll view remeasure for its new height.
                hideLoading();
                binding.webView.setVisibility(View.VISIBLE);
                binding.scrollView.requestLayout();
            }
        });
    }

    public File saveSignatureImage(Bitmap bitmap) {
        try {
            // The name depends only on datetime and sessionId, so a second save for the same
            // session overwrites the first file.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), (datetime + sessionId) + "_nda.jpg");
            writeJpeg(bitmap, file);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // null tells submit to stop without finishing.
            return null;
        }
    }

    @Override
    public NdaViewModel createViewModel() {
        return presenter;
    }

    /**
     * JPEG has no alpha channel, so the signature is first drawn over an opaque white ARGB_8888
     * bitmap of the same size, and any transparent background comes out white; 80 is the quality
     * on the 0 to 100 scale.
     */
    public void writeJpeg(Bitmap bitmap, File file) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        OutputStream stream = new FileOutputStream(file);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }
}
