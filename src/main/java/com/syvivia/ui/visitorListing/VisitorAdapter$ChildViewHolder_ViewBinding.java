/*
 * Fills the seven view fields of a visitor row holder by looking up each id under the given source
 * view and casting it to the expected widget type. Every lookup is required, so a row layout that
 * lacks one of these ids, or holds a different widget type there, fails when the holder is built,
 * with an error naming the quoted field. The unbind method leaves the fields as they are.
 */
package com.syvivia.ui.visitorListing;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.syvivia.R;

import butterknife.internal.Utils;

public class VisitorAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs once per holder, and source must be the inflated row view, because each lookup searches
   * only beneath it.
   */
  public VisitorAdapter$ChildViewHolder_ViewBinding(VisitorAdapter.ChildViewHolder target, View source) {
    target.imageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.imageViewProfilePic, "field 'imageViewProfilePic'", AppCompatImageView.class);
    target.textViewVisitorName = Utils.findRequiredViewAsType(source, R.id.textViewVisitorName, "field 'textViewVisitorName'", AppCompatTextView.class);
    target.textViewHostName = Utils.findRequiredViewAsType(source, R.id.textViewHostName, "field 'textViewHostName'", AppCompatTextView.class);
    target.textViewDateTime = Utils.findRequiredViewAsType(source, R.id.textViewDateTime, "field 'textViewDateTime'", AppCompatTextView.class);
    target.imageViewNotify = Utils.findRequiredViewAsType(source, R.id.imageViewNotify, "field 'imageViewNotify'", AppCompatImageView.class);
    target.textViewNotifyCount = Utils.findRequiredViewAsType(source, R.id.textViewNotifyCount, "field 'textViewNotifyCount'", AppCompatTextView.class);
    target.relativeLayoutNotify = Utils.findRequiredViewAsType(source, R.id.relativeLayoutNotify, "field 'relativeLayoutNotify'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
