/*
 * Wires IdentityVerifyActivity's views and clicks through ButterKnife. bind looks up each view by
 * ID in source, casts it into the matching field on the target, and hooks the four clickable views
 * to the activity's single onClick. The returned InnerUnbinder keeps those clickable views so that
 * unbind can later null the fields and remove the listeners. bind must run before unbind, and
 * unbind may run only once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class IdentityVerifyActivity$$ViewBinder<T extends IdentityVerifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be recorded on it as it is found.
    // createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the description text if the layout lacks the ID,
    // so every view here must exist. title_name and title_back come from the com.daochaoren R
    // class rather than the imported one.
    view = finder.findRequiredView(source, com.daochaoren.waimaibiz.R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, com.daochaoren.waimaibiz.R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id_card_num, "field 'etIdCardNum'");
    target.etIdCardNum = finder.castView(view, R.id.et_id_card_num, "field 'etIdCardNum'");
    view = finder.findRequiredView(source, R.id.iv_my_photo, "field 'ivMyPhoto'");
    target.ivMyPhoto = finder.castView(view, R.id.iv_my_photo, "field 'ivMyPhoto'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo, "field 'ivShopPhoto'");
    target.ivShopPhoto = finder.castView(view, R.id.iv_shop_photo, "field 'ivShopPhoto'");
    view = finder.findRequiredView(source, R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, R.id.bt_keep, "field 'btKeep'");
    // Stored so that unbind can clear this listener later; the target's field is nulled
    // separately.
    unbinder.btKeepView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession and forwards the
    // rest to onClick, which tells the four views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fL_add_my_photo, "field 'fLAddMyPhoto' and method 'onClick'");
    target.fLAddMyPhoto = finder.castView(view, R.id.fL_add_my_photo, "field 'fLAddMyPhoto'");
    unbinder.fLAddMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_add_shop_photo, "field 'flAddShopPhoto' and method 'onClick'");
    target.flAddShopPhoto = finder.castView(view, R.id.fl_add_shop_photo, "field 'flAddShopPhoto'");
    unbinder.flAddShopPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, because the activity has no field for the back view.
    view = finder.findRequiredView(source, com.daochaoren.waimaibiz.R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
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

  protected static class InnerUnbinder<T extends IdentityVerifyActivity> implements Unbinder {
    private T target;

    View btKeepView;

    View fLAddMyPhotoView;

    View flAddShopPhotoView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of repeating, because the first call clears the target
      // reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Fields are nulled before listeners are removed. All four stored views must have been set by
     * bind, or these calls fail.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etName = null;
      target.etIdCardNum = null;
      target.ivMyPhoto = null;
      target.ivShopPhoto = null;
      target.btKeep = null;
      target.fLAddMyPhoto = null;
      target.flAddShopPhoto = null;

      btKeepView.setOnClickListener(null);
      fLAddMyPhotoView.setOnClickListener(null);
      flAddShopPhotoView.setOnClickListener(null);
      titleBackView.setOnClickListener(null);
    }
  }
}
