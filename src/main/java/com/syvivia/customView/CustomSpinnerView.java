/*
 * A form field that shows the chosen options as chips in a ChipLayout and opens that layout's
 * dropdown from a button or from a click on the chips. bindAdapter creates the SearchableAdapter
 * and passes it, with the left bar, to the chip layout. setSelectedItems and setDefaultSelection
 * then fill in chips, and chip removals and edits are passed on to an optional
 * OnChipItemChangeListener. isValid, getSelectedValue and the text getters all read the current
 * chips from chipLayout.getText(). getSelectedValue maps chips back to dropdown JSON objects
 * through their "id" field. The focus and validation styling follow the single search view, but an
 * empty field is judged by chip count instead of text.
 */
package com.syvivia.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.customView.chipSearchView.ChipLayout;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFormDetail;

import chipsearch.SearchableAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.media.ViewIdGenerator;

public class CustomSpinnerView extends ConstraintLayout {

    private AppCompatTextView labelView;
    private LinearLayoutCompat inputLayout;
    private ChipLayout chipLayout;
    private ImageButton dropdownButton;
    private View leftView;
    private SearchableAdapter adapter;
    private VisitorFormDetail visitorForm;
    /**
     * The last full list given to bindAdapter. setSelectedItems rebinds with it, so if bindAdapter
     * has not run yet, the adapter is built over an empty list.
     */
    List<Searchable> searchables = new ArrayList<>();
    private AppCompatTextView validationView;
    /**
     * Only stored and returned here. It is not used by any logic in this class.
     */
    private String filterTypeId;
    private OnChipItemChangeListener chipItemListener;

    public CustomSpinnerView(Context context) {
        super(context);
        init(null, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.custom_spinner, this, false);
        addView(myView);
        // Lets the requestFocus calls from chip and button clicks move focus to this view in touch
        // mode.
        setFocusableInTouchMode(true);
        // This is a static field, so building any spinner sets the chip limit to 20 for every
        // ChipLayout in the process.
        ChipLayout.defaultChipLimit = 20;

        labelView = myView.findViewById(R.id.textViewLabel);
        validationView = myView.findViewById(R.id.textViewValidationMessage);
        chipLayout = myView.findViewById(R.id.chipLayout);

        inputLayout = myView.findViewById(R.id.linearInput);
        leftView = myView.findViewById(R.id.viewLeft);
        dropdownButton = myView.findViewById(R.id.imageViewDropdown);

        chipLayout.setOnChipItemChangeListener(new ChipLayout.OnChipItemChangeListener() {
            @Override
            public void onChipRemoved(int _pos, String itemName) {
                // The item name is used as the log tag, and the position as the message.
                Log.d(itemName, String.valueOf(_pos));
                if (chipItemListener != null) {
                    chipItemListener.onItemRemoved(_pos, itemName);
                }
            }

            @Override
            public void onChipEdited(int _pos, String itemName) {
                Log.d(itemName, String.valueOf(_pos));
                if (chipItemListener != null) {
                    // An edited chip is reported to the listener as an added item.
                    chipItemListener.onItemAdded(_pos, itemName);
                }
            }
        });

        chipLayout.setOnChipLayoutClick(()-> onChipLayoutClick());
        chipLayout.setOnDropDownDissmiss(()->onDropDownDismiss());
        dropdownButton.setOnClickListener((view)->onDropdownButtonClick(view));

    }

    /**
     * Clicking the chip area takes focus and clears any error styling.
     */
    private void onChipLayoutClick() {
        requestFocus();
        setValidation(false);
    }

    private void onDropDownDismiss() {
        // Closing the dropdown runs the unfocused styling, which hides the bar only when no chips
        // remain.
        setLeftViewOnFocus(false);
    }

    private void onDropdownButtonClick(View view) {
        requestFocus();
        // The view takes focus first, then the chip layout either focuses its input or adds a
        // chip.
        chipLayout.focusOrAddChip();
    }

    /*returns true if valid otherwise false*/
    public boolean isValid() {
        // Only a field whose required flag is exactly "1" needs at least one chip; every other
        // field is valid. visitorForm must be set before this is called.
        if (visitorForm.getIsRequired().equals("1")) {
            return chipLayout.getText().size() > 0;
        }
        return true;
    }

    public boolean hasSelection() {
        return chipLayout.getText().size() > 0;
    }

    /**
     * sets the given items as the selected chips of the spinner
     * @param selectedList pass all selected item of spinner
     */
    public void setSelectedItems(List<Searchable> selectedList) {

        // A non-empty list highlights the field, sets the chips and rebinds the adapter with the
        // list as its defaults. An empty list is only passed to the chip layout, and the adapter
        // and styling are left unchanged.
        if (!selectedList.isEmpty()) {
            setLeftViewOnFocus(true);
            // Logs the first item's display value at error level.
            Log.e("list received", "" + selectedList.get(0).getDisplayValue());

            if (!chipLayout.getText().isEmpty()) {

            }

            chipLayout.setTextChipLayoutWihtoutComma(selectedList);
            // Always rebinds in multi-selection mode, whatever mode the earlier bindAdapter call
            // used.
            bindAdapter(searchables, selectedList, true);

        } else {
            //remove selected item
            chipLayout.setTextChipLayoutWihtoutComma(selectedList);
        }
    }

