/*
 * Fills the row holder's seven view fields by looking each one up by id inside the given item
 * view, so those fields are only usable once this constructor has run. Each lookup requires the
 * view to exist and to have the stated class. The quoted field name only labels the error raised
 * when it does not.
 */
package com.syvivia.ui.visitorListing;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.syvivia.R;

import butterknife.internal.Utils;

public class VisitorCalendarAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Takes the holder and the root view of its inflated row, and every id looked up here must be in
   * that view's tree.
   */
  public VisitorCalendarAdapter$ChildViewHolder_ViewBinding(VisitorCalendarAdapter.ChildViewHolder target,
      View view) {
    target.imageViewProfilePic = Utils.findRequiredViewAsType(view, R.id.imageViewProfilePic, "field 'imageViewProfilePic'", AppCompatImageView.class);
    target.textViewVisitorName = Utils.findRequiredViewAsType(view, R.id.textViewVisitorName, "field 'textViewVisitorName'", AppCompatTextView.class);
    target.textViewHostName = Utils.findRequiredViewAsType(view, R.id.textViewHostName, "field 'textViewHostName'", AppCompatTextView.class);
    target.textViewDateTime = Utils.findRequiredViewAsType(view, R.id.textViewDateTime, "field 'textViewDateTime'", AppCompatTextView.class);
    target.imageViewNotify = Utils.findRequiredViewAsType(view, R.id.imageViewNotify, "field 'imageViewNotify'", AppCompatImageView.class);
    target.textViewNotifyCount = Utils.findRequiredViewAsType(view, R.id.textViewNotifyCount, "field 'textViewNotifyCount'", AppCompatTextView.class);
    target.relativeLayoutNotify = Utils.findRequiredViewAsType(view, R.id.relativeLayoutNotify, "field 'relativeLayoutNotify'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The bound views stay on the holder.
  }
}
