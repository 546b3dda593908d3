/*
 * Connects SearchNearSchoolActivity's annotated view fields and its cancel click handler by
 * looking up each id under a root view, and undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as that root. Each required lookup fails at once if the
 * id is missing or the view has the wrong type. Cancel clicks go through a
 * DebouncingOnClickListener before they reach target.onClick.
 */
package com.dorronor.waimai.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronor.waimai.R;

public class SearchNearSchoolActivity_ViewBinding implements Unbinder {
  private SearchNearSchoolActivity target;

  /**
   * Kept so unbind can detach the click listener from the cancel view.
   */
  private View cancelView;

  @UiThread
  public SearchNearSchoolActivity_ViewBinding(SearchNearSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNearSchoolActivity_ViewBinding(final SearchNearSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    // A single lookup serves both the tvCancel field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSearchAddress = Utils.findRequiredViewAsType(source, R.id.rv_search_address, "field 'rvSearchAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNearSchoolActivity target = this.target;
    // Nulls target before clearing the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.rvSearchAddress = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
