/*
 * Binds the cancel and confirm texts and the four wheel views of a TimePickerDialog, and both
 * texts send taps to onViewClicked(View). The wheels are only assigned here. The dialog gives them
 * adapters and selection listeners after binding returns. The returned unbinder keeps the two
 * clickable views so unbind can detach their listeners before nulling all six fields.
 */
package com.dorronor.waimaibiz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.pickerview.lib.WheelView;
import com.daochaoren.waimaibiz.R;

public class TimePickerDialog$$ViewBinder<T extends TimePickerDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The id used here must be the same constant that onViewClicked matches for cancel, or taps
    // reach the dialog but no case in its switch runs.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same rule holds for confirm: this id must match the confirm case in onViewClicked.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_confirm,
        "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wvHour1 and wvMinute1 supply the start time, and wvHour2 and wvMinute2 the end time, in the
    // dialog's confirm check.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.wv_hour1, "field 'wvHour1'");
    target.wvHour1 = finder.castView(view, com.dorronor.waimaibiz.R.id.wv_hour1, "field 'wvHour1'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.wv_minute1, "field 'wvMinute1'");
    target.wvMinute1 = finder.castView(view, com.dorronor.waimaibiz.R.id.wv_minute1, "field 'wvMinute1'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.wv_hour2, "field 'wvHour2'");
    target.wvHour2 = finder.castView(view, com.dorronor.waimaibiz.R.id.wv_hour2, "field 'wvHour2'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.wv_minute2, "field 'wvMinute2'");
    target.wvMinute2 = finder.castView(view, com.dorronor.waimaibiz.R.id.wv_minute2, "field 'wvMinute2'");
    // The wheels need no entry in the unbinder because no listener is attached to them here.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TimePickerDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is cleared after the first call, so unbinding twice throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners go first, so neither button can call onViewClicked on a dialog whose wheel
      // fields are already null.
      tvCancelView.setOnClickListener(null);
      tvConfirmView.setOnClickListener(null);
      target.wvHour1 = null;
      target.wvMinute1 = null;
      target.tvCancel = null;
      target.wvHour2 = null;
      target.wvMinute2 = null;
      target.tvConfirm = null;
    }
  }
}
