/*
 * Fills the holder's three view fields from one row view, and on unbind clears them and its own
 * target so a second unbind throws.
 */
package com.dorronor.waimai.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronor.waimai.R;

/**
 * Binds a row's views by id, under the name that ButterKnife.bind(holder, itemView) loads. The
 * required lookups throw if the row layout lacks one of these ids.
 */
public class RvNearbyLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private RvNearbyLocationAdapter.ViewHolder target;

  @UiThread
  public RvNearbyLocationAdapter$ViewHolder_ViewBinding(RvNearbyLocationAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when a lookup fails.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvNearbyLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target means this binding no longer holds the holder.
    this.target = null;

    // With the fields nulled, the holder no longer keeps the row's views reachable.
    target.rlItem = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
  }
}
