/*
 * A form field that lets the user pick several Searchable items, shown as chips in a ChipLayout,
 * with a label, a left accent bar and a validation message under the input. The constructor
 * inflates the layout into this view, sends chip removal and edit events on to an optional
 * SearchChipListener, and clears the error styling as text is typed. Callers give the choices
 * through setSearchData and the form definition through setVisitorForm. isValid and
 * getSelectedValue read that form, so setVisitorForm has to run first. The current selection is
 * read back from the chip layout's getText list.
 */
package com.syvivia.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

public class CustomMultiSearchView extends ConstraintLayout {
    /**
     * Last item list given to setSearchData; getSearchablesList returns it.
     */
    List<Searchable> searchables = new ArrayList<>();
    ArrayList<Searchable> selectedList = new ArrayList<>();
    private LinearLayoutCompat inputLayout;
    private ChipLayout chipSearchView;
    private View leftView;
    private AppCompatTextView labelView;
    private AppCompatTextView validationView;
    private VisitorFormDetail visitorForm;
    private SearchableAdapter adapter;
    private SearchChipListener chipItemListener;
    /**
     * Passed to setAdapterAndConfigure; nothing in this class changes it from false.
     */
    boolean expanded=false;

    public CustomMultiSearchView(Context context) {
        super(context);
        initViews(null,0);
    }

