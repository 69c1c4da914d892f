/*
 * A text view whose text is always masked by the password transformation set in its constructor.
 * clearPin empties it. The only constructor takes attributes, as used when the view is inflated
 * from a layout.
 */
package com.syvivia.ui.passcode;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the digits typed on NumberPad in passcode mode, masked as dots.
 */
public class PinEntryView extends AppCompatTextView {

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void clearPin() {
        setText("");
    }
}
