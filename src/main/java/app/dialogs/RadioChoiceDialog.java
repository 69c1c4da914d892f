/*
 * Presents a list of options as radio buttons under a message and an optional header, with submit
 * and cancel buttons. Each option's index becomes its button id, so the checked id maps straight
 * back to the option string passed to RadioChoiceListener.onSelect. Submitting with nothing
 * checked shows a toast instead. Back press and outside touches cannot close the dialog, and
 * submit never dismisses it.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvivia.R;
import com.syvivia.ui.base.BaseDialog;

import java.util.List;

import fonts.FontLoader;
import app.media.ToastUtils;

public class RadioChoiceDialog extends BaseDialog {

    private RadioChoiceListener listener;
    private List<String> options;
    private String message;
    private String header;
    private Context context;
    /**
     * Set to false in the constructor, and no member of this class sets it to true, so cancel
     * leaves dismissal to the listener.
     */
    private boolean dismissOnSelect;

    public RadioChoiceDialog(Context context, String header, List<String> options, String message, RadioChoiceListener listener) {
        super(context, R.style.AppBaseTheme1);
        this.context = context;
        this.listener = listener;
        this.message = message;
        this.header = header;
        this.options = options;
        dismissOnSelect = false;
    }

    // the button id doubles as the index into options
    private void addRadioButton(RadioGroup radioGroup, String text, int position) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setText(text);
        // Ids run from 0 to n-1. Zero is a valid id and differs from the -1 that RadioGroup
        // reports when nothing is checked.
        radioButton.setId(position);
        radioButton.setTextColor(context.getResources().getColor(R.color.colorText));
        radioButton.setTypeface(FontLoader.getFont(context, R.font.muli_regular));
        // The dimension is in pixels, and this setTextSize overload takes scaled pixels, so
        // dividing by density converts it: 48 px at density 2.0 gives 24, which matches the
        // intended size at font scale 1.
        radioButton.setTextSize(context.getResources().getDimension(R.dimen.text_size_form_input) / context.getResources().getDisplayMetrics().density);
        radioButton.setButtonDrawable(R.drawable.selector_radio_button);
        // The padding is in raw pixels, not dp, so its size on screen varies with density.
        radioButton.setPadding(15, 10, 0, 10);
        radioGroup.addView(radioButton);
    }

    private void onSubmitClicked(RadioGroup radioGroup, View view) {
        // -1 means nothing is checked. Otherwise the checked id is the list index, so options.get
        // returns the label the user picked.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            ToastUtils.show("Please select option");
        } else
            listener.onSelect(this, options.get(radioGroup.getCheckedRadioButtonId()));
    }

    private void onCancelClicked(View view) {
        // The listener is told first; the dialog then dismisses only if dismissOnSelect is set.
        listener.onCancelled(this);
        if (dismissOnSelect)
            dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_notify_response);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayoutCompat linear = findViewById(R.id.linearHeader);
        AppCompatTextView textViewHeader = findViewById(R.id.textViewHeader);
        AppCompatTextView textViewMessage = findViewById(R.id.textViewMessage);
        AppCompatTextView textViewPositive = findViewById(R.id.textViewPositive);
        AppCompatTextView textViewNegative = findViewById(R.id.textViewNegative);
        RadioGroup radioGroup = findViewById(R.id.radioGroupNotify);
        // Literal backslash-n pairs in the message become line separators. The message must not be
        // null.
        textViewMessage.setText(message.replace("\\n", System.getProperty("line.separator")));
        if (header != null) {
            linear.setVisibility(View.VISIBLE);
            textViewHeader.setText(header);
        } else
            linear.setVisibility(View.GONE);
        // An empty list adds no buttons, so submit can then only show the toast.
        if (options.size() > 0) {
            // Passing i as the id keeps the button order and the list order aligned, which
            // onSubmitClicked relies on.
            for (int i = 0; i < options.size(); i++)
                addRadioButton(radioGroup, options.get(i), i);
        }

        textViewPositive.setOnClickListener(v -> {
            onSubmitClicked(radioGroup, v);
        });
        textViewNegative.setOnClickListener(v -> {
            onCancelClicked(v);
        });
    }

    public interface RadioChoiceListener {
        void onSelect(RadioChoiceDialog dialog, String message);
        void onCancelled(RadioChoiceDialog dialog);
    }
}
