/*
 * Looks up the spinner by id in the loading row and stores it on the holder, failing if it is
 * missing or is not a ProgressBar.
 */
package com.syvivia.ui.visitorListing;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.syvivia.R;

import butterknife.internal.Utils;

public class VisitorCalendarAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
  public VisitorCalendarAdapter$LoadingViewHolder_ViewBinding(VisitorCalendarAdapter.LoadingViewHolder target,
      View view) {
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The bound view stays on the holder.
  }
}
