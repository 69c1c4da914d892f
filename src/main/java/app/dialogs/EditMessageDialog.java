/*
 * Lets the user review and edit a prefilled message, then submit or cancel it, with an optional
 * header. The constructor normalises the template and builds a context localised to the
 * DataManager's default language for the fixed labels. onCreate substitutes the earlier response
 * into the template, puts the cursor at the end and wires the buttons. A blank submission is
 * refused by turning the field's border red, and any later edit restores the normal background.
 * Neither button dismisses the dialog; EditMessageListener decides that.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvivia.R;
import com.syvivia.data.DataManager;
import com.syvivia.ui.base.BaseDialog;

import java.util.Objects;
import java.util.regex.Matcher;

import com.syvivia.app.locale.ContextLocalizer;

public class EditMessageDialog extends BaseDialog {

    private final Context context;
    private final EditMessageListener listener;
    private final String messageTemplate;
    private final String header;
    private final String response;
    private final DataManager source;
    /**
     * Localised to the DataManager default language and used only for the button and prompt
     * strings; the header and the message text keep the caller's wording.
     */
    private final Context localContext;

    public EditMessageDialog(Context context, String header, String messageTemplate, String response, DataManager source, EditMessageListener listener) {
        super(context, R.style.AppBaseTheme1);
        this.context = context;
        this.listener = listener;
        // Turns each literal backslash-n pair in the stored template into the system line
        // separator and appends one trailing space, so "Hi\\nThanks" becomes "Hi", a line break,
        // then "Thanks ".
        this.messageTemplate = messageTemplate.replace("\\n", System.getProperty("line.separator")) + " ";
        this.header = header;
        this.response = response;
        this.source = source;
        localContext = new ContextLocalizer().localize(context, source.getDefaultLanguage());
    }


    private void onSubmitClicked(AppCompatEditText editText, View view) {
        // The text is trimmed both for this check and for the submitted value, so whitespace-only
        // input counts as empty and the listener never gets leading or trailing spaces.
        if (editText.getText().toString().trim().equalsIgnoreCase("")) {
            // Marks the field as invalid without calling the listener; the TextWatcher below
            // resets this background on the next edit.
            editText.setBackground(context.getResources().getDrawable(R.drawable.bg_red_border));
        }
        else
            listener.onSubmit(this, editText.getText().toString().trim());
    }

    private void onCancelClicked(View view) {
        listener.onCancelled(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Pans the window instead of resizing it when the keyboard opens, which keeps the edit
        // field in view.
        Objects.requireNonNull(getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.dialog_edittext_message);
        // Back press and outside touches are both disabled, so only the two buttons react.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayoutCompat linear = findViewById(R.id.linearHeader);
        AppCompatTextView textViewHeader = findViewById(R.id.textViewHeader);
        AppCompatTextView textViewMessage = findViewById(R.id.textViewMessage);
        AppCompatEditText editTextMessage = findViewById(R.id.editTextMessage);
        AppCompatTextView textViewSubmit = findViewById(R.id.textViewPositive);
        AppCompatTextView textViewCancel = findViewById(R.id.textViewNegative);
        if (header != null) {
            linear.setVisibility(View.VISIBLE);
            textViewHeader.setText(header);
        } else
            linear.setVisibility(View.GONE);

        String editTextOldMessage;
        if (response != null && !response.equalsIgnoreCase("")) {
            // The placeholder match ignores case, and quoteReplacement keeps any "$" or "\" in the
            // response literal. For the template "Reply: ##Response## " and the response "Yes",
            // the field reads "Reply: Yes ". With a null or empty response, the placeholder stays
            // in the text unchanged.
            editTextOldMessage = messageTemplate.replaceAll("(?i)##response##", Matcher.quoteReplacement(response));
        } else {
            editTextOldMessage = messageTemplate;
        }
        editTextMessage.setText(editTextOldMessage);
        textViewSubmit.setText(localContext.getString(R.string.button_submit));
        textViewCancel.setText(localContext.getString(R.string.button_cancel));
        textViewMessage.setText(localContext.getString(R.string.do_you_want_to_send_below_message_to_visitor));

        // Puts the cursor after the last character of the prefilled text.
        editTextMessage.setSelection(Objects.requireNonNull(editTextMessage.getText()).toString().length());
        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change and clears the red border that onSubmitClicked set.
                editTextMessage.setBackground(context.getResources().getDrawable(R.drawable.bg_notify_msg));
            }
        });
        textViewSubmit.setOnClickListener(v -> {
            onSubmitClicked(editTextMessage, v);
        });

        textViewCancel.setOnClickListener(v -> {
            onCancelClicked(v);
        });
    }

    public interface EditMessageListener {
        void onSubmit(EditMessageDialog dialog, String message);
        void onCancelled(EditMessageDialog dialog);
    }
}
