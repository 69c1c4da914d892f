/*
 * Wires the three view fields of a VisitorDetailNotify.ViewHolder to views found by id in the item
 * layout, and undoes that on unbind. The constructor fills the holder's fields at once. unbind
 * nulls those fields and the stored target, so a second call to unbind throws
 * IllegalStateException.
 */
package com.syvivia.data.model.others;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvivia.R;

public class VisitorDetailNotify$ViewHolder_ViewBinding implements Unbinder {
  private VisitorDetailNotify.ViewHolder target;

  public VisitorDetailNotify$ViewHolder_ViewBinding(VisitorDetailNotify.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails, with an error naming the field, if the id is missing from the
    // source view. viewLeft stays a plain View, so it needs no cast.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.textViewNotifyMessage, "field 'tvMessage'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.constraintItemNotify, "field 'clMain'", ConstraintLayout.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.viewLeft, "field 'viewLeft'");
  }

  @Override
  public void unbind() {
    VisitorDetailNotify.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.clMain = null;
    target.viewLeft = null;
  }
}
