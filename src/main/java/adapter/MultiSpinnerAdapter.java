/*
 * Backs a list of check boxes, one per Searchable option. Their checked state lives in a
 * SparseBooleanArray keyed by list position, not in the views. setItems replaces the options and
 * marks those whose search id matches a selected one, and onBindViewHolder copies that state onto
 * recycled boxes. A click runs toggle, which flips the position and redraws that row. It then
 * sends the listener a copy of the array first and the checked options in list order second.
 */
package adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivia.data.model.db.Searchable;

import java.util.ArrayList;
import java.util.List;

/**
 * Check box list of the multi-select spinner's popup. Each tap checks or unchecks one option and
 * reports the checked options, in list order, to the listener.
 */
public class MultiSpinnerAdapter extends RecyclerView.Adapter<MultiSpinnerAdapter.OptionHolder> {

    private final Context context;
    private final OnMultiSelectListener listener;
    private List<Searchable> items = new ArrayList<>();
    /**
     * Holds only true entries, because toggle deletes a position when it is unchecked, so size()
     * equals the number of checked options.
     */
    private final SparseBooleanArray checkedItems = new SparseBooleanArray();

    public MultiSpinnerAdapter(Context context, OnMultiSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows all the options, with those whose id is in the selection checked.
     */
    public void setItems(List<Searchable> items, List<Searchable> selectedItems) {
        this.items = items != null ? items : new ArrayList<>();
        checkedItems.clear();
        for (int i = 0; i < this.items.size(); i++) {
            for (Searchable selected : selectedItems != null ? selectedItems : new ArrayList<Searchable>()) {
                // Matching is by search id, so a selected object need not be the same instance as
                // the option, and a selection whose id matches no option is ignored. Example:
                // options with ids a, b, c and a selection of c, a check positions 2 and 0.
                if (selected.getSearchId().equals(this.items.get(i).getSearchId())) {
                    checkedItems.put(i, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(context);
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OptionHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        holder.checkBox.setText(items.get(position).getDisplayValue());
        holder.checkBox.setChecked(checkedItems.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void toggle(int position) {
        // getAdapterPosition gives NO_POSITION while the row is being laid out or removed;
        // ignoring the tap then keeps the array in step with items.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (checkedItems.get(position)) {
            checkedItems.delete(position);
        } else {
            checkedItems.put(position, true);
        }
        notifyItemChanged(position);
        List<Searchable> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (checkedItems.get(i)) {
                selected.add(items.get(i));
            }
        }
        listener.onCheckedItemsChanged(checkedItems.clone());
        listener.onSelectedItemsChanged(selected);
    }

    class OptionHolder extends RecyclerView.ViewHolder {
        final AppCompatCheckBox checkBox;

        OptionHolder(AppCompatCheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
            checkBox.setOnClickListener(v -> toggle(getAdapterPosition()));
        }
    }
}
