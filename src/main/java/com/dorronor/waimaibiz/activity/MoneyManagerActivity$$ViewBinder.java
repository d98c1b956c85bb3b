/*
 * Binds MoneyManagerActivity's views and click handlers from a view source and returns an unbinder
 * that later undoes that binding. bind looks up each required view by id and casts five of them
 * into the activity's fields. It also wires three clickable views to the activity's single onClick
 * method. The unbinder keeps those three views so it can clear their listeners, and it may be used
 * only once per bind.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daochaoren.waimaibiz.R;


public class MoneyManagerActivity$$ViewBinder<T extends MoneyManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click-only views can be stored on it as they are looked
    // up; createUnbinder lets a subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_balance, "field 'tvBalance'"), com.dorronor.waimaibiz.R.id.tv_balance, "field 'tvBalance'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.lv_message, "field 'lvMessage'"), com.dorronor.waimaibiz.R.id.lv_message, "field 'lvMessage'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.refresh_layout, "field 'refreshLayout'"), com.dorronor.waimaibiz.R.id.refresh_layout, "field 'refreshLayout'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.multi_state_view, "field 'multiStateView'"), com.dorronor.waimaibiz.R.id.multi_state_view, "field 'multiStateView'");
    // Click-only views get no field on the activity, so the unbinder holds the reference that
    // unbind needs to remove the listener. All three views route to the same onClick, which tells
    // them apart by view id.
    unbinder.titleBackView = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap does not run onClick twice.
    unbinder.titleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.llWithdrawListView = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_withdraw_list, "method 'onClick'");
    unbinder.llWithdrawListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.llBillListView = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_bill_list, "method 'onClick'");
    unbinder.llBillListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoneyManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llWithdrawListView;

    View llBillListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call fail here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops the activity's view references and detaches the listeners so the anonymous listener
     * classes no longer reach the activity through the views.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvBalance = null;
      target.lvMessage = null;
      target.refreshLayout = null;
      target.multiStateView = null;

      titleBackView.setOnClickListener(null);
      llWithdrawListView.setOnClickListener(null);
      llBillListView.setOnClickListener(null);
    }
  }
}
