/*
 * Binds ManageAttributeActivity's back button, title, right-hand text, create button and container
 * through ButterKnife. The three clickable views all call onViewClicked, which must tell them
 * apart by ID. bind returns an InnerUnbinder that records those views, so that unbind can null all
 * five fields and detach the listeners exactly once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class ManageAttributeActivity$$ViewBinder<T extends ManageAttributeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back button is both stored in a field and given a click handler, so it is cast, recorded
    // on the unbinder and wired, in that order.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and llContainer are looked up only for their fields and get no listener, so the
    // unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    unbinder.tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = finder.castView(view, R.id.btn_create, "field 'btnCreate'");
    unbinder.btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last; like every lookup here, it fails with the description text if the layout has
    // no such ID.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ManageAttributeActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvRightTextView;

    View btnCreateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind clears target, so any later call throws instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ibBack = null;
      target.tvTitle = null;
      target.tvRightText = null;
      target.btnCreate = null;
      target.llContainer = null;

      // Listeners are removed through the unbinder's own references, because the target's fields
      // were nulled just above.
      ibBackView.setOnClickListener(null);
      tvRightTextView.setOnClickListener(null);
      btnCreateView.setOnClickListener(null);
    }
  }
}
