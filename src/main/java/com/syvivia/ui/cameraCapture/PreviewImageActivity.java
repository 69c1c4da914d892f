/*
 * Shows the captured photo from the path extra and lets the user submit or retake. Submit without
 * an NDA returns RESULT_OK with the path. With an NDA, it opens NDAActivity under code 1002 and,
 * once that screen replies with RESULT_OK, returns the path together with the signature path and
 * signed flag. Retake finishes without setting a result, so the camera screen gets RESULT_CANCELED
 * and stays open for another shot. The submit label comes from a context localized to the stored
 * default language.
 */
package com.syvivia.ui.cameraCapture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.ui.nda.NDAActivity;

import com.syvivia.app.locale.ContextLocalizer;

public class PreviewImageActivity extends AppCompatActivity implements View.OnClickListener {

    //Member Variables
    private String photoPath;
    /**
     * Read from the extras in onCreate. It chooses between the NDA step and a direct submit, and
     * also picks the button label.
     */
    private boolean isNdaApplicable = false;
    /**
     * Passed through to NDAActivity.createIntent. It stays 0 when the extras are absent.
     */
    private long dateTime = 0;
    /**
     * A context localized to the stored default language, used here only to pick the submit
     * button's text.
     */
    private Context context;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the NDA reply is handled. The photo path is this screen's own photoPath, while the
        // signature path and signed flag are copied from the NDA data.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.intent_photoPath), photoPath);
            intent.putExtra(getString(R.string.intent_nda_sign_path), data.getStringExtra(getString(R.string.intent_nda_sign_path)));
            intent.putExtra(getString(R.string.intent_is_nda_signed), data.getBooleanExtra(getString(R.string.intent_is_nda_signed), false));

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Submit without an NDA sets the result and falls through to finish below. With an NDA it
        // returns early, because finishing waits for onActivityResult.
        if (v.getId() == R.id.textViewSubmit) {
            if (isNdaApplicable) {
                startActivityForResult(NDAActivity.createIntent(this, dateTime), 1002);
                return;
            } else {
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.intent_photoPath), photoPath);
                setResult(Activity.RESULT_OK, intent);
            }
        } else if (v.getId() == R.id.textViewRetake) {
            // If the retake button is clicked, simply finish the activity
            // and return to the camera screen
        } else {
            // Clicks from any other view return without finishing.
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captured_image);
        // The orientation comes from the data manager, so this screen matches the camera screen's
        // setRequestedOrientation choice.
        setRequestedOrientation(SyviVia.getInstance().getDataManager().getOrientation());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            photoPath = extras.getString(getString(R.string.intent_photoPath));
            isNdaApplicable = extras.getBoolean(getString(R.string.intent_is_nda_applicable));
            dateTime = extras.getLong(getString(R.string.intent_datetime), 0);
        }
        findViewById(R.id.textViewSubmit).setOnClickListener(this);
        findViewById(R.id.textViewRetake).setOnClickListener(this);
        ContextLocalizer contextLocalizer = new ContextLocalizer();
        // Only the submit label uses this localized context; the other strings come from the
        // activity's own resources.
        context = contextLocalizer.getLocalizedContext(this, SyviVia.getInstance().getDataManager().getDefaultLanguage());
        ((AppCompatTextView) findViewById(R.id.textViewSubmit)).setText(
                isNdaApplicable ? context.getString(R.string.mobile_btn_next) : context.getString(R.string.button_submit));

        if (!photoPath.isEmpty()) {
            // decodeFile returns null for a file it cannot decode, and setImageBitmap(null) then
            // leaves the view empty.
            Bitmap imgFile = BitmapFactory.decodeFile(photoPath);
            ((AppCompatImageView) findViewById(R.id.imageViewImage)).setImageBitmap(imgFile);
        } else {
            Toast.makeText(this, "File Not exist", Toast.LENGTH_SHORT).show();
        }
    }
}