    /**
     *
     * @param values           pass whole list of item in this,
     * @param defaultSelection pass list of selected chip items
     * @param isMultiSelection pass boolean param true if multiple selection
     */

    public void bindAdapter(List<Searchable> values, List<Searchable> defaultSelection, boolean isMultiSelection) {
        searchables = values;
        // Every call builds a new adapter. defaultSelection is the list of chips the adapter
        // starts with as selected.
        adapter = new SearchableAdapter(super.getContext(), isMultiSelection, values, defaultSelection);
        // A new id is generated for the left bar on every bind, before the bar is handed to the
        // chip layout.
        leftView.setId(ViewIdGenerator.generateViewId());
        chipLayout.setAdapterAndConfigure(adapter, leftView, isMultiSelection);

    }

    public void setLabel(String text, int color) {
        labelView.setText(text);
        labelView.setTextColor(color);
    }

    public ChipLayout getChipLayout() {
        return chipLayout;
    }

    public String getFilterTypeId(){
        return filterTypeId;
    }

    public ImageButton getImgSpinnerDropDown() {

        return dropdownButton;
    }

    public List<Searchable> getSearchablesList() {

        return searchables;
    }

    /**
     * Joins the chip display values in chip order. For example, chips "A", "B" and "C" give "A, B,
     * C". No chips give an empty string.
     */
    public String getSelectedAsText() {
        StringBuilder returnString = new StringBuilder();
        List<Searchable> selectedValues = chipLayout.getText();
        if (selectedValues.size() > 0) {

            for (int i = 0; i < selectedValues.size(); i++) {
                // The separator is left out while the builder is still empty. So if the first
                // display value is empty, the second one is appended without a leading comma.
                returnString.append(returnString.toString().equalsIgnoreCase("") ? selectedValues.get(i).getDisplayValue(): ", " + selectedValues.get(i).getDisplayValue());
            }

        }
        return returnString.toString();
    }

    public String getSelectedFilterId() {

        // Reads the first chip's search id. With no chips, get(0) throws
        // IndexOutOfBoundsException, so check hasSelection first.
        return chipLayout.getText().get(0).getSearchId();
    }

    /**
     *
     * @return JSONArray of selected value
     */
    public JSONArray getSelectedValue() {
        // For each chip in order, adds the first dropdown object whose "id" string equals the
        // chip's search id, and skips chips with no match. For example, chips with ids "3" and "1"
        // give [object 3, object 1]. Unlike the single search view, matching uses the id and not
        // the display key.
        JSONArray mArrSelectedData = new JSONArray();

        try {

            List<Searchable> mListAllAttributes = chipLayout.getText();

            if (mListAllAttributes.size() > 0) {


                JSONArray mArrDropDown = new JSONArray(visitorForm.getDropdownOrRadioList());
                for (int i = 0; i < mListAllAttributes.size(); i++) {

                    String selected = mListAllAttributes.get(i).getSearchId();
                    for (int j = 0; j < mArrDropDown.length(); j++) {

                        if (mArrDropDown.optJSONObject(j).optString("id")
                                .equals(selected)) {

                            mArrSelectedData.put(mArrDropDown.optJSONObject(j));
                            break;
                        }
                    }

                }
            }
        } catch (Exception e) {
            // A parse failure gives an empty array. A failure inside the loop returns the objects
            // collected before it.
            e.printStackTrace();
        }
        return mArrSelectedData;
    }

    public VisitorFormDetail getVisitorForm() {

        return visitorForm;
    }

    public void setDefaultSelection(int position) {
        chipLayout.setDefaultSelection(position);
    }

    public void setFilterTypeId(String id) {

        this.filterTypeId = id;
    }

    /**
     * Same rules as the single search view, but the field counts as empty when it has no chips.
     */
    public void setLeftViewOnFocus(boolean onFocus) {

        validationView.setVisibility(GONE);
        if (onFocus) {

            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            leftView.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            leftView.setVisibility(VISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.colorText));


        } else if (chipLayout.getText().size() <= 0) {
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            leftView.setVisibility(INVISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));

        }
    }

    public void setOnChipItemChangeListener(OnChipItemChangeListener onChipItemChangeListener) {
        this.chipItemListener = onChipItemChangeListener;
    }

    /**
     * Unlike the single search view, this also switches the label colour: label grey on error,
     * normal text colour when valid.
     */
    public void setValidation(boolean isNotValid) {

        if (visitorForm != null) {
            validationView.setText(visitorForm.getValidationMessage());
        }

        if (isNotValid) {

            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
            validationView.setVisibility(VISIBLE);
            leftView.setBackgroundColor(getResources().getColor(R.color.colorValidationMessage));
            leftView.setVisibility(VISIBLE);
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_custom_view_red_border));

        } else {
            labelView.setTextColor(getResources().getColor(R.color.colorText));
            validationView.setVisibility(GONE);
            leftView.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            leftView.setVisibility(VISIBLE);
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
        }
    }

    /**
     * The colour stays until the next focus or validation call sets it again.
     */
    public void setViewBreakColor(int color) {

        leftView.setBackgroundColor(color);
    }

    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorForm = visitorForm;
    }

    /**
     * Receives chip changes. onItemAdded is also the callback for chip edits.
     */
    public interface OnChipItemChangeListener {
        void onItemAdded(int itemPosition, String itemName);

        void onItemRemoved(int position, String itemName);
    }


}
