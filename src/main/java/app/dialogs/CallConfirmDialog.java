/*
 * Shows a two-button dialog asking whether to call a phone number, with an optional header.
 * onCreate fills the layout from the constructor values and builds the message from a string
 * resource, with the first line in the regular font and the rest in bold. Clicks go to
 * CallConfirmListener. The call button only notifies the listener and leaves the dialog open,
 * while cancel notifies the listener and then dismisses it.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvivia.R;
import com.syvivia.ui.base.BaseDialog;

import fonts.FontLoader;
import app.ui.TypefaceSpan;

public class CallConfirmDialog extends BaseDialog {

    private CallConfirmListener listener;
    private String phoneNumber;
    private Context c;
    private String header;

    public CallConfirmDialog(Context context, String header, String phoneNumber, CallConfirmListener listener) {
        super(context, R.style.AppBaseTheme1);
        this.listener = listener;
        this.header = header;
        this.phoneNumber = phoneNumber;
        c = context;
    }

    private void onPositiveClicked(View view) {
        // Does not dismiss; the listener gets this dialog and decides when to close it.
        listener.onCall(this);
    }

    private void onNegativeClicked(View view) {
        // The listener is told before dismiss, so it sees the dialog while it is still showing.
        listener.onCancelled(this);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_2_buttons);
        LinearLayoutCompat linear = findViewById(R.id.linearHeader);
        AppCompatTextView textViewHeader = findViewById(R.id.textViewHeader);
        AppCompatTextView textViewMessage = findViewById(R.id.textViewMessage);
        AppCompatTextView textViewPositive = findViewById(R.id.textViewPositive);
        AppCompatTextView textViewNegative = findViewById(R.id.textViewNegative);

        // Only null hides the header row; an empty string leaves the row visible but blank.
        if (header != null) {
            linear.setVisibility(View.VISIBLE);
            textViewHeader.setText(header);
        } else
            linear.setVisibility(View.GONE);

        textViewNegative.setText(c.getString(R.string.cancel));
        textViewPositive.setText(c.getString(R.string.call));
        // The number is inserted into the dialog_call_message format resource, and the result
        // holds the line break that the spans below split on.
        String fullString = c.getString(R.string.dialog_call_message, phoneNumber);
        SpannableStringBuilder str = new SpannableStringBuilder(fullString);
        Typeface boldFont = FontLoader.getFont(c, R.font.muli_bold);
        Typeface regularFont = FontLoader.getFont(c, R.font.muli_regular);
        // first line regular, the rest (the number) bold
        str.setSpan(new TypefaceSpan(regularFont), 0, fullString.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Both spans meet at the first newline index. For "Dial\n123" the regular span covers 0 to
        // 4 and the bold span covers 4 to 8, so the newline itself falls in the bold range. The
        // formatted message must contain a newline for these ranges to be valid.
        str.setSpan(new TypefaceSpan(boldFont), fullString.indexOf("\n"), fullString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textViewMessage.setText(str);
        // Both buttons are wired last, after the text is set.
        textViewPositive.setOnClickListener(this::onPositiveClicked);
        textViewNegative.setOnClickListener(this::onNegativeClicked);
    }

    public interface CallConfirmListener {
        void onCall(CallConfirmDialog dialog);
        void onCancelled(CallConfirmDialog dialog);
    }
}
