/*
 * Shows the dialog_print_fail layout with positive and negative buttons, taking all of its text
 * from the layout, and it cannot be cancelled. Each button only forwards this dialog to the
 * matching PrintFailListener method. Neither button dismisses it, so the listener must close it.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvivia.R;
import com.syvivia.ui.base.BaseDialog;

public class PrintFailDialog extends BaseDialog {

    private PrintFailListener listener;

    public PrintFailDialog(Context context, PrintFailListener listener) {
        super(context, R.style.AppBaseTheme1);
        this.listener = listener;
    }

    private void onPositiveClicked(View view) {
        listener.onPositive(this);
    }

    private void onNegativeClicked(View view) {
        listener.onNegative(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_print_fail);
        // Back press cannot close it; only the two buttons react.
        setCancelable(false);

        AppCompatTextView textViewPositive = findViewById(R.id.textViewPositive);
        AppCompatTextView textViewNegative = findViewById(R.id.textViewNegative);

        textViewPositive.setOnClickListener(this::onPositiveClicked);
        textViewNegative.setOnClickListener(this::onNegativeClicked);
    }

    public interface PrintFailListener {
        void onPositive(PrintFailDialog dialog);
        void onNegative(PrintFailDialog dialog);
    }
}
