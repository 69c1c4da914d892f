/*
 * SearchableAdapter backs an auto-complete drop-down. The text view calls getFilter with the typed
 * text, and performFiltering builds a match list on the Filter's worker thread. publishResults
 * then swaps that list into shownItems on the UI thread and notifies, and getCount and getView
 * read it. allItems and selectedItems are the caller's lists, kept by reference, so later changes
 * to them show up on the next filter or redraw. Picking a row puts its display value into the
 * field.
 */
package chipsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;

import com.syvivia.data.model.db.Searchable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Drop-down adapter of the chip and search fields: lists the options whose display value contains
 * the typed text. Empty text, or the text of an option already picked (with the comma a chip ends
 * with), lists them all. In multi-select mode the options already selected are shown checked.
 */
public class SearchableAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final boolean multiSelect;
    private final List<Searchable> allItems;
    private final List<Searchable> selectedItems;
    /**
     * Starts as allItems itself. Each filter result replaces it wholesale rather than editing it.
     */
    private List<Searchable> shownItems;

    public SearchableAdapter(Context context, boolean multiSelect, List<Searchable> allItems, List<Searchable> selectedItems) {
        this.context = context;
        this.multiSelect = multiSelect;
        // Null lists become empty ones, so the filter loop and getCount never see null.
        this.allItems = allItems != null ? allItems : new ArrayList<>();
        this.selectedItems = selectedItems != null ? selectedItems : new ArrayList<>();
        this.shownItems = this.allItems;
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public Searchable getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filtered list, so they change whenever the filter does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both platform layouts have a CheckedTextView root, which the cast relies on. multiSelect
        // is fixed per adapter, so a recycled row always has the right layout.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(
                multiSelect ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_dropdown_item_1line,
                parent, false));
        Searchable item = getItem(position);
        row.setText(item.getDisplayValue());
        // Single-select rows are always shown unchecked.
        row.setChecked(multiSelect && isSelected(item));
        return row;
    }

    private boolean isSelected(Searchable item) {
        for (Searchable selected : selectedItems) {
            // Compared by search id, not by object, so a selected item that is a separate copy of
            // an option still shows checked.
            if (selected.getSearchId().equals(item.getSearchId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Searchable> matches = new ArrayList<>();
                // A null constraint counts as empty text. Matching drops surrounding spaces and
                // compares lowercased text in the default locale.
                String typed = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                if (typed.endsWith(",")) {
                    typed = typed.substring(0, typed.length() - 1);
                }
                for (Searchable item : allItems) {
                    // An empty string is contained in every value, so empty text matches every
                    // option.
                    if (item.getDisplayValue().toLowerCase(Locale.getDefault()).contains(typed)) {
                        matches.add(item);
                    }
                    // Checked after the add, one item at a time. With options Red and Reddish,
                    // typing "re" lists both because neither equals it. Typing "red" or "red,"
                    // equals Red, so the whole list comes back as a fresh copy.
                    if (item.getDisplayValue().equalsIgnoreCase(typed)) {
                        // an option already picked, not a search: all options stay listed
                        matches = new ArrayList<>(allItems);
                        break;
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores a List<Searchable> here.
                shownItems = (List<Searchable>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Searchable) resultValue).getDisplayValue();
            }
        };
    }
}
