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
    target.ivProfile = Utils.c(source, R.id.imageViewProfilePic, "field 'ivProfile'", ImageView.class);
    target.tvVisitorName = Utils.c(source, R.id.textViewVisitorName, "field 'tvVisitorName'", TextView.class);
    target.tvHost = Utils.c(source, R.id.textViewHostName, "field 'tvHost'", TextView.class);
    target.tvDate = Utils.c(source, R.id.textViewDateTime, "field 'tvDate'", TextView.class);
    target.ivNotify = Utils.c(source, R.id.imageViewNotify, "field 'ivNotify'", ImageView.class);
    target.tvNotifyCount = Utils.c(source, R.id.textViewNotifyCount, "field 'tvNotifyCount'", TextView.class);
    target.rlNotify = Utils.c(source, R.id.relativeLayoutNotify, "field 'rlNotify'", RelativeLayout.class);
  }
}
