/*
 * Represents one notification message, which Gson parses from a notification response and which
 * also serves as a row item for a FastAdapter list. The adapter inflates getLayoutRes and wraps
 * the view in a ViewHolder, whose TextViews ButterKnife binds. The adapter then calls bindView to
 * fill in the title, message and formatted date, and calls unbindView when the row is recycled.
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

import app.media.DateFormatter;

import java.io.Serializable;
import java.util.List;

public class NotifyViewMsg extends AbstractItem<NotifyViewMsg, NotifyViewMsg.ViewHolder> implements Serializable {

    @Expose
    @SerializedName("request_date_time")
    private String requestDateTime;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Override
    public int getLayoutRes() {
        return R.layout.item_notify_view_msg;
    }

    @Override
    public NotifyViewMsg.ViewHolder getViewHolder(View view) {
        return new NotifyViewMsg.ViewHolder(view);
    }

    /**
     * Returns a resource id that FastAdapter uses to tell this item type apart from other types in
     * the same adapter.
     */
    @Override
    public int getType() {
        return R.id.fastadapter_notify_view_msg_item_id;
    }

    @Override
    public void unbindView(NotifyViewMsg.ViewHolder viewHolder) {
        super.unbindView(viewHolder);
        // Clears the texts so that a recycled holder shows nothing stale before its next bind.
        viewHolder.tvMessage.setText(null);
        viewHolder.tvDate.setText(null);
        viewHolder.tvTitle.setText(null);
    }

    @Override
    public void bindView(NotifyViewMsg.ViewHolder holder, List<Object> list) {
        super.bindView(holder, list);

        holder.tvMessage.setText(message);
        holder.tvTitle.setText(title);
        // Reads the server time string in the first pattern and displays it in the second, with
        // the day first and a 12-hour clock plus an am/pm marker.
        holder.tvDate.setText(DateFormatter.format("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm aa", requestDateTime));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected View view;

        @BindView(R.id.textViewMessage)
        TextView tvMessage;

        @BindView(R.id.textViewDate)
        TextView tvDate;

        @BindView(R.id.textViewTitle)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            // Binding fills tvMessage, tvDate and tvTitle, so these fields are set before any
            // bindView call reads them.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
