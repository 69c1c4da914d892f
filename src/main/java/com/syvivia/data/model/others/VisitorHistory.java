/*
 * Represents one visitor history entry that Gson reads from the history list and FastAdapter shows
 * as a row with the visitor's name and a reformatted date. bindView writes both texts and
 * unbindView clears them, so a recycled row never keeps the previous entry's values.
 */
package com.syvivia.data.model.others;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.syvivia.R;

import java.util.List;

import app.media.DateFormatter;

public class VisitorHistory extends AbstractItem<VisitorHistory, VisitorHistory.ViewHolder> {

    @SerializedName("session_id")
    @Expose
    private String sessionId;

    @SerializedName("date_time")
    @Expose
    private String dateTime;

    @SerializedName("name")
    @Expose
    private String name;

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_visitor_histroy;
    }

    @Override
    public int getType() {
        return R.id.fastadapter_visitor_history_item_id;
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.tvName.setText(null);
        holder.tvDate.setText(null);
    }

    @Override
    public void bindView(ViewHolder holder, List list) {
        super.bindView(holder, list);
        holder.tvName.setText(name);
        // Converts from a 24-hour year-month-day pattern to day/month/year with a 12-hour clock
        // and an AM/PM marker. For example, a source hour of 14 shows as 02 with PM.
        holder.tvDate.setText(DateFormatter.convert("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", dateTime));
    }

    /**
     * The fields are package-private, so the binding class in the same package can assign tvName
     * and tvDate directly.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewName)
        TextView tvName;

        @BindView(R.id.textViewDateTime)
        TextView tvDate;

        protected View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
