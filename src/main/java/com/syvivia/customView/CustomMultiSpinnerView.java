/*
 * A multi-select dropdown field whose choices appear as chips in a ChipLayout, with a label, a
 * left accent bar and a validation message. Tapping the chip area toggles a PopupWindow that holds
 * a RecyclerView driven by a MultiSpinnerAdapter. The adapter reports changes back through
 * onSelectedItemsChanged, which rewrites the chips. The popup is built only by showPopup, and only
 * setSearchData calls it, so setSearchData must run before the first tap. Removing a chip rebuilds
 * the adapter from the chips that remain, which keeps the list's checks and the chips in step.
 */
package com.syvivia.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.customView.chipSearchView.ChipLayout;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFormDetail;

import adapter.MultiSpinnerAdapter;
import adapter.OnMultiSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.media.Logger;
import app.media.ViewIdGenerator;

public class CustomMultiSpinnerView extends ConstraintLayout implements OnMultiSelectListener {
    /**
     * Full list of choices shown in the popup; setSearchData replaces it.
     */
    List<Searchable> searchables;
    /**
     * Selection handed to each new adapter. After a chip is removed it becomes the chip layout's
     * remaining list.
     */
    List<Searchable> selectedSearchables = new ArrayList<>();
    private MultiSpinnerAdapter adapter;
    private PopupWindow popup;
    private AppCompatTextView labelView;
    private AppCompatTextView validationView;
    private VisitorFormDetail visitorForm;
    private RecyclerView recyclerView;
    /**
     * Reset to false whenever the popup is rebuilt, and set to true by the first non-empty
     * selection callback after that.
     */
    private boolean initialized = false;
    private ChipLayout chipSearchView;
    private View leftView;
    private ImageButton dropdownButton;
    private LinearLayoutCompat inputLayout;
    /**
     * Kept only for callers through its getter and setter.
     */
    private String filterTypeId;

    public CustomMultiSpinnerView(Context context) {
        super(context);
        this.searchables = new ArrayList<>();
        initViews(null, 0);
    }

    public interface SpinnerChipListener {

    }

    private void initViews(AttributeSet attrs, int defStyle) {
        LayoutInflater mInflater = (LayoutInflater) super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = mInflater.inflate(R.layout.custom_spinner, this, false);
        this.addView(rootView);

        // This static field sets the chip limit of 20 for every ChipLayout instance.
        ChipLayout.defaultChipLimit = 20;
        labelView = rootView.findViewById(R.id.textViewLabel);
        validationView = rootView.findViewById(R.id.textViewValidationMessage);
        inputLayout = rootView.findViewById(R.id.linearInput);
        chipSearchView = rootView.findViewById(R.id.chipLayout);
        ConstraintLayout rootDateView = rootView.findViewById(R.id.constraintDateSingle);
        leftView = rootView.findViewById(R.id.viewLeft);
        dropdownButton = rootView.findViewById(R.id.imageViewDropdown);
        // The inflated root is passed along so that its position on screen decides where the popup
        // opens.
        chipSearchView.setOnClickListener(v -> {
            toggleDropdown(rootView, v);
        });
        chipSearchView.setOnChipItemChangeListener(new ChipLayout.OnChipItemChangeListener() {
            @Override
            public void onChipRemoved(int compoundDrawableRight, String text) {
                Log.d(text, String.valueOf(compoundDrawableRight));
                selectedSearchables = new ArrayList<>();
                selectedSearchables = chipSearchView.getText();
                adapter = new MultiSpinnerAdapter(getContext(), CustomMultiSpinnerView.this);
                LinearLayoutManager horizontalScroll = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(horizontalScroll);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
                adapter.setItems(searchables, selectedSearchables);
                setLeftViewOnFocus(false);
            }

            @Override
            public void onChipEdited(int position, String text) {
                Log.d(text, String.valueOf(position));

            }
        });
    }

    @Override
    public void onSelectedItemsChanged(List<Searchable> selectedList) {
        if(!selectedList.isEmpty()) {
            Log.e("list received", "" + selectedList.get(0).getDisplayValue());
            if (!this.initialized) {
                if (!this.chipSearchView.getText().isEmpty()) {
                    this.chipSearchView.setTextChipLayoutMultiSpinner(selectedList);
                    this.initialized = true;
                } else {
                    this.initialized = true;
                    this.chipSearchView.setTextChipLayoutMultiSpinner(selectedList);
                }
            } else {
                this.chipSearchView.setTextChipLayoutMultiSpinner(selectedList);
            }
        }else{
            this.chipSearchView.clearChips();
        }
    }

