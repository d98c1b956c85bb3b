/*
 * Binds the add/edit specification screen's views to its fields and sends clicks to its single
 * onClick handler. bind looks up each view by id in the given source and casts it into the
 * matching target field. For clickable views it also attaches a debouncing listener that passes
 * the clicked view to target.onClick, which then switches on the view id. The inner unbinder keeps
 * the five clickable views so unbind can detach their listeners and null the target's fields. It
 * can run only once per bind.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daochaoren.waimaibiz.R;

public class AddSpecificationActivity$$ViewBinder<T extends AddSpecificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found. createUnbinder is the hook a subclass can override to supply its own unbinder.
    AddSpecificationActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent. Every id
    // here must therefore exist in the layout already set on the activity before bind runs.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    unbinder.titleRightView = view;
    // Every listener passes the clicked view through so the activity's one onClick can tell the
    // buttons apart by id. The debouncing base drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, com.dorronor.waimaibiz.R.id.iv_add_photo, "field 'ivAddPhoto'");
    unbinder.ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ed_product_name, "field 'etProductName'");
    target.etProductName = finder.castView(view, com.dorronor.waimaibiz.R.id.ed_product_name, "field 'etProductName'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_ku_num, "field 'etKuNum'");
    target.etKuNum = finder.castView(view, com.dorronor.waimaibiz.R.id.et_ku_num, "field 'etKuNum'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, com.dorronor.waimaibiz.R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_group_price, "field 'etGroupPrice'");
    target.etGroupPrice = finder.castView(view, com.dorronor.waimaibiz.R.id.et_group_price, "field 'etGroupPrice'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_customer_store, "field 'tvCustomerStore' and method 'onClick'");
    target.tvCustomerStore = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_customer_store, "field 'tvCustomerStore'");
    unbinder.tvCustomerStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_infinity_store, "field 'tvInfinityStore' and method 'onClick'");
    target.tvInfinityStore = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_infinity_store, "field 'tvInfinityStore'");
    unbinder.tvInfinityStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets a listener but no field on the activity, so the only reference to it is
    // kept on the unbinder.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddSpecificationActivity> implements Unbinder {
    private T target;

    View titleRightView;

    View ivAddPhotoView;

    View tvCustomerStoreView;

    View tvInfinityStoreView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views held on the unbinder, because title_back and the
     * other click-only views cannot be reached through activity fields.
     */
    protected void unbind(T target) {
      target.titleName = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      ivAddPhotoView.setOnClickListener(null);
      target.ivAddPhoto = null;
      target.etProductName = null;
      target.etKuNum = null;
      target.etPrice = null;
      target.etGroupPrice = null;
      tvCustomerStoreView.setOnClickListener(null);
      target.tvCustomerStore = null;
      tvInfinityStoreView.setOnClickListener(null);
      target.tvInfinityStore = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
