/*
 * Connects a NotifyViewMsg.ViewHolder to its row views. The constructor looks up the title, date
 * and message TextViews in the inflated layout and stores them in the holder, and unbind clears
 * them again.
 */
package com.syvivia.data.model.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvivia.R;

// ButterKnife finds this class by its generated name.
public class NotifyViewMsg$ViewHolder_ViewBinding implements Unbinder {
    private NotifyViewMsg.ViewHolder target;

    public NotifyViewMsg$ViewHolder_ViewBinding(NotifyViewMsg.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not a TextView, so the
        // layout and the holder must agree.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'tvDate'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind call returns here, because the first one already set target to null.
        if (target == null) {
            return;
        }
        target.tvTitle = null;
        target.tvDate = null;
        target.tvMessage = null;
        target = null;
    }
}
