/*
 * Shows an eleven-step 0-to-10 score row of tappable images under a label, with a validation
 * message, and keeps the chosen score in selectedRating. Each image carries its score as an
 * Integer tag. A tap goes to onClick, which hides the keyboard, hides the validation message for
 * required fields and passes the tag to selectRating. selectRating decides whether to select,
 * ignore or clear, and setOnImage repaints by turning every image off and then turning the chosen
 * one on. setVisitorForm must be called before any tap or isAnswered call, because both read the
 * form detail. setSelectedValue restores a saved answer through the same setOnImage path.
 */
package com.syvivia.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivia.R;
import com.syvivia.data.model.db.VisitorFormDetail;

public class CustomNPSGroup extends ConstraintLayout
        implements View.OnClickListener {

    /**
     * Form definition for this question. An isRequired value of "1" means a selection can't be
     * cleared by tapping it again, and an empty answer is not counted as answered.
     */
    private VisitorFormDetail visitorFormDetail;
    /**
     * Chosen score from 0 to 10, or -1 while nothing is selected. hasSelection, isAnswered and
     * getSelectedValue all test this -1 sentinel.
     */
    private int selectedRating = -1;
    private TextView labelView;
    private TextView validationView;

    /**
     * One image per score. The digit in each field name matches the tag set on it in init.
     */
    private ImageView ratingImage0;
    private ImageView ratingImage1;
    private ImageView ratingImage2;
    private ImageView ratingImage3;
    private ImageView ratingImage4;
    private ImageView ratingImage5;
    private ImageView ratingImage6;
    private ImageView ratingImage7;
    private ImageView ratingImage8;
    private ImageView ratingImage9;
    private ImageView ratingImage10;

    public CustomNPSGroup(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Inflates the layout with attachToRoot false and then adds it explicitly, so the inflated
     * root becomes a child of this view before the child views are looked up.
     */
    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_nps_ratings, this, false);
        addView(view);

        labelView = view.findViewById(R.id.textViewLabel);
        validationView = view.findViewById(R.id.textViewValidationMessage);
        ConstraintLayout conInput = view.findViewById(R.id.constraintNPSRatings);

        ratingImage0 = view.findViewById(R.id.imageViewRating0);
        ratingImage1 = view.findViewById(R.id.imageViewRating1);
        ratingImage2 = view.findViewById(R.id.imageViewRating2);
        ratingImage3 = view.findViewById(R.id.imageViewRating3);
        ratingImage4 = view.findViewById(R.id.imageViewRating4);
        ratingImage5 = view.findViewById(R.id.imageViewRating5);
        ratingImage6 = view.findViewById(R.id.imageViewRating6);
        ratingImage7 = view.findViewById(R.id.imageViewRating7);
        ratingImage8 = view.findViewById(R.id.imageViewRating8);
        ratingImage9 = view.findViewById(R.id.imageViewRating9);
        ratingImage10 = view.findViewById(R.id.imageViewRating10);

        // The tag holds each image's score, and onClick casts it back to Integer. Any clickable
        // image wired to this listener therefore needs an Integer tag.
        ratingImage0.setTag(0);
        ratingImage1.setTag(1);
        ratingImage2.setTag(2);
        ratingImage3.setTag(3);
        ratingImage4.setTag(4);
        ratingImage5.setTag(5);
        ratingImage6.setTag(6);
        ratingImage7.setTag(7);
        ratingImage8.setTag(8);
        ratingImage9.setTag(9);
        ratingImage10.setTag(10);

        // One shared listener serves all eleven images; the tag, not the view, identifies which
        // score was tapped.
        ratingImage0.setOnClickListener(this);
        ratingImage1.setOnClickListener(this);
        ratingImage2.setOnClickListener(this);
        ratingImage3.setOnClickListener(this);
        ratingImage4.setOnClickListener(this);
        ratingImage5.setOnClickListener(this);
        ratingImage6.setOnClickListener(this);
        ratingImage7.setOnClickListener(this);
        ratingImage8.setOnClickListener(this);
        ratingImage9.setOnClickListener(this);
        ratingImage10.setOnClickListener(this);
    }

    /**
     * On a required field, tapping the score already selected does nothing, so the answer can be
     * changed but never cleared. On an optional field, the same tap sets -1 and turns every image
     * off. For example, with 7 selected on an optional field, tapping 7 leaves -1, while tapping 3
     * calls setOnImage(3).
     */
    private void selectRating(int i) {

        if (visitorFormDetail.getIsRequired().equalsIgnoreCase("1")) { // If condition is true if NPS rating is mandatory
            if (i == selectedRating) {
                return;
            }
        } else {
            if (i == selectedRating) {
                selectedRating = -1;
                resetImages();
                return;
            }
        }
        setOnImage(i);
    }

    /**
     * True when the field is optional or a score has been chosen. A required field with
     * selectedRating -1 gives false.
     */
    public boolean isAnswered() {
        return !(visitorFormDetail.getIsRequired().equals("1")) || !(selectedRating == -1);
    }

    /**
     * Unlike isAnswered, this ignores the required flag and only reports whether a score is held.
     */
    public boolean hasSelection() {
        return selectedRating != -1;
    }

    /**
     * Only stops taps. The images and selectedRating keep their current state.
     */
    public void disableAll() {
        ratingImage0.setEnabled(false);
        ratingImage1.setEnabled(false);
        ratingImage2.setEnabled(false);
        ratingImage3.setEnabled(false);
        ratingImage4.setEnabled(false);
        ratingImage5.setEnabled(false);
        ratingImage6.setEnabled(false);
        ratingImage7.setEnabled(false);
        ratingImage8.setEnabled(false);
        ratingImage9.setEnabled(false);
        ratingImage10.setEnabled(false);
    }

    /**
     * Turns every image to its off drawable and restores the normal label colour. It does not
     * change selectedRating, which is why selectRating sets -1 itself before calling this.
     */
    public void resetImages() {
        labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
        this.ratingImage0.setImageResource(R.drawable.ic_nps_0_off);
        this.ratingImage1.setImageResource(R.drawable.ic_nps_1_off);
        this.ratingImage2.setImageResource(R.drawable.ic_nps_2_off);
        this.ratingImage3.setImageResource(R.drawable.ic_nps_3_off);
        this.ratingImage4.setImageResource(R.drawable.ic_nps_4_off);
        this.ratingImage5.setImageResource(R.drawable.ic_nps_5_off);
        this.ratingImage6.setImageResource(R.drawable.ic_nps_6_off);
        this.ratingImage7.setImageResource(R.drawable.ic_nps_7_off);
        this.ratingImage8.setImageResource(R.drawable.ic_nps_8_off);
        this.ratingImage9.setImageResource(R.drawable.ic_nps_9_off);
        this.ratingImage10.setImageResource(R.drawable.ic_nps_10_off);
    }

    /**
     * The colour is a resolved colour int, applied as-is.
     */
    public void setLabel(String sLabel, int streetColour) {
        labelView.setText(sLabel);
        labelView.setTextColor(streetColour);
    }

    /**
     * With nothing selected this returns the text "-1", not an empty string.
     */
    public String getSelectedValue() {
        return String.valueOf(selectedRating);
    }

    public VisitorFormDetail getVisitorForm() {
        return visitorFormDetail;
    }

    @Override
    public void onClick(View v) {
        // Hides a soft keyboard that another form field may have left open.
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        // Only required fields hide their validation message on a tap. Optional fields leave it as
        // it is.
        if (visitorFormDetail != null) {
            if (visitorFormDetail.getIsRequired().equals("1")) {
                setValidation(false);
            }
        }
        selectRating((Integer) v.getTag());
    }

    /**
     * Resetting first ensures at most one image is on. A value of -1 only restores the label
     * colour and leaves selectedRating unchanged. Any other value is stored and colours the label,
     * but only 0 to 10 turn an image on.
     */
    public void setOnImage(int value) {
        resetImages();
        if (value == -1) {
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
        } else {
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabelSelected));
            selectedRating = value;
            if (value == 0) {
                this.ratingImage0.setImageResource(R.drawable.ic_nps_0_on);
            } else if (value == 1) {
                this.ratingImage1.setImageResource(R.drawable.ic_nps_1_on);
            } else if (value == 2) {
                this.ratingImage2.setImageResource(R.drawable.ic_nps_2_on);
            } else if (value == 3) {
                this.ratingImage3.setImageResource(R.drawable.ic_nps_3_on);
            } else if (value == 4) {
                this.ratingImage4.setImageResource(R.drawable.ic_nps_4_on);
            } else if (value == 5) {
                this.ratingImage5.setImageResource(R.drawable.ic_nps_5_on);
            } else if (value == 6) {
                this.ratingImage6.setImageResource(R.drawable.ic_nps_6_on);
            } else if (value == 7) {
                this.ratingImage7.setImageResource(R.drawable.ic_nps_7_on);
            } else if (value == 8) {
                this.ratingImage8.setImageResource(R.drawable.ic_nps_8_on);
            } else if (value == 9) {
                this.ratingImage9.setImageResource(R.drawable.ic_nps_9_on);
            } else if (value == 10) {
                this.ratingImage10.setImageResource(R.drawable.ic_nps_10_on);
            }
        }
    }

    /**
     * Null or "" maps to -1. Any other text must parse as an int, or Integer.parseInt throws
     * NumberFormatException. For example, "8" stores 8 and turns image 8 on.
     */
    public void setSelectedValue(String selectedValue) {
        int selectedValueInt;
        selectedValueInt = Integer.parseInt(selectedValue == null || selectedValue.equalsIgnoreCase("") ? "-1" : selectedValue);
        setOnImage(selectedValueInt);
    }

    /**
     * Passing true shows the message and false hides it. The text is refreshed from the form
     * detail when one is set.
     */
    public void setValidation(boolean isvalid) {
        if (visitorFormDetail != null) {
            validationView.setText(this.visitorFormDetail.getValidationMessage());
        }
        validationView.setVisibility(isvalid ? View.VISIBLE : View.GONE);
    }

    /**
     * Must be set before the first tap or isAnswered call.
     */
    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorFormDetail = visitorForm;
    }
}
