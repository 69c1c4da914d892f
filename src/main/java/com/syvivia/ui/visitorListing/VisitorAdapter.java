/*
 * Drives a sectioned visitor list in which each group is a collapsible header and each child is
 * either a visitor row or, when the item is null, a loading spinner row. getChildViewType
 * classifies each child, onCreateChildViewHolder builds the matching holder, and
 * onBindChildViewHolder fills visitor rows and wires their clicks. Row, name and notification-area
 * clicks go to the single listener set through setListener, and they are dropped while none is
 * set. Visitor rows choose badge, bell and text colours from a data-manager flag that is read
 * again on every bind.
 */
package com.syvivia.ui.visitorListing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import util.CircleTransformation;
import app.media.DateFormatter;
import media.TextDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.VisitorData;

import expandable.ExpandableMultiTypeAdapter;

import com.bumptech.glide.request.RequestOptions;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.io.File;
import java.util.List;

public class VisitorAdapter extends ExpandableMultiTypeAdapter<VisitorAdapter.HeaderViewHolder, com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder> {

    private TextDrawable.IBuilder drawableBuilder;
    /**
     * Icon size is the dimension in pixels. It is computed once per adapter, and both the initials
     * placeholder and the Glide override use it.
     */
    private int iconWidth = (int) SyviVia.getAppContext().getResources().getDimension(R.dimen.visitor_list_icon_width);
    /**
     * Single receiver for row clicks; it is null until setListener is called, and each dispatch
     * method checks it, so clicks before then are ignored.
     */
    private VisitorActionListener listener;

    VisitorAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
        // The font size converts 13 to pixels by display density, so a density of 2.0 gives 26 px,
        // truncated to int. Width and height reuse iconWidth, which is already set because field
        // initializers run before the constructor body, so placeholders match the Glide override
        // size.
        drawableBuilder = TextDrawable.builder().beginConfig().textColor(Color.WHITE)
                .useFont(Typeface.DEFAULT).fontSize((int) (13 * SyviVia.getAppContext().getResources().getDisplayMetrics().density)).width(iconWidth).height(iconWidth)
                .bold().toUpperCase().endConfig().round();
    }

    private void dispatchItemClick(VisitorData Data, View view) {
        if (listener != null) {
            listener.onItemClick(Data);
        }
    }

    /**
     * The positions passed on are the ones captured when the row was bound, not values read again
     * at click time.
     */
    private void dispatchNotifyClick(VisitorData Data, int groupPosition, int childPosition, View view) {
        if (listener != null) {

            listener.onNotifyClick(Data, groupPosition, childPosition);
        }
    }

    private void dispatchNameClick(VisitorData Data, int groupPosition, int childPosition, View view) {
        if (listener != null) {


            listener.onNameClick(Data, groupPosition, childPosition);
        }
    }

    @Override
    public void onBindChildViewHolder(com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder holder, int groupPosition,
                                      ExpandableGroup group, int childIndex) {

        // The cast requires every group to be a VisitorGroup, or a ClassCastException is thrown.
        // The item may be null for a loading row, which is why bindData is reached only through
        // the instanceof check below.
        final VisitorData Data =
                ((VisitorGroup) group).getItems()
                        .get(childIndex);

        // Loading rows fail this check and get no data and no click listeners.
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder VisitorHolder = ((ChildViewHolder) holder);
            VisitorHolder.bindData(Data);
            // Listeners are set again on every bind, so a recycled holder reports the item it
            // shows now; each lambda captures Data, groupPosition and childIndex as they were at
            // bind time.
            VisitorHolder.rootView.setOnClickListener(view -> dispatchItemClick(Data, view));

            VisitorHolder.relativeLayoutNotify.setOnClickListener(view -> dispatchNotifyClick(Data, groupPosition, childIndex, view));

            ((ChildViewHolder) holder).textViewVisitorName.setOnClickListener(view -> dispatchNameClick(Data, groupPosition, childIndex, view));

        }
    }

    @Override
    public com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

        // Only the two child types returned by getChildViewType are handled, and any other value
        // throws.
        switch (viewType) {
            case 201:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_visitor_list, parent, false);
                return new ChildViewHolder(view);
            case 101:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            default:
                throw new IllegalArgumentException("Invalid viewType");
        }

    }

    // 101 marks a loading row (null item), 201 a visitor row
    @Override
    public int getChildViewType(int groupPosition, ExpandableGroup group, int childIndex) {
        // get throws if childIndex is outside the group's list, and a null entry is what selects
        // the loading row.
        return ((VisitorGroup) group).getItems().get(childIndex) == null ? 101 : 201;
    }

    @Override
    public boolean isChildViewType(int viewType) {
        // Accepts exactly the two values getChildViewType can return.
        return viewType == 101 || viewType == 201;
    }

    @Override
    public boolean isGroupViewType(int viewType) {
        // Only type 2 counts as a group, a value distinct from both child types, so the three
        // never overlap.
        return viewType == 2;
    }

    @Override
    public void onBindGroupViewHolder(HeaderViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {

        holder.bindHeader(group);
    }

    @Override
    public HeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {

        // All groups share one header layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_list_header, parent, false);
        return new HeaderViewHolder(view);

    }

    /**
     * Replaces any earlier listener; passing null silences all three callbacks.
     */
    void setListener(VisitorActionListener listener) {
        this.listener = listener;
    }

    public interface VisitorActionListener {

        void onItemClick(VisitorData data);

        void onNameClick(VisitorData Data, int groupPosition, int childPosition);

        void onNotifyClick(VisitorData Data, int groupPosition, int childPosition);

    }



    /**
     * Visitor row holder whose view fields are filled by ButterKnife.bind in the constructor, so
     * they are in place before bindData runs.
     */
    public class ChildViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder {


        @BindView(R.id.imageViewProfilePic)
        AppCompatImageView imageViewProfilePic;

        @BindView(R.id.textViewVisitorName)
        AppCompatTextView textViewVisitorName;


        @BindView(R.id.textViewHostName)
        AppCompatTextView textViewHostName;

        @BindView(R.id.textViewDateTime)
        AppCompatTextView textViewDateTime;


        @BindView(R.id.imageViewNotify)
        AppCompatImageView imageViewNotify;



        @BindView(R.id.textViewNotifyCount)
        AppCompatTextView textViewNotifyCount;

        @BindView(R.id.relativeLayoutNotify)
        RelativeLayout relativeLayoutNotify;

        /**
         * The same view as itemView, kept to attach the whole-row click listener.
         */
        public View rootView;


        ChildViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            rootView = itemView;
        }

        void bindData(VisitorData data) {
            Context context = itemView.getContext();

            textViewVisitorName.setText(data.getFullName());
            // A null or empty host name leaves the line blank; otherwise a host named X shows as
            // Host: X.
            textViewHostName.setText(data.getHostName() == null || data.getHostName().equals("") ? "" : String.format("Host: %s", data.getHostName()));

            textViewDateTime.setText(DateFormatter.format("dd/MM/yyyy hh:mm aa", data.getDateTime()));

            //Handling Unread Notifications for Badge enabled
            if (SyviVia.getInstance().getDataManager().isManualFrontDesk()) {

                // In this mode the count badge stands in for the bell, so the bell is hidden for
                // every item.
                imageViewNotify.setVisibility(View.GONE);


                // Signed-out visitors and counts of zero or less show no badge and default
                // colours; signOut 0 with totalCount 3 goes to the else branch and shows 3.
                if (data.getSignOut() == 1 || data.getTotalCount() <= 0) {
                    textViewNotifyCount.setVisibility(View.GONE);

                    textViewHostName.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                    textViewDateTime.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                    textViewVisitorName.setTextColor(context.getResources().getColor(android.R.color.black));

                } else {
                    textViewNotifyCount.setVisibility(View.VISIBLE);
                    textViewNotifyCount.setText(String.valueOf(data.getTotalCount()));

                    // An unread flag of "1" paints the badge and all three text lines in the
                    // notification colour, and any other value gives the dark badge with default
                    // text colours. Each branch sets every colour it can change, because recycled
                    // holders would otherwise keep the previous row's colours.
                    if (data.getUnreadNotify().equals("1")) {
                        textViewNotifyCount.setBackground(context.getResources().getDrawable(R.drawable.bg_round_rect_notify_red));
                        textViewNotifyCount.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                        textViewHostName.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                        textViewDateTime.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                        textViewVisitorName.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));

                    } else {
                        textViewNotifyCount.setBackground(context.getResources().getDrawable(R.drawable.bg_round_rect_notify_black));
                        textViewNotifyCount.setTextColor(context.getResources().getColor(R.color.colorNotificationBadgeText));

                        textViewHostName.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                        textViewDateTime.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                        textViewVisitorName.setTextColor(context.getResources().getColor(android.R.color.black));

                    }

                }

            } else {


                // Outside that mode the text colours always revert to defaults and the count badge
                // stays hidden, so only the bell shows state.
                textViewHostName.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                textViewDateTime.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                textViewVisitorName.setTextColor(context.getResources().getColor(android.R.color.black));

                textViewNotifyCount.setVisibility(View.GONE);

                if (data.getSignOut() == 1) {
                    imageViewNotify.setVisibility(View.GONE);
                } else {
                    imageViewNotify.setVisibility(View.VISIBLE);
                    // A bell flag of "1" picks the on icon, and any other value picks the off
                    // icon.
                    imageViewNotify.setImageResource(data.getBellIconDisplay().equals("1") ? R.drawable.ic_notification_on : R.drawable.ic_notification_off);
                }

            }

            //Load Image with Glide for VisitorList
            if (data.getProfilePhoto() != null) {

                // A leading slash marks a local file path, and any other string is parsed as a
                // Uri. Both requests size to iconWidth square, crop to a circle, skip the fade and
                // show the initials drawable while loading. They use the application context, so
                // loads are not tied to an activity's lifecycle.
                if (data.getProfilePhoto().startsWith("/")) {

                    Glide.with(SyviVia.getInstance().getApplicationContext())
                            .load(new File(data.getProfilePhoto()))
                            .apply(new RequestOptions()
                                    .override(iconWidth, iconWidth)
                                    .placeholder(drawableBuilder.build(data.getFullName(), Color.BLACK))
                                    .dontAnimate()
                                    .transform(new CircleTransformation()))
                            .into(imageViewProfilePic);
                } else {

                    Glide.with(SyviVia.getInstance().getApplicationContext())
                            .load(Uri.parse(data.getProfilePhoto()))
                            .apply(new RequestOptions()
                                    .override(iconWidth, iconWidth)
                                    .placeholder(drawableBuilder.build(data.getFullName(), Color.BLACK))
                                    .dontAnimate()
                                    .transform(new CircleTransformation()))
                            .into(imageViewProfilePic);


                }
            } else {
                // With no photo the initials drawable is set directly, which also replaces the
                // previous row's image on a recycled holder.
                imageViewProfilePic.setImageDrawable(drawableBuilder.build(data.getFullName(), Color.BLACK));
            }


        }


    }

    /**
     * Spinner row for a null item; onBindChildViewHolder never binds data to it.
     */
    class LoadingViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder {

        @BindView(R.id.progressBar)
        ProgressBar progressBar;


        LoadingViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Group header holder whose arrow turns on expand and collapse and whose size is set from the
     * group's item count in bindHeader.
     */
    public class HeaderViewHolder extends GroupViewHolder {

        @BindView(R.id.textViewVisitorListHeader)
        AppCompatTextView textViewVisitorListHeader;

        @BindView(R.id.imageViewIcon)
        AppCompatImageView imageViewIcon;

        View headerView;


        HeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            headerView = itemView;
        }

        /**
         * Turns the icon from 360 to 180 degrees about its centre over 300 ms, and setFillAfter
         * keeps the final angle once the animation ends.
         */
        private void rotateIconBackward() {
            final RotateAnimation rotate = new RotateAnimation(360, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            imageViewIcon.setAnimation(rotate);
        }

        /**
         * The opposite turn, 180 back to 360 degrees, run when the group collapses.
         */
        private void rotateIconForward() {
            RotateAnimation rotate = new RotateAnimation(180, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            imageViewIcon.setAnimation(rotate);
        }

        @Override
        public void expand() {
            rotateIconBackward();
        }

        @Override
        public void collapse() {
            rotateIconForward();
        }

        void bindHeader(ExpandableGroup group) {

            textViewVisitorListHeader.setText(group.getTitle());
            // The cast assumes the header sits in a RecyclerView; its height and width are then
            // changed directly on this params object.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) headerView.getLayoutParams();

            // The icon is picked from the current expansion state, so a recycled header matches
            // the group it now shows.
            imageViewIcon.setImageResource(isGroupExpanded(group) ? R.drawable.ic_drop_up_header_grey : R.drawable.ic_dropdown_header_grey);
            // A null or empty item list shrinks the header to zero by zero and hides the icon, and
            // the else branch restores wrap-content height and full width so that a recycled
            // header shows again.
            if (group.getItems() == null || group.getItems().size() == 0) {

                imageViewIcon.setVisibility(View.GONE);
                //Hide the View via param
                param.height = 0;
                param.width = 0;


            } else {
                imageViewIcon.setVisibility(View.VISIBLE);

                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.MATCH_PARENT;


            }


        }

    }
}
