/*
 * A form field where the user types into an autocomplete box, and the text counts as a value only
 * when it equals the display value of one dropdown entry. init inflates the layout and adds a text
 * watcher that clears the error styling on every edit. setupDropDown and setSearchables must run
 * before suggestions appear. setVisitorForm must run before validateSelection or getSelectedValue,
 * because both parse the form's dropdown JSON and compare each entry's display-key string with the
 * typed text. Focus and validation styling share the left bar, the input background and the label
 * colour.
 */
package com.syvivia.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFormDetail;

import chipsearch.SearchableAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.media.ViewIdGenerator;

public class CustomSingleSearchView extends RelativeLayout {


    /**
     * Holds the field's value. Matching against dropdown entries is case-sensitive and exact, with
     * no trimming.
     */
    private AutoCompleteTextView editText;
    private LinearLayoutCompat inputLayout;
    private View leftView;
    private SearchableAdapter searchAdapter;

    private List<Searchable>
            mResultsList = new ArrayList<>(),
            mResultTypeList = new ArrayList<>();
    private AppCompatTextView labelView;
    private AppCompatTextView validationView;
    /**
     * Supplies the required flag, dropdown JSON, display key and validation message. It stays null
     * until setVisitorForm is called.
     */
    private VisitorFormDetail visitorForm;

