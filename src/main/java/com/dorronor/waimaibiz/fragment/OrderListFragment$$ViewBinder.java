/*
 * Connects an inflated OrderListFragment layout to the fragment. The tab layout and pager are
 * looked up by id and stored in its fields, and the order number and filter views get debounced
 * click listeners that call its onClick. The returned InnerUnbinder keeps those two views, since
 * the fragment has no fields for them, so unbind can detach the listeners and clear the fields.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daochaoren.waimaibiz.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tableLayout = finder.castView(finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'"), R.id.tableLayout, "field 'tableLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    // The string only labels the error thrown when the id is missing from the layout; this view
    // goes to the unbinder, not to a fragment field.
    unbinder.tvOrderNumView = finder.findRequiredView(source, R.id.tv_order_num, "method 'onClick'");
    unbinder.tvOrderNumView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.tvFilterView = finder.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    unbinder.tvFilterView.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends OrderListFragment> implements Unbinder {
    private T target;

    View tvOrderNumView;

    View tvFilterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws here, because target is set to null after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tableLayout = null;
      target.viewPager = null;

      tvOrderNumView.setOnClickListener(null);

      tvFilterView.setOnClickListener(null);
    }
  }
}
