/*
 * Receives every toggle from MultiSpinnerAdapter as two calls: first a copy of the checked
 * positions, then the checked options in list order.
 */
package adapter;

import android.util.SparseBooleanArray;

import com.syvivia.data.model.db.Searchable;

import java.util.List;

/**
 * Told by MultiSpinnerAdapter whenever an option is checked or unchecked.
 */
public interface OnMultiSelectListener {

    void onSelectedItemsChanged(List<Searchable> selectedItems);

    void onCheckedItemsChanged(SparseBooleanArray checkedItems);
}
