/*
 * Assigns a group header holder's title text and expand icon by finding each id under the source
 * view with a required, type-checked lookup. A header layout missing either view fails when the
 * holder is built, and unbind does nothing.
 */
package com.syvivia.ui.visitorListing;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.syvivia.R;

import butterknife.internal.Utils;

public class VisitorAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public VisitorAdapter$HeaderViewHolder_ViewBinding(VisitorAdapter.HeaderViewHolder target, View source) {
    target.textViewVisitorListHeader = Utils.findRequiredViewAsType(source, R.id.textViewVisitorListHeader, "field 'textViewVisitorListHeader'", AppCompatTextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
