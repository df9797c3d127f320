/*
 * Connects ScheduleFragment's four view fields to views in its inflated layout by id, and clears
 * them again on unbind. The constructor must run after inflation, and unbind may be called only
 * once per binding.
 */
package com.rennedex.documentmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.helper.SwipeableRecyclerView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  @UiThread
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name describes the binding
    // in the error raised otherwise.
    target.mSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'mSwipeToRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_schedule, "field 'mRecyclerView'", SwipeableRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", TextView.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToRefresh = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mFab = null;
  }
}
