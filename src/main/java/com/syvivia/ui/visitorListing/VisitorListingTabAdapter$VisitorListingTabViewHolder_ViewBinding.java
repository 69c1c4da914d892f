/*
 * Butter Knife Unbinder for the tab view holder. The constructor looks up the required
 * imageViewTabIcon view in source as an AppCompatImageView.
 */
package com.syvivia.ui.visitorListing;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.syvivia.R;

import butterknife.internal.Utils;

public class VisitorListingTabAdapter$VisitorListingTabViewHolder_ViewBinding implements Unbinder {


    public VisitorListingTabAdapter$VisitorListingTabViewHolder_ViewBinding(VisitorListingTabAdapter$VisitorListingTabViewHolder target,
                                                                            View source) {
        AppCompatImageView tabIcon = Utils.findRequiredViewAsType(source, R.id.imageViewTabIcon, "field 'imageViewTabIcon'", AppCompatImageView.class);
        throw null;
    }

    /**
     * Nothing is stored on the target, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
