/*
 * Shows visitor form types as tappable cards in a RecyclerView and reports the tapped one back
 * through a listener. Each holder is inflated from one item layout and filled with the number and
 * name of the form type at its position. The holder keeps the form type it was last bound to, so a
 * tap on the item passes that exact object to the listener.
 */
package com.syvivia.ui.selectFormType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivia.R;
import com.syvivia.data.model.db.VisitorFormType;

import java.util.List;

public class FormTypeAdapter extends RecyclerView.Adapter<FormTypeAdapter.FormTypeViewHolder> {
    /**
     * Held by reference and indexed by adapter position, so the list must not change size without
     * the adapter being replaced or told.
     */
    private List<VisitorFormType> formTypes;
    private Context context;
    private OnFormTypeClickListener listener;


    FormTypeAdapter(Context context, List<VisitorFormType> formTypes, OnFormTypeClickListener listener) {
        this.formTypes = formTypes;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FormTypeViewHolder holder, int position) {
        VisitorFormType formType = formTypes.get(position);
        holder.bind(formType);
    }

    @Override
    public FormTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_form_type, parent, false);
        return new FormTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return formTypes.size();
    }

    public interface OnFormTypeClickListener {
        void onFormTypeSelected(VisitorFormType formType);
    }

    public class FormTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView numberView;
        TextView nameView;
        /**
         * Replaced on every bind, so when a recycled holder is clicked it reports the item it
         * currently shows, not one it showed earlier.
         */
        VisitorFormType formType;

        public FormTypeViewHolder(View itemView) {
            super(itemView);
            // Attached once per holder rather than in bind, because the holder itself is the
            // listener and reads the current form type only at click time.
            itemView.setOnClickListener(this);

            numberView = itemView.findViewById(R.id.textViewFormNumber);
            nameView = itemView.findViewById(R.id.textViewFormName);
            CardView cardView = itemView.findViewById(R.id.cardViewFormType);

        }

        public void bind(VisitorFormType formType) {
            this.formType = formType;
            numberView.setText(formType.getVisitorFormNumber());
            nameView.setText(formType.getVisitorFormName());
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored.
            if (listener != null) {
                listener.onFormTypeSelected(formType);
            }

        }
    }

}
