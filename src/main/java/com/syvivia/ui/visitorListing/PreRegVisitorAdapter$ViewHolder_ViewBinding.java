/*
 * Binds the seven views of a pre-registered visitor row to the ViewHolder's fields by id. Each
 * lookup fails with an exception naming the field when the view is missing or of another type;
 * unbind clears nothing, so the holder keeps its references.
 */
package com.syvivia.ui.visitorListing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvivia.R;

public class PreRegVisitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PreRegVisitorAdapter$ViewHolder_ViewBinding(PreRegVisitorAdapter.ViewHolder target,
      View source) {
    // Each id must exist in the source view.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfilePic, "field 'ivProfile'", ImageView.class);
    target.tvVisitorName = Utils.findRequiredViewAsType(source, R.id.textViewVisitorName, "field 'tvVisitorName'", TextView.class);
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.textViewHostName, "field 'tvHost'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.textViewDateTime, "field 'tvDate'", TextView.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.imageViewNotify, "field 'ivNotify'", ImageView.class);
    target.tvNotifyCount = Utils.findRequiredViewAsType(source, R.id.textViewNotifyCount, "field 'tvNotifyCount'", TextView.class);
    target.rlNotify = Utils.findRequiredViewAsType(source, R.id.relativeLayoutNotify, "field 'rlNotify'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
