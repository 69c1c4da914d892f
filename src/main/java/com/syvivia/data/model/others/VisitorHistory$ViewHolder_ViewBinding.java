/*
 * Connects the name and date text views of a VisitorHistory.ViewHolder to the item layout by id,
 * and nulls them on unbind. The target is cleared as well, so a second unbind throws
 * IllegalStateException.
 */
package com.syvivia.data.model.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvivia.R;

public class VisitorHistory$ViewHolder_ViewBinding implements Unbinder {
  private VisitorHistory.ViewHolder target;

  public VisitorHistory$ViewHolder_ViewBinding(VisitorHistory.ViewHolder target, View source) {
    this.target = target;

    // Both lookups require the id to be present in the source view and cast the result to
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.textViewDateTime, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorHistory.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
  }
}
