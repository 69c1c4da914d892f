/*
 * Text field that reads a suggestion list and a validation type from its XML attributes, picks an
 * email or plain text validator over that list, and passes the full text to it on each change
 * after the first.
 */
package com.tuyenmonkey;

import autofill.EmailSuggestionValidator;
import autofill.SuggestionValidator;
import autofill.TextSuggestionValidator;
import autofill.ValidationMode;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import styles.AutoFillStyleable;

public class AutoFillEditText extends AppCompatEditText {

    private List<String> suggestions;
    private SuggestionValidator validator;
    private ValidationMode mode;
    private boolean ignoreFirstChange;

    public AutoFillEditText(Context context) {
        super(context);
        init(context, null);
    }

    public AutoFillEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both constructors route here; without attributes the list stays empty and the mode stays
     * NORMAL.
     */
    private void init(Context context, AttributeSet attrs) {

        suggestions = new ArrayList<>();
        mode = ValidationMode.NORMAL;

        if (attrs != null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, AutoFillStyleable.ATTRS);

            try {

                CharSequence[] values = typedArray.getTextArray(AutoFillStyleable.SUGGESTIONS);
                String validate = typedArray.getString(AutoFillStyleable.VALIDATION_TYPE);

                if (values != null) {

                    for (CharSequence value : values) {
                        suggestions.add(value.toString());
                    }
                }

                // Only the exact string "email" switches the mode; any other value, or none, keeps
                // NORMAL.
                if (validate != null && validate.equals("email")) {
                    mode = ValidationMode.EMAIL;
                }

            } catch (Exception e) {

                // An error while reading attributes is printed and ignored, keeping whatever
                // suggestions were read before it.
                e.printStackTrace();

            } finally {

                // Recycled in finally so the typed array is released on both the success and the
                // error path.
                typedArray.recycle();
            }
        }

        // The validator receives the same list object that init filled.
        validator = mode == ValidationMode.EMAIL ?
                new EmailSuggestionValidator(this, suggestions) :
                new TextSuggestionValidator(this, suggestions);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        // The first text change is skipped.
        if (!ignoreFirstChange) {
            // The flag starts false, so the first call only flips it and never touches the
            // validator.
            ignoreFirstChange = true;

        } else {

            validator.validate(text.toString());
        }
    }
}
