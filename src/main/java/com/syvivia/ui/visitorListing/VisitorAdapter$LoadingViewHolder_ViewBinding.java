/*
 * Finds the progress bar under a loading row's view and stores it on its holder; the lookup is
 * required, so a layout without that id fails at once.
 */
package com.syvivia.ui.visitorListing;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.syvivia.R;

import butterknife.internal.Utils;

public class VisitorAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  public VisitorAdapter$LoadingViewHolder_ViewBinding(VisitorAdapter.LoadingViewHolder target, View source) {
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