    public CustomSingleSearchView(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * attrs and defStyle are not read here, and the only constructor passes null and 0.
     */
    private void init(AttributeSet attrs, int defStyle) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false and then calling addView makes the inflated root a
        // single child of this RelativeLayout.
        View myView = inflater.inflate(R.layout.custom_single_select_dd, this, false);
        addView(myView);
        labelView = myView.findViewById(R.id.textViewLabel);
        validationView = myView.findViewById(R.id.textViewValidationMessage);
        editText = myView.findViewById(R.id.editTextInput);

        inputLayout = myView.findViewById(R.id.linearInput);

        ConstraintLayout mConstraintSingleSelect = myView.findViewById(R.id.constraintSingleSelect);

        leftView = myView.findViewById(R.id.viewLeft);
        // The left bar's id from the layout is replaced by a newly generated one.
        leftView.setId(ViewIdGenerator.generateViewId());

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including a setText from code, clears the error state, so a red border
                // shown after a failed check disappears as soon as the text changes.
                setValidation(false);
            }
        });


    }

    private void onSuggestionClicked(
        AdapterView<?> parent,
        View view,
        int position,
        long id) {

        // The item is read from whichever adapter setSearchables last installed, at the clicked
        // position.
        Searchable ad = ((Searchable) parent.getAdapter().getItem(position));
        // Writing the display value makes the later exact-string comparisons in validateSelection
        // and getSelectedValue match the chosen entry.
        editText.setText(ad.getDisplayValue());
        // Puts the cursor after the inserted text.
        editText.setSelection(editText.getText().length());
    }

    /**
     *
     * @return true if success, false if failure
     */
    public boolean validateSelection() {
        //check for required or not
        boolean isRequired = visitorForm.getIsRequired().equals("1");

        // The isRequired lookup sits above this try, so a null visitorForm or a null required flag
        // throws to the caller instead of being caught. The two branches differ only on empty
        // text: false when required, true when optional. Otherwise the text must equal some
        // entry's display-key value. For example, with entries [{"name":"Red"},{"name":"Blue"}]
        // and key "name", "Blue" returns true, while "blue" returns false and clears the box.
        try {

            if (isRequired) {
                if (editText.getEditableText().toString().equals("")) {
                    return false;
                }

                String selected = editText.getEditableText().toString();
                boolean isValidMatch = false;
                // The JSON is parsed again on every call. A malformed string throws, and the catch
                // below handles it.
                JSONArray mArrDropDown = new JSONArray(visitorForm.getDropdownOrRadioList());
                for (int i = 0; i < mArrDropDown.length(); i++) {

                    // optString returns an empty string for a missing key, and empty input has
                    // already returned, so an entry without the key never matches. A non-object
                    // element gives null here and throws into the catch.
                    if (mArrDropDown.optJSONObject(i)
                            .optString(visitorForm.getDisplayDropdownKey())
                            .equals(selected)) {

                        isValidMatch = true;
                        break;
                    }
                }

                //if value is not same as any of drop down items then clear everything
                if (!isValidMatch) {
                    // setText fires the text watcher, which resets the styling to valid. Any error
                    // styling must therefore be applied after this method returns.
                    editText.setText("");
                }
                return isValidMatch;

            } else {

                if (editText.getEditableText().toString().equals("")) {
                    return true;
                }

                String selected = editText.getEditableText().toString();
                boolean isValidMatch = false;
                JSONArray mArrDropDown = new JSONArray(visitorForm.getDropdownOrRadioList());
                for (int i = 0; i < mArrDropDown.length(); i++) {

                    if (mArrDropDown.optJSONObject(i)
                            .optString(visitorForm.getDisplayDropdownKey())
                            .equals(selected)) {

                        isValidMatch = true;
                        break;
                    }
                }

                //if value is not same as any of drop down items then clear everything
                if (!isValidMatch) {
                    editText.setText("");
                }
                return isValidMatch;
            }
        } catch (Exception e) {

            // Parse or lookup failures clear the input and report the field as invalid.
            e.printStackTrace();
            editText.setText("");
            return false;
        }
    }

    public boolean hasText(){
       // Whitespace-only text counts as text here, unlike getEtText, which trims.
       return !editText.getEditableText().toString().equals("");
    }

    public void setupDropDown(){
        // Suggestions appear only after three characters have been typed.
        editText.setThreshold(3);
        editText.setDropDownVerticalOffset(5);
        editText.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dropdown_border_radius));

        // A negative horizontal offset shifts the popup 8 pixels to the left of the input.
        editText.setDropDownHorizontalOffset(-8);

        // Sends suggestion picks to onSuggestionClicked, which writes the display value and moves
        // the cursor to the end.
        editText.setOnItemClickListener((parent, view, position, id) -> onSuggestionClicked(parent,view,position,id));
    }

    public void setSearchables(List<Searchable> values, List<Searchable> selectedItems) {

        // Each call builds a new adapter that replaces the previous one. values is the suggestion
        // pool, and selectedItems is passed on to the adapter.
        searchAdapter = new SearchableAdapter(super.getContext(), true, values, selectedItems);

        editText.setAdapter(searchAdapter);
    }

    public AutoCompleteTextView getAutoCompleteTextView(){
        return editText;
    }

    public String getEtText() {
        // The result is trimmed, while the validation and selection lookups use the untrimmed
        // text.
        return editText.getText().toString().trim();
    }

    /**
     * Returns at most one dropdown object: the first whose display-key value equals the untrimmed
     * text. Empty text, no match or a parse error each give an empty array.
     */
    public JSONArray getSelectedValue(){
        JSONArray mArrSelectedData = new JSONArray();

        try {
            //check for editText selected value
            String inputText = editText.getEditableText().toString();
            if (!inputText.equals("")) {

                JSONArray mArrDropDown = new JSONArray(visitorForm.getDropdownOrRadioList());
                for (int i = 0; i < mArrDropDown.length(); i++) {


                    if (mArrDropDown.optJSONObject(i)
                            .optString(visitorForm.getDisplayDropdownKey())
                            .equals(inputText)) {

                        mArrSelectedData.put(mArrDropDown.optJSONObject(i));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArrSelectedData;
    }

    public TextView getTvLable() {
        return labelView;
    }

    public VisitorFormDetail getVisitorForm() {
        return visitorForm;
    }

    public void setLabel(String text, int color) {
        labelView.setText(text);
        labelView.setTextColor(color);
    }

    public void setKeySearchValue(String key) {
        // An empty key leaves the current text alone. Any other value is written as it is, without
        // checking it against the dropdown, so validateSelection may later clear it.
        if (!key.equalsIgnoreCase("")) {
            editText.setText(key);
        }
    }

    /**
     * Gaining focus always shows the accent bar. Losing focus hides the bar and dims the label
     * only when the box is empty, so a filled field keeps its highlighted look. The error message
     * is hidden in both cases.
     */
    public void setLeftViewOnFocus(boolean onFocus){

        validationView.setVisibility(GONE);
        if (onFocus) {

            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            // The accent colour string is parsed on each call. Color.parseColor throws
            // IllegalArgumentException for a string it cannot read.
            leftView.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            leftView.setVisibility(VISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.colorText));


        } else if (editText.getEditableText().toString().equals("")) {
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            leftView.setVisibility(INVISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));

        }
    }

    /**
     * true shows the message with a red bar and border; false restores the accent bar and normal
     * border. The bar is made visible in both cases, even for an empty field without focus.
     */
    public void setValidation(boolean isNotValid) {

        // With no form set, the message view keeps its previous text.
        if (visitorForm != null) {
            validationView.setText(visitorForm.getValidationMessage());
        }

        if( isNotValid) {

            validationView.setVisibility(VISIBLE);
            leftView.setBackgroundColor(getResources().getColor(R.color.colorValidationMessage));
            leftView.setVisibility(VISIBLE);
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_custom_view_red_border));
        }
        else {

            validationView.setVisibility(GONE);
            leftView.setBackgroundColor(Color.parseColor( SyviVia.getInstance().getDataManager().getAccentColor()));
            leftView.setVisibility(VISIBLE);
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
        }
    }

    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorForm = visitorForm;
    }
}
