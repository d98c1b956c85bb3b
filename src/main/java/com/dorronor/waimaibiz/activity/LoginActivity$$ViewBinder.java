/*
 * Binds LoginActivity's two text fields and three clickable views through ButterKnife. Every click
 * goes to the activity's onClick, which must tell the views apart by ID. The InnerUnbinder
 * returned from bind keeps the clickable views, so that one unbind call can null the five fields
 * and detach the three listeners.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the given description if the layout lacks the ID, so all five views
    // must be present.
    view = finder.findRequiredView(source, R.id.et_login_user_name, "field 'etLoginUserName'");
    target.etLoginUserName = finder.castView(view, R.id.et_login_user_name, "field 'etLoginUserName'");
    view = finder.findRequiredView(source, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    target.etLoginUserPwd = finder.castView(view, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    // Kept on the unbinder because unbind removes listeners through these references, not through
    // the target's fields, which it nulls first.
    unbinder.btLoginView = view;
    // The debouncing listener suppresses clicks in quick succession, which limits repeated login
    // attempts from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    unbinder.tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    unbinder.tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View btLoginView;

    View tvShopView;

    View tvForgetPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Rejects a second unbind: the first call clears target, so a repeat would otherwise act on
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.etLoginUserName = null;
      target.etLoginUserPwd = null;
      target.btLogin = null;
      target.tvShop = null;
      target.tvForgetPassword = null;

      // Requires bind to have set all three views; listeners are removed only after the fields are
      // cleared.
      btLoginView.setOnClickListener(null);
      tvShopView.setOnClickListener(null);
      tvForgetPasswordView.setOnClickListener(null);
    }
  }
}
