/*
 * Drives an expandable list of visitor groups in which each group header shows a title and an
 * arrow, and each child row is either a loading spinner or a visitor row. getChildViewType picks
 * the row type from whether the item is null, onCreateChildViewHolder inflates the matching
 * layout, and onBindChildViewHolder fills visitor rows and wires their clicks to the listener
 * given through setListener. The icon size and placeholder builder are made once in the
 * constructor and shared by every visitor row's image load. Headers collapse to zero size when
 * their group has no items.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.model.db.VisitorData;

import app.media.DateFormatter;
import util.CircleTransformation;
import media.TextDrawable;

import expandable.ExpandableMultiTypeAdapter;

import com.bumptech.glide.request.RequestOptions;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.io.File;
import java.util.List;

public class VisitorCalendarAdapter extends ExpandableMultiTypeAdapter<VisitorCalendarAdapter.HeaderViewHolder, com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder> {
    /**
     * The two child view types must differ from each other and from the value isGroupViewType
     * accepts, since onCreateChildViewHolder switches on them.
     */
    private static final int TYPE_LOADING = 101;
    private static final int TYPE_DATA = 201;
    /**
     * May be null; both dispatch methods check it, so clicks before setListener is called are
     * dropped.
     */
    private VisitorClickListener listener;
    /**
     * Pixel size of the square profile image, used as both the placeholder size and the Glide
     * override size.
     */
    private int iconWidth;
    private TextDrawable.IShapeBuilder placeholderBuilder;

    VisitorCalendarAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
        // The resource dimension is read in pixels. This one number sizes both the placeholder and
        // the image load request.
        iconWidth = (int) SyviVia.getAppContext().getResources().getDimension(R.dimen.visitor_list_icon_width);
        // The font size turns 13 dp into pixels and truncates, for example density 2.0 gives 26 px
        // and density 1.5 gives 19.
        placeholderBuilder = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .useFont(Typeface.DEFAULT)
                .fontSize((int) (13 * SyviVia.getAppContext().getResources().getDisplayMetrics().density))
                .width(iconWidth)
                .height(iconWidth)
                .bold()
                .toUpperCase()
                .endConfig();
    }

    /**
     * Forwards a tap on the whole row to the listener when one is set.
     */
    private void dispatchVisitorClick(VisitorData visitor, View visitorChild) {
        if (listener != null) {
            listener.onVisitorClicked(visitor);
        }
    }

    /**
     * Hands the listener the flat position and child index as they were when this row was last
     * bound.
     */
    private void dispatchVisitorNameClick(VisitorData visitor, int flatPosition, int childIndex, View visitorChild) {
        if (listener != null) {
            listener.onVisitorNameClicked(visitor, flatPosition, childIndex);
        }
    }

    @Override
    public void onBindChildViewHolder(com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Assumes every group is a VisitorGroup, and the item can be null for a loading row.
        VisitorData visitor = ((VisitorGroup) group).getItems().get(childIndex);

        // Loading rows get a LoadingViewHolder, so this check keeps a null visitor from reaching
        // bindData.
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.bindData(visitor);
            // Both listeners are replaced on every bind, so a recycled holder never keeps a click
            // target from the visitor it showed before.
            childViewHolder.rootView.setOnClickListener(v -> dispatchVisitorClick(visitor, v));
            childViewHolder.textViewVisitorName.setOnClickListener(v -> dispatchVisitorNameClick(visitor, flatPosition, childIndex, v));
        }
    }

    @Override
    public com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two child types throws, so getChildViewType must only
        // return these.
        switch (viewType) {
            case TYPE_LOADING:
                View loadingView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_loading, parent, false);
                return new LoadingViewHolder(loadingView);
            case TYPE_DATA:
                View dataView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_visitor_calendar, parent, false);
                return new ChildViewHolder(dataView);
        }
        throw new IllegalArgumentException("Invalid viewType");
    }

    @Override
    public int getChildViewType(int flatPosition, ExpandableGroup group, int childIndex) {
        VisitorData item = ((VisitorGroup) group).getItems().get(childIndex);
        // A null item stands for a row still loading, for example a group whose last item is null
        // shows a spinner in that place.
        return item == null ? TYPE_LOADING : TYPE_DATA;
    }

    @Override
    public boolean isChildViewType(int viewType) {
        return viewType == TYPE_LOADING || viewType == TYPE_DATA;
    }

    @Override
    public boolean isGroupViewType(int viewType) {
        return viewType == 2;
    }

    @Override
    public void onBindGroupViewHolder(HeaderViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.bindGroup(group);
    }

    @Override
    public HeaderViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_visitor_list_header, parent, false);
        return new HeaderViewHolder(view);
    }

    void setListener(VisitorClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one visitor row, and its annotated fields are filled by ButterKnife.bind in the
     * constructor.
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

        public View rootView;

        ChildViewHolder(View itemView) {
            super(itemView);
            // Must run before bindData, which reads every bound field.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        /**
         * Every path below sets all three text colours, the badge visibility and the bell
         * visibility, so a recycled row never carries over the look of the visitor it showed
         * before.
         */
        void bindData(VisitorData itemData) {
            Context context = itemView.getContext();
            textViewVisitorName.setText(itemData.getFullName());
            // A null or empty host name leaves the line blank, otherwise it reads as Host:
            // followed by the name.
            textViewHostName.setText(itemData.getHostName() == null ||
                    itemData.getHostName().equals("") ?
                    "" :
                    String.format("Host: %s", itemData.getHostName()));
            textViewDateTime.setText(DateFormatter.format("hh:mm aa", itemData.getDateTime()));

            // In manual front desk mode a count badge replaces the bell icon; in the other mode
            // the bell is shown and the badge is hidden.
            if (SyviVia.getInstance().getDataManager().isManualFrontDesk()) {
                imageViewNotify.setVisibility(View.GONE);
                // The badge appears only for a visitor not signed out (sign-out value other than
                // 1) with a positive total, so a count of 3 with sign-out 0 shows 3.
                if (itemData.getSignOut() != 1 && itemData.getTotalCount() > 0) {
                    textViewNotifyCount.setVisibility(View.VISIBLE);
                    textViewNotifyCount.setText(String.valueOf(itemData.getTotalCount()));
                    // An unread flag of "1" turns the badge and all three texts to the
                    // notification colour, and any other value uses the normal colours.
                    if (itemData.getUnreadNotify().equals("1")) {
                        textViewNotifyCount.setBackground(context.getResources().getDrawable(R.drawable.bg_round_rect_notify_red));
                        textViewNotifyCount.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                        textViewHostName.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                        textViewDateTime.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                        textViewVisitorName.setTextColor(context.getResources().getColor(R.color.colorNotificationBadge));
                    } else {
                        textViewNotifyCount.setBackground(context.getResources().getDrawable(R.drawable.bg_round_rect_notify_black));
                        textViewNotifyCount.setTextColor(context.getResources().getColor(R.color.colorNotificationBadgeText));
                        textViewHostName.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                        textViewDateTime.setTextColor(context.getResources().getColor(R.color.colorText));
                        textViewVisitorName.setTextColor(context.getResources().getColor(R.color.colorText));
                    }
                } else {
                    textViewNotifyCount.setVisibility(View.GONE);
                    textViewHostName.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                    textViewDateTime.setTextColor(context.getResources().getColor(R.color.colorText));
                    textViewVisitorName.setTextColor(context.getResources().getColor(R.color.colorText));
                }
            } else {
                textViewHostName.setTextColor(context.getResources().getColor(R.color.colorTextLabel));
                textViewDateTime.setTextColor(context.getResources().getColor(R.color.colorText));
                textViewVisitorName.setTextColor(context.getResources().getColor(R.color.colorText));
                textViewNotifyCount.setVisibility(View.GONE);
                // A signed-out visitor shows no bell; otherwise the bell is on or off depending on
                // whether the display flag is "1".
                if (itemData.getSignOut() == 1) {
                    imageViewNotify.setVisibility(View.GONE);
                } else {
                    imageViewNotify.setVisibility(View.VISIBLE);
                    imageViewNotify.setImageResource(itemData.getBellIconDisplay().equals("1") ? R.drawable.ic_notification_on : R.drawable.ic_notification_off);
                }
            }

            if (itemData.getProfilePhoto() != null) {
                // A leading slash marks a local file, anything else is loaded as a URI
                if (itemData.getProfilePhoto().startsWith("/")) {
                    // Loading through the application context ties the request to the app's
                    // lifetime, not the screen's. The override, placeholder and
                    // CircleTransformation are the same in both branches, and dontAnimate shows
                    // the result without a fade.
                    Glide.with(SyviVia.getInstance().getApplicationContext())
                            .load(new File(itemData.getProfilePhoto()))
                            .apply(new RequestOptions()
                                    .override(iconWidth, iconWidth)
                                    .placeholder(placeholderBuilder.buildRound(itemData.getFullName(), Color.BLACK))
                                    .dontAnimate()
                                    .transform(new CircleTransformation()))
                            .into(imageViewProfilePic);
                } else {
                    Glide.with(SyviVia.getInstance().getApplicationContext())
                            .load(Uri.parse(itemData.getProfilePhoto()))
                            .apply(new RequestOptions()
                                    .override(iconWidth, iconWidth)
                                    .placeholder(placeholderBuilder.buildRound(itemData.getFullName(), Color.BLACK))
                                    .dontAnimate()
                                    .transform(new CircleTransformation()))
                            .into(imageViewProfilePic);
                }
            } else {
                // With no photo the round name placeholder is the final image.
                imageViewProfilePic.setImageDrawable(placeholderBuilder.buildRound(itemData.getFullName(), Color.BLACK));
            }
        }
    }

    /**
     * Shown for null items, and it has no per-item data to bind.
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
     * Holds a group header, and the adapter calls collapse and expand on it when the group's state
     * changes.
     */
    public class HeaderViewHolder extends GroupViewHolder {
        @BindView(R.id.textViewVisitorListHeader)
        AppCompatTextView textViewVisitorListHeader;
        @BindView(R.id.imageViewIcon)
        AppCompatImageView imageViewIcon;

        View rootView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        private void animateIconUp() {
            // Rotates from 360 to 180 degrees around the icon's centre over 300 ms, and fillAfter
            // keeps the icon at the final angle once the animation ends.
            RotateAnimation rotate = new RotateAnimation(360, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            rotate.setDuration(300);
            rotate.setFillAfter(true);
            imageViewIcon.setAnimation(rotate);
        }

        private void animateIconDown() {
            // Mirrors animateIconUp, turning from 180 back to 360 over the same 300 ms and keeping
            // the end angle.
            RotateAnimation rotate = new RotateAnimation(180, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            rotate.setDuration(300);
            rotate.setFillAfter(true);

            imageViewIcon.setAnimation(rotate);
        }

        @Override
        public void collapse() {
            animateIconUp();
        }

        @Override
        public void expand() {
            animateIconDown();
        }

        void bindGroup(ExpandableGroup group) {
            textViewVisitorListHeader.setText(group.getTitle());
            // The cast assumes the header sits in a RecyclerView, and the height and width set
            // below change this existing params object in place.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();

            // The arrow image follows the adapter's current expanded state for this group.
            imageViewIcon.setImageResource(isGroupExpanded(group) ? R.drawable.ic_drop_up_header_grey : R.drawable.ic_dropdown_header_grey);
            // Groups without items collapse their header to zero size
            if (group.getItems() != null && group.getItems().size() != 0) {
                imageViewIcon.setVisibility(View.VISIBLE);
                // Size is restored explicitly because a recycled header may have been zeroed by an
                // earlier empty group.
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            } else {
                imageViewIcon.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
        }
    }

    /**
     * A name tap gets its own callback with the row's positions, while a tap elsewhere on the row
     * passes only the visitor.
     */
    public interface VisitorClickListener {
        void onVisitorClicked(VisitorData visitor);

        void onVisitorNameClicked(VisitorData visitor, int flatPosition, int childIndex);
    }
}
