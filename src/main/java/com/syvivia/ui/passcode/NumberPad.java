/*
 * Custom keypad view with two modes. By default, digit taps append to a visible OTP field that can
 * be capped in length, and back deletes the last character. Once setPassCode is called, it
 * switches for good to PIN mode: taps fill a PinEntryView, and the fourth digit triggers a
 * comparison with the stored passcode. A match notifies the OnPassCodeListener; a mismatch shows a
 * toast and clears the PIN shortly after.
 */
package com.syvivia.ui.passcode;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvivia.R;

public class NumberPad extends RelativeLayout implements View.OnClickListener {

    /**
     * Expected PIN, compared case-insensitively with the entered digits; set only by setPassCode.
     */
    private String passCode;
    private View rootView;
    private PinEntryView pinEntryView;
    private AppCompatImageView backButton;
    private AppCompatTextView otpText;
    /**
     * False until setPassCode runs, and nothing sets it back; it decides whether taps go to
     * pinEntryView or otpText.
     */
    private boolean passCodeMode;
    private OnPassCodeListener passCodeListener;
    /**
     * Maximum OTP length, where 0, the default, means no limit.
     */
    private int characterLength = 0;

    public NumberPad(Context context) {
        super(context);
        initViews();
    }

    public NumberPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Routes all ten digit buttons and the back button to onClick. onClick tells them apart only
     * by comparing with backButton and casts every other clicked view to TextView, so any further
     * view wired here must be a TextView.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the inflated root is returned and added explicitly on the next
        // line.
        rootView = inflater.inflate(R.layout.view_number_pad, this, false);
        addView(rootView);

        rootView.findViewById(R.id.number_pad_tv_one).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_two).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_three).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_four).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_five).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_six).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_seven).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_eight).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_nine).setOnClickListener(this);
        rootView.findViewById(R.id.number_pad_tv_zero).setOnClickListener(this);

        backButton = rootView.findViewById(R.id.number_pad_tv_back);
        backButton.setOnClickListener(this);

        otpText = rootView.findViewById(R.id.number_pad_tv_otp);
        pinEntryView = rootView.findViewById(R.id.number_pad_pin_entry_view);
    }

    /**
     * Runs 250 ms after a wrong PIN, so the full entry stays visible for that time before it is
     * wiped.
     */
    private void clearPinEntry() {
        pinEntryView.clearPin();
    }

    public interface OnPassCodeListener {

        void onPassCodeMatched();
    }

    /**
     * Returns the OTP field's text with surrounding whitespace trimmed.
     */
    public String getInputText() {
        return otpText.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {

        // Back removes one character from the field the current mode uses; on an empty field it
        // does nothing.
        if (backButton == view) {
            if (passCodeMode) {
                String text = pinEntryView.getText().toString();
                if (text.length() > 0)
                    pinEntryView.setText(text.substring(0, (text.length() - 1)));
            } else {
                String existingString = otpText.getText().toString();
                if (existingString.length() <= 0)
                    return;
                otpText.setText(existingString.substring(0, (existingString.length() - 1)));
            }
        } else {

            if (passCodeMode) {
                // The tapped button's label text is appended to the PIN.
                pinEntryView.setText(pinEntryView.getText().toString() + ((TextView) view).getText().toString());

                // four digits entered: compare with the stored passcode
                if (pinEntryView.getText().toString().length() == 4) {
                    // Without a listener this condition is false, so the mismatch path runs.
                    // Example: with stored passcode 1234, the entry 1234 calls onPassCodeMatched,
                    // while 1243 shows a toast and is cleared 250 ms later.
                    if (passCodeListener != null && pinEntryView.getText().toString().equalsIgnoreCase(passCode)) {
                        passCodeListener.onPassCodeMatched();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.incorrect_passscode), Toast.LENGTH_SHORT).show();
                        // A Handler built without a looper argument uses the current thread's
                        // looper, here the UI thread that delivered the click.
                        Handler handler = new Handler();
                        handler.postDelayed(this::clearPinEntry, 250);
                    }
                }

            } else {
                if (characterLength == 0)
                    otpText.setText(otpText.getText().toString() + ((TextView) view).getText().toString());
                else {
                    // Example: with characterLength 6, a sixth digit is accepted at length 5 (5 >
                    // 5 is false), while a seventh tap sees 6 > 5 and is ignored.
                    if (otpText.getText().toString().length() > (characterLength - 1))
                        return;
                    otpText.setText(otpText.getText().toString() + ((TextView) view).getText().toString());
                }
            }
        }
    }

    /**
     * Only OTP mode honors this cap; passcode mode checks at exactly four digits.
     */
    public void setCharacterLength(int maxLength) {
        this.characterLength = maxLength;
    }

    public void setHint(String hint) {
        otpText.setHint(hint);
    }

    public void setOnPassCodeListener(OnPassCodeListener listener) {
        this.passCodeListener = listener;
    }

    /**
     * Hides the OTP field, shows and focuses the PIN view, stores the expected PIN, and gives
     * every key the round tap background and black text, with a new back-key image. Calling it
     * again, as PassCodeActivity.onRetry does, only replaces the stored PIN and reapplies the same
     * styling.
     */
    public void setPassCode(String passCode) {
        passCodeMode = true;
        otpText.setVisibility(GONE);
        pinEntryView.setVisibility(VISIBLE);
        pinEntryView.requestFocus();
        this.passCode = passCode;

        if (rootView != null && passCodeMode) {
            rootView.findViewById(R.id.number_pad_tv_one).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_two).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_three).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_four).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_five).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_six).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_seven).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_eight).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_nine).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_zero).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            rootView.findViewById(R.id.number_pad_tv_back).setBackground(getContext().getResources().getDrawable(R.drawable.selector_numpad_round_tap));
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_one)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_two)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_three)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_four)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_five)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_six)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_seven)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_eight)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_nine)).setTextColor(Color.BLACK);
            ((AppCompatTextView) rootView.findViewById(R.id.number_pad_tv_zero)).setTextColor(Color.BLACK);
            ((AppCompatImageView) rootView.findViewById(R.id.number_pad_tv_back)).setImageResource(R.drawable.ic_passcord_back);

        }

    }
}
