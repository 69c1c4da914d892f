/*
 * Shows a single-button message with an optional header that cannot be cancelled. The button label
 * always comes from the update string resource. The button forwards to OkListener.onOk, which must
 * not be null. The dialog does not dismiss itself, so closing it is left to the listener.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvivia.R;
import com.syvivia.ui.base.BaseDialog;

public class OkDialog extends BaseDialog {
    private OkListener listener;
    private String message;
    private String header;

    /**
     * The fourth argument is the header text; null hides the header row.
     */
    public OkDialog(Context context, OkListener listener, String message, String str) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.listener = listener;
        this.message = message;
        this.header = str;
    }

    private void onOkClicked(View view) {
        listener.onOk(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_ok);
        // Back press and outside touches cannot close it; only the button reacts.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayoutCompat linear = findViewById(R.id.linearHeader);
        AppCompatTextView textViewHeader = findViewById(R.id.textViewHeader);
        AppCompatTextView textViewOk = findViewById(R.id.textViewOk);
        AppCompatTextView textViewMessage = findViewById(R.id.textViewMessage);
        if (header != null) {
            linear.setVisibility(View.VISIBLE);
            textViewHeader.setText(header);
        } else
            linear.setVisibility(View.GONE);
        textViewMessage.setText(message);
        // The label is fixed here no matter what the caller passed.
        textViewOk.setText(getContext().getString(R.string.update));
        textViewOk.setOnClickListener(this::onOkClicked);
    }

    public interface OkListener {
        void onOk(OkDialog dialog);
    }
}
