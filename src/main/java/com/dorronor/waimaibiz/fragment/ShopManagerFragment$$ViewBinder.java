/*
 * Uses Butter Knife to bind the views of a ShopManagerFragment's layout to its fields. Thirteen of
 * those views are clickable images, and a debouncing listener sends each one's clicks, with the
 * clicked view, to the single onViewClicked method. Each clickable view is kept twice: once in the
 * fragment's field and once in a matching slot of InnerUnbinder. The unbinder needs its own copy
 * so it can still detach the listener while it nulls the fragment's fields. bind runs once per
 * inflated view, and unbind on the returned object reverses every assignment and listener, then
 * refuses a second call.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class ShopManagerFragment$$ViewBinder<T extends ShopManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can supply an InnerUnbinder subclass whose
    // unbind(T) also clears its own bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup is required, so a missing id throws. Views bound before the failure stay
    // assigned, and listeners already attached stay in place, because the unbinder is never
    // returned.
    target.tvTurnover = finder.castView(finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'"), R.id.tv_turnover, "field 'tvTurnover'");
    target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    // The single local is reused for every clickable view. In each block, the same instance goes
    // to the fragment field, the unbinder slot and setOnClickListener, so all three stay
    // consistent.
    View view;
    // The message names both the field and the method, so a failed lookup explains both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.iv_waimai, "field 'ivWaimai' and method 'onViewClicked'");
    target.ivWaimai = finder.castView(view, R.id.iv_waimai, "field 'ivWaimai'");
    unbinder.ivWaimaiView = view;
    // Every clickable view shares onViewClicked and passes itself as clickedView, so the fragment
    // has to tell the thirteen sources apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tangshi, "field 'ivTangshi' and method 'onViewClicked'");
    target.ivTangshi = finder.castView(view, R.id.iv_tangshi, "field 'ivTangshi'");
    unbinder.ivTangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    unbinder.ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    unbinder.ivActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_evaluation, "field 'ivEvaluation' and method 'onViewClicked'");
    target.ivEvaluation = finder.castView(view, R.id.iv_evaluation, "field 'ivEvaluation'");
    unbinder.ivEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'onViewClicked'");
    target.ivDelivery = finder.castView(view, R.id.iv_delivery, "field 'ivDelivery'");
    unbinder.ivDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_duizhang, "field 'ivDuizhang' and method 'onViewClicked'");
    target.ivDuizhang = finder.castView(view, R.id.iv_duizhang, "field 'ivDuizhang'");
    unbinder.ivDuizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = finder.castView(view, R.id.iv_history, "field 'ivHistory'");
    unbinder.ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_setting, "field 'ivShopSetting' and method 'onViewClicked'");
    target.ivShopSetting = finder.castView(view, R.id.iv_shop_setting, "field 'ivShopSetting'");
    unbinder.ivShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views get no listener, so nothing is stored in the unbinder for them, and nulling the
    // field is enough to release them.
    target.srlRefresh = finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
    target.groupTangShi = finder.castView(finder.findRequiredView(source, R.id.group_tang_shi, "field 'groupTangShi'"), R.id.group_tang_shi, "field 'groupTangShi'");
    // bg1 is assigned the found view with no castView, so the field takes a plain View, and a type
    // mismatch cannot fail here.
    target.bg1 = finder.findRequiredView(source, R.id.bg1, "field 'bg1'");
    target.guideline1 = finder.castView(finder.findRequiredView(source, R.id.guideline1, "field 'guideline1'"), R.id.guideline1, "field 'guideline1'");
    target.tag1 = finder.castView(finder.findRequiredView(source, R.id.tag1, "field 'tag1'"), R.id.tag1, "field 'tag1'");
    target.tag2 = finder.castView(finder.findRequiredView(source, R.id.tag2, "field 'tag2'"), R.id.tag2, "field 'tag2'");
    target.tag3 = finder.castView(finder.findRequiredView(source, R.id.tag3, "field 'tag3'"), R.id.tag3, "field 'tag3'");
    target.guideline2 = finder.castView(finder.findRequiredView(source, R.id.guideline2, "field 'guideline2'"), R.id.guideline2, "field 'guideline2'");
    target.guideline3 = finder.castView(finder.findRequiredView(source, R.id.guideline3, "field 'guideline3'"), R.id.guideline3, "field 'guideline3'");
    target.tag4 = finder.castView(finder.findRequiredView(source, R.id.tag4, "field 'tag4'"), R.id.tag4, "field 'tag4'");
    target.tag12 = finder.castView(finder.findRequiredView(source, R.id.tag12, "field 'tag12'"), R.id.tag12, "field 'tag12'");
    target.tag5 = finder.castView(finder.findRequiredView(source, R.id.tag5, "field 'tag5'"), R.id.tag5, "field 'tag5'");
    target.tag6 = finder.castView(finder.findRequiredView(source, R.id.tag6, "field 'tag6'"), R.id.tag6, "field 'tag6'");
    target.tag7 = finder.castView(finder.findRequiredView(source, R.id.tag7, "field 'tag7'"), R.id.tag7, "field 'tag7'");
    target.tag8 = finder.castView(finder.findRequiredView(source, R.id.tag8, "field 'tag8'"), R.id.tag8, "field 'tag8'");
    target.tag9 = finder.castView(finder.findRequiredView(source, R.id.tag9, "field 'tag9'"), R.id.tag9, "field 'tag9'");
    target.tag10 = finder.castView(finder.findRequiredView(source, R.id.tag10, "field 'tag10'"), R.id.tag10, "field 'tag10'");
    target.tag11 = finder.castView(finder.findRequiredView(source, R.id.tag11, "field 'tag11'"), R.id.tag11, "field 'tag11'");
    // From here, clickable images and their text views alternate. Each clickable view still needs
    // its own unbinder slot, and each text view needs only its field.
    view = finder.findRequiredView(source, R.id.iv_yOrder, "field 'ivYOrder' and method 'onViewClicked'");
    target.ivYOrder = finder.castView(view, R.id.iv_yOrder, "field 'ivYOrder'");
    unbinder.ivYOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYOrder = finder.castView(finder.findRequiredView(source, R.id.tv_yOrder, "field 'tvYOrder'"), R.id.tv_yOrder, "field 'tvYOrder'");
    view = finder.findRequiredView(source, R.id.iv_yBills, "field 'ivYBills' and method 'onViewClicked'");
    target.ivYBills = finder.castView(view, R.id.iv_yBills, "field 'ivYBills'");
    unbinder.ivYBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYBills = finder.castView(finder.findRequiredView(source, R.id.tv_yBills, "field 'tvYBills'"), R.id.tv_yBills, "field 'tvYBills'");
    view = finder.findRequiredView(source, R.id.iv_yGoods, "field 'ivYGoods' and method 'onViewClicked'");
    target.ivYGoods = finder.castView(view, R.id.iv_yGoods, "field 'ivYGoods'");
    unbinder.ivYGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onViewClicked'");
    target.ivLive = finder.castView(view, R.id.iv_live, "field 'ivLive'");
    unbinder.ivLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvYGoods is bound after ivLive, which has no effect because each lookup and assignment is
    // independent of the others.
    target.tvYGoods = finder.castView(finder.findRequiredView(source, R.id.tv_yGoods, "field 'tvYGoods'"), R.id.tv_yGoods, "field 'tvYGoods'");
    target.tvLive = finder.castView(finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'"), R.id.tv_live, "field 'tvLive'");
    // The return is reached only if all lookups succeeded, so a caller holding an unbinder knows
    // every slot below is non-null.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * This class holds the fragment plus one view per clickable image. That lets it detach the
   * listeners without reading fields of the fragment that it is nulling at the same time.
   */
  protected static class InnerUnbinder<T extends ShopManagerFragment> implements Unbinder {
    private T target;

    /**
     * These slots must line up one-to-one with the listener blocks in bind, because unbind
     * dereferences each one without a null check.
     */
    View ivWaimaiView;
    View ivTangshiView;
    View ivTimeView;
    View ivActivityView;
    View ivEvaluationView;
    View ivDeliveryView;
    View ivDuizhangView;
    View ivHistoryView;
    View ivShopSettingView;
    View ivYOrderView;
    View ivYBillsView;
    View ivYGoodsView;
    View ivLiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled only after unbind(target) succeeds, so a repeat call throws here, and a
      // call that fails partway can be retried.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is detached through the unbinder's slot before the
     * fragment field is nulled. Because every anonymous listener captures target, a listener left
     * in place would keep the fragment reachable from the view.
     */
    protected void unbind(T target) {
      target.tvTurnover = null;
      target.tvOrderCount = null;
      ivWaimaiView.setOnClickListener(null);
      target.ivWaimai = null;
      ivTangshiView.setOnClickListener(null);
      target.ivTangshi = null;
      ivTimeView.setOnClickListener(null);
      target.ivTime = null;
      ivActivityView.setOnClickListener(null);
      target.ivActivity = null;
      ivEvaluationView.setOnClickListener(null);
      target.ivEvaluation = null;
      ivDeliveryView.setOnClickListener(null);
      target.ivDelivery = null;
      ivDuizhangView.setOnClickListener(null);
      target.ivDuizhang = null;
      ivHistoryView.setOnClickListener(null);
      target.ivHistory = null;
      ivShopSettingView.setOnClickListener(null);
      target.ivShopSetting = null;
      // The fields from here through tag11 never had listeners, so nulling them is enough to drop
      // the fragment's references to the old view hierarchy.
      target.srlRefresh = null;
      target.groupTangShi = null;
      target.bg1 = null;
      target.guideline1 = null;
      target.tag1 = null;
      target.tag2 = null;
      target.tag3 = null;
      target.guideline2 = null;
      target.guideline3 = null;
      target.tag4 = null;
      target.tag12 = null;
      target.tag5 = null;
      target.tag6 = null;
      target.tag7 = null;
      target.tag8 = null;
      target.tag9 = null;
      target.tag10 = null;
      target.tag11 = null;
      // The four pairs below follow the same order as in bind. Adding a clickable view means
      // adding a listener block, an InnerUnbinder slot and a detach-and-null pair here, or its
      // listener stays attached.
      ivYOrderView.setOnClickListener(null);
      target.ivYOrder = null;
      target.tvYOrder = null;
      ivYBillsView.setOnClickListener(null);
      target.ivYBills = null;
      target.tvYBills = null;
      ivYGoodsView.setOnClickListener(null);
      target.ivYGoods = null;
      ivLiveView.setOnClickListener(null);
      target.ivLive = null;
      // The last two text fields are plain references, so they are simply nulled, which completes
      // the reversal of bind.
      target.tvYGoods = null;
      target.tvLive = null;
    }
  }
}
