/*
 * Binds the vertical container of a PriceDescDialog to its field and makes the close icon call
 * onViewClicked with no argument. The close icon is not stored on the dialog. Only the returned
 * unbinder holds it, so unbind can drop its listener before clearing the container field.
 */
package com.dorronor.waimaibiz.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class PriceDescDialog$$ViewBinder<T extends PriceDescDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_container_vertical, "field 'llContainerVertical'");
    target.llContainerVertical = finder.castView(view, R.id.ll_container_vertical, "field 'llContainerVertical'");
    // iv_close has no matching field, so the view found here is used only for its listener and the
    // unbinder.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on because only this one view is routed to the method.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PriceDescDialog> implements Unbinder {
    private T target;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared on the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Detaching the listener first means the icon can no longer reach the dialog once its field
      // is cleared.
      closeView.setOnClickListener(null);
      target.llContainerVertical = null;
    }
  }
}
