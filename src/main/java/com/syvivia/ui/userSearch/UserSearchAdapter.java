/*
 * Lists sign-in history rows in a RecyclerView and narrows them with a case-insensitive text
 * filter. It keeps two references: allItems is the caller's unfiltered list, and items starts as
 * that same list and is replaced by each filter result. A tapped row is passed to the listener
 * together with the entry bound to it.
 */
package com.syvivia.ui.userSearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivia.R;
import com.syvivia.data.model.db.SyncHistory;

import java.util.ArrayList;
import java.util.List;

public class UserSearchAdapter extends RecyclerView.Adapter<UserSearchAdapter.UserViewHolder> implements Filterable {

    private OnSyncHistoryClickListener listener;
    /**
     * Rows currently shown. After filtering, this points to a list of copies rather than to the
     * caller's list.
     */
    private List<SyncHistory> items;
    /**
     * The caller's own list object, so whatever the caller puts into it is what the next filter
     * searches.
     */
    private List<SyncHistory> allItems;

    private SearchFilter filter;

    UserSearchAdapter(List<SyncHistory> historyList, OnSyncHistoryClickListener listener) {
        this.items = historyList;
        this.allItems = historyList;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_search, parent, false);

        return new UserViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SearchFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SyncHistory item;
        private AppCompatTextView nameView;
        private AppCompatTextView purposeView;

        public UserViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.textViewSearchName);
            purposeView = itemView.findViewById(R.id.textViewPurpose);

            itemView.setOnClickListener(this);
        }

        public void bind(SyncHistory data) {
            this.item = data;

            nameView.setText(item.getName());
            // Joins the visitor type and the two search fields with no separator. Filtered copies
            // already carry " | " prefixes, so a match reads "Guest | ACME | Floor 2", while the
            // unfiltered list shows "GuestACMEFloor 2".
            purposeView.setText(String.format("%s%s%s", item.getVisitorTypeName(), item.getSignoutSearch1(), item.getSignoutSearch2()));
        }

        @Override
        public void onClick(View view) {
            // The listener receives the entry last bound to this row, which may be a filtered
            // copy.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public interface OnSyncHistoryClickListener {
        void onItemClick(SyncHistory item);
    }

    public class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query publishes allItems itself instead of building a new list.
            if (constraint != null && constraint.length() > 0) {
                List<SyncHistory> filter = new ArrayList<>();

                for (int i = 0; i < allItems.size(); i++) {
                    // A row matches when the query appears, ignoring case, in the name or in
                    // either search field; for example, "ann" matches the name "Joanna".
                    if (allItems.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                            allItems.get(i).getSignoutSearch1().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                            allItems.get(i).getSignoutSearch2().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        // Copies carry only the session id, type name, name and the two search
                        // fields, with " | " put before each non-empty field for display.
                        SyncHistory syncHistory = new SyncHistory(allItems.get(i).getSessionId(), allItems.get(i).getVisitorTypeName(), allItems.get(i).getName(),
                                allItems.get(i).getSignoutSearch1().equals("") ? "" : " | " + allItems.get(i).getSignoutSearch1(),
                                allItems.get(i).getSignoutSearch2().equals("") ? "" : " | " + allItems.get(i).getSignoutSearch2());
                        filter.add(syncHistory);
                    }
                }
                results.count = filter.size();
                results.values = filter;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast expects an ArrayList; the empty-query branch publishes allItems, which the
            // activity creates as one.
            items = (ArrayList<SyncHistory>) results.values;
            notifyDataSetChanged();
        }
    }
}
