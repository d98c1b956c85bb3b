/*
 * Binds the views of the registration layout to RegisterActivity's fields and sends clicks on five
 * of them to its onClick. bind looks up each required view in source through the Finder and casts
 * it into the target field. For each clickable view it also keeps the view in an InnerUnbinder and
 * attaches a debouncing listener. The returned unbinder later clears those fields and listeners,
 * and it can be used only once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daochaoren.waimaibiz.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Going through the protected createUnbinder lets a subclass binder supply its own
    // InnerUnbinder subclass that tracks extra views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // title_name and title_back resolve through the imported R, while the rest use
    // com.dorronor.waimaibiz.R. Each must match an id in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, com.dorronor.waimaibiz.R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, com.dorronor.waimaibiz.R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, com.dorronor.waimaibiz.R.id.et_password, "field 'etPassword'");
    // The description string names both the field and the handler, so ButterKnife's error for a
    // missing id points at what needed the view.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = finder.castView(view, com.dorronor.waimaibiz.R.id.bt_obtain_code, "field 'btObtainCode'");
    // The view is kept on the unbinder so unbind can detach the listener after the target's field
    // has been nulled.
    unbinder.btObtainCodeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous bound click
    // has been released on the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivRegister is only a field with no click binding. The clickable row ll_register, bound
    // further down, toggles its image.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.iv_register, "field 'ivRegister'");
    target.ivRegister = finder.castView(view, com.dorronor.waimaibiz.R.id.iv_register, "field 'ivRegister'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_protocol, "field 'tvProtocol'");
    unbinder.tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, com.dorronor.waimaibiz.R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back is bound for its click only and no field is assigned, so the unbinder's stored
    // view is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_register, "method 'onClick'");
    unbinder.llRegisterView = view;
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

  /**
   * Holds the target until unbind, along with every view that got a listener, so those listeners
   * can be removed later.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View btObtainCodeView;

    View tvProtocolView;

    View btCommitView;

    View titleBackView;

    View llRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Fails fast on a second call instead of touching the already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target is what makes a repeated unbind throw, and it also drops the reference to
      // the activity.
      target = null;
    }

    /**
     * Listeners are removed through the stored views, not the target's fields. Views bound for
     * clicks only, title_back and ll_register, have no field to clear. Views with a field only,
     * such as the text inputs and ivRegister, have no listener to remove.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etMobile = null;
      target.etVerifyCode = null;
      target.etPassword = null;
      btObtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;
      target.ivRegister = null;
      tvProtocolView.setOnClickListener(null);
      target.tvProtocol = null;
      btCommitView.setOnClickListener(null);
      target.btCommit = null;
      titleBackView.setOnClickListener(null);
      llRegisterView.setOnClickListener(null);
    }
  }
}
