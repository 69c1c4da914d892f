/*
 * A RecyclerView adapter that shows FormAnswer options as radio-style rows and tracks one selected
 * index. The selection is stored twice: in selectedPosition and in each answer's valid flag. bind
 * copies a valid flag into selectedPosition. A click in single-select mode clears the old answer's
 * flag, sets the new one's and redraws every row. getSelectedJson returns the chosen answer's
 * JSON, or an empty object when nothing is selected.
 */
package com.syvivia.customView;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivia.R;
import com.syvivia.SyviVia;

import app.ui.FormAnswer;

import java.util.List;

import org.json.JSONObject;

public class RadioOptionAdapter extends RecyclerView.Adapter<RadioOptionAdapter.OptionViewHolder> {

    private List<FormAnswer> options;
    /**
     * -1 means nothing is selected. Binding also sets it, so before any row is bound it may not
     * reflect answers that are already valid.
     */
    private int selectedPosition = -1;
    private OnOptionSelectedListener listener;
    /**
     * onClick acts only when this is false. When it is true, rows show their stored valid flags,
     * but taps neither notify the listener nor change anything.
     */
    private boolean multiSelect = false;
    public RadioOptionAdapter(List<FormAnswer> options, boolean multiSelect, OnOptionSelectedListener listener) {

        this.options = options;
        this.listener = listener;
        this.multiSelect = multiSelect;
    }

    public JSONObject getSelectedJson() {
        if (selectedPosition >= 0) {
            return options.get(selectedPosition).getJson();
        }

        return new JSONObject();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(final OptionViewHolder holder, final int position) {

        holder.bind(options.get(position), position);
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(SyviVia.getInstance().getApplicationContext()).inflate(R.layout.item_custom_radio_button, parent, false);

        return new OptionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayoutCompat itemLayout;
        public AppCompatTextView labelView;
        public AppCompatImageView iconView;
        public View leftView;

        public OptionViewHolder(View v) {

            super(v);
            itemLayout = v.findViewById(R.id.linearItemCustomRadio);
            labelView = v.findViewById(R.id.textViewRadio);
            iconView = v.findViewById(R.id.imageViewRadio);
            leftView = v.findViewById(R.id.viewLeft);

            itemLayout.setOnClickListener(this);
        }

        public void bind(FormAnswer ans, int position) {

            // The cast requires the row's parent in the item layout to be a LinearLayoutCompat.
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) itemLayout.getLayoutParams();
            labelView.setText(ans.getAnswer());
            leftView.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            if (ans.isValid()) {
                // A row bound as valid becomes the selection. If several answers are valid, the
                // last one bound wins.
                selectedPosition = position;
                leftView.setVisibility(View.VISIBLE);
                iconView.setImageResource(R.drawable.ic_radio_btn_on);
                labelView.setTextColor(SyviVia.getInstance().getApplicationContext().getResources().getColor(R.color.colorTextLabelSelected));
            } else {
                leftView.setVisibility(View.INVISIBLE);
                labelView.setTextColor(SyviVia.getInstance().getApplicationContext().getResources().getColor(R.color.colorTextLabel));
                iconView.setImageResource(R.drawable.ic_radio_btn_off);

            }

            // alternate items between right and left alignment
            lp.gravity = (position%2 != 0) ? Gravity.RIGHT : Gravity.LEFT;
            // Odd positions such as 1 and 3 are placed right and even positions left. The changed
            // params are applied again so the gravity takes effect.
            itemLayout.setLayoutParams(lp);
        }

        @Override
        public void onClick(View view) {
            if (!multiSelect) {
                if (listener != null) {
                    // The listener is called before the same-position check, so tapping the row
                    // that is already selected still reports it.
                    listener.onOptionSelected(getAdapterPosition());
                }

                if (selectedPosition == getAdapterPosition())
                    return;

                if (selectedPosition >= 0)
                    options.get(selectedPosition).setValid(false);

                selectedPosition = getAdapterPosition();

                options.get(selectedPosition).setValid(true);

                // The full refresh redraws both the old and the new row with their new valid
                // flags.
                notifyDataSetChanged();
            }
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int position);
    }
}
