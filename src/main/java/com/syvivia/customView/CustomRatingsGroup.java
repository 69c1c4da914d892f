/*
 * Shows a five-image rating row with the same flow as the score row: tagged images, onClick,
 * selectRating, then setOnImage to repaint. drawableType picks the image set. Types "1" and "3"
 * share one off set, "2" and "4" share another, and "5" and "6" use a four-image set that hides
 * the fifth image. resetImages and setOnImage read the type, so setDrawableType should come before
 * the first selection or restore. setVisitorForm must also precede taps and isAnswered.
 * getSelectedValue gives an empty string when nothing is chosen.
 */
package com.syvivia.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivia.R;
import com.syvivia.data.model.db.VisitorFormDetail;

public class CustomRatingsGroup extends ConstraintLayout
        implements View.OnClickListener {

    private VisitorFormDetail visitorFormDetail;
    /**
     * Chosen rating from 1 to 5, or -1 when nothing is selected.
     */
    private int selectedRating = -1;
    private AppCompatTextView labelView;
    private AppCompatTextView validationView;

    private AppCompatImageView ratingImage1;
    private AppCompatImageView ratingImage2;
    private AppCompatImageView ratingImage3;
    private AppCompatImageView ratingImage4;
    private AppCompatImageView ratingImage5;

    /**
     * Empty by default. The repaint methods match it against "1" to "6", and no branch applies to
     * any other value.
     */
    private String drawableType = "";

    public CustomRatingsGroup(Context context) {
        super(context);
        init(null, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_ratings, this, false);
        addView(view);

        labelView = view.findViewById(R.id.textViewLabel);
        validationView = view.findViewById(R.id.textViewValidationMessage);
        LinearLayoutCompat llInput = view.findViewById(R.id.linearInput);

        ratingImage1 = view.findViewById(R.id.imageViewRating1);
        ratingImage2 = view.findViewById(R.id.imageViewRating2);
        ratingImage3 = view.findViewById(R.id.imageViewRating3);
        ratingImage4 = view.findViewById(R.id.imageViewRating4);
        ratingImage5 = view.findViewById(R.id.imageViewRating5);

        // Tags run from 1 to 5; there is no zero score here.
        ratingImage1.setTag(1);
        ratingImage2.setTag(2);
        ratingImage3.setTag(3);
        ratingImage4.setTag(4);
        ratingImage5.setTag(5);

        ratingImage1.setOnClickListener(this);
        ratingImage2.setOnClickListener(this);
        ratingImage3.setOnClickListener(this);
        ratingImage4.setOnClickListener(this);
        ratingImage5.setOnClickListener(this);
    }

    /**
     * Same rules as the score row: a required field ignores a repeat tap, and an optional field
     * clears to -1 and resets the images.
     */
    private void selectRating(int i) {

        if (visitorFormDetail.getIsRequired().equalsIgnoreCase("1")) { // If condition is true if ratings is mandatory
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

    public boolean isAnswered() {
        return !(visitorFormDetail.getIsRequired().equals("1")) || !(selectedRating == -1);
    }

    public boolean hasSelection() {
        return selectedRating != -1;
    }

    public void disableAll() {
        ratingImage1.setEnabled(false);
        ratingImage2.setEnabled(false);
        ratingImage3.setEnabled(false);
        ratingImage4.setEnabled(false);
        ratingImage5.setEnabled(false);
    }

    /**
     * Off images are chosen by type pairs. For "5" and "6", the fifth image is set to GONE, and
     * nothing in this class makes it visible again. Any other type leaves the images unchanged
     * while the label colour is still reset.
     */
    public void resetImages() {
        labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
        if (drawableType.equalsIgnoreCase("1") || drawableType.equalsIgnoreCase("3")) {
            this.ratingImage1.setImageResource(R.drawable.ic_1n_terrible_off);
            this.ratingImage2.setImageResource(R.drawable.ic_2n_bad_off);
            this.ratingImage3.setImageResource(R.drawable.ic_3n_okey_off);
            this.ratingImage4.setImageResource(R.drawable.ic_4n_good_off);
            this.ratingImage5.setImageResource(R.drawable.ic_5n_great_off);
        } else if (drawableType.equalsIgnoreCase("2") || drawableType.equalsIgnoreCase("4")) {
            this.ratingImage1.setImageResource(R.drawable.ic_1s_terrible_off);
            this.ratingImage2.setImageResource(R.drawable.ic_2s_bad_off);
            this.ratingImage3.setImageResource(R.drawable.ic_3s_okey_off);
            this.ratingImage4.setImageResource(R.drawable.ic_4s_good_off);
            this.ratingImage5.setImageResource(R.drawable.ic_5s_great_off);
        } else if (drawableType.equalsIgnoreCase("5") || drawableType.equalsIgnoreCase("6")) {
            this.ratingImage1.setImageResource(R.drawable.ic_1s_off);
            this.ratingImage2.setImageResource(R.drawable.ic_2s_off);
            this.ratingImage3.setImageResource(R.drawable.ic_3s_off);
            this.ratingImage4.setImageResource(R.drawable.ic_4s_off);
            this.ratingImage5.setVisibility(View.GONE);
        }
    }

    public void setLabel(String sLabel, int streetColour) {
        labelView.setText(sLabel);
        labelView.setTextColor(streetColour);
    }

    /**
     * Returns "" when nothing is selected, otherwise the digit, so 4 gives "4".
     */
    public String getSelectedValue() {
        return selectedRating==-1 ? "" : String.valueOf(selectedRating);
    }

    public VisitorFormDetail getVisitorForm() {
        return visitorFormDetail;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        if (visitorFormDetail != null) {
            if (visitorFormDetail.getIsRequired().equals("1")) {
                setValidation(false);
            }
        }
        selectRating((Integer) v.getTag());
    }

    /**
     * Only stores the type and does not repaint. It takes effect at the next resetImages or
     * setOnImage.
     */
    public void setDrawableType(String typeRatings) {
        this.drawableType = typeRatings;
    }

    /**
     * Worked case: with type "4" and value 2, every image gets its "s" off drawable, then image 2
     * gets ic_2s_bad_on_color and selectedRating becomes 2. For values 1 to 4 with a type outside
     * "1" to "6", the images stay off but the value is still stored.
     */
    public void setOnImage(int value) {
        resetImages();
        if (value == -1) {
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
        } else {
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabelSelected));
            selectedRating = value;
            if (value == 1) {
                if (drawableType.equalsIgnoreCase("1")) {
                    this.ratingImage1.setImageResource(R.drawable.ic_1n_terrible_on);
                } else if (drawableType.equalsIgnoreCase("2")) {
                    this.ratingImage1.setImageResource(R.drawable.ic_1s_terrible_on);
                } else if (drawableType.equalsIgnoreCase("3")) {
                    this.ratingImage1.setImageResource(R.drawable.ic_1n_terrible_on_color);
                } else if (drawableType.equalsIgnoreCase("4")) {
                    this.ratingImage1.setImageResource(R.drawable.ic_1s_terrible_on_color);
                } else if (drawableType.equalsIgnoreCase("5")) {
                    this.ratingImage1.setImageResource(R.drawable.ic_1s_on);
                } else if (drawableType.equalsIgnoreCase("6")) {
                    this.ratingImage1.setImageResource(R.drawable.ic_1s_on_color);
                }
            } else if (value == 2) {
                if (drawableType.equalsIgnoreCase("1")) {
                    this.ratingImage2.setImageResource(R.drawable.ic_2n_bad_on);
                } else if (drawableType.equalsIgnoreCase("2")) {
                    this.ratingImage2.setImageResource(R.drawable.ic_2s_bad_on);
                } else if (drawableType.equalsIgnoreCase("3")) {
                    this.ratingImage2.setImageResource(R.drawable.ic_2n_bad_on_color);
                } else if (drawableType.equalsIgnoreCase("4")) {
                    this.ratingImage2.setImageResource(R.drawable.ic_2s_bad_on_color);
                } else if (drawableType.equalsIgnoreCase("5")) {
                    this.ratingImage2.setImageResource(R.drawable.ic_2s_on);
                } else if (drawableType.equalsIgnoreCase("6")) {
                    this.ratingImage2.setImageResource(R.drawable.ic_2s_on_color);
                }
            } else if (value == 3) {
                if (drawableType.equalsIgnoreCase("1")) {
                    this.ratingImage3.setImageResource(R.drawable.ic_3n_okey_on);
                } else if (drawableType.equalsIgnoreCase("2")) {
                    this.ratingImage3.setImageResource(R.drawable.ic_3s_okey_on);
                } else if (drawableType.equalsIgnoreCase("3")) {
                    this.ratingImage3.setImageResource(R.drawable.ic_3n_okey_on_color);
                } else if (drawableType.equalsIgnoreCase("4")) {
                    this.ratingImage3.setImageResource(R.drawable.ic_3s_okey_on_color);
                } else if (drawableType.equalsIgnoreCase("5")) {
                    this.ratingImage3.setImageResource(R.drawable.ic_3s_on);
                } else if (drawableType.equalsIgnoreCase("6")) {
                    this.ratingImage3.setImageResource(R.drawable.ic_3s_on_color);
                }
            } else if (value == 4) {
                if (drawableType.equalsIgnoreCase("1")) {
                    this.ratingImage4.setImageResource(R.drawable.ic_4n_good_on);
                } else if (drawableType.equalsIgnoreCase("2")) {
                    this.ratingImage4.setImageResource(R.drawable.ic_4s_good_on);
                } else if (drawableType.equalsIgnoreCase("3")) {
                    this.ratingImage4.setImageResource(R.drawable.ic_4n_good_on_color);
                } else if (drawableType.equalsIgnoreCase("4")) {
                    this.ratingImage4.setImageResource(R.drawable.ic_4s_good_on_color);
                } else if (drawableType.equalsIgnoreCase("5")) {
                    this.ratingImage4.setImageResource(R.drawable.ic_4s_on);
                } else if (drawableType.equalsIgnoreCase("6")) {
                    this.ratingImage4.setImageResource(R.drawable.ic_4s_on_color);
                }
            } else if (value == 5) {
                if (drawableType.equalsIgnoreCase("1")) {
                    this.ratingImage5.setImageResource(R.drawable.ic_5n_great_on);
                } else if (drawableType.equalsIgnoreCase("2")) {
                    this.ratingImage5.setImageResource(R.drawable.ic_5s_great_on);
                } else if (drawableType.equalsIgnoreCase("3")) {
                    this.ratingImage5.setImageResource(R.drawable.ic_5n_great_on_color);
                } else if (drawableType.equalsIgnoreCase("4")) {
                    this.ratingImage5.setImageResource(R.drawable.ic_5s_great_on_color);
                } else {
                    this.ratingImage5.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Null or "" maps to -1, which clears the highlight without changing selectedRating.
     * Non-numeric text throws NumberFormatException.
     */
    public void setSelectedValue(String selectedValue) {
        int selectedValueInt;
        selectedValueInt = Integer.parseInt(selectedValue == null || selectedValue.equalsIgnoreCase("") ? "-1" : selectedValue);
        setOnImage(selectedValueInt);
    }

    /**
     * Passing true shows the validation message and false hides it. The text comes from the form
     * detail when one is set.
     */
    public void setValidation(boolean isvalid) {
        if (this.visitorFormDetail != null) {
            this.validationView.setText(this.visitorFormDetail.getValidationMessage());
        }
        validationView.setVisibility(isvalid ? View.VISIBLE : View.GONE);
    }

    /**
     * Must be set before taps or isAnswered, which read the required flag.
     */
    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorFormDetail = visitorForm;
    }
}
