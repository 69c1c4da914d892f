/*
 * A text-entry form field that wraps an EditText with a label, an optional checkbox, a left accent
 * bar and a validation message. It validates the input against a VisitorFormDetail: the required
 * flag, email format and a minimum name length. Typing clears the error styling right away. Focus
 * changes and the IME "next" action are forwarded to optional listeners, which callers register to
 * move focus or call setLeftViewOnFocus. The form detail must be set before isValid runs;
 * setValidation reads it only when it is present.
 */
package com.syvivia.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.media.EmailValidator;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.VisitorFormDetail;

import java.util.Objects;

public class CustomEditTextView extends RelativeLayout {
    private CheckBox checkBox;
    private AppCompatTextView tvLabel;
    private AppCompatEditText editText;
    private AppCompatTextView tvValidation;
    private LinearLayoutCompat linearInput;
    private VisitorFormDetail visitorForm;
    private int position;
    private View viewLeft;
    private FocusChangeListener focusListener;
    private ImeActionListener imeListener;

    public CustomEditTextView(Context context) {
        super(context);
        initView(null, 0);
        this.visitorForm =visitorForm;
        this.position = position;
    }

    /**
     * Used when the field is built from form data, so validation has its form detail from the
     * start.
     */
    public CustomEditTextView(Context context, int position, VisitorFormDetail formDetail) {
        super(context);
        initView(null, 0);
        this.visitorForm = formDetail;
        this.position = position;
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        view = inflater.inflate(R.layout.custom_edittext_view,this,false);
        addView(view);

        checkBox = view.findViewById(R.id.checkBoxMessage);
        tvLabel = view.findViewById(R.id.textViewLabel);
        tvValidation = view.findViewById(R.id.textViewValidationMessage);
        editText = view.findViewById(R.id.editTextInput);
        linearInput = view.findViewById(R.id.linearInput);
        viewLeft = view.findViewById(R.id.viewLeft);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any edit hides the error and restores the accent styling, so a shown error lasts
            // only until the next keystroke.
            @Override
            public void afterTextChanged(Editable editable) {
                setValidation(false);
            }
        });
        // Forwards focus changes only when a listener is registered. Styling on focus is left to
        // the caller, which can use setLeftViewOnFocus.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(focusListener!=null){
                    focusListener.onFocusChange(view,b);
                }
            }
        });
        // A checked box gets the normal text colour and an unchecked one the dimmer label colour.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBox.setTextColor(isChecked == true?ContextCompat.getColor(getContext(), R.color.colorText):ContextCompat.getColor(getContext(), R.color.colorTextLabel));
            }
        });


        // Only IME_ACTION_NEXT is forwarded. Returning false leaves the action unconsumed, so the
        // keyboard's default next-field handling still happens.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (imeListener!=null){
                        imeListener.onImeAction();
                    }
                }
                return false;
            }
        });

    }

    private boolean isEmailValid() {
        return EmailValidator.isValidEmail(getEtInputString());
    }

    public boolean isChecked(){
        return checkBox.isChecked();
    }

    /**
     * Works on the trimmed input. Required fields reject empty input, then apply type checks:
     * emails must pass EmailValidator and full names need at least 3 characters, so " Al " trims
     * to "Al" and fails.
     */
    public boolean isValid(){
        String editTextInput = getEtInputString();
        if (visitorForm.getIsRequired().equals("1")){
            if (editTextInput.equals(""))
                return false;
            if (visitorForm.getMasterFormFieldTypeID().equals(SyviVia.FieldType.EMAIL_FIELD.getCode())){
                if (!isEmailValid()) return false;
            } else if (visitorForm.getMasterFormFieldTypeID().equals(SyviVia.FieldType.FULL_NAME_FIELD.getCode())){
                if (editTextInput.length() < 3) return false;
            }
            return true;
        }else {
            // An optional email may be left blank, but a non-blank one must still be a valid
            // address.
            if (visitorForm.getMasterFormFieldTypeID().equals(SyviVia.FieldType.EMAIL_FIELD.getCode())){
                if (editTextInput.equalsIgnoreCase("")) return true;
                if (!isEmailValid()) return false;
            } else if (visitorForm.getMasterFormFieldTypeID().equals(SyviVia.FieldType.FULL_NAME_FIELD.getCode())){
                if (editTextInput.length() < 3) return false;
            }
            return true;
        }
    }

    public String getCheckboxText(){
        return checkBox.getText().toString();
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    /**
     * Trimming here makes whitespace-only input count as empty in isValid.
     */
    public String getEtInputString(){
        String text = editText.getText().toString();
        return text.trim();
    }

    public TextView getTvLable() {
        return tvLabel;
    }

    public TextView getTvValidation() {
        return tvValidation;
    }

    public VisitorFormDetail getVisitorForm() {
        return visitorForm;
    }

    public void setLines(int maxLines, int minLines){
        editText.setMaxLines(maxLines);
        editText.setMinLines(minLines);
    }

    public void setLabel(String label, int color){
        this.tvLabel.setText(label);
        this.tvLabel.setTextColor(color);
    }

    public void setCheckboxChecked(boolean bool){
        checkBox.setChecked(bool);
    }

    public void setCheckboxMessage(String message){
        checkBox.setVisibility(VISIBLE);
        checkBox.setText(message);
    }

    public void setEtInputTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setEtInputType(int inputType){
        this.editText.setInputType(inputType);
    }

    /**
     * Any earlier validation message is hidden first. Gaining focus shows the accent bar and the
     * normal label colour.
     */
    public void setLeftViewOnFocus(boolean b){


        tvValidation.setVisibility(GONE);
        if (b){
            linearInput.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            viewLeft.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            viewLeft.setVisibility(VISIBLE);
            tvLabel.setTextColor(getResources().getColor(R.color.colorText));
        }else {
                // Losing focus with text present keeps the focused styling so a filled field stays
                // highlighted. Only an empty field falls back to the hidden bar and dim label.
                if (!editText.getText().toString().equalsIgnoreCase("")){
                    //editText is not empty no need to do anything
                    return;
                }
            //editText is empty
            linearInput.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            viewLeft.setVisibility(INVISIBLE);
            tvLabel.setTextColor(getResources().getColor(R.color.colorTextLabel));
        }

    }

    public void setOnIMEActionListner(ImeActionListener imeActionListener){
        this.imeListener = imeActionListener;
    }

    /**
     * The message follows the field type and the raw text. For example, an empty email gets the
     * form's message, a non-empty email gets the address prompt, and a name under 3 characters
     * gets the name prompt. Everything else gets the form's own message.
     */
    public void setValidation(boolean show) {
        if (visitorForm!=null){
            if (visitorForm.getMasterFormFieldTypeID().equals(SyviVia.FieldType.EMAIL_FIELD.getCode())
                    && editText.getText().toString().equals("")){
                tvValidation.setText(visitorForm.getValidationMessage());
            }else if (visitorForm.getMasterFormFieldTypeID().equals(SyviVia.FieldType.EMAIL_FIELD.getCode())){
                tvValidation.setText("Enter valid email address");
            }else if (visitorForm.getMasterFormFieldTypeID().equals(SyviVia.FieldType.FULL_NAME_FIELD.getCode()) &&
                    Objects.requireNonNull(editText.getText()).toString().length() < 3) {
                tvValidation.setText("Please enter valid name");
            }else {
                tvValidation.setText(visitorForm.getValidationMessage());
            }
        }
        if (show){
            //label color
            tvLabel.setTextColor(getResources().getColor(R.color.colorTextLabel));
            //make message visible
            tvValidation.setVisibility(VISIBLE);
            viewLeft.setBackgroundColor(getResources().getColor(R.color.colorValidationMessage));

            viewLeft.setVisibility(VISIBLE);
            //set input box red border
            this.linearInput.setBackground(getResources().getDrawable(R.drawable.bg_custom_view_red_border));
        }else{
            //remove validation
            tvLabel.setTextColor(getResources().getColor(R.color.colorText));
            tvValidation.setVisibility(GONE);
            viewLeft.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));

            viewLeft.setVisibility(VISIBLE);
            //normal input box background
            this.linearInput.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
        }
    }

    /**
     * Needed before isValid. Without it setValidation keeps the current message text.
     */
    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorForm = visitorForm;
    }

    public void setiOnFocusChangeListner(FocusChangeListener focusChangeListner){
        this.focusListener = focusChangeListner;
    }

    public interface ImeActionListener{
        void onImeAction();
    }

    public interface FocusChangeListener{
        void onFocusChange(View v,boolean hasFoucus);
    }
}
