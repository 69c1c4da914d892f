/*
 * Serves both as a Gson model for one notify message in the visitor detail result and as a
 * FastAdapter row that draws it. Gson fills the annotated fields from JSON. The adapter inflates
 * item_notify_msg and builds a ViewHolder whose views ButterKnife binds. It then calls bindView
 * and unbindView as rows appear and are recycled. The selection flag, set by setSelected and read
 * in bindView, decides whether the left marker shows in the accent colour and which label colour
 * the text uses.
 */
package com.syvivia.data.model.others;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.syvivia.R;
import com.syvivia.SyviVia;

import java.io.Serializable;
import java.util.List;

public class VisitorDetailNotify extends AbstractItem<VisitorDetailNotify, VisitorDetailNotify.ViewHolder> implements Serializable {
    @SerializedName("org_master_notify_msg_id")
    @Expose
    private String orgMasterNotifyMsgId;
    @SerializedName("notify_message")
    @Expose
    private String notifyMessage;

    @SerializedName("static_dialog_message")
    @Expose
    private String static_dialog_message;

    @SerializedName("status_message")
    @Expose
    private String statusMessage;

    @SerializedName("status_response")
    @Expose
    private List<String> status_response = null;

    @SerializedName("form_work_order_template_id")
    @Expose
    private String formWorkOrderTemplateId;


    /**
     * Has no Gson annotations, so it starts false after parsing and only setSelected changes it. A
     * row shows the new value only once bindView runs for it again.
     */
    private boolean isSelected = false;

    public List<String> getStatusResponse() {
        return status_response;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clears the message so a recycled row shows no stale text before its next bindView.
        holder.tvMessage.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_notify_msg;
    }

    @Override
    public int getType() {
        // The adapter uses this id as the view type for rows of this item.
        return R.id.fastadapter_visitor_history_item_id;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void bindView(ViewHolder holder, List list) {
        super.bindView(holder, list);
        holder.tvMessage.setText(notifyMessage);
        if (isSelected) {
            holder.viewLeft.setVisibility(View.VISIBLE);
            // The accent colour string is read and parsed on every bind. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse as a colour.
            holder.viewLeft.setBackgroundColor(Color.parseColor(SyviVia.getInstance().getDataManager().getAccentColor()));
            holder.tvMessage.setTextColor(SyviVia.getInstance().getApplicationContext().getResources().getColor(R.color.colorTextLabelSelected));
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift when the selection changes.
            holder.viewLeft.setVisibility(View.INVISIBLE);
            holder.tvMessage.setTextColor(SyviVia.getInstance().getApplicationContext().getResources().getColor(R.color.colorTextLabel));
        }
    }

    public String getFormWorkOrderTemplateId() {
        return formWorkOrderTemplateId;
    }

    public String getNotifyMessage() {
        return notifyMessage;
    }

    public String getStaticDialogMessage() {
        return static_dialog_message;
    }


    public String getStatusMessage() {
        return statusMessage;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewNotifyMessage)
        public TextView tvMessage;
        @BindView(R.id.constraintItemNotify)
        public ConstraintLayout clMain;
        @BindView(R.id.viewLeft)
        public View viewLeft;
        protected View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

}