    @Override
    public void onCheckedItemsChanged(SparseBooleanArray selectedItem) {

    }

    /**
     * Builds a new list, adapter and PopupWindow each time it runs, dropping any earlier popup.
     * initialized is reset so the next adapter callback starts over.
     */
    private void showPopup(List<Searchable> selectedList) {
        this.initialized = false;
        this.selectedSearchables=new ArrayList<>();
        this.selectedSearchables = selectedList;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(com.syvivia.R.layout.popup_multi_spinner, null);
        recyclerView = layout.findViewById(com.syvivia.R.id.recyclerViewSpinner);
        recyclerView.setNestedScrollingEnabled(false);
        this.adapter = new MultiSpinnerAdapter(getContext(), this);
        LinearLayoutManager horizontalScroll = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(horizontalScroll);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setItems(this.searchables, this.selectedSearchables);
        // Full width, height that fits its content, and focusable, so the popup takes key and
        // touch input while it is open.
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // PopupWindow needs a background drawable for touches outside it to dismiss it on older
        // Android versions.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup comes through here and resets the highlight,
                // which stays on if chips remain.
                setLeftViewOnFocus(false);
            }
        });
        // A tap on the popup's root area, rather than on a row, closes it.
        final View popupConstraintLayout = layout.findViewById(R.id.constraintPopupMultiSpinner);
        popupConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * Shows or hides the popup. The context has to be an Activity for the screen-height lookup
     * cast.
     */
    private void toggleDropdown(View rootView, View v) {
        requestFocus();
        if (popup.isShowing()) {
            popup.dismiss();
            setLeftViewOnFocus(false);
        } else {
            setLeftViewOnFocus(true);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // When less than 400 px lies between the top of this field and the bottom of the
            // screen, the popup is centered instead of dropped down. For a 1920 px screen, a field
            // at y 1600 leaves 320 and is centered, while one at y 800 leaves 1120 and opens below
            // the input.
            int height = displayMetrics.heightPixels;
            Logger.debug("Height Of Screen: " + height);
            int[] location = new int[2];
            rootView.getLocationOnScreen(location);// Get the y location of a view
            if (height - location[1] < 400) {//If you screen height - selected view y location is less than your desired height
                popup.showAtLocation(this.inputLayout, Gravity.CENTER, 0, 0);
            } else {
                popup.showAsDropDown(this.inputLayout);
            }
        }
    }

    /**
     * Required only when getIsRequired is "1". A required field then passes only with at least one
     * chip. Needs a visitor form to be set.
     */
    public boolean isValid() {
        if (this.visitorForm.getIsRequired().equals("1")) {
            if (this.chipSearchView.getText().size() <= 0) {
                return false;
            }
        }
        return true;
    }

    public boolean hasSelection() {
        return this.chipSearchView.getText().size() > 0;
    }

    /**
     * A non-empty list highlights the field, replaces the chips, and rebuilds the popup with these
     * items preselected. An empty list only passes the empty list to the chip layout, and the
     * popup is left as it was.
     */
    public void setSelectedItems(List<Searchable> selectedList) {
        if (!selectedList.isEmpty()) {
            setLeftViewOnFocus(true);
            Log.e("list received", "" + selectedList.get(0).getDisplayValue());
            if (!this.chipSearchView.getText().isEmpty()) {
                this.chipSearchView.setTextChipLayoutWihtoutComma(selectedList);
            } else {
                this.chipSearchView.setTextChipLayoutWihtoutComma(selectedList);
            }
            setSearchData(this.searchables, selectedList,false);
        } else {
            this.chipSearchView.setTextChipLayoutWihtoutComma(selectedList);
        }
    }

    /**
     * Stores the choices and selection and rebuilds the popup right away. The left bar also gets a
     * newly generated id on every call.
     */
    public void setSearchData(List<Searchable> items, List<Searchable> selectedList,boolean isEdit) {
        this.searchables = items;
        this.selectedSearchables = selectedList;
        showPopup(this.selectedSearchables);
        this.leftView.setId(ViewIdGenerator.generateViewId());
    }

    public void setLabel(String labelText, int labelColor) {
        this.labelView.setText(labelText);
        this.labelView.setTextColor(labelColor);
    }

    public ChipLayout getChipSearchView() {
        return chipSearchView;
    }

    /**
     * Chip display values are joined in order with ", ", so chips A and B give "A, B", and no
     * chips give "".
     */
    public String getSelectedAsText() {
        String selected = "";
        StringBuilder builder = new StringBuilder();
        List<Searchable> selectedItem = this.chipSearchView.getText();
        if (selectedItem.size() > 0) {
            for (int ii = 0; ii < selectedItem.size(); ii++) {
                builder.append(builder.toString().equalsIgnoreCase("") ? selectedItem.get(ii).getDisplayValue() : ", " + selectedItem.get(ii).getDisplayValue());
            }
        }
        selected = builder.toString();
        return selected;
    }


    public List<Searchable> getSearchablesList() {
        return searchables;
    }

    /**
     * For each chip, in chip order, adds the first object in the form's parsed dropdown list whose
     * "id" equals the chip's search id, skipping chips with no match. Any exception is printed,
     * and whatever was collected so far is returned.
     */
    public JSONArray getSelectedValue() {
        JSONArray selectedJsonArray = new JSONArray();
        try {
            List<Searchable> selectedItem = this.chipSearchView.getText();
            if (selectedItem.size() > 0) {
                JSONArray jsonArrayList = new JSONArray(this.visitorForm.getDropdownOrRadioList());
                for (int ii = 0; ii < selectedItem.size(); ii++) {
                    String id = selectedItem.get(ii).getSearchId();
                    for (int jj = 0; jj < jsonArrayList.length(); jj++) {
                        if (jsonArrayList.optJSONObject(jj).optString("id").equals(id)) {
                            selectedJsonArray.put(jsonArrayList.optJSONObject(jj));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return selectedJsonArray;
    }

    public VisitorFormDetail getVisitorForm() {
        return visitorForm;
    }

    public void setDefaultSelection(int index) {
        this.chipSearchView.setDefaultSelection(index);
    }

    public ImageButton getImgSpinnerDropDown() {
        return dropdownButton;
    }

    public void setFilterTypeId(String filterTypeId) {
        this.filterTypeId = filterTypeId;
    }

    public String getFilterTypeId() {
        return this.filterTypeId;
    }

    /**
     * Returns the first chip's search id, so at least one chip must exist or get(0) throws.
     */
    public String getSelectedFilterId() {
        return this.chipSearchView.getText().get(0).getSearchId();
    }

    /**
     * Always hides the validation message. Focus shows the accent bar and darkens the label.
     * Losing focus keeps the current look while chips exist, and otherwise hides the bar and greys
     * the label.
     */
    public void setLeftViewOnFocus(boolean isFocus) {
        validationView.setVisibility(GONE);
        if (isFocus) {
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            leftView.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            leftView.setVisibility(VISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.colorText));
        } else {
            if (chipSearchView.getText().size() > 0) {
                return;
            }
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            leftView.setVisibility(INVISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
        }
    }

    public void setOnChipItemChangeListener(SpinnerChipListener spinnerChipItemChangeListener) {
    }

    /**
     * Unlike the bar and border, the label changes color here too: grey label on error, and the
     * selected-label color when the error is cleared.
     */
    public void setValidation(boolean showValidation) {
        if (visitorForm != null) {
            this.validationView.setText(visitorForm.getValidationMessage());
        }
        if (showValidation) {
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
            this.validationView.setVisibility(VISIBLE);
            this.leftView.setBackgroundColor(getResources().getColor(R.color.colorValidationMessage));
            this.leftView.setVisibility(VISIBLE);
            this.inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_custom_view_red_border));
        } else {
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabelSelected));
            this.validationView.setVisibility(GONE);
            this.leftView.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            this.leftView.setVisibility(VISIBLE);
            this.inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
        }
    }

    public void setViewBreakColor(int color) {
        this.leftView.setBackgroundColor(color);
    }

    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorForm = visitorForm;
    }
}
