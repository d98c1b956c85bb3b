/*
 * Binds the printer settings screen. The title and copy-count text views become fields. The back,
 * minus and plus buttons each get a debouncing listener that forwards the clicked view to
 * target.onClick, which dispatches by id. The unbinder stores the three buttons so unbind can
 * remove their listeners after nulling the two fields, and a second unbind throws.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daochaoren.waimaibiz.R;

public class BluPrintSetActivity$$ViewBinder<T extends BluPrintSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BluPrintSetActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.printer_num, "field 'printerNum'");
    target.printerNum = finder.castView(view, com.dorronor.waimaibiz.R.id.printer_num, "field 'printerNum'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The minus and plus buttons share one handler, and the id of the passed view decides whether
    // the count goes down or up.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.printer_sub, "method 'onClick'");
    unbinder.printerSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.printer_add, "method 'onClick'");
    unbinder.printerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BluPrintSetActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View printerSubView;

    View printerAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the two text fields are nulled, because the three buttons are reachable solely through
     * this unbinder.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.printerNum = null;
      titleBackView.setOnClickListener(null);
      printerSubView.setOnClickListener(null);
      printerAddView.setOnClickListener(null);
    }
  }
}
