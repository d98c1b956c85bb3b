/*
 * Connects a MineFragment to the views in its inflated layout. bind looks up each required view by
 * id through the ButterKnife Finder and casts it into the matching field of the target. It also
 * wires the screen-light toggle and twelve clickable rows to the fragment's onCheckChanged and
 * onClick. Each view that gets a listener is also stored on an InnerUnbinder, which bind returns.
 * Calling unbind on it once later removes those listeners and nulls the fields bind set, so the
 * fragment stops pointing at the old view tree.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.widget.RoundImageView;

/**
 * Typed on T so a subclass of MineFragment can reuse these bindings, with createUnbinder as the
 * hook for supplying a different InnerUnbinder.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that each view given a listener can be recorded on
    // it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error. castView then casts to the field's declared type, so a layout whose
    // id points at another widget class fails here at bind time rather than at first use.
    target.tvConnect = finder.castView(finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect'"), R.id.tv_connect, "field 'tvConnect'");
    target.tbSet = finder.castView(finder.findRequiredView(source, R.id.tb_set, "field 'tbSet'"), R.id.tb_set, "field 'tbSet'");
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.ivMessageShow = finder.castView(finder.findRequiredView(source, R.id.iv_message_show, "field 'ivMessageShow'"), R.id.iv_message_show, "field 'ivMessageShow'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tbAutoReceive = finder.castView(finder.findRequiredView(source, R.id.tb_auto_receive, "field 'tbAutoReceive'"), R.id.tb_auto_receive, "field 'tbAutoReceive'");
    // Views that have both a field and a handler are fetched once into view, cast for the field,
    // and also kept on the unbinder so the listener can be detached later.
    view = finder.findRequiredView(source, R.id.tb_sereen_long_light, "field 'tbScreenLongLight' and method 'onCheckChanged'");
    target.tbScreenLongLight = finder.castView(view, R.id.tb_sereen_long_light, "field 'tbScreenLongLight'");
    unbinder.tbSereenLongLightView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // Receives every state change of the toggle, including ones caused by setChecked in code,
        // and hands both arguments unchanged to the fragment.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckChanged(p0, p1);
        }
      });
    target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.l_protocol, "field 'lProtocol' and method 'onClick'");
    target.lProtocol = finder.castView(view, R.id.l_protocol, "field 'lProtocol'");
    unbinder.lProtocolView = view;
    // The debouncing listener drops a rapid repeat click before calling doClick, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.l_yinsi, "field 'lYinsi' and method 'onClick'");
    target.lYinsi = finder.castView(view, R.id.l_yinsi, "field 'lYinsi'");
    unbinder.lYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onClick'");
    target.llLive = finder.castView(view, R.id.ll_live, "field 'llLive'");
    unbinder.llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    unbinder.llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows have no field on the fragment; they are looked up only to attach the
    // click handler, so the unbinder's reference is the only handle kept to them.
    view = finder.findRequiredView(source, R.id.ll_base_info, "method 'onClick'");
    unbinder.llBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_print_set, "method 'onClick'");
    unbinder.llPrintSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_set, "method 'onClick'");
    unbinder.llMessageSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    unbinder.llMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_use_desc, "method 'onClick'");
    unbinder.llUseDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    unbinder.llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    unbinder.btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_work_status, "method 'onClick'");
    unbinder.llWorkStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Whoever calls bind must keep this object to undo the bindings; nothing else here holds on to
    // it.
    return unbinder;
  }

  /**
   * Override point for returning a subclass of InnerUnbinder; the default only remembers the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that got a listener, from bind until unbind; bind fills the
   * package-private View fields directly.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    /**
     * Each View field below mirrors one view given a listener in bind, kept because several of
     * them cannot be reached through the fragment.
     */
    View tbSereenLongLightView;

    View lProtocolView;

    View lYinsiView;

    View llLiveView;

    View llServiceView;

    View llBaseInfoView;

    View llPrintSetView;

    View llMessageSetView;

    View llMyMessageView;

    View llUseDescView;

    View llVersionView;

    View btBackView;

    View llWorkStatusView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: it reads the target, clears through the overload, then drops the
      // reference, so a second call finds null and throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the overload has run, since that overload needs the target to null its
      // fields.
      this.target = null;
    }

    /**
     * Undoes bind in the same order: for each view with a handler the listener is set to null
     * before the fragment's matching field is cleared. Dropping the listeners means the anonymous
     * classes, which capture target, stop linking the views back to the fragment.
     */
    protected void unbind(T target) {
      target.tvConnect = null;
      target.tbSet = null;
      target.ivHead = null;
      target.tvShopName = null;
      target.ivMessageShow = null;
      target.tvStatus = null;
      target.tbAutoReceive = null;
      ((CompoundButton) tbSereenLongLightView).setOnCheckedChangeListener(null);
      target.tbScreenLongLight = null;
      target.tvVersion = null;
      lProtocolView.setOnClickListener(null);
      target.lProtocol = null;
      lYinsiView.setOnClickListener(null);
      target.lYinsi = null;
      llLiveView.setOnClickListener(null);
      target.llLive = null;
      llServiceView.setOnClickListener(null);
      target.llService = null;
      // These rows never had a field on the fragment, so only their listeners are removed.
      llBaseInfoView.setOnClickListener(null);
      llPrintSetView.setOnClickListener(null);
      llMessageSetView.setOnClickListener(null);
      llMyMessageView.setOnClickListener(null);
      llUseDescView.setOnClickListener(null);
      llVersionView.setOnClickListener(null);
      btBackView.setOnClickListener(null);
      llWorkStatusView.setOnClickListener(null);
    }
  }
}
