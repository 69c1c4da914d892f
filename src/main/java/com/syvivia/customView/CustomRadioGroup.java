/*
 * Presents single-choice answers as a two-column grid in a RecyclerView, with a label and a
 * validation message, while RadioOptionAdapter holds the selection. setOptions must run before
 * isAnswered, hasSelection or getSelectedValue, because those methods cast and read the adapter.
 * isAnswered also needs setVisitorForm first. When the adapter reports a selection, the callback
 * hides the validation message and moves focus to the list.
 */
package com.syvivia.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivia.R;
import com.syvivia.data.model.db.VisitorFormDetail;

import app.ui.FormAnswer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomRadioGroup extends ConstraintLayout {

    private VisitorFormDetail visitorFormDetail;
    private TextView labelView;
    private TextView validationView;
    private RecyclerView recyclerView;

    public CustomRadioGroup(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Inflates with attachToRoot false and then adds the view explicitly, the same way the other
     * groups do.
     */
    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_radio_button, this, false);
        addView(view);

        labelView = view.findViewById(R.id.textViewLabel);
        validationView = view.findViewById(R.id.textViewValidationMessage);
        ConstraintLayout conInput = view.findViewById(R.id.constraintRadioButton);
        recyclerView = view.findViewById(R.id.recyclerView);

        new ArrayList<>();
    }

    /**
     * True for an optional field, or when the adapter's selected position is not -1.
     */
    public boolean isAnswered() {
        if (!(visitorFormDetail.getIsRequired().equals("1")) || !(((RadioOptionAdapter) recyclerView.getAdapter()).getSelectedPosition()==-1)) {
            return true;
        }else
            return false;
    }

    /**
     * A selected position of -1 means no option is chosen.
     */
    public boolean hasSelection() {
        return ((RadioOptionAdapter) recyclerView.getAdapter()).getSelectedPosition()!=-1;
    }

    /**
     * Each call installs a new layout manager and adapter, so any earlier selection is dropped.
     */
    public void setOptions(List<FormAnswer> options, boolean hasImage) {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        RadioOptionAdapter adapter = new RadioOptionAdapter(options, hasImage, new RadioOptionAdapter.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position) {
                CustomRadioGroup.this.setValidation(false);
                recyclerView.requestFocus();
            }
        });
        recyclerView.setAdapter(adapter);

        // When the options carry images, the validation message is hidden straight away.
        if (hasImage) {
            setValidation(false);
        }
    }

    public void setLabel(String sLabel, int streetColour) {
        this.labelView.setText(sLabel);
        this.labelView.setTextColor(streetColour);
    }

    /**
     * Any exception while reading the adapter, including when no adapter has been set, is printed
     * and turned into an empty JSONObject.
     */
    public JSONObject getSelectedValue() {
        try {
            return ((RadioOptionAdapter) recyclerView.getAdapter()).getSelectedJson();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new JSONObject();
        }
    }

    public VisitorFormDetail getVisitorForm() {
        return this.visitorFormDetail;
    }

    /**
     * true shows the message with the label in colorTextLabel; false hides it and sets the label
     * to colorText.
     */
    public void setValidation(boolean isvalid) {
        if (this.visitorFormDetail != null) {
            this.validationView.setText(this.visitorFormDetail.getValidationMessage());
        }
        if (isvalid) {
            labelView.setTextColor(getResources().getColor(R.color.colorTextLabel));
            validationView.setVisibility(View.VISIBLE);
        } else {
            labelView.setTextColor(getResources().getColor(R.color.colorText));
            validationView.setVisibility(View.GONE);
        }
    }

    public void setVisitorForm(VisitorFormDetail visitorForm) {
        this.visitorFormDetail = visitorForm;
    }
}
