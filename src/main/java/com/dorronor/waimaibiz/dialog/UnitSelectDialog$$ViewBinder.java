/*
 * Binds a UnitSelectDialog's title text, two divider views, its option wheel, and its cancel and
 * confirm texts, and sends taps on the two texts to onViewClicked(View). The returned unbinder
 * keeps both clickable views so unbind can detach their listeners before nulling all six fields.
 * It rejects a second call.
 */
package com.dorronor.waimaibiz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.waimaibiz.R;

public class UnitSelectDialog$$ViewBinder<T extends UnitSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes the lookup fail, with the quoted text naming the field in the error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The dividers are declared as plain Views, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider1 = view;
    view = finder.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider2 = view;
    // The cancel id must be the same constant that onViewClicked matches, or the tap reaches the
    // dialog but no case runs.
    view = finder.findRequiredView(source, com.daochaoren.waimaibiz.R.id.tv_cancel,
        "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, com.daochaoren.waimaibiz.R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each button gets its own listener object, but both call the same method with the tapped
    // view.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wheel has no listener here; the dialog sets its adapter and selection listener in
    // initView after binding.
    view = finder.findRequiredView(source, R.id.wv_option, "field 'wvOption'");
    target.wvOption = finder.castView(view, R.id.wv_option, "field 'wvOption'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UnitSelectDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is cleared after the first call, so a second unbind throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed first so the buttons no longer call back into the dialog once its
      // fields are null.
      tvCancelView.setOnClickListener(null);
      tvConfirmView.setOnClickListener(null);
      target.tvName = null;
      target.divider1 = null;
      target.divider2 = null;
      target.tvCancel = null;
      target.tvConfirm = null;
      target.wvOption = null;
    }
  }
}
