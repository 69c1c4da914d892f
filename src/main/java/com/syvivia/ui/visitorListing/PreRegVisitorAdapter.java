/*
 * Shows pre-registered visitors in a RecyclerView, one row per VisitorData, and passes a tapped
 * row's visitor to the listener given at construction. Each bind fills name, host line and
 * pre-registration time, a status marker and a round profile picture. The marker depends on the
 * manual front-desk setting read from the app's DataManager at bind time: a count badge when it is
 * on, a bell icon otherwise. replaceVisitors swaps the contents of the held list in place and
 * redraws every row.
 */
package com.syvivia.ui.visitorListing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.CircleTransformation;
import app.media.DateFormatter;
import media.TextDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.VisitorData;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class PreRegVisitorAdapter extends RecyclerView.Adapter<PreRegVisitorAdapter.ViewHolder> {

    public interface OnVisitorClickListener {
        void onVisitorSelected(VisitorData visitor);
    }

    private Context context;
    /**
     * The caller's list object itself; replaceVisitors changes it in place.
     */
    private List<VisitorData> visitors;
    private OnVisitorClickListener listener;
    /**
     * getDimension returns pixels: a 40dp dimension at density 2.0 is 80 px.
     */
    private int iconSize = (int) SyviVia.getAppContext().getResources().getDimension(R.dimen.visitor_list_icon_width);
    /**
     * Built once per adapter from the application context: white bold upper-case text at 13 dp in
     * pixels (13 × 2.0 = 26 px at density 2.0) on a round tile iconSize wide; used as placeholder
     * and as the picture when a visitor has none.
     */
    private TextDrawable.IBuilder letterTileBuilder = TextDrawable.builder().beginConfig().textColor(Color.WHITE).useFont(Typeface.DEFAULT).fontSize((int) (13 * SyviVia.getAppContext().getResources().getDisplayMetrics().density)).width(iconSize).height(iconSize).bold().toUpperCase().endConfig().round();

    PreRegVisitorAdapter(Context context, List<VisitorData> visitorList, OnVisitorClickListener listener) {
        super();
        this.visitors = visitorList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(visitors.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void replaceVisitors(List<VisitorData> newVisitors) {
        // A failed later page passes null and keeps the rows shown.
        if (newVisitors == null) {
            return;
        }
        // Clearing first means newVisitors must be another list object: passing the held list
        // itself would leave it empty.
        this.visitors.clear();
        this.visitors.addAll(newVisitors);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    /**
     * An inner class, so onClick can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set on every bind and read by onClick.
         */
        VisitorData visitor;

        @BindView(R.id.imageViewProfilePic)
        ImageView ivProfile;

        @BindView(R.id.textViewVisitorName)
        TextView tvVisitorName;

        @BindView(R.id.textViewHostName)
        TextView tvHost;

        @BindView(R.id.textViewDateTime)
        TextView tvDate;

        @BindView(R.id.imageViewNotify)
        ImageView ivNotify;

        @BindView(R.id.textViewNotifyCount)
        TextView tvNotifyCount;

        @BindView(R.id.relativeLayoutNotify)
        public RelativeLayout rlNotify;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        void bind(VisitorData visitor) {
            Context context = itemView.getContext();
            this.visitor = visitor;

            //data binding
            tvVisitorName.setText(visitor.getFullName());
            // Stays empty when the host name is null or empty, otherwise becomes "Host: " followed
            // by the name.
            String hostName = "";
            if(visitor.getHostName() != null && !visitor.getHostName().equals("")) hostName = String.format("Host: %s", visitor.getHostName());
            tvHost.setText(hostName);
            tvDate.setText(DateFormatter.format("dd/MM/yyyy hh:mm aa", visitor.getPreRegisterDateTime()));

            //status bg color
            if (SyviVia.getInstance().getDataManager().isManualFrontDesk()){
                ivNotify.setVisibility(View.GONE);
                if (visitor.getSignOut() == 1 || visitor.getTotalCount() <= 0){ // signed out or nothing to count
                    tvNotifyCount.setVisibility(View.GONE);
                    tvHost.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                    tvDate.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                    tvVisitorName.setTextColor(context.getResources().getColor(android.R.color.black));
                }else{
                    tvNotifyCount.setVisibility(View.VISIBLE);
                    tvNotifyCount.setText(String.valueOf(visitor.getTotalCount()));
                    // An unread value of "1" turns the badge red and paints all three labels in
                    // the badge color; any other value shows the black badge with default colors.
                    if (visitor.getUnreadNotify().equals("1")){
                        tvNotifyCount.setBackground(context.getResources().getDrawable(R.drawable.bg_round_rect_notify_red));
                        tvNotifyCount.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));

                        tvHost.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                        tvDate.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                        tvVisitorName.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                    }else{
                        tvNotifyCount.setBackground(context.getResources().getDrawable(R.drawable.bg_round_rect_notify_black));
                        tvNotifyCount.setTextColor(context.getResources().getColor(R.color.colorNotificationBadgeText));
                        tvHost.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                        tvDate.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                        tvVisitorName.setTextColor(context.getResources().getColor(android.R.color.black));
                    }
                }
            } else{
                tvHost.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                tvDate.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                tvVisitorName.setTextColor(context.getResources().getColor(android.R.color.black));
                tvNotifyCount.setVisibility(View.GONE);
                //notification bell icon
                if (visitor.getSignOut() == 1 || visitor.getBellIconDisplay() == null) {
                    ivNotify.setVisibility(View.GONE);
                } else {
                    ivNotify.setVisibility(View.VISIBLE);
                    if (visitor.getBellIconDisplay().equals("1")) {
                        ivNotify.setImageResource(R.drawable.ic_notification_on);
                    } else {
                        ivNotify.setImageResource(R.drawable.ic_notification_off);
                    }
                }
            }

            // Paths starting with "/" load as local files with Glide's circle crop; anything else
            // is parsed as a URI and rounded by CircleTransformation. Both are drawn at iconSize
            // and show the letter tile until loaded, with no fade.
            if (visitor.getProfilePhoto() != null) {
                RequestBuilder<Drawable> requestBuilder;
                BaseRequestOptions<?> requestOptions;
                if (visitor.getProfilePhoto().startsWith("/")) { //local file path
                    // The application context keeps the load independent of any activity's
                    // lifecycle.
                    requestBuilder = Glide.with(SyviVia.getInstance().getApplicationContext())
                            .load(new File(visitor.getProfilePhoto()));
                    requestOptions = RequestOptions.circleCropTransform()
                            .override(iconSize, iconSize)
                            .placeholder(letterTileBuilder
                                    .build(visitor.getFullName(), Color.BLACK)
                            ).dontAnimate();
                } else {
                    requestBuilder = Glide.with(SyviVia.getInstance().getApplicationContext())
                            .load(Uri.parse(visitor.getProfilePhoto()));
                    requestOptions = new RequestOptions()
                            .placeholder(letterTileBuilder
                                    .build(visitor.getFullName(), Color.BLACK)
                            )
                            .override(iconSize, iconSize)
                            .dontAnimate()
                            .transform(new CircleTransformation());
                }
                // into replaces any earlier Glide request on this reused ImageView.
                requestBuilder.apply(requestOptions).into(ivProfile);
            } else {
                ivProfile.setImageDrawable(letterTileBuilder.build(visitor.getFullName(), Color.BLACK));
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener a tap does nothing.
            if (listener != null) {
                listener.onVisitorSelected(visitor);
            }
        }
    }
}
