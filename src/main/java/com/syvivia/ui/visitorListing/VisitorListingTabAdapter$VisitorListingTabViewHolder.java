/*
 * Empty RecyclerView view holder whose only constructor passes no item view to its superclass.
 */
package com.syvivia.ui.visitorListing;

import androidx.recyclerview.widget.RecyclerView;

public class VisitorListingTabAdapter$VisitorListingTabViewHolder extends RecyclerView.ViewHolder {


    protected VisitorListingTabAdapter$VisitorListingTabViewHolder() {
        super(null);
    }
}
