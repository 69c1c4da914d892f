/*
 * Looks up the group header's title text and arrow icon by id inside the header view and stores
 * them on the holder, failing if either is missing or of another class. These two fields are what
 * the header's bindGroup and expand or collapse animations work on.
 */
package com.syvivia.ui.visitorListing;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.syvivia.R;

import butterknife.internal.Utils;

public class VisitorCalendarAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public VisitorCalendarAdapter$HeaderViewHolder_ViewBinding(VisitorCalendarAdapter.HeaderViewHolder target,
      View view) {
    target.textViewVisitorListHeader = Utils.findRequiredViewAsType(view, R.id.textViewVisitorListHeader, "field 'textViewVisitorListHeader'", AppCompatTextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(view, R.id.imageViewIcon, "field 'imageViewIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // The bound views stay on the holder.
  }
}
