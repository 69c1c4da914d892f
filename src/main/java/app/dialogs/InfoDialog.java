/*
 * Shows a single-button message dialog with an optional header, where the caller supplies both the
 * message and the button label. Pressing the button calls InfoDialogListener.onOk when a listener
 * was given. The dialog never dismisses itself.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvivia.R;
import com.syvivia.ui.base.BaseDialog;

public class InfoDialog extends BaseDialog {

    private InfoDialogListener listener;
    private String message;
    private String header;
    private String buttonText;

    public InfoDialog(Context context, String header, String message, String buttonText, InfoDialogListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.listener = listener;
        this.message = message;
        this.header = header;
        this.buttonText = buttonText;
    }

    private void onOkClicked(View view) {
        // A null listener is accepted; the click then does nothing.
        if (listener != null) {
            listener.onOk(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_ok);
        LinearLayoutCompat linear = findViewById(R.id.linearHeader);
        AppCompatTextView textViewHeader = findViewById(R.id.textViewHeader);
        AppCompatTextView textViewOk = findViewById(R.id.textViewOk);
        AppCompatTextView textViewMessage = findViewById(R.id.textViewMessage);
        // A null header hides the header row; otherwise its text is shown as given.
        if (header != null) {
            linear.setVisibility(View.VISIBLE);
            textViewHeader.setText(header);
        } else
            linear.setVisibility(View.GONE);
        textViewMessage.setText(message);
        // The label comes from the caller, unlike OkDialog, which fixes its own label.
        textViewOk.setText(buttonText);
        textViewOk.setOnClickListener(this::onOkClicked);
    }

    public interface InfoDialogListener {
        void onOk(InfoDialog dialog);
    }
}