    private void initViews(AttributeSet attrs, int defStyle) {
        LayoutInflater mInflater = (LayoutInflater) super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so the root has to be added by the next line or it
        // would never be shown.
        View rootView = mInflater.inflate(R.layout.custom_chip_search, this, false);
        this.addView(rootView);

        // This is a static field, so the limit of 20 applies to every ChipLayout, not only this
        // one.
        ChipLayout.defaultChipLimit = 20;
        labelView = rootView.findViewById(R.id.textViewLabel);
        validationView = rootView.findViewById(R.id.textViewValidationMessage);
        inputLayout = rootView.findViewById(R.id.linearInput);
        chipSearchView = rootView.findViewById(R.id.chipLayout);
        ConstraintLayout rootDateView = rootView.findViewById(R.id.constraintChipSearch);
        leftView = rootView.findViewById(R.id.viewLeft);
        // Replaces the bar's layout id with a generated one, so each instance of this view has a
        // distinct id for its bar.
        leftView.setId(ViewIdGenerator.generateViewId());
        chipSearchView.setOnChipItemChangeListener(new ChipLayout.OnChipItemChangeListener() {
            @Override
            public void onChipRemoved(int compoundDrawableRight, String text) {
                Log.d(text, String.valueOf(compoundDrawableRight));
                if(chipItemListener!=null)
                    chipItemListener.onItemRemoved(compoundDrawableRight,text);
                setLeftViewOnFocus(false);
            }

            @Override
            public void onChipEdited(int position, String text) {
                Log.d(text, String.valueOf(position));
                if(chipItemListener!=null)
                    chipItemListener.onItemAdded(position,text);

            }
        });
        chipSearchView.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setValidation(false);
            }
        });
    }

    /**
     * The field counts as required only when getIsRequired is "1". A required field with no chips
     * clears the chip layout and fails. A visitor form must be set before this is called.
     */
    public boolean isValid(){
        if(this.visitorForm.getIsRequired().equals("1")){
            if (this.chipSearchView.getText().size()<=0){
                this.chipSearchView.clearChips();
                return false;
            }
        }
        return true;
    }

    public boolean hasSelection(){
       return this.chipSearchView.getText().size()>0;
    }

    /**
     * Every case ends in setTextChipLayoutMultiSearch with the given list. A non-empty list first
     * logs the display value of its first item.
     */
    public void setChipItems(List<Searchable> selectedList){
        if(!selectedList.isEmpty()) {
            Log.e("list received", "" + selectedList.get(0).getDisplayValue());
            if (!this.chipSearchView.getText().isEmpty()) {
                this.chipSearchView.setTextChipLayoutMultiSearch(selectedList);
            } else {
                this.chipSearchView.setTextChipLayoutMultiSearch(selectedList);
            }
        }else{
            this.chipSearchView.setTextChipLayoutMultiSearch(selectedList);
        }
    }


    /**
     * Each call builds a fresh SearchableAdapter over the new items and preselected list, and
     * hands it to the chip layout with the left bar and the expanded flag.
     */
    public void setSearchData(List<Searchable> items, List<Searchable> selectedList) {
        this.searchables = items;

        this.adapter = new SearchableAdapter(super.getContext(),false, items,selectedList);
        this.chipSearchView.setAdapterAndConfigure(adapter, leftView,expanded);
    }

    public void setLabel(String labelText,int labelColor){
        this.labelView.setText(labelText);
        this.labelView.setTextColor(labelColor);
    }

    public ChipLayout getChipSearchView() {
        return chipSearchView;
    }

    /**
     * Display values are joined in chip order with ", " between them. The separator is left out
     * while the builder is still empty, so chips A, B, C give "A, B, C", and no chips give "".
     */
    public String getMultiSearchText(){
        String selected = "";
        StringBuilder builder = new StringBuilder();
        List<Searchable> selectedItem = this.chipSearchView.getText();
        if (selectedItem.size() > 0){
            for (int ii = 0; ii < selectedItem.size(); ii++ ){
                builder.append(builder.toString().equalsIgnoreCase("")?selectedItem.get(ii).getDisplayValue():", "+selectedItem.get(ii).getDisplayValue());
            }
        }
        selected = builder.toString();
        return selected;
    }

    public List<Searchable> getSearchablesList() {
        return searchables;
    }

    /**
     * Parses the form's dropdown list as a JSON array. For each chip, in chip order, it adds the
     * first object whose "id" equals the chip's search id. Chips with ids "3" and "1" against
     * [{id:1},{id:3}] give [{id:3},{id:1}]. Chips with no match are skipped. Any exception is
     * printed, and whatever was collected so far is returned.
     */
    public JSONArray getSelectedValue() {
        JSONArray selectedJsonArray = new JSONArray();
        try{
            List<Searchable> selectedItem = this.chipSearchView.getText();
            if (selectedItem.size() > 0){
                JSONArray jsonArrayList = new JSONArray(this.visitorForm.getDropdownOrRadioList());
                for (int ii = 0; ii < selectedItem.size(); ii++ ){
                    String id = selectedItem.get(ii).getSearchId();
                    for (int jj = 0; jj < jsonArrayList.length(); jj++){
                        if (jsonArrayList.optJSONObject(jj).optString("id").equals(id)){
                            selectedJsonArray.put(jsonArrayList.optJSONObject(jj));
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return selectedJsonArray;
    }

    public TextView getTvLable() {
        return labelView;
    }

    public VisitorFormDetail getVisitorForm() {
        return visitorForm;
    }

    public void setImeOption(boolean enable){
        this.chipSearchView.setIMEOption(enable);
    }

    /**
     * Always hides the validation message. Focus shows the accent bar and darkens the label.
     * Losing focus changes nothing while chips exist, and otherwise hides the bar and greys the
     * label.
     */
    public void setLeftViewOnFocus(boolean isFocus) {
        validationView.setVisibility(GONE);
        if (isFocus){
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            leftView.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            leftView.setVisibility(VISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.colorText));
        }else{
            if(chipSearchView.getText().size()>0){
                return;
            }
            inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
            leftView.setVisibility(INVISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
        }
    }

    public void setOnChipItemChangeListener(SearchChipListener onChipMultiItemChangeListener){
        this.chipItemListener=onChipMultiItemChangeListener;
    }

    /**
     * The message text is refreshed from the form when one is set. On error the bar turns the
     * validation color and the border turns red. On clear the accent color and plain border come
     * back, and the bar stays visible in both cases.
     */
    public void setValidation(boolean showValidation){
        if (visitorForm != null){
            this.validationView.setText(visitorForm.getValidationMessage());
        }
        if (showValidation){
            this.validationView.setVisibility(VISIBLE);
            this.leftView.setBackgroundColor(getResources().getColor(R.color.colorValidationMessage));
            this.leftView.setVisibility(VISIBLE);
            this.inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_custom_view_red_border));
        }else{
            this.validationView.setVisibility(GONE);
            this.leftView.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            this.leftView.setVisibility(VISIBLE);
            this.inputLayout.setBackground(getResources().getDrawable(R.drawable.bg_rect_custom_view));
        }
    }

    public void setViewBreakColor(int color){
        this.leftView.setBackgroundColor(color);
    }

    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorForm = visitorForm;
    }

    /**
     * Callback for chip changes. Removal passes ChipLayout's index and text, and an edit arrives
     * as onItemAdded.
     */
    public interface SearchChipListener {
        public void onItemRemoved(int index, String value);
        public void onItemAdded(int index, String value);
    }
}
